// Stand-in for Google Play Games' SnapshotMetadataChange and its builder: a(text) the description, a(time) the played time.
package com.google.android.gms.games.e;

public class g {
    public static class a_2 {
        public a_2 a(String description) {
            return this;
        }

        public a_2 a(long playedTime) {
            return this;
        }

        public g a() {
            return new g();
        }
    }
}
