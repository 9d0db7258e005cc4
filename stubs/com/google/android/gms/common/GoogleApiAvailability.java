// Stand-in for com.google.android.gms.common.GoogleApiAvailability (Google Play services base): the
// Play services that the app reaches are the stand-ins in this build, so they are available (see
// GoogleApiAvailabilityLight).
package com.google.android.gms.common;

public class GoogleApiAvailability extends GoogleApiAvailabilityLight {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    GoogleApiAvailability() {
    }

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }
}
