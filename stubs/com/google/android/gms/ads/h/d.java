// Stand-in for the ad service's RewardedAdLoadCallback: a() loaded, a(error) failed to load.
package com.google.android.gms.ads.h;

import com.google.android.gms.ads.m;

public abstract class d {
    public void a() { }

    public void a(m error) { }
}
