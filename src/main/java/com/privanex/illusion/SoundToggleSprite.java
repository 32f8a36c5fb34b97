/*
 * Acts as a sound toggle in a LevelMenuScene. Each touch-down flips activity.musicEnabled and
 * shows tile 0 of owner.vibrationToggle when music is on or tile 1 when it is off. It then saves
 * preferences, sets each non-null music in musicPlayer to volume 1 or 0, and plays clickSound if
 * one exists.
 */
package com.privanex.illusion;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class SoundToggleSprite extends AnimatedSprite {
    final LevelMenuScene owner;

    SoundToggleSprite(LevelMenuScene owner, float x, float width, float height, TiledTextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
        // The y position is always 690, whatever the caller passes.
        super(x, 690, width, height, textureRegion, vertexBufferObjectManager);
        this.owner = owner;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent, float touchX, float touchY) {
        // Only action-down changes anything, so a press toggles once no matter how long the finger
        // stays down.
        if (touchEvent.isActionDown()) {
            final LevelMenuScene owner = this.owner;
            owner.activity.musicEnabled = !owner.activity.musicEnabled;
            if (owner.activity.musicEnabled) {
                owner.vibrationToggle.setCurrentTileIndex(0);
            } else {
                owner.vibrationToggle.setCurrentTileIndex(1);
            }
            owner.activity.savePreferences();
            if (owner.activity.musicEnabled) {
                // The loop walks only the first count entries and skips null slots.
                for (int i = 0; i < owner.activity.musicPlayer.count; i++) {
                    if (owner.activity.musicPlayer.musics[i] != null) {
                        owner.activity.musicPlayer.musics[i].setVolume(1.0f);
                    }
                }
            } else {
                for (int i = 0; i < owner.activity.musicPlayer.count; i++) {
                    if (owner.activity.musicPlayer.musics[i] != null) {
                        owner.activity.musicPlayer.musics[i].setVolume(0.0f);
                    }
                }
            }
            if (owner.activity.clickSound != null) {
                owner.activity.clickSound.play();
            }

        }

        // Returns true for every event, including the move and up events ignored above, so the
        // touch counts as handled.
        return true;
    }
}
