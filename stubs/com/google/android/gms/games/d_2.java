// Stand-in for Google Play Games' Games: its scopes, its API and its clients for a signed-in account.
package com.google.android.gms.games;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

public class d_2 {
    public static final Scope b = new Scope("games");
    public static final Scope c = new Scope("games_lite");
    public static final Scope d = new Scope("drive.appdata");
    public static final Api e = new Api("games");

    public static o a(Activity activity, GoogleSignInAccount account) {
        return new o(account);
    }

    public static p b(Activity activity, GoogleSignInAccount account) {
        return new p();
    }
}
