/*
 * Runs showAlertDialog on the activity reached through three owner links from the given
 * TouchSoundThread.
 */
package com.privanex.illusion;

final class DelayedStartTask
implements Runnable {
    final TouchSoundThread owner;

    @Override
    public final void run() {
        this.owner.owner.owner.activity.showAlertDialog();
    }

    DelayedStartTask(TouchSoundThread touchSoundThread) {
        this.owner = touchSoundThread;
    }
}
