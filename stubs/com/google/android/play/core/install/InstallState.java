// Stand-in for Play's InstallState: 11 downloaded, 4 installed.
package com.google.android.play.core.install;

/**
 * Holds only the install status, unlike Play's InstallState, which also reports bytes downloaded,
 * total bytes, an error code and the package name.
 */
public class InstallState {
    private final int mInstallStatus;

    public InstallState(int installStatus) {
        mInstallStatus = installStatus;
    }

    public int installStatus() {
        return mInstallStatus;
    }
}
