// Stand-in for the ad service's LoadAdError.
package com.google.android.gms.ads;

public class m {
    private final int mCode;
    private final String mMessage;

    public m(int code, String message) {
        mCode = code;
        mMessage = message;
    }

    public int a() {
        return mCode;
    }

    @Override
    public String toString() {
        return mCode + ": " + mMessage;
    }
}
