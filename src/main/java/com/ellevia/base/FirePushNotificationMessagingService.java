/*
 * Receives push messages and token refreshes as a FirebaseMessagingService. A message whose b()
 * map is not empty queues a FirePushNotificationWorker job, and one whose c() is not null is shown
 * as a local notification titled with the app name; one message can trigger both.
 */
package com.ellevia.base;

import android.util.Log;

import androidx.work.m;
import androidx.work.t;

import com.athena.hospital.global.google.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.q;

public class FirePushNotificationMessagingService extends FirebaseMessagingService
{
    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(Define.TAG, "initialized fire push notification");
    }

    @Override
    public void onMessageReceived(q remoteMessage)
    {
        Log.d(Define.TAG, "From: " + remoteMessage.a());

        // Check if message contains a data payload.
        if (remoteMessage.b().size() > 0) {
            Log.d(Define.TAG, "Message data payload: " + remoteMessage.b());

            scheduleJob();
        }

        // Check if message contains a notification payload.
        if (remoteMessage.c() != null) {
            sendNotification(remoteMessage.c().a());
        }
    }


    @Override
    public void onNewToken(String token)
    {
        Log.d(Define.TAG, "Refreshed token: " + token);
        sendRegistrationToServer(token);
    }

    /**
     * Builds a request for FirePushNotificationWorker and hands it to t.a(this), so the job is run
     * later by the work library rather than inside this callback.
     */
    private void scheduleJob()
    {
        m workRequest =
                new m.a_2(FirePushNotificationWorker.class)
                        .e();
        t.a(this).a(workRequest).a();
    }

    private void handleNow()
    {
        Log.d(Define.TAG, "Short lived task is done.");
    }

    private void sendRegistrationToServer(String token)
    {
    }

    private void sendNotification(String messageBody)
    {
        // The title is the app_name string resource and the body is the message text; building and
        // posting the notification is left to LocalNotificationUtil.
        LocalNotificationUtil.sendNotification(this, getString(R.string.app_name), messageBody);
        Log.d(Define.TAG, "send notification to device " + messageBody);
    }
}
