// Stand-in for Play's AppUpdateInfo: availability 1 none, 2 available; an available update allows a flexible one, and an immediate one unless a test says not.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.AppUpdateType;

public class AppUpdateInfo {
    private final int mUpdateAvailability;
    private final int mInstallStatus;
    private final boolean mImmediateAllowed;

    AppUpdateInfo(int updateAvailability, int installStatus, boolean immediateAllowed) {
        mUpdateAvailability = updateAvailability;
        mInstallStatus = installStatus;
        mImmediateAllowed = immediateAllowed;
    }

    public int updateAvailability() {
        return mUpdateAvailability;
    }

    public boolean isUpdateTypeAllowed(int updateType) {
        return mUpdateAvailability == 2 && (updateType == AppUpdateType.FLEXIBLE || mImmediateAllowed);
    }

    public int installStatus() {
        return mInstallStatus;
    }
}
