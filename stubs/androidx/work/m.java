// Stand-in for AndroidX WorkManager's OneTimeWorkRequest and its builder.
package androidx.work;

public class m {
    private final Class<? extends Worker> mWorkerClass;

    private m(Class<? extends Worker> workerClass) {
        mWorkerClass = workerClass;
    }

    Class<? extends Worker> getWorkerClass() {
        return mWorkerClass;
    }

    public static class a_2 {
        private final Class<? extends Worker> mWorkerClass;

        public a_2(Class<? extends Worker> workerClass) {
            mWorkerClass = workerClass;
        }

        public m e() {
            // Only the worker class; WorkManager's requests also carry ids.
            return new m(mWorkerClass);
        }
    }
}
