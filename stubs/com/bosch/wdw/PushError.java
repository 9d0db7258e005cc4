// Stand-in for com.bosch.wdw.PushError (Bosch wrong-way-driver warning SDK): why monitoring cannot run.
package com.bosch.wdw;

public enum PushError {
    MissingPermission,
    UnsupportedHardware,
    LocationServiceDisabled,
    PlayServicesNotAvailable
}
