// Stand-in for com.google.android.play.core.install.InstallState (Play In-App Updates).
package com.google.android.play.core.install;

public class InstallState {
    private final int installStatus;

    InstallState(int installStatus) {
        this.installStatus = installStatus;
    }

    public int installStatus() {
        return installStatus;
    }
}
