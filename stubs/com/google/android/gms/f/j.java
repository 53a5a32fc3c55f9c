// Stand-in for Google Play services' TaskCompletionSource.
package com.google.android.gms.f;

public class j<T> {
    private T mResult;

    public void a(T result) {
        mResult = result;
    }

    public i<T> a() {
        return new i<>(mResult, null);
    }
}
