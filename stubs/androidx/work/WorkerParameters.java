// Stand-in for AndroidX WorkManager's WorkerParameters.
package androidx.work;

public class WorkerParameters {
}
