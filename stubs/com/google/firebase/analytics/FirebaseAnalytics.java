// Stand-in for Firebase Analytics: with no analytics service here, each event is logged with its Bundle while collection is on.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {
    public static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics sInstance = null;

    private boolean mCollectionEnabled = true;
    private String mUserId = null;

    public static FirebaseAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FirebaseAnalytics();
        }
        return sInstance;
    }

    public void a(String userId) {
        mUserId = userId;
    }

    public void a(boolean enabled) {
        mCollectionEnabled = enabled;
    }

    public void a(String name, Bundle params) {
        if (mCollectionEnabled) {
            Log.i(TAG, "event " + name + " user " + mUserId + " params " + params);
        }
    }
}
