// Stand-in for the ad service's RewardedAd: loads at once; a loaded ad shown once opens, grants its reward and closes.
package com.google.android.gms.ads.h;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.e_2;

public class b {
    public static final String REWARD_TYPE = "reward";
    public static final int REWARD_AMOUNT = 1;

    private final String mAdUnitId;
    private boolean mLoaded = false;

    public b(Context context, String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void a(e_2 request, d callback) {
        // Only a null or empty unit id fails here; the service also reports no-fill and network
        // errors.
        com.google.android.gms.ads.m error = request.loadError(mAdUnitId);
        mLoaded = error == null;
        if (error != null) {
            callback.a(error);
        } else {
            callback.a();
        }
    }

    public void a(Activity activity, c callback) {
        if (!mLoaded) {
            callback.a(new com.google.android.gms.ads.a_2(1, "The ad is not loaded or has been shown already."));
            return;
        }
        mLoaded = false;
        callback.a();
        callback.a(new a_2(REWARD_TYPE, REWARD_AMOUNT));
        callback.b();
    }
}
