// Stand-in for Google Play Games' PlayersClient: the player comes from the signed-in account.
package com.google.android.gms.games;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.f.i;

public class o {
    private final GoogleSignInAccount mAccount;

    o(GoogleSignInAccount account) {
        mAccount = account;
    }

    public i<h> a() {
        String email = mAccount.e();
        return new i<>(new h(mAccount.a(), email.substring(0, email.indexOf('@') < 0 ? email.length() : email.indexOf('@'))), null);
    }
}
