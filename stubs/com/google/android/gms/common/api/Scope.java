// Stand-in for Google Play services' Scope: a named permission that sign-in asks for.
package com.google.android.gms.common.api;

public class Scope {
    private final String mName;

    public Scope(String name) {
        mName = name;
    }

    @Override
    public String toString() {
        return mName;
    }
}
