// Stand-in for the store's BillingResult: a() is the response code (0 OK, 1 cancelled, 8 not owned).
package com.android.billingclient.api;

public class e {
    private final int mResponseCode;

    public e(int responseCode) {
        mResponseCode = responseCode;
    }

    public int a() {
        return mResponseCode;
    }
}
