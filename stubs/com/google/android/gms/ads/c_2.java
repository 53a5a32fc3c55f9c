// Stand-in for the ad service's AdListener: a() loaded, a(m) failed to load, d() opened, c() closed, e() clicked, b() impression.
package com.google.android.gms.ads;

public abstract class c_2 {
    public void a() { }

    public void a(m error) { }

    public void b() { }

    public void c() { }

    public void d() { }

    public void e() { }
}
