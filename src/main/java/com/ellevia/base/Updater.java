/*
 * Drives Google Play in-app updates and reports results to the Cocos side through
 * Util.SendMessageCocos. hasNewVersion fetches update info and, depending on the retry count and
 * the allowed types, starts a flexible or an immediate flow or reports that none applies. The
 * static install listener shows a top snackbar with an update button or unregisters itself,
 * depending on the install status. onResume reacts to stored update states, and onActivityResult
 * forwards the user's decision. init must run first with the MainActivity, since the static paths
 * cast the stored context to it.
 */
package com.ellevia.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.athena.hospital.global.google.MainActivity;
import com.athena.hospital.global.google.R;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallException;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;

import java.net.UnknownServiceException;
import java.util.LinkedHashMap;
import java.util.Map;

public class Updater {
    private static Updater _instance              = null;
    public static Updater getInstance() {
        if (_instance == null) {
            _instance = new Updater();
        }
        return _instance;
    }
    /**
     * Static, so init runs only once per process.
     */
    private static boolean bInitialized        = false;

    private AppUpdateManager m_UpdateManager = null;
    private AppUpdateInfo m_UpdateInfo = null;
    /**
     * onActivityResult matches this code to recognise the update flow's result.
     */
    private static final int MY_REQUEST_CODE = 0xFFFF; // 任意整数

    private CoordinatorLayout m_FlexibleContainer;
    /**
     * Same top strip as in Snackbar, invisible until an install prompt is shown.
     */
    private void CreateFlexibleContainer(Context mainActivity) {
        m_FlexibleContainer = new CoordinatorLayout(mainActivity);
        m_FlexibleContainer.setBackgroundColor(Color.TRANSPARENT);
        FrameLayout.LayoutParams frame_layout = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        frame_layout.gravity = Gravity.TOP;
        ((MainActivity) mainActivity).addContentView(m_FlexibleContainer, frame_layout);
        m_FlexibleContainer.setVisibility(View.INVISIBLE);
    }
    /**
     * A single static listener, so unregister removes the same object that was registered. Events
     * are ignored until update info has been fetched.
     */
    private static InstallStateUpdatedListener m_InstallListener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(InstallState state) {
            if (getInstance().m_UpdateInfo != null) {
                // Status 11 shows the install prompt, and status 4 removes the listener so no
                // later events arrive; other statuses are ignored.
                if (state.installStatus() == 11) {
                    getInstance().popupSnackbarForCompleteUpdate();
                } else if (state.installStatus() == 4) {
                    getInstance().m_UpdateManager.unregisterListener(m_InstallListener);
                    return;
                }
            }
        }
    };

    private Context mainActivity = null;
    /**
     * The context must be the MainActivity, because the update manager is created from it and
     * later flows are launched on it.
     */
    public void init(Context mainActivity) {
        if (this.bInitialized == true) {
            return;
        }
        this.bInitialized = true;

        this.mainActivity = mainActivity;
        m_UpdateManager = AppUpdateManagerFactory.create(mainActivity);
        CreateFlexibleContainer(mainActivity);
    }

    // Displays the snackbar notification and call to action.
    private void popupSnackbarForCompleteUpdate() {
        // The strip is shown for the prompt and hidden again when the update button is tapped,
        // which then calls completeUpdate.
        m_FlexibleContainer.setVisibility(View.VISIBLE);
        com.google.android.material.snackbar.Snackbar snackbar =
        com.google.android.material.snackbar.Snackbar.a(
                m_FlexibleContainer,
                R.string.flexible_update_title,
                com.google.android.material.snackbar.Snackbar.LENGTH_INDEFINITE);
        snackbar.g(Color.DKGRAY);
        snackbar.f(R.string.flexible_update_title);
        snackbar.a(R.string.update, view -> {
            m_FlexibleContainer.setVisibility(View.INVISIBLE);
            m_UpdateManager.completeUpdate();
        });
        snackbar.b(0);

        View view = snackbar.e();
        Animation anim = AnimationUtils.loadAnimation(view.getContext(), R.anim.top_in);
        com.google.android.material.snackbar.Snackbar.SnackbarLayout layout = (com.google.android.material.snackbar.Snackbar.SnackbarLayout) view;
        SnackbarContentLayout content = (SnackbarContentLayout) layout.getChildAt(0);

        TextView text_view = content.getMessageView();
        // As in Snackbar.make, the launcher icon is scaled to 60 by 60 pixels and placed before
        // the message text.
        BitmapDrawable app_launcher = (BitmapDrawable) mainActivity.getResources().getDrawable(R.mipmap.ic_launcher);
        Bitmap launcher_bitmap = app_launcher.getBitmap();
        Bitmap scaled_launcher_bitmap = Bitmap.createScaledBitmap(launcher_bitmap, 60, 60, true);
        app_launcher = new BitmapDrawable(scaled_launcher_bitmap);
        text_view.setCompoundDrawablesWithIntrinsicBounds(app_launcher, null, null, null);

        snackbar.f();
        anim.setDuration(250);
        anim.setInterpolator(new LinearInterpolator());
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) { }
            @Override public void onAnimationEnd(Animation animation) { }
            @Override public void onAnimationRepeat(Animation animation) { }
        });
        view.startAnimation(anim);
    }



    private static void requestFlexibleUpdate() {
        // The listener is registered before the flow starts. If the flow cannot start, it is
        // removed again and errcode 1 with the message is sent to Cocos.
        getInstance().m_UpdateManager.registerListener(m_InstallListener);
        MainActivity mainAct = (MainActivity)getInstance().mainActivity;
            try {
                getInstance().m_UpdateManager.startUpdateFlowForResult(
                        getInstance().m_UpdateInfo,
                        AppUpdateType.FLEXIBLE,
                        mainAct,
                        MY_REQUEST_CODE);
            } catch (IntentSender.SendIntentException e) {
                getInstance().m_UpdateManager.unregisterListener(m_InstallListener);
                Map<String, Object> arg = new LinkedHashMap<>();
                arg.put("errcode", 1);
                arg.put("errmsg", e.getLocalizedMessage());
                Util.SendMessageCocos(Define.ON_REQUEST_UPDATE_RESULT, arg);
            }
    }

    private static void requestImmediateUpdate() {
        MainActivity mainAct = (MainActivity)getInstance().mainActivity;
        // The flow starts on the UI thread. No install listener is registered here; the outcome
        // arrives through onActivityResult.
        mainAct.runOnUiThread(() -> {
            try {
                getInstance().m_UpdateManager.startUpdateFlowForResult(
                        getInstance().m_UpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        mainAct,
                        MY_REQUEST_CODE);
            } catch (IntentSender.SendIntentException e) {
                Map<String, Object> arg = new LinkedHashMap<>();
                arg.put("errcode", 1);
                arg.put("errmsg", e.getLocalizedMessage());
                Util.SendMessageCocos(Define.ON_REQUEST_UPDATE_RESULT, arg);
            }
        });
    }
    /**
     * retry_count picks the path. Zero or less reports no new version without querying Play, 1 to
     * 4 prefer a flexible update when it is allowed, and 5 or more go to an immediate update if it
     * is allowed. Example: hasNewVersion(3) with only IMMEDIATE allowed also starts the immediate
     * flow.
     */
    public static void hasNewVersion(int retry_count) {
        if (retry_count <= 0) {
            Map<String, Object> arg = new LinkedHashMap<>();
            arg.put("errcode", Define.UPDATE_ERROR_NONE);
            arg.put("state", 0);
            arg.put("errmsg", "there is not any new version");
            Util.SendMessageCocos(Define.ON_CHECKED_NEW_VERSION, arg);
        } else {
            MainActivity mainAct = (MainActivity) getInstance().mainActivity;
            mainAct.runOnUiThread(() -> getInstance().m_UpdateManager.getAppUpdateInfo().addOnCompleteListener(result -> {
                Map<String, Object> arg = new LinkedHashMap<>();
                if (result.isSuccessful()) {
                    AppUpdateInfo update_info = result.getResult();
                    getInstance().m_UpdateInfo = update_info;
                    if (update_info.updateAvailability() == 2) {
                        if (retry_count < 5 && update_info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                            // When a flow starts, the method returns without sending
                            // ON_CHECKED_NEW_VERSION; later results come through onActivityResult
                            // or the error message.
                            requestFlexibleUpdate();
                            return;
                        } else if (update_info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                            requestImmediateUpdate();
                            return;
                        }
                        // Availability is 2 but neither type is allowed, which is reported as no
                        // error with the state and a reason.
                        arg.put("errcode", Define.UPDATE_ERROR_NONE);
                        arg.put("state", update_info.updateAvailability());
                        arg.put("errmsg", "update type not allowed");
                    } else {
                        arg.put("errcode", Define.UPDATE_ERROR_NONE); // sucessful
                        arg.put("state", update_info.updateAvailability());
                        arg.put("errmsg", "there is not any new version");
                    }
                } else {
                    Exception e = result.getException();
                    // Failures map to install, network or unknown error codes. state carries the
                    // InstallException error code or 0, and no errmsg is sent in this branch.
                    arg.put("errcode", (e instanceof InstallException) ? Define.UPDATE_ERROR_INSTALL : ((e instanceof UnknownServiceException) ? Define.UPDATE_ERROR_NETWORK : Define.UPDATE_ERROR_UNKNOWN));
                    arg.put("state", (e instanceof InstallException) ? ((InstallException) e).getErrorCode() : 0);
                    Log.d(Define.TAG, e.getClass().toString());
                    Log.d(Define.TAG, String.valueOf(e.getLocalizedMessage()));
                }
                Util.SendMessageCocos(Define.ON_CHECKED_NEW_VERSION, arg);
            }));
        }
    }

    public void onResume() {
        // Does nothing before init has created the manager.
        if (m_UpdateManager == null) {
            return;
        }
        m_UpdateManager.getAppUpdateInfo().addOnCompleteListener(result -> {
            Map<String, Object> arg = new LinkedHashMap<>();
            if (result.isSuccessful()) {
                AppUpdateInfo update_info = result.getResult();
                getInstance().m_UpdateInfo = update_info;
                // Availability 3 with IMMEDIATE allowed restarts the immediate flow. Otherwise a
                // flexible install status of 11 shows the install snackbar again. Failed queries
                // are ignored.
                if (update_info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) && update_info.updateAvailability() == 3) {
                    requestImmediateUpdate();
                } else if (update_info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) && update_info.installStatus() == 11) {
                    popupSnackbarForCompleteUpdate();
                }
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for MY_REQUEST_CODE are handled, and only once update info is stored.
        // IMMEDIATE is checked first, so when both types are allowed only that branch runs; either
        // way resultCode is sent as errcode.
        if (requestCode == MY_REQUEST_CODE) {
            Log.d(Define.TAG, "Update flow result! code is: " + resultCode);
            if (m_UpdateInfo != null) {
                if (m_UpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    Map<String, Object> arg = new LinkedHashMap<String, Object>();
                    arg.put("errcode", resultCode);
                    Util.SendMessageCocos(Define.ON_GET_USER_DECISION, arg);
                } else if (m_UpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    // For a flexible-only update, any result other than RESULT_OK removes the
                    // install listener.
                    if (resultCode != Activity.RESULT_OK) {
                        m_UpdateManager.unregisterListener(m_InstallListener);
                    }
                    Map<String, Object> arg = new LinkedHashMap<String, Object>();
                    arg.put("errcode", resultCode);
                    Util.SendMessageCocos(Define.ON_GET_USER_DECISION, arg);
                }
            }
        }
    }
}
