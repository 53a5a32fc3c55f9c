// Stand-in for Google Play services' Continuation: turns a finished task into a value or a next task.
package com.google.android.gms.f;

public interface Continuation<T, R> {
    R then(i<T> task);
}
