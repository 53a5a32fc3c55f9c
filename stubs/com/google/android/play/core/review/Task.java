// Stand-in for Play Core's Task: complete when made, so a listener is called as it is added; b() succeeded, c() result, d() exception.
package com.google.android.play.core.review;

public class Task<T> {
    private final T mResult;
    private final Exception mException;

    Task(T result, Exception exception) {
        mResult = result;
        mException = exception;
    }

    public Task<T> a(OnCompleteListener<T> listener) {
        listener.a(this);
        return this;
    }

    public boolean b() {
        return mException == null;
    }

    public T c() {
        return mResult;
    }

    public Exception d() {
        return mException;
    }
}
