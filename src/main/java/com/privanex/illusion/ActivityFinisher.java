/*
 * Finishes the activity that owns the poster's scene; UiThreadPoster runs it on the UI thread.
 */
package com.privanex.illusion;

final class ActivityFinisher implements Runnable {
    final UiThreadPoster owner;

    ActivityFinisher(UiThreadPoster owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.scene.hostActivity.finish();
    }
}
