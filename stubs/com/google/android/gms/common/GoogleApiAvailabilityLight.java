// Stand-in for com.google.android.gms.common.GoogleApiAvailabilityLight (Google Play services basement;
// this class is used in place of the jar's copy, which looks for the Play services app): the Play
// services that the app reaches are the stand-ins in this build, so they are available.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailabilityLight {
    private static final GoogleApiAvailabilityLight INSTANCE = new GoogleApiAvailabilityLight();

    GoogleApiAvailabilityLight() {
    }

    public static GoogleApiAvailabilityLight getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
