// Stand-in for the ad service's RewardItem.
package com.google.android.gms.ads.h;

public class a_2 {
    private final String mType;
    private final int mAmount;

    public a_2(String type, int amount) {
        mType = type;
        mAmount = amount;
    }

    public String a() {
        return mType;
    }

    public int b() {
        return mAmount;
    }
}
