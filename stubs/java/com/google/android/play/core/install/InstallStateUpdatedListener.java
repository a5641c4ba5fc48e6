/* Stand-in for Play Core's install listener (an app-store service, not served by the registry). */
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {
    void onStateUpdate(InstallState state);
}
