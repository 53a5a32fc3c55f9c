// Stand-in for Firebase Instance ID: the instance id task succeeds at once.
package com.google.firebase.iid;

import com.google.android.gms.f.i;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId sInstance = new FirebaseInstanceId();
    private final r mResult = new r();

    public static FirebaseInstanceId a() {
        return sInstance;
    }

    public i<r> f() {
        return new i<>(mResult, null);
    }
}
