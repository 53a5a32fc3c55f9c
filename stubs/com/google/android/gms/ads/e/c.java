// Stand-in for the ad service's OnInitializationCompleteListener.
package com.google.android.gms.ads.e;

public interface c {
    void a(b status);
}
