// Stand-in for Google Play services' Task: complete when made, so every listener is called as it is added.
package com.google.android.gms.f;

import android.app.Activity;

public class i<T> {
    private final T mResult;
    private final Exception mException;

    public i(T result, Exception exception) {
        mResult = result;
        mException = exception;
    }

    public i<T> a(d<T> listener) {
        listener.a(this);
        return this;
    }

    public i<T> a(Activity activity, d<T> listener) {
        // The activity is ignored; the library unregisters such listeners when it stops.
        return a(listener);
    }

    public i<T> a(e listener) {
        if (mException != null) {
            listener.a(mException);
        }
        return this;
    }

    public boolean b() {
        return mException == null;
    }

    public T d() {
        if (mException != null) {
            // Throws IllegalStateException; the library's getResult throws
            // RuntimeExecutionException for a failure.
            throw new IllegalStateException(mException);
        }
        return mResult;
    }

    public Exception e() {
        return mException;
    }

    public <X extends Throwable> T a(Class<X> type) throws X {
        if (type.isInstance(mException)) {
            throw type.cast(mException);
        }
        return d();
    }

    public <R> i<R> a(Continuation<T, R> continuation) {
        try {
            return new i<>(continuation.then(this), null);
        } catch (RuntimeException exception) {
            return new i<>(null, exception);
        }
    }

    public <R> i<R> b(Continuation<T, i<R>> continuation) {
        try {
            return continuation.then(this);
        } catch (RuntimeException exception) {
            return new i<>(null, exception);
        }
    }
}
