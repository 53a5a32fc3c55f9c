/*
 * init stores the context and calls checkToken once per instance. checkToken adds a listener to
 * the task from FirebaseInstanceId.a().f(), and each time the task's b() is false it schedules
 * itself again on the instance's Timer.
 */
package com.ellevia.base;

import android.content.Context;

import com.google.android.gms.f.d;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.r;

import java.util.Timer;
import java.util.TimerTask;

public class FirePushNotification
{
    private static FirePushNotification _instance = null;

    private Context mainActivity = null;
    private boolean bInitialized = false;

    private Timer timer = new Timer();

    public static FirePushNotification getInstance()
    {
        if (_instance == null)
            _instance = new FirePushNotification();
        return _instance;
    }

    public static void checkToken()
    {
        FirebaseInstanceId.a().f().a((d<r>) task -> {
            if (!task.b()) {
                // The delay is 30*1000 = 30000 ms, or 30 s; each retry is a one-shot task run on
                // the Timer's single background thread.
                getInstance().timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        checkToken();
                    }
                }, 30*1000);
            }
        });
    }

    public void init(Context activity)
    {
        if (bInitialized)
            return;
        bInitialized = true;

        mainActivity = activity;
        checkToken();
    }
}
