/*
 * Drives InAppReview and Updater and reads their results from script calls, from the screens
 * started for a result and from the "AppUpdateManager" log. For Updater.hasNewVersion the cases
 * shown are: argument 0 reports state 0; with no newer store version, 3 reports state 1 and starts
 * nothing; with store version 2, 3 starts a flexible update and 5 an immediate one, unless
 * immediate updates are not allowed, when 5 reports state 2 and starts nothing. @After puts both
 * store settings back.
 */
package com.ellevia.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.athena.hospital.global.google.R;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class ReviewAndUpdateTest extends AppTest
{
    /**
     * The request code the tests expect every update screen to be started with; MainActivity
     * forwards its result to Updater.
     */
    private static final int UPDATE_REQUEST_CODE = 0xFFFF;

    @After
    public void takeTheUpdateOutOfTheStore()
    {
        // AppUpdateManager is not among the classes AppTest resets, so its settings are put back
        // here to keep them out of later tests.
        AppUpdateManager.setStoreVersionCode(0);
        AppUpdateManager.setImmediateAllowed(true);
    }

    private ShadowActivity.IntentForResult startedUpdateScreen()
    {
        ShadowActivity.IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UPDATE_REQUEST_CODE, screen.requestCode);
        return screen;
    }

    @Test
    public void reviewIsCreatedWhenMissingThenLaunched() throws Exception
    {
        // Launching with no review created first still creates one and reports errcode 0.
        InAppReview.launchReview();
        assertEquals(1, scriptCalls(Define.ON_REVIEW_COMPLETED).size());
        assertEquals(0, lastScriptCall(Define.ON_REVIEW_COMPLETED).getInt("errcode"));

        InAppReview.createReview();
        // createReview on its own reports nothing; each launchReview reports once.
        assertEquals(1, scriptCalls(Define.ON_REVIEW_COMPLETED).size());
        InAppReview.launchReview();
        assertEquals(2, scriptCalls(Define.ON_REVIEW_COMPLETED).size());
    }

    @Test
    public void checkWithoutRetriesOrNewerVersionFindsNone() throws Exception
    {
        Updater.hasNewVersion(0);
        JSONObject unchecked = lastScriptCall(Define.ON_CHECKED_NEW_VERSION);
        assertEquals(0, unchecked.getInt("errcode"));
        assertEquals(0, unchecked.getInt("state"));

        Updater.hasNewVersion(3);
        JSONObject checked = lastScriptCall(Define.ON_CHECKED_NEW_VERSION);
        assertEquals(0, checked.getInt("errcode"));
        assertEquals(1, checked.getInt("state"));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void flexibleUpdateDownloadsThenCompletesFromTheSnackbar() throws Exception
    {
        AppUpdateManager.setStoreVersionCode(2);
        Updater.hasNewVersion(3);
        ShadowActivity.IntentForResult screen = startedUpdateScreen();
        // The update type travels as the "updateType" extra of the started Intent.
        assertEquals(AppUpdateType.FLEXIBLE, screen.intent.getIntExtra("updateType", -1));

        // Updater's container is child 2, added last in MainActivity.onCreate; its snackbar holds
        // the update Button at index 1 of the content layout.
        ViewGroup container = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(2);
        assertEquals(View.VISIBLE, container.getVisibility());
        ViewGroup content = (ViewGroup) ((ViewGroup) container.getChildAt(0)).getChildAt(0);
        Button update = (Button) content.getChildAt(1);
        assertEquals(activity.getString(R.string.update), update.getText().toString());

        // Back in the app with the download waiting, the snackbar asks again to install it.
        app.pause().resume();
        // Resuming starts no second update screen, and a second snackbar is added rather than the
        // first reused, so the container holds two children.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(2, container.getChildCount());

        update.performClick();
        // Pressing the button hides the container and starts the install, logged as the second
        // AppUpdateManager line.
        assertEquals(View.INVISIBLE, container.getVisibility());
        assertEquals("install status 4", logs("AppUpdateManager").get(1));

        // The screen's result code reaches the script unchanged as errcode, here RESULT_OK, which
        // is -1.
        shadowOf(activity).receiveResult(screen.intent, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, lastScriptCall(Define.ON_GET_USER_DECISION).getInt("errcode"));
    }

    @Test
    public void onlyFlexibleUpdatesReportTheCheckAndTheUsersDecision() throws Exception
    {
        AppUpdateManager.setStoreVersionCode(2);
        AppUpdateManager.setImmediateAllowed(false);
        Updater.hasNewVersion(5);
        // With immediate updates not allowed, 5 reports state 2 and starts no screen, while the
        // flexible request with 3 that follows still starts one.
        assertEquals(2, lastScriptCall(Define.ON_CHECKED_NEW_VERSION).getInt("state"));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        Updater.hasNewVersion(3);
        ShadowActivity.IntentForResult screen = startedUpdateScreen();
        shadowOf(activity).receiveResult(screen.intent, Activity.RESULT_CANCELED, null);
        // RESULT_CANCELED, which is 0, is passed through as errcode.
        assertEquals(Activity.RESULT_CANCELED, lastScriptCall(Define.ON_GET_USER_DECISION).getInt("errcode"));
    }

    @Test
    public void manyRetriesAskForAnImmediateUpdate() throws Exception
    {
        AppUpdateManager.setStoreVersionCode(2);
        Updater.hasNewVersion(5);
        ShadowActivity.IntentForResult screen = startedUpdateScreen();
        assertEquals(AppUpdateType.IMMEDIATE, screen.intent.getIntExtra("updateType", -1));
        // The immediate flow logs nothing to AppUpdateManager, unlike the flexible flow, whose
        // install appears in that log.
        assertEquals(0, logs("AppUpdateManager").size());

        shadowOf(activity).receiveResult(screen.intent, Activity.RESULT_CANCELED, null);
        assertEquals(Activity.RESULT_CANCELED, lastScriptCall(Define.ON_GET_USER_DECISION).getInt("errcode"));
    }
}
