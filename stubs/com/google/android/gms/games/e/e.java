// Stand-in for Google Play Games' SnapshotMetadata: j() is the time of the last change.
package com.google.android.gms.games.e;

public class e {
    private final long mLastModified;
    private final String mDescription;
    private final long mPlayedTime;

    public e(long lastModified) {
        this(lastModified, "", 0);
    }

    e(long lastModified, String description, long playedTime) {
        mLastModified = lastModified;
        mDescription = description;
        mPlayedTime = playedTime;
    }

    public long j() {
        return mLastModified;
    }

    @Override
    public String toString() {
        return mDescription + " (played " + mPlayedTime + ", changed " + mLastModified + ")";
    }
}
