// Stand-in for Google Play services' GoogleApiClient: with no service behind it, it only records (logs) connect and disconnect.
package com.google.android.gms.common.api;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class f {
    private static final String TAG = "GoogleApiClient";
    private final List<Api> mApis;

    private f(List<Api> apis) {
        mApis = apis;
    }

    public void a(int signInMode) {
        Log.i(TAG, "connect " + mApis + " sign-in mode " + signInMode);
    }

    public void e() {
        Log.i(TAG, "disconnect " + mApis);
    }

    public static class a_2 {
        private final List<Api> mApis = new ArrayList<>();

        public a_2(Context context) {
        }

        public a_2 a(Api api) {
            mApis.add(api);
            return this;
        }

        public a_2 a(Api api, Object options) {
            // The options are dropped; the real builder passes them to the API's client.
            return a(api);
        }

        public f b() {
            return new f(mApis);
        }
    }
}
