// Stand-in for the ad service's AdRequest and its builder.
package com.google.android.gms.ads;

public class e_2 {
    public static class a_2 {
        public e_2 a() {
            return new e_2();
        }
    }

    /** The load error that this request gets for a unit id, or null when the ad loads. */
    public m loadError(String adUnitId) {
        if (adUnitId == null || adUnitId.length() == 0) {
            return new m(1);
        }
        return null;
    }
}
