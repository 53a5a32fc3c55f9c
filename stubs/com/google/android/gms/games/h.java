// Stand-in for Google Play Games' Player: b() the player id, c() the display name.
package com.google.android.gms.games;

public class h {
    private final String mPlayerId;
    private final String mDisplayName;

    public h(String playerId, String displayName) {
        mPlayerId = playerId;
        mDisplayName = displayName;
    }

    public String b() {
        return mPlayerId;
    }

    public String c() {
        return mDisplayName;
    }
}
