/*
 * Static helpers for the app's Android side: package version, name and manifest meta-data lookups,
 * a millisecond clock, a foreground check, a JSON-to-Bundle converter, and a bridge that calls a
 * named JavaScript function in the Cocos2d-x engine with a JSON string argument. The package
 * lookups read MainActivity.currentActivity, so they fall back to their defaults while that field
 * is null.
 */
package com.ellevia.base;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.athena.hospital.global.google.MainActivity;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Util {

    //获取应用程序构建版本
    public static int GetBuildVersion() {
        // Returned when the lookup throws, for example while MainActivity.currentActivity is null.
        int version = 1;
        try {
            version = MainActivity.currentActivity.getPackageManager().getPackageInfo(MainActivity.currentActivity.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return version;
    }

    public static String GetBundleVersion(){
        String result = "1.0.0";
        try {
            PackageInfo packageInfo = MainActivity.currentActivity.getPackageManager()
                    .getPackageInfo(MainActivity.currentActivity.getPackageName(), 0);
            //版本名
            result = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static int GetChannel() {
        return 1;
    }

    //读取 AndroidManifest.xml 中设置的 meta_data
    public static String GetMetaValue(Context context, String metKey) {
        if (context == null || metKey == null) {
            return null;
        }
        // Stays null when the package manager or meta-data is missing, the key is absent, the
        // stored value is not a string, or the lookup throws.
        String resultData = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        resultData = applicationInfo.metaData.getString(metKey);
                    }
                }

            }
        } catch (Exception e) {


        }
        return resultData;

    }

    public static String GetPackageName(){
        String pkName = "";
        try {
            PackageInfo packageInfo = MainActivity.currentActivity.getPackageManager()
                    .getPackageInfo(MainActivity.currentActivity.getPackageName(), 0);
            //包名
            pkName = packageInfo.packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pkName;
    }

    public static void SendMessageCocos(String cb,final Map<String, Object> infoList){

        // The map is turned into JSON only when this block runs on the GL thread, so its contents
        // are read then, not at call time.
        Cocos2dxHelper.runOnGLThread(()-> {
            JSONObject jsonObj = new JSONObject(infoList);
            String jsStr = jsonObj.toString();
            // 转义单引号, 防止数据跳出 JS 字符串
            jsStr = jsStr.replace("\\", "\\\\").replace("\"", "\\\"").replace("'", "\\'");
            String jsCallStr = cb + "('" + jsStr + "')";
            Cocos2dxJavascriptJavaBridge.evalString(jsCallStr);
        });
    }

    //获取当前时间戳(毫秒)
    public static long GetTimeStamp(){
        // Milliseconds since the Unix epoch.
        return new Date().getTime();
    }

    //判断是否发布打包
    public static boolean isPublish(){
        return true;
    }

    /**
     * Returns null when the string is not a JSON object, which convertToBundle relies on to tell
     * nested objects from other values.
     */
    public static Bundle jsonToBundle(String jsonStr) {
        Bundle b = null;
        try {
            b = convertToBundle(new JSONObject(jsonStr));
        } catch (JSONException exept) {
        }
        return b;
    }

    /**
     * Copies each key of the object into a Bundle, choosing the type from the value: for example
     * {"a":{"b":2},"c":[1,2],"d":"x"} gives a nested Bundle holding b=2.0, a double array {1.0,
     * 2.0}, and the string "x".
     */
    private static Bundle convertToBundle(JSONObject json) throws JSONException {
        Bundle b = new Bundle();
        Iterator<String> j = json.keys();
        while (j.hasNext()) {
            String key = j.next();

            String value = json.optString(key);

            // Each value is first tried as a JSON object by parsing its text, so a string holding
            // JSON object text also becomes a nested Bundle; arrays, numbers and plain strings
            // fail to parse and fall through.
            Bundle bundle_value = jsonToBundle(value);
            if (bundle_value != null) {
                b.putBundle(key, bundle_value);
                continue;
            }

            JSONArray v = json.optJSONArray(key);
            Double dble = json.optDouble(key);
            if (v != null) {
                // convert to array
                String[] s = null;
                // empty array defaults to string type
                if (v.length() <= 0) {
                    b.putStringArray(key, new String[0]);
                    continue;
                }
                // The element type comes from the first element only: ["1","a"] gives a double
                // array {1.0, NaN} because "1" parses as a number.
                if (Double.isNaN(v.optDouble(0))) {
                    if (v.optString(0) == null) {
                        continue;
                    }
                    s = new String[v.length()];
                    for (int i = 0; i < v.length(); i++) {
                        s[i] = v.optString(i);
                    }
                    b.putStringArray(key, s);
                } else {
                    double[] d = new double[v.length()];
                    for (int i = 0; i < v.length(); i++) {
                        d[i] = v.optDouble(i);
                    }
                    b.putDoubleArray(key, d);
                }
            } else if (!dble.isNaN()) {
                b.putDouble(key, dble);
            } else if (value != null) {
                b.putString(key, value);
            } else {
                System.err.println("unable to transform json to bundle " + key);
            }
        }
        return b;
    }

    // 以最后一个匹配的进程为准; 未找到时视为后台
    public static boolean isBackground(final Context context) {
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();

        // Only the foreground and visible importance levels count as not being in the background.
        boolean background = true;
        for (RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(context.getPackageName())) {
                background = appProcess.importance != RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && appProcess.importance != RunningAppProcessInfo.IMPORTANCE_VISIBLE;
            }
        }
        return background;
    }

}
