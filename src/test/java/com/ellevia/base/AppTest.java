package com.ellevia.base;

import com.athena.hospital.global.google.MainActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts MainActivity as Android would, with fresh singletons, and reads back the script calls
 * that the engine stand-in logs.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest
{
    private static final Class<?>[] SINGLETONS = {
            AdMob.class, FireAnalytics.class, FirePushNotification.class, GoogleGameCenter.class,
            InAppPurchase.class, InAppReview.class, LocalNotificationUtil.class, LocalStorage.class,
            Snackbar.class, Updater.class };

    protected ActivityController<MainActivity> app;
    protected MainActivity activity;

    @Before
    public void startApp() throws Exception
    {
        app = restartApp();
        activity = app.get();
    }

    /** Drops every singleton, as a new process would, and starts MainActivity again. */
    protected static ActivityController<MainActivity> restartApp() throws Exception
    {
        for (Class<?> type : SINGLETONS) {
            for (Field field : type.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers()))
                    continue;
                field.setAccessible(true);
                if (field.getType() == boolean.class)
                    field.set(null, false);
                else if (field.getType() == type)
                    field.set(null, type.getDeclaredConstructor().newInstance());
            }
        }
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** The JSON argument of each script call made to the given callback, oldest first. */
    protected static List<JSONObject> scriptCalls(String callback) throws Exception
    {
        List<JSONObject> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge")) {
            if (item.msg.startsWith(callback + "('")) {
                String json = item.msg.substring(callback.length() + 2, item.msg.length() - 2);
                // Decoded as the script engine reads a quoted string: each backslash keeps the next character.
                calls.add(new JSONObject(json.replaceAll("\\\\(.)", "$1")));
            }
        }
        return calls;
    }

    protected static JSONObject lastScriptCall(String callback) throws Exception
    {
        List<JSONObject> calls = scriptCalls(callback);
        return calls.isEmpty() ? null : calls.get(calls.size() - 1);
    }

    /** Messages that a stand-in logged under its tag. */
    protected static List<String> logs(String tag)
    {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
            messages.add(item.msg);
        return messages;
    }
}
