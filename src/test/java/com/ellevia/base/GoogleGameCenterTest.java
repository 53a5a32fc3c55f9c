/*
 * Runs sign-in, sign-out and saved-game calls through GoogleGameCenter and checks the script
 * callbacks and LocalStorage's first-sign-in flag. Every test begins signed in: the @Before makes
 * a first sign-in, which starts the sign-in screen, and finishSignInScreen feeds that screen's
 * result through MainActivity.onActivityResult, which forwards it to GoogleGameCenter. After a
 * restart, sign-in completes with no screen; after a sign-out, it needs the screen again.
 */
package com.ellevia.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.athena.hospital.global.google.MainActivity;
import com.google.android.gms.games.p;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class GoogleGameCenterTest extends AppTest
{
    @Before
    public void signInForTheFirstTime() throws Exception
    {
        // A fresh app has never signed in, so this googleSignIn has to open the sign-in screen
        // that finishSignInScreen then answers.
        assertTrue(LocalStorage.getInstance().isFirstSignIn());
        GoogleGameCenter.googleSignIn();
        finishSignInScreen(activity);
    }

    /** Plays the sign-in screen: hands MainActivity the result of the activity that sign-in started. */
    private static void finishSignInScreen(MainActivity activity)
    {
        ShadowActivity.IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(GoogleGameCenter.RC_SIGN_IN, screen.requestCode);
        // RESULT_OK with an empty Intent is enough for the sign-in to complete.
        shadowOf(activity).receiveResult(screen.intent, Activity.RESULT_OK, new Intent());
    }

    @Test
    public void firstSignInGoesThroughTheSignInScreen() throws Exception
    {
        JSONObject signedIn = lastScriptCall(Define.ON_SIGN_IN_COMPLETED);
        assertEquals(0, signedIn.getInt("errcode"));
        assertEquals("player@example.com", signedIn.getString("accountName"));
        assertEquals("player", signedIn.getString("nickName"));
        // encodeNickName equals nickName for a plain name such as "player", and userId repeats
        // accountId.
        assertEquals("player", signedIn.getString("encodeNickName"));
        assertEquals(signedIn.getString("accountId"), signedIn.getString("userId"));
        assertTrue(GoogleGameCenter.isSignedIn());
        // Completing sign-in clears the first-sign-in flag, so a restart afterwards finds it
        // false.
        assertFalse(LocalStorage.getInstance().isFirstSignIn());
    }

    @Test
    public void laterSignInIsSilent() throws Exception
    {
        // restartApp drops the signed-in state held by the singletons, yet the next googleSignIn
        // opens no screen and still completes; the count of 2 covers the @Before sign-in and this
        // one.
        MainActivity restarted = restartApp().get();
        assertFalse(GoogleGameCenter.isSignedIn());

        GoogleGameCenter.googleSignIn();
        assertNull(shadowOf(restarted).getNextStartedActivityForResult());
        assertTrue(GoogleGameCenter.isSignedIn());
        assertEquals(2, scriptCalls(Define.ON_SIGN_IN_COMPLETED).size());
    }

    @Test
    public void savedGameIsKeptAndLoadedBack() throws Exception
    {
        // An empty string is refused with -1; valid JSON returns 0 and reports errcode 0, and the
        // apostrophe in the name checks that the data comes back unchanged.
        assertEquals(-1, GoogleGameCenter.SavePlayerData(""));
        String json = "{\"level\":7,\"name\":\"it's me\"}";
        assertEquals(0, GoogleGameCenter.SavePlayerData(json));
        assertEquals(0, lastScriptCall(Define.ON_SAVE_SLOT_COMPLETED).getInt("errcode"));
        assertEquals(json, GoogleGameCenter.GetPlayerData());

        GoogleGameCenter.googleSignOut();
        app.destroy();
        // Signed out and destroyed, GetPlayerData gives an empty string rather than null; signing
        // in again brings the saved JSON back.
        assertEquals("", GoogleGameCenter.GetPlayerData());

        GoogleGameCenter.googleSignIn();
        finishSignInScreen(activity);
        assertEquals(json, GoogleGameCenter.GetPlayerData());
    }

    @Test
    public void saveWorksAgainAfterASaveThatCouldNotOpen() throws Exception
    {
        // A save made while p is set offline still returns 0; the finally clears the setting even
        // if the assert fails, and the next save must then complete and be readable.
        p.setOffline(true);
        try {
            assertEquals(0, GoogleGameCenter.SavePlayerData("{\"level\":1}"));
        } finally {
            p.setOffline(false);
        }
        String json = "{\"level\":2}";
        assertEquals(0, GoogleGameCenter.SavePlayerData(json));
        assertEquals(0, lastScriptCall(Define.ON_SAVE_SLOT_COMPLETED).getInt("errcode"));
        assertEquals(json, GoogleGameCenter.GetPlayerData());
    }

    @Test
    public void signOutEndsTheSession() throws Exception
    {
        GoogleGameCenter.googleSignOut();
        assertEquals(0, lastScriptCall(Define.ON_SIGN_OUT_COMPLETED).getInt("errcode"));
        assertFalse(GoogleGameCenter.isSignedIn());
    }

    @Test
    public void failedSilentSignInShowsTheSignInScreenAgain() throws Exception
    {
        // After a sign-out, googleSignIn starts the sign-in screen again, which finishSignInScreen
        // checks by its RC_SIGN_IN request code.
        GoogleGameCenter.googleSignOut();
        GoogleGameCenter.googleSignIn();
        finishSignInScreen(activity);
        assertTrue(GoogleGameCenter.isSignedIn());
    }
}
