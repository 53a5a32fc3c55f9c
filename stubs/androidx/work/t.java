// Stand-in for AndroidX WorkManager: enqueuing runs the request's worker at once, on the calling thread.
package androidx.work;

import android.content.Context;
import android.util.Log;

public class t {
    public static final String TAG = "WorkManager";
    private final Context mContext;

    private t(Context context) {
        mContext = context;
    }

    public static t a(Context context) {
        // A new instance per call, where WorkManager.getInstance returns one shared instance.
        return new t(context);
    }

    public WorkContinuation a(m request) {
        return new WorkContinuation(mContext, request);
    }

    public static class WorkContinuation {
        private final Context mContext;
        private final m mRequest;

        WorkContinuation(Context context, m request) {
            mContext = context;
            mRequest = request;
        }

        public void a() {
            try {
                Worker worker = mRequest.getWorkerClass()
                        .getConstructor(Context.class, WorkerParameters.class)
                        .newInstance(mContext, new WorkerParameters());
                Log.i(TAG, mRequest.getWorkerClass().getSimpleName() + " " + worker.doWork());
            } catch (ReflectiveOperationException e) {
                Log.e(TAG, "could not run " + mRequest.getWorkerClass().getName(), e);
            }
        }
    }
}
