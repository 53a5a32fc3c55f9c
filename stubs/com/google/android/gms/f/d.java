// Stand-in for Google Play services' OnCompleteListener.
package com.google.android.gms.f;

public interface d<T> {
    void a(i<T> task);
}
