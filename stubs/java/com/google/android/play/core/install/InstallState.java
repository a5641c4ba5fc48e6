/* Stand-in for Play Core's install state (an app-store service, not served by the registry). */
package com.google.android.play.core.install;

public class InstallState {
    private final int mInstallStatus;

    public InstallState(int installStatus) {
        mInstallStatus = installStatus;
    }

    public int installStatus() {
        return mInstallStatus;
    }
}
