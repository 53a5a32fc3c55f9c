// Stand-in for the ad service's AdSize: an adaptive banner size for a width in dp.
package com.google.android.gms.ads;

import android.content.Context;

public class f_2 {
    private final int mWidthDp;

    private f_2(int widthDp) {
        mWidthDp = widthDp;
    }

    public static f_2 a(Context context, int widthDp) {
        return new f_2(widthDp);
    }

    int getWidthDp() {
        return mWidthDp;
    }
}
