/*
 * Handles the two broadcasts the notification code sends. A message event carries a serialized
 * record in its extra, which is decoded and shown as a notification. A restart request, sent when
 * LocalNotificationService is destroyed, starts that service again.
 */
package com.ellevia.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.io.IOException;

public class LocalNotificationReceiver extends BroadcastReceiver {
    private static final String ACTION_NOTIFICATION = "com.ellevia.base.MESSAGE_EVENT";
    private static final String ACTION_RESTART_SERVICE = "com.ellevia.base.RESTART_SERVICE";
    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_NOTIFICATION.equals(intent.getAction())) {
            String notifyContent = intent.getStringExtra(Define.NOTIFICATION_KEY_CONTENT);
            SerializableRecord record = null;
            try {
                // A record that decodes to null is skipped, and decode failures are only printed,
                // so a bad extra shows nothing.
                record = SerializableRecord.deserialize(notifyContent);
                if (record != null) {
                    LocalNotificationUtil.sendNotification(context, record.text, record.label);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        } else if (ACTION_RESTART_SERVICE.equals(intent.getAction())) {
            // From API 26 the service must be started with startForegroundService, and
            // LocalNotificationService then calls startForeground in onStartCommand.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(new Intent(context, LocalNotificationService.class));
            } else{
                context.startService(new Intent(context, LocalNotificationService.class));
            }
        }
    }
}
