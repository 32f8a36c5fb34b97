/*
 * Full-screen spiral layer that loads its texture through ShapeImageOpener variant 0 and slides a
 * 1000-pixel sprite left and back in a loop, with the loop period set by the activity's speed
 * setting.
 */
package com.privanex.illusion;

import java.io.IOException;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.util.debug.Debug;

public final class SpiralLayer
extends MenuScene2 {
    final MainActivity activity34;
    BitmapTexture texture;
    public TextureRegion textureRegion;
    Sprite sprite;
    float size20 = 1000.0f;
    float duration = 3.0f;
    float moveDistance = -39.0f;
    float startX;

    @Override
    public final void loadTextures() {
        try {
            // Variant 0 makes the opener cast this layer to SpiralLayer and pick the spiral image.
            this.texture = new BitmapTexture(this.activity.gameActivity.getTextureManager(), new ShapeImageOpener(this, 0));
            this.texture.load();
            this.textureRegion = TextureRegionFactory.extractFromTexture(this.texture);
        }
        catch (IOException iOException) {
            // A failed read is only logged, and this call leaves textureRegion unset.
            Debug.e(iOException);
        }
    }

    public SpiralLayer(MainActivity mainActivity) {
        super(mainActivity);
        this.activity34 = mainActivity;
        // Speed 1 gives 0.24 s per slide, speed 2 gives 0.192 s and any other value 0.144 s,
        // replacing the 3.0 default.
        if (this.activity34.speed == 1) {
            this.duration = 0.24f;
        } else {
            this.duration = this.activity34.speed == 2 ? 0.192f : 0.14400001f;
        }
        this.sprite = new Sprite(0.0f, 0.0f, this.textureRegion, this.activity34.vertexBufferObjectManager);
        this.sprite.setSize(this.size20, this.size20);
        // Centres the 1000x1000 sprite on a 480x800 area: x is -260 and y is -100.
        this.sprite.setPosition(0.0f - (this.size20 - 480.0f) / 2.0f, 0.0f - (this.size20 - 800.0f) / 2.0f);
        this.sprite.setRotationCenter(this.size20 / 2.0f, this.size20 / 2.0f);
        this.sprite.setZIndex(10);
        this.attachChild(this.sprite);
        this.startX = this.sprite.getX();
        float y = this.sprite.getY();
        // Moves 39 pixels left with y unchanged; the loop restarts from startX, so the spiral
        // jumps back each period.
        MoveModifier moveModifier = new MoveModifier(this.duration, this.startX, this.startX + this.moveDistance, y, y + 0.0f);
        LoopEntityModifier loopEntityModifier = new LoopEntityModifier(moveModifier);
        this.sprite.registerEntityModifier(loopEntityModifier);
        this.updateDifficultyCursor();
        this.sortChildren();
    }

    @Override
    public final void unloadTextures() {
        try {
            // If the texture was never loaded, the resulting NullPointerException is caught and
            // logged below.
            this.texture.unload();
            this.texture = null;
            this.textureRegion = null;
        }
        catch (Exception exception) {
            Debug.e(exception);
        }
    }
}
