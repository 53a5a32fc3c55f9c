/*
 * Schedules and cancels alarms that start a service through a PendingIntent. Both methods build
 * the intent from the action, the package from Util.GetPackageName and the timer number as the
 * request code. cancelAlarmTimer therefore matches the PendingIntent from setAlarmTimer only when
 * given the same action and number, and extras take no part in that match.
 */
package com.ellevia.base;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;

public class LocalNotificationTimerUtil {
    /**
     * 设置一个定时器
     * @param context
     * @param trigger_time 触发时刻（毫秒时间戳）
     * @param action
     */
    public static void setAlarmTimer(Context context, int timer_number, long trigger_time, String  action, Map<String, Serializable> data) {
        Intent intent = new Intent();
        intent.setAction(action);
        intent.setPackage(Util.GetPackageName());

        // Each map entry becomes an intent extra. With flags 0, an existing PendingIntent for the
        // same action and number keeps its earlier extras.
        if (data != null) {
            Iterator<String> iterator = data.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                intent.putExtra(key, data.get(key));
            }
        }

        PendingIntent sender = PendingIntent.getService(context, timer_number, intent, 0);

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // Schedule the alarm!
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //6.0
            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, trigger_time, sender);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                am.setAlarmClock(new AlarmManager.AlarmClockInfo(trigger_time, sender), sender);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    am.setExact(AlarmManager.RTC_WAKEUP, trigger_time, sender);
                } else {
                    am.set(AlarmManager.RTC_WAKEUP, trigger_time, sender);
                }
            }
        }
    }

    /**
     * 取消定时器
     * @param context
     * @param action
     */
    public static void cancelAlarmTimer(Context context, String  action, int timer_number) {
        Intent intent = new Intent();
        intent.setAction(action);
        intent.setPackage(Util.GetPackageName());
        // No extras are needed here, because PendingIntent matching ignores them.
        PendingIntent sender = PendingIntent.getService(context, timer_number, intent, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(sender);
    }
}
