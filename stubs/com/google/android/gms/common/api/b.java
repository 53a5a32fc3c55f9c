// Stand-in for Google Play services' ApiException: a() is the status code.
package com.google.android.gms.common.api;

public class b extends Exception {
    private final int mStatusCode;

    public b(int statusCode) {
        super(statusCode + ": status " + statusCode);
        mStatusCode = statusCode;
    }

    public int a() {
        return mStatusCode;
    }
}
