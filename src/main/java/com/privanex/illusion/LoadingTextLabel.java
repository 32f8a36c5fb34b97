/*
 * Label that animates trailing dots after the loading text, keeping its timer and dot count in
 * offsetX and offsetZ on the owning scene rather than in the label.
 */
package com.privanex.illusion;

import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.StrokeFont;

final class LoadingTextLabel extends OutlinedText {
    final MenuScene3 scene;

    LoadingTextLabel(MenuScene3 ownerScene, float x, String text, Font font, StrokeFont strokeFont) {
        // The y position is fixed at 640 + 75 = 715; only x comes from the caller.
        super(ownerScene.activity, x, 640.0f + 75.0f, text, font, strokeFont);
        this.scene = ownerScene;
    }

    @Override
    protected final void onManagedUpdate(float pSecondsElapsed) {
        // every 0.3 s cycles zero to three dots after the loading text
        this.scene.offsetX += pSecondsElapsed;
        if (this.scene.offsetX >= 0.3f) {
            // Resetting to zero instead of subtracting 0.3 drops the remainder, so a 0.5 s frame
            // still adds only one dot.
            this.scene.offsetX = 0.0f;
            this.scene.offsetZ += 1.0f;
            if (this.scene.offsetZ > 3.0f) {
                this.scene.offsetZ = 0.0f;
            }
            String dotStr = "";
            for (int i = 0; i < this.scene.offsetZ; i++) {
                dotStr = dotStr + ".";
            }
            this.scene.thirdButton.setAlignedText(0, this.scene.activity.getResources().getString(R.string.loading_text) + dotStr);
        }
        // The base update still runs every frame.
        super.onManagedUpdate(pSecondsElapsed);
    }
}
