// Stand-in for Google Play Games' SnapshotContents: d() reads the bytes, a(bytes) writes them.
package com.google.android.gms.games.e;

import java.io.IOException;

public class SnapshotContents {
    private byte[] mData;

    SnapshotContents(byte[] data) {
        mData = data.clone();
    }

    public byte[] d() throws IOException {
        return mData.clone();
    }

    public boolean a(byte[] data) {
        mData = data.clone();
        return true;
    }

    byte[] bytes() {
        return mData.clone();
    }
}
