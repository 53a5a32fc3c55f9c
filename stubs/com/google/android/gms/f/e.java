// Stand-in for Google Play services' OnFailureListener.
package com.google.android.gms.f;

public interface e {
    void a(Exception exception);
}
