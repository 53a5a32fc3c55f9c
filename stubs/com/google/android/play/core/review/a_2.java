// Stand-in for Play's ReviewManager (store service): asking for the flow gives a ReviewInfo; launching it completes, once per ReviewInfo.
package com.google.android.play.core.review;

import android.app.Activity;

public class a_2 {
    public Task<ReviewInfo> a() {
        return new Task<>(new ReviewInfo(), null);
    }

    public Task<Void> a(Activity activity, ReviewInfo reviewInfo) {
        return new Task<>(null, null);
    }
}
