// Stand-in for the ad service's InterstitialAd: loads at once, and showing it opens and closes it.
package com.google.android.gms.ads;

import android.content.Context;

public class l {
    private String mAdUnitId;
    private c_2 mListener = new c_2() { };
    private boolean mLoaded = false;

    public l(Context context) {
    }

    public void a(c_2 listener) {
        mListener = listener;
    }

    public void a(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void a(e_2 request) {
        m error = request.loadError(mAdUnitId);
        mLoaded = error == null;
        if (error != null) {
            mListener.a(error);
        } else {
            mListener.a();
        }
    }

    /** Whether an ad is loaded and not yet shown. */
    public boolean a() {
        return mLoaded;
    }

    public void b() {
        if (!mLoaded) {
            return;
        }
        mLoaded = false;
        mListener.d();
        mListener.c();
    }
}
