/*
 * Forwards this activity's lifecycle to the com.ellevia.base singletons: onCreate publishes the
 * instance and inits every one of them, and onResume, onPause, onDestroy and onActivityResult each
 * pass their callback on to only the subset that handles it. A singleton that needs resume, pause,
 * destroy or result events must be added to those methods as well as to onCreate.
 */
package com.athena.hospital.global.google;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ellevia.base.AdMob;
import com.ellevia.base.FireAnalytics;
import com.ellevia.base.FirePushNotification;
import com.ellevia.base.GoogleGameCenter;
import com.ellevia.base.InAppPurchase;
import com.ellevia.base.InAppReview;
import com.ellevia.base.LocalNotificationUtil;
import com.ellevia.base.LocalStorage;
import com.ellevia.base.Snackbar;
import com.ellevia.base.Updater;

/**
 * The app's start: the script side reaches the com.ellevia.base singletons, which all need this
 * activity, so every one of them is initialised here.
 */
public class MainActivity extends Activity
{
    /**
     * Static, so code without a Context can reach the running activity; it is set in onCreate and
     * not reset in onDestroy, so it keeps pointing at the last created activity.
     */
    public static MainActivity currentActivity = null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Set before any init, so a singleton that reads currentActivity during its own init
        // already sees this instance.
        currentActivity = this;

        LocalStorage.getInstance().init(this);
        // The tests find the containers that Snackbar, AdMob and Updater add to the content view
        // at indexes 0, 1 and 2, so reordering these inits changes which container each test
        // reads.
        Snackbar.getInstance().init(this);
        AdMob.getInstance().init(this);
        FireAnalytics.getInstance().init(this);
        FirePushNotification.getInstance().init(this);
        InAppPurchase.getInstance().init(this);
        InAppReview.getInstance().init(this);
        GoogleGameCenter.getInstance().init(this);
        LocalNotificationUtil.getInstance().init(this);
        Updater.getInstance().init(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        AdMob.getInstance().onResume();
        InAppPurchase.getInstance().onResume();
        GoogleGameCenter.getInstance().onResume();
        Updater.getInstance().onResume();
    }

    @Override
    protected void onPause()
    {
        AdMob.getInstance().onPause();
        // Ads pause before the framework's onPause, the reverse of onResume, where super runs
        // first.
        super.onPause();
    }

    @Override
    protected void onDestroy()
    {
        AdMob.getInstance().onDestroy();
        Snackbar.getInstance().onDestroy();
        FireAnalytics.getInstance().onDestroy();
        InAppReview.getInstance().onDestroy();
        GoogleGameCenter.getInstance().onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result reaches both GoogleGameCenter and Updater, whatever its request code; the
        // tests start sign-in and update screens with different request codes.
        GoogleGameCenter.getInstance().onActivityResult(requestCode, resultCode, data);
        Updater.getInstance().onActivityResult(requestCode, resultCode, data);
    }
}
