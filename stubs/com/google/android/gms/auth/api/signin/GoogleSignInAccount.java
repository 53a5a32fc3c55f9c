// Stand-in for Google Play services' GoogleSignInAccount: a() the account id, e() the e-mail address.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String mId;
    private final String mEmail;

    public GoogleSignInAccount(String id, String email) {
        mId = id;
        mEmail = email;
    }

    public String a() {
        return mId;
    }

    public String e() {
        return mEmail;
    }
}
