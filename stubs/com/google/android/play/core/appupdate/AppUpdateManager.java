// Stand-in for Play's AppUpdateManager (store service): the store's versionCode is the app's own unless a test's own call sets a newer one.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;

import java.util.ArrayList;
import java.util.List;

public class AppUpdateManager {
    public static final String ACTION_UPDATE = "com.google.android.play.core.appupdate.UPDATE";

    private static int sStoreVersionCode = 0;
    private static boolean sImmediateAllowed = true;

    private final Context mContext;
    private final List<InstallStateUpdatedListener> mListeners = new ArrayList<>();
    private int mInstallStatus = 0;

    AppUpdateManager(Context context) {
        mContext = context;
    }

    /** For tests alone: the versionCode that the store offers; 0 means the app's own. */
    public static void setStoreVersionCode(int versionCode) {
        sStoreVersionCode = versionCode;
    }

    /** For tests alone: whether the store allows an immediate update, besides a flexible one. */
    public static void setImmediateAllowed(boolean allowed) {
        sImmediateAllowed = allowed;
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        try {
            int appVersionCode = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
            return new Task<>(new AppUpdateInfo(sStoreVersionCode > appVersionCode ? 2 : 1, mInstallStatus, sImmediateAllowed), null);
        } catch (PackageManager.NameNotFoundException e) {
            return new Task<>(null, e);
        }
    }

    public void registerListener(InstallStateUpdatedListener listener) {
        mListeners.add(listener);
    }

    public void unregisterListener(InstallStateUpdatedListener listener) {
        mListeners.remove(listener);
    }

    /** Starts the update screen; a flexible update then downloads at once (status 11). */
    public boolean startUpdateFlowForResult(AppUpdateInfo info, int updateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        if (!info.isUpdateTypeAllowed(updateType)) {
            throw new IntentSender.SendIntentException("update type " + updateType + " is not allowed");
        }
        activity.startActivityForResult(new Intent(ACTION_UPDATE).putExtra("updateType", updateType), requestCode);
        if (updateType == AppUpdateType.FLEXIBLE) {
            report(11);
        }
        return true;
    }

    public void completeUpdate() {
        report(4);
    }

    private void report(int installStatus) {
        mInstallStatus = installStatus;
        Log.i("AppUpdateManager", "install status " + installStatus);
        for (InstallStateUpdatedListener listener : new ArrayList<>(mListeners)) {
            listener.onStateUpdate(new InstallState(installStatus));
        }
    }
}
