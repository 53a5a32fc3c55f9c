// Stand-in for Google Play Games' SnapshotsClient (game server): saved games live in an in-process store by name; no conflicts arise.
package com.google.android.gms.games;

import com.google.android.gms.f.i;
import com.google.android.gms.games.e.g;

import java.util.HashMap;
import java.util.Map;

public class p {
    private static final Map<String, com.google.android.gms.games.e.a_2> sStore = new HashMap<>();
    private static boolean sOffline = false;

    /** For tests alone: while offline, opening a saved game fails with status 7 (network error). */
    public static void setOffline(boolean offline) {
        sOffline = offline;
    }

    /** Opens the named saved game with the stored bytes, creating it when asked; status 26570 when it is missing. */
    public i<a_2<com.google.android.gms.games.e.a_2>> a(String name, boolean createIfNotFound, int conflictPolicy) {
        if (sOffline) {
            return new i<>(null, new com.google.android.gms.common.api.b(7));
        }
        com.google.android.gms.games.e.a_2 stored = sStore.get(name);
        if (stored == null && !createIfNotFound) {
            return new i<>(null, new com.google.android.gms.common.api.b(26570));
        }
        com.google.android.gms.games.e.a_2 snapshot = stored == null
                ? new com.google.android.gms.games.e.a_2(name, new com.google.android.gms.games.e.e(0), new byte[0])
                : stored.reopen();
        return new i<>(new a_2<>(snapshot, null), null);
    }

    /** Keeps the chosen version; since no conflicts arise here, nothing else calls for it. */
    public i<a_2<com.google.android.gms.games.e.a_2>> a(String conflictId, com.google.android.gms.games.e.a_2 snapshot) {
        return new i<>(new a_2<>(snapshot, null), null);
    }

    /** Stores the bytes written to the snapshot under its name. */
    public i<com.google.android.gms.games.e.e> a(com.google.android.gms.games.e.a_2 snapshot, g change) {
        snapshot.commit(change);
        sStore.put(snapshot.getName(), snapshot.reopen());
        return new i<>(snapshot.b(), null);
    }

    /** The open result: the saved game, or a conflict to resolve. */
    public static class a_2<T> {
        private final T mData;
        private final b mConflict;

        a_2(T data, b conflict) {
            mData = data;
            mConflict = conflict;
        }

        public boolean a() {
            return mConflict != null;
        }

        public T b() {
            return mData;
        }

        public b c() {
            return mConflict;
        }
    }

    /** A conflict between two versions of a saved game. */
    public static class b {
        private final com.google.android.gms.games.e.a_2 mSnapshot;
        private final com.google.android.gms.games.e.a_2 mConflictingSnapshot;
        private final String mConflictId;

        b(com.google.android.gms.games.e.a_2 snapshot, com.google.android.gms.games.e.a_2 conflictingSnapshot, String conflictId) {
            mSnapshot = snapshot;
            mConflictingSnapshot = conflictingSnapshot;
            mConflictId = conflictId;
        }

        public com.google.android.gms.games.e.a_2 a() {
            return mSnapshot;
        }

        public com.google.android.gms.games.e.a_2 b() {
            return mConflictingSnapshot;
        }

        public String c() {
            return mConflictId;
        }
    }
}
