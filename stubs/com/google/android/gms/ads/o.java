// Stand-in for the ad service's MobileAds: there is no ad network here, so start-up completes at once.
package com.google.android.gms.ads;

import android.content.Context;

public class o {
    public static void a(Context context, com.google.android.gms.ads.e.c listener) {
        listener.a(new com.google.android.gms.ads.e.b());
    }
}
