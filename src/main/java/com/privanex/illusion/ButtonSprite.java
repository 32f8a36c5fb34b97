/*
 * A sprite drawn at the origin with its texture's own size. Each touch-down inside it starts a new
 * ConsentDialogThread bound to this sprite, and every touch is reported as handled.
 */
package com.privanex.illusion;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class ButtonSprite extends Sprite {
    final MenuScene owner;

    ButtonSprite(MenuScene menuScene, TextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
        super(0.0f, 0.0f, textureRegion, vertexBufferObjectManager);
        this.owner = menuScene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent, float touchX, float touchY) {
        // The base handler runs first, but its return value is dropped in favour of the fixed true
        // below.
        super.onAreaTouched(touchEvent, touchX, touchY);

        // Only the down phase starts a thread, so one tap makes exactly one thread; move and up
        // events start none.
        if (touchEvent.isActionDown()) {
            final ConsentDialogThread consentDialogThread = new ConsentDialogThread(this);
            consentDialogThread.start();
        }
        return true;
    }
}
