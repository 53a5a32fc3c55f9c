// Stand-in for Google Play services' GoogleSignIn (sign-in service): no account until the sign-in screen's result comes back with data; then that account until sign-out or revoke.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.f.i;

public class a_2 {
    /** The e-mail address that a sign-in screen's result carries; a result without it signs in the default player. */
    public static final String EXTRA_EMAIL = "email";
    static final String DEFAULT_EMAIL = "player@example.com";

    static GoogleSignInAccount sAccount = null;

    public static c a(Activity activity, GoogleSignInOptions options) {
        return new c();
    }

    public static GoogleSignInAccount a(Context context) {
        return sAccount;
    }

    public static boolean a(GoogleSignInAccount account, Scope... scopes) {
        return account != null && account == sAccount;
    }

    /** The sign-in screen's result: no data means the screen was cancelled (status 12501). */
    public static i<GoogleSignInAccount> a(Intent data) {
        if (data == null) {
            return new i<>(null, new com.google.android.gms.common.api.b(12501));
        }
        String email = data.getStringExtra(EXTRA_EMAIL);
        if (email == null) {
            email = DEFAULT_EMAIL;
        }
        sAccount = new GoogleSignInAccount(Integer.toHexString(email.hashCode()), email);
        return new i<>(sAccount, null);
    }
}
