/*
 * Keeps one analytics handle and logs events through it. init gets the handle once and logs a
 * "Launch" event with no parameters; report turns a JSON string into a Bundle. The static methods
 * all reach the handle through getInstance, so init must have run on the current instance first.
 */
package com.ellevia.base;

import android.content.Context;
import android.os.Bundle;

import com.athena.hospital.global.google.MainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

public class FireAnalytics
{
    private static FireAnalytics _instance = null;
    public final String EVENT_LAUNCH = "Launch";
    private FirebaseAnalytics m_FirebaseAnalytics = null;

    /**
     * Static and cleared by onDestroy with the instance, so the next activity's init sets up the new
     * instance.
     */
    private static boolean bInitialized = false;

    public static FireAnalytics getInstance()
    {
        if (_instance == null)
            _instance = new FireAnalytics();
        return _instance;
    }

    public void onDestroy()
    {
        m_FirebaseAnalytics = null;
        _instance = null;
        bInitialized = false;
    }

    public void init(Context context)
    {
        if (bInitialized)
            return;

        bInitialized = true;
        m_FirebaseAnalytics = FirebaseAnalytics.getInstance(context);

        reportWithBundle(EVENT_LAUNCH, null);
    }

    public static void setUserId(String id)
    {
        getInstance().m_FirebaseAnalytics.a(id);
    }

    public static void setAnalyticsCollectionEnabled(boolean enable)
    {
        getInstance().m_FirebaseAnalytics.a(enable);
    }

    public static void report(String action, String jsonObject)
    {
        Bundle bundle = null;
        // A null or empty string logs the event without parameters instead of parsing.
        if (jsonObject == null || jsonObject.equals(""))
            bundle = null;
        else
            bundle = Util.jsonToBundle(jsonObject);
        reportWithBundle(action, bundle);
    }

    public static void reportWithBundle(String action, Bundle bundle)
    {
        // Posted to MainActivity.currentActivity, so that field must be set; the instance is
        // looked up when the task runs, not when it is posted.
        MainActivity.currentActivity.runOnUiThread(() -> getInstance().m_FirebaseAnalytics.a(action, bundle));
    }

}
