// Stand-in for Google Play Games' SnapshotMetadataChange and its builder: a(text) the description, a(time) the played time.
package com.google.android.gms.games.e;

public class g {
    private final String mDescription;
    private final long mPlayedTime;

    private g(String description, long playedTime) {
        mDescription = description;
        mPlayedTime = playedTime;
    }

    String getDescription() {
        return mDescription;
    }

    long getPlayedTime() {
        return mPlayedTime;
    }

    public static class a_2 {
        private String mDescription = "";
        private long mPlayedTime = 0;

        public a_2 a(String description) {
            mDescription = description;
            return this;
        }

        public a_2 a(long playedTime) {
            mPlayedTime = playedTime;
            return this;
        }

        public g a() {
            return new g(mDescription, mPlayedTime);
        }
    }
}
