/*
 * Background service that posts scheduled notifications and keeps itself running. Timer alarms
 * start it with a serialized record in the intent extra, and onStartCommand shows that record only
 * when Util.isBackground reports true, then returns START_STICKY. When it is started without
 * content, as the receiver's restart does, it puts itself in the foreground on API 26+. onDestroy
 * arranges a restart by broadcasting to LocalNotificationReceiver, and onTaskRemoved arranges one
 * with a one-second alarm.
 */
package com.ellevia.base;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.athena.hospital.global.google.R;

import java.io.IOException;

public class LocalNotificationService extends Service {
    @Override
    public void onCreate() {
        super.onCreate();
    }

    // 服务销毁时发广播让接收器重启服务
    @Override
    public void onDestroy() {
        super.onDestroy();
        // This action must match the receiver's restart action, and setClass makes the broadcast
        // explicit to that receiver.
        final String ACTION_ALARM_SERVICE = "com.ellevia.base.RESTART_SERVICE";
        Intent intent = new Intent();
        intent.setAction(ACTION_ALARM_SERVICE);
        intent.setClass(this, LocalNotificationReceiver.class);
        sendBroadcast(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 系统重启服务时 intent 可能为 null
        String notifyContent = intent != null ? intent.getStringExtra(Define.NOTIFICATION_KEY_CONTENT) : null;
        // Whitespace-only content counts as empty and falls through to the foreground path below.
        if (notifyContent != null && notifyContent.trim().length() != 0) {
            SerializableRecord record = null;
            try {
                // When the app is not in the background, the record is not even decoded, so
                // nothing is shown for this start.
                if (Util.isBackground(this)) {
                    record = SerializableRecord.deserialize(notifyContent);
                    LocalNotificationUtil.sendNotification(this, record.text, record.label);
                } else {
                    Log.w(Define.TAG, "is running. don't send notification");
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            super.onStartCommand(intent, flags, startId);
            // START_STICKY asks the system to recreate the service if it is killed.
            return Service.START_STICKY;
        }
        // 8.0 以上接收器用 startForegroundService 重启服务, 服务须随即调用 startForeground;
        // 其通知用自己的静音频道, 不抢先创建提醒频道 (频道一旦创建, 灯光和振动设置不再生效)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("animalHospitalService", "animalHospitalService", NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
            // Integer.MAX_VALUE keeps this foreground notification's id away from the ids
            // sendNotification uses, which count up from 1.
            startForeground(Integer.MAX_VALUE, new NotificationCompat.Builder(this, channel.getId())
                    .setSmallIcon(R.drawable.ic_stat_ic_notification).build());
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Intent intent = new Intent(getApplicationContext(), this.getClass());
        intent.setPackage(getPackageName());
        // Request code 1 with FLAG_ONE_SHOT fires once. ELAPSED_REALTIME does not wake the device,
        // so the restart may wait until the device is awake.
        PendingIntent restartServicePendingIntent = PendingIntent.getService(getApplicationContext(),
                1, intent, PendingIntent.FLAG_ONE_SHOT);
        AlarmManager alarmService = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        alarmService.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + 1000, restartServicePendingIntent);
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

}
