// Stand-in for Google Play services' GoogleSignInClient: a() the sign-in screen, b() silent sign-in, c() sign-out, d() revoke access.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.f.i;

public class c {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.SIGN_IN";

    public Intent a() {
        return new Intent(ACTION_SIGN_IN);
    }

    /** Fails with status 4 (sign-in required) when no account is signed in. */
    public i<GoogleSignInAccount> b() {
        if (a_2.sAccount == null) {
            return new i<>(null, new com.google.android.gms.common.api.b(4));
        }
        return new i<>(a_2.sAccount, null);
    }

    public i<Void> c() {
        a_2.sAccount = null;
        return new i<>(null, null);
    }

    public i<Void> d() {
        a_2.sAccount = null;
        return new i<>(null, null);
    }
}
