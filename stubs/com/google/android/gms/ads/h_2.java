// Stand-in for the ad service's banner AdView: a plain view that loads at once, with no ad network behind it.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class h_2 extends View {
    private String mAdUnitId;
    private c_2 mListener;
    private f_2 mAdSize;
    private boolean mLoading = false;

    public h_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void setAdListener(c_2 listener) {
        mListener = listener;
    }

    public void setAdSize(f_2 adSize) {
        mAdSize = adSize;
    }

    /** Loads the request; the listener hears the result before this returns. */
    public void a(e_2 request) {
        mLoading = true;
        m error = request.loadError(mAdUnitId);
        mLoading = false;
        if (error != null) {
            mListener.a(error);
        } else {
            mListener.a();
        }
    }

    /** Whether a load is under way. */
    public boolean a() {
        return mLoading;
    }

    public void b() { }

    public void c() { }

    public void d() { }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = mAdSize == null ? 0 : (int) (mAdSize.getWidthDp() * density);
        setMeasuredDimension(width, (int) (50 * density));
    }
}
