/*
 * Defines the job that the messaging service queues for messages with a data map; doWork does
 * nothing and returns ListenableWorker.a_2.a(), so each queued job ends at once.
 */
package com.ellevia.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class FirePushNotificationWorker extends Worker
{
    public FirePushNotificationWorker(
            @NonNull Context context,
            @NonNull WorkerParameters params) {
        super(context, params);
    }

    @Override
    public ListenableWorker.a_2 doWork() {
        // Nothing to do; report success.
        return ListenableWorker.a_2.a();
    }
}
