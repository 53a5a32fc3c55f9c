// Stand-in for Play Core's OnCompleteListener.
package com.google.android.play.core.review;

public interface OnCompleteListener<T> {
    void a(Task<T> task);
}
