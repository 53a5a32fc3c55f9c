// Stand-in for AndroidX WorkManager's ListenableWorker: a_2 is its Result.
package androidx.work;

import android.content.Context;

public abstract class ListenableWorker {
    /**
     * Drops both arguments; WorkManager's keeps them for getApplicationContext.
     */
    public ListenableWorker(Context context, WorkerParameters params) {
    }

    public static class a_2 {
        private final boolean mSuccess;

        private a_2(boolean success) {
            mSuccess = success;
        }

        public static a_2 a() {
            return new a_2(true);
        }

        @Override
        public String toString() {
            return mSuccess ? "success" : "failure";
        }
    }
}
