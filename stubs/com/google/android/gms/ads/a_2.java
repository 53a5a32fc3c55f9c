// Stand-in for the ad service's AdError (a failure to show an ad).
package com.google.android.gms.ads;

public class a_2 {
    private final int mCode;
    private final String mMessage;

    public a_2(int code, String message) {
        mCode = code;
        mMessage = message;
    }

    public int a() {
        return mCode;
    }

    public String b() {
        return mMessage;
    }
}
