/*
 * Stand-in for Google Play services' Task (renamed tasks.TaskResult), as returned by
 * FirebaseRemoteConfig.d(): already complete and successful; each listener added is called on the
 * main looper.
 */
package tasks;

import android.os.Handler;
import android.os.Looper;

public class TaskResult {
    public boolean isSuccessful() {
        return true;
    }

    public TaskResult addOnCompleteListener(TaskCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        return this;
    }
}
