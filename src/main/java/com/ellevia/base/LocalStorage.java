/*
 * Singleton over one private SharedPreferences file that holds the highest notification id and a
 * first-sign-in flag. init must be called with an Activity before any other method, since every
 * accessor uses the preferences it opens; later init calls are ignored.
 */
package com.ellevia.base;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class LocalStorage {
    private static LocalStorage _instance = null;

    public static LocalStorage getInstance() {
        if (_instance == null) {
            _instance = new LocalStorage();
        }
        return _instance;
    }

    public void deleteNotificationId() {
        SharedPreferences.Editor editor = this.mSharedPreference.edit();
        editor.remove("max_notification_id");
        editor.commit();
    }
    public void setNotificationId(int id) {
        SharedPreferences.Editor editor = this.mSharedPreference.edit();
        editor.putInt("max_notification_id", id);
        editor.commit();
    }

    public int getMaxNotificationId() {
        // Returns 0 when no id is stored, so the first id handed out is 1.
        return this.mSharedPreference.getInt("max_notification_id", 0);
    }

    private boolean bInitialized = false;
    private Activity mActivity;
    private final String FILE_NAME = "FlowerCards";
    SharedPreferences mSharedPreference = null;
    public void init(Activity activity) {
        if (this.bInitialized == true) {
            return;
        }
        this.bInitialized = true;
        mActivity = activity;
        mSharedPreference = mActivity.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
    public void setHasSignedIn() {
        SharedPreferences.Editor editor = this.mSharedPreference.edit();
        editor.putBoolean("isFirstSignIn", false);
        editor.commit();
    }
    public boolean isFirstSignIn() {
        // Defaults to true until setHasSignedIn stores false.
        return this.mSharedPreference.getBoolean("isFirstSignIn", true);
    }
}
