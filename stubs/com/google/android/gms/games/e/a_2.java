// Stand-in for Google Play Games' Snapshot: b() its metadata, c() its contents.
package com.google.android.gms.games.e;

public class a_2 {
    private final String mName;
    private e mMetadata;
    private final SnapshotContents mContents;

    public a_2(String name, e metadata, byte[] data) {
        mName = name;
        mMetadata = metadata;
        mContents = new SnapshotContents(data);
    }

    public e b() {
        return mMetadata;
    }

    public SnapshotContents c() {
        return mContents;
    }

    public String getName() {
        return mName;
    }

    /** A copy with the bytes written so far, as the store keeps and opens it. */
    public a_2 reopen() {
        return new a_2(mName, mMetadata, mContents.bytes());
    }

    /** Stamps the time of the commit; the description and played time are not kept here. */
    public void commit(g change) {
        mMetadata = new e(System.currentTimeMillis());
    }
}
