// Stand-in for Google Play services' GoogleSignInOptions: g is the games sign-in; b() the scopes asked for.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions g = new GoogleSignInOptions(new ArrayList<>());

    private final List<Scope> mScopes;

    private GoogleSignInOptions(List<Scope> scopes) {
        mScopes = scopes;
    }

    public Scope[] b() {
        return mScopes.toArray(new Scope[0]);
    }

    public static class a_2 {
        private final List<Scope> mScopes;

        public a_2(GoogleSignInOptions options) {
            mScopes = new ArrayList<>(options.mScopes);
        }

        public a_2 a(Scope scope, Scope... more) {
            // Duplicates stay in this list; the library's builder keeps scopes in a set, so they
            // collapse.
            mScopes.add(scope);
            mScopes.addAll(Arrays.asList(more));
            return this;
        }

        public GoogleSignInOptions c() {
            return new GoogleSignInOptions(mScopes);
        }
    }
}
