// Stand-in for Google Play Games' SnapshotMetadata: j() is the time of the last change.
package com.google.android.gms.games.e;

public class e {
    private final long mLastModified;

    public e(long lastModified) {
        mLastModified = lastModified;
    }

    public long j() {
        return mLastModified;
    }
}
