// Stand-in for the ad service's LoadAdError: a() is the error code (1 invalid request).
package com.google.android.gms.ads;

public class m {
    private final int mCode;

    public m(int code) {
        mCode = code;
    }

    public int a() {
        return mCode;
    }
}
