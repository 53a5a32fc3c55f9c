// Stand-in for Firebase's InstanceIdResult.
package com.google.firebase.iid;

public class r {
    private final String mId;

    r(String id) {
        mId = id;
    }

    @Override
    public String toString() {
        return mId;
    }
}
