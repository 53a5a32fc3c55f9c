// Stand-in for Play's ReviewManagerFactory.
package com.google.android.play.core.review;

import android.content.Context;

public class b {
    public static a_2 a(Context context) {
        return new a_2();
    }
}
