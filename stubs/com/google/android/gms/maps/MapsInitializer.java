// Stand-in for com.google.android.gms.maps.MapsInitializer (Google Maps SDK): the stand-in map needs no
// renderer to be loaded, so initialising always succeeds.
package com.google.android.gms.maps;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static synchronized int initialize(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
