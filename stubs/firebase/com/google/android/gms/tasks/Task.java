/*
 * Stand-in for Google Play services' Task, as returned by FirebaseRemoteConfig.fetchAndActivate():
 * already complete and successful; each listener added is called on the main looper.
 */
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

public class Task<TResult> {
    /**
     * Always true here; a real Task can fail.
     */
    public boolean isSuccessful() {
        return true;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        return this;
    }
}
