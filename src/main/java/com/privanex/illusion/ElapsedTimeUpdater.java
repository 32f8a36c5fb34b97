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
        SpiralBackgroundScene spiralBackgroundScene = this.target;
        float f2 = spiralBackgroundScene.rotation;
        // advance by the time since the last frame, wrapping back to zero at 2
        spiralBackgroundScene.rotation = f2 + (((float) (spiralBackgroundScene.startTimeMillis - spiralBackgroundScene.elapsedMillis)) * spiralBackgroundScene.speed);
        SpiralBackgroundScene spiralBackgroundScene2 = this.target;
        // Store this frame's timestamp so the next frame measures only its own delta; skipping
        // this would keep adding the whole time since start.
        spiralBackgroundScene2.elapsedMillis = spiralBackgroundScene2.startTimeMillis;
        float f3 = spiralBackgroundScene2.rotation;
        // Resets to zero instead of subtracting 2, so any overshoot past 2 is dropped.
        if (f3 >= 2.0f) {
            spiralBackgroundScene2.rotation = 0.0f;
        }
        RingShaderProgram.getInstance();
        // Shader radius is a static field, so every ring drawn with it sees the same value.
        RingShaderProgram.radius = this.target.rotation;
    }

    @Override
    public final void restart() {
    }
}
