// Stand-in for Play Core's OnCompleteListener, as the update API names it.
package com.google.android.play.core.appupdate;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
