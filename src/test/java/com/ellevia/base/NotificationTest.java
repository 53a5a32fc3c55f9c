/*
 * Covers local reminders and push messages: LocalNotificationUtil schedules reminders as alarms
 * and returns their ids, LocalNotificationService and LocalNotificationReceiver turn an alarm into
 * a posted notification, and FirePushNotificationMessagingService handles push messages. Alarms,
 * notifications, started services and the process's importance are read and set through
 * Robolectric shadows of the system services. A reminder is JSON with title, content and a
 * timestamp in milliseconds that becomes the alarm's trigger time.
 */
package com.ellevia.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.athena.hospital.global.google.R;
import com.google.firebase.messaging.q;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

public class NotificationTest extends AppTest
{
    /**
     * Epoch milliseconds, expected unchanged as the alarm's trigger time.
     */
    private static final long WHEN = 4102444800000L;
    private static final String REMINDER = "{\"title\":\"Rounds\",\"content\":\"A patient waits\",\"timestamp\":" + WHEN + "}";

    private List<ScheduledAlarm> alarms()
    {
        return shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    private List<Notification> notifications()
    {
        return shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private Intent alarmIntent()
    {
        // The Intent the first scheduled alarm's PendingIntent was built from; throws if no alarm
        // is scheduled.
        return shadowOf(alarms().get(0).operation).getSavedIntent();
    }

    private void putAppInTheBackground()
    {
        // Reports this package's process as IMPORTANCE_CACHED, so the app counts as in the
        // background.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = activity.getPackageName();
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(process));
    }

    @Test
    public void notificationsAreScheduledAndCancelled()
    {
        // Ids count up from 1 per reminder: the first is 1, the second 2, each with its own alarm.
        assertEquals(1, LocalNotificationUtil.createNotification(REMINDER));
        assertEquals(WHEN, alarms().get(0).getTriggerAtMs());
        assertEquals(2, LocalNotificationUtil.createNotification(REMINDER));
        assertEquals(2, alarms().size());

        // Cancelling id 1 removes only that alarm.
        LocalNotificationUtil.cancelNotification(1);
        assertEquals(1, alarms().size());

        LocalNotificationUtil.cancelAllNotification();
        assertEquals(0, alarms().size());
        // cancelAllNotification also resets the id counter, so the next reminder gets 1 again.
        assertEquals(1, LocalNotificationUtil.createNotification(REMINDER));
    }

    @Test
    public void contentThatIsNotAReminderIsRefused()
    {
        // Empty text, JSON without content and plain text each return -1 and schedule nothing.
        assertEquals(-1, LocalNotificationUtil.createNotification(""));
        assertEquals(-1, LocalNotificationUtil.createNotification("{\"title\":\"no content\"}"));
        assertEquals(-1, LocalNotificationUtil.createNotification("rounds at noon"));
        assertEquals(0, alarms().size());
    }

    @Test
    public void alarmStartsTheServiceWhichNotifiesOnlyInTheBackground()
    {
        LocalNotificationUtil.createNotification(REMINDER);
        Intent intent = alarmIntent();
        // The alarm's Intent must resolve, through the manifest, to LocalNotificationService.
        assertEquals(LocalNotificationService.class.getName(),
                activity.getPackageManager().resolveService(intent, 0).serviceInfo.name);

        // Before the app is put in the background, the started service posts nothing.
        Robolectric.buildService(LocalNotificationService.class, intent).create().startCommand(0, 1);
        assertEquals(0, notifications().size());

        putAppInTheBackground();
        Robolectric.buildService(LocalNotificationService.class, intent).create().startCommand(0, 2);
        Notification posted = notifications().get(0);
        assertEquals("Rounds", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("A patient waits", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The channel id is the meta-data value checked in appFactsComeFromTheManifest.
        assertEquals("hospital_notice", posted.getChannelId());
    }

    @Test
    public void receiverNotifiesAndRestartsTheService()
    {
        LocalNotificationUtil.createNotification(REMINDER);
        // The receiver posts the reminder even though the app was never put in the background.
        new LocalNotificationReceiver().onReceive(activity, alarmIntent());
        assertEquals("Rounds", notifications().get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        // A destroyed service asks the receiver, through the manifest, to start it again.
        Robolectric.buildService(LocalNotificationService.class).create().destroy();
        // Idling the main looper lets the restart happen before the started service is read.
        shadowOf(activity.getMainLooper()).idle();
        Intent restart = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LocalNotificationService.class.getName(), restart.getComponent().getClassName());
        // Since 8.0 the restart is a foreground start, which the service must answer with startForeground.
        LocalNotificationService restarted = Robolectric.buildService(LocalNotificationService.class, restart)
                .create().startCommand(0, 1).get();
        // The foreground notification uses its own channel, not the reminder channel.
        assertEquals("animalHospitalService", shadowOf(restarted).getLastForegroundNotification().getChannelId());
    }

    @Test
    public void pushMessagesNotifyAndRunTheWorker()
    {
        FirePushNotificationMessagingService service =
                Robolectric.buildService(FirePushNotificationMessagingService.class).create().get();

        // A message with a body posts a notification titled with app_name and starts no worker.
        service.onMessageReceived(new q("sender", Collections.emptyMap(), "Your patient is ready"));
        Notification posted = notifications().get(0);
        assertEquals(activity.getString(R.string.app_name), posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Your patient is ready", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue(logs("WorkManager").isEmpty());

        // A message with data and no body runs FirePushNotificationWorker and posts nothing, so
        // the count stays at 1.
        service.onMessageReceived(new q("sender", Collections.singletonMap("ward", "3"), null));
        assertEquals(Collections.singletonList("FirePushNotificationWorker success"), logs("WorkManager"));
        assertEquals(1, notifications().size());
    }
}
