/*
 * On each engine update, advances the scene's rotation by the wall-clock milliseconds since the
 * previous update times speed, then publishes the result as RingShaderProgram's static radius.
 */
package com.privanex.illusion;

import org.andengine.engine.handler.IUpdateHandler;

final class ElapsedTimeUpdater implements IUpdateHandler {
    final SpiralBackgroundScene target;

    ElapsedTimeUpdater(SpiralBackgroundScene spiralBackgroundScene) {
        this.target = spiralBackgroundScene;
    }

    @Override
    public final void onUpdate(float pSecondsElapsed) {
        this.target.startTimeMillis = System.currentTimeMillis();
        // advance by the time since the last frame, wrapping back to zero at 2
        this.target.rotation = this.target.rotation + (((float) (this.target.startTimeMillis - this.target.elapsedMillis)) * this.target.speed);
        this.target.elapsedMillis = this.target.startTimeMillis;
        // The value resets to exactly 0 rather than subtracting 2, so any overshoot past 2 is
        // dropped.
        if (this.target.rotation >= 2.0f) {
            this.target.rotation = 0.0f;
        }
        RingShaderProgram.getInstance();
        RingShaderProgram.radius = this.target.rotation;
    }

    @Override
    public final void restart() {
    }
}
