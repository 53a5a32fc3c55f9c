// Stand-in for the ad service's RewardedAdCallback: a() opened, b() closed, a(error) failed to show, a(reward) earned.
package com.google.android.gms.ads.h;

public abstract class c {
    public void a() { }

    public void b() { }

    public void a(com.google.android.gms.ads.a_2 error) { }

    public void a(a_2 reward) { }
}
