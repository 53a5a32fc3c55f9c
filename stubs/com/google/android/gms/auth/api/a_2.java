// Stand-in for Google Play services' Auth: e is the Google sign-in API.
package com.google.android.gms.auth.api;

import com.google.android.gms.common.api.Api;

public class a_2 {
    public static final Api e = new Api("sign-in");
}
