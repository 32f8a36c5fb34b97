/*
 * A 50x50 sprite that starts a UiDelayThread with code 1 on each touch-down. It returns true for
 * every touch it receives, so entities behind it never get the event.
 */
package com.privanex.illusion;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class TapSprite extends Sprite {
    final MenuScene owner;

    TapSprite(MenuScene menuScene, float x, float y, TextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
        super(x, y, 50.0f, 50.0f, textureRegion, vertexBufferObjectManager);
        this.owner = menuScene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent, float touchX, float touchY) {

        // Move and up events start nothing, so a single tap starts exactly one thread.
        if (touchEvent.isActionDown()) {
            final UiDelayThread thread = new UiDelayThread(this, 1);
            thread.start();
        }
        return true;
    }
}
