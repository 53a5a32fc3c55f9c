/*
 * Turns JSON notification requests into scheduled alarms and posts the notifications when they
 * fire. createNotification takes the next id from LocalStorage's stored maximum, serializes a
 * record into the alarm extra and schedules it for the record's timestamp. cancelNotification and
 * cancelAllNotification rebuild the same alarm keys to cancel them, and sendNotification builds
 * the visible notification on the configured channel. The static methods reach an Activity through
 * the singleton, so init must run, along with LocalStorage.init, before scheduling or cancelling.
 */
package com.ellevia.base;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.athena.hospital.global.google.MainActivity;
import com.athena.hospital.global.google.R;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LocalNotificationUtil {
    public static final int LOCAL_NOTIFICATION_REQUEST_CODE = 1;
    /**
     * Shared with the alarm intents and the receiver's action check, and also used as the
     * SharedPreferences file name for the notification counter.
     */
    private static final String NOTIFICATION_ACTION = "com.ellevia.base.MESSAGE_EVENT";
    private static LocalNotificationUtil _instance = null;
    /**
     * Set by init from manifest metadata; sendNotification uses it as the channel id on API 26+.
     */
    private static String mNotificationChannel = "";

    public static LocalNotificationUtil getInstance() {
        if (_instance == null) {
            _instance = new LocalNotificationUtil();
        }
        return _instance;
    }
    /**
     * Expects JSON with title, content and a timestamp in epoch milliseconds. Returns the new id,
     * or -1 for empty input, missing or mistyped keys, or a serialization failure.
     */
    public static int createNotification(String notifyContent) {
        if (notifyContent == null || notifyContent.length() <= 0) {
            return -1;
        }
        Map<String, Serializable> data = new HashMap<String, Serializable>();
        // Example: with a stored maximum of 4 the alarm gets id 5, and 5 is saved only after the
        // alarm is set, so a failure leaves the next call reusing 5.
        int notification_number = LocalStorage.getInstance().getMaxNotificationId() + 1;
        try {
            JSONObject jsonObject = new JSONObject(notifyContent);
            SerializableRecord record = new SerializableRecord();
            record.number = notification_number;
            record.text = jsonObject.getString("title");
            record.label = jsonObject.getString("content");
            record.timestamp = jsonObject.getLong("timestamp");

            data.put(Define.NOTIFICATION_KEY_CONTENT, SerializableRecord.serialize(record));
            LocalNotificationTimerUtil.setAlarmTimer(getInstance().mActivity, notification_number, record.timestamp, NOTIFICATION_ACTION, data);
            LocalStorage.getInstance().setNotificationId(notification_number);
            return notification_number;
        } catch (JSONException e) {
            // 解析失败时返回 -1
        } catch (IOException e) {
            // 序列化失败时返回 -1
        }

        return -1;
    }
    public static void cancelNotification(int number) {
        // Only the pending alarm is cancelled; a notification already shown stays, since its id
        // comes from a separate counter.
        LocalNotificationTimerUtil.cancelAlarmTimer(getInstance().mActivity, NOTIFICATION_ACTION, number);
    }
    public static void cancelAllNotification() {
        try {
            Activity activity = getInstance().mActivity;
            NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancelAll();

            // Alarms are keyed by number, so every id from 1 to the stored maximum is cancelled,
            // fired or not. The maximum is then removed, so new ids restart from 1.
            int max_number = LocalStorage.getInstance().getMaxNotificationId();
            for (int i = 1; i <= max_number; ++i) {
                LocalNotificationTimerUtil.cancelAlarmTimer(activity, NOTIFICATION_ACTION, i);
            }

            LocalStorage.getInstance().deleteNotificationId();
        } catch (Exception e) {
            // Any exception is logged and the remaining steps are skipped.
            Log.e(Define.TAG, "cancel notification failure with exception =>", e);
        }
    }
    public static void sendNotification(Context context, String title, String content) {
        // An empty title falls back to the app name, and null content becomes empty text.
        if((title == null) || (title.length() <= 0)) {
            title = context.getString(R.string.app_name);
        }

        if(content == null) {
            content = "";
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent mIntent = new Intent(context, MainActivity.class); // activfity
        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // A fixed request code with FLAG_UPDATE_CURRENT gives every notification the same
        // PendingIntent, refreshed each time.
        PendingIntent mPendingIntent = PendingIntent.getActivity(context, LOCAL_NOTIFICATION_REQUEST_CODE, mIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder mBuilder = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//8.0
            // From 8.0 the builder takes a channel id, and the channel itself is created below
            // before notify.
            mBuilder = new NotificationCompat.Builder(context, mNotificationChannel);
        } else {
            mBuilder = new NotificationCompat.Builder(context);
        }

        mBuilder.setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(R.drawable.ic_stat_ic_notification)
                .setContentIntent(mPendingIntent)
                .setAutoCancel(true)
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setDefaults(Notification.DEFAULT_ALL)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setNumber(3);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//8.0
            // IMPORTANCE_DEFAULT lets these alerts make sound, unlike the low-importance channel
            // the service uses for its foreground notification.
            final NotificationChannel channel = new NotificationChannel(mNotificationChannel, "animalHospitalNotice", NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(true);
            channel.setLightColor(Color.GREEN);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[] {100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationManager.createNotificationChannel(channel);
        }

        SharedPreferences sharedPref = context.getSharedPreferences(NOTIFICATION_ACTION, Context.MODE_PRIVATE);
        // Example: a stored count of 2 becomes 3, is committed synchronously and used as the
        // notify id, so a new notification does not replace earlier ones.
        int notificationCount = sharedPref.getInt("notification_count", 0);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("notification_count", ++notificationCount);
        editor.commit();

        notificationManager.notify(notificationCount, mBuilder.build());
    }

    /**
     * Guards init so only the first Activity passed is kept.
     */
    private boolean bInitialized = false;
    private Activity mActivity;

    public LocalNotificationUtil() {
        mActivity = null;
    }

    public void init(Activity activity) {
        if (bInitialized == true) {
            return;
        }
        bInitialized = true;
        mActivity = activity;
        // The channel id comes from Util.GetMetaValue under this key.
        mNotificationChannel = Util.GetMetaValue(mActivity, "com.ellevia.base.LocalNotificationUtil.channel_id");
    }
}
