// Stand-in for Play's AppUpdateInfo: availability 1 none, 2 available; an available update allows both types.
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
    private final int mUpdateAvailability;
    private final int mInstallStatus;

    AppUpdateInfo(int updateAvailability, int installStatus) {
        mUpdateAvailability = updateAvailability;
        mInstallStatus = installStatus;
    }

    public int updateAvailability() {
        return mUpdateAvailability;
    }

    public boolean isUpdateTypeAllowed(int updateType) {
        return mUpdateAvailability == 2;
    }

    public int installStatus() {
        return mInstallStatus;
    }
}
