/*
 * Draws a menu background from two copies of one texture that meet at the middle row of an
 * 800-unit-high scene and drift toward each other in a loop over travelDuration, which
 * activity.speed selects. The top copy moves 50 units down, and the bottom copy, turned 180
 * degrees, moves 50 units up. The bottom copy has the higher z index and is clipped by
 * BottomHalfShaderProgram to the lower half of the screen, so the part of the top copy that slides
 * past the middle is covered and the seam stays in place. loadTextures sets the shared region and
 * loads the shader programs; unloadTextures frees the texture.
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

public final class MovingTilesBackground extends MenuScene2 {
    BitmapTexture texture;
    public TextureRegion region;
    float tileSize;
    float travelDistance;
    float travelDuration;
    Sprite topSprite;
    LoopEntityModifier topModifier;
    float topStartX;
    Sprite bottomSprite;
    LoopEntityModifier bottomModifier;

    public MovingTilesBackground(MainActivity activity) {
        super(activity);
        this.tileSize = 1000;
        this.travelDistance = 50;
        this.travelDuration = 3;
        // Seconds per 50-unit pass: speed 1 gives 0.5, speed 2 gives 0.33 and any other value
        // gives 0.16, so higher speeds loop faster.
        if (activity.speed == 1) {
            this.travelDuration = 0.5f;
        } else if (activity.speed == 2) {
            this.travelDuration = 0.33f;
        } else {
            this.travelDuration = 0.16f;
        }
        // The final size, 750 units square, replaces the 1000 set above, so each copy is wider
        // than the 480-unit layout and overhangs both sides.
        this.tileSize = 800 - 50;
        this.topSprite = new Sprite(0, 0, this.region, activity.vertexBufferObjectManager);
        this.topSprite.setSize(this.tileSize, this.tileSize);
        // x = 240 - 375 = -135 centres the copy horizontally, and y = 400 - 750 = -350 puts its
        // bottom edge on the middle row at 400.
        this.topSprite.setPosition((480 / 2) - (this.tileSize / 2), (800 / 2) - this.tileSize);
        this.topSprite.setRotationCenter(this.tileSize / 2, this.tileSize / 2);
        this.topSprite.setZIndex(10);
        this.attachChild(this.topSprite);
        this.topStartX = this.topSprite.getX();
        float startY = this.topSprite.getY();
        // Each loop moves the copy from y -350 to -300 and then starts again at -350; x stays at
        // -135 because topStartX + 0 equals topStartX.
        this.topModifier = new LoopEntityModifier(new MoveModifier(
                this.travelDuration,
                this.topStartX,
                this.topStartX + 0,
                startY,
                startY + this.travelDistance)
        );
        this.bottomSprite = new Sprite(0, 0, this.region, activity.vertexBufferObjectManager);
        this.bottomSprite.setSize(this.tileSize, this.tileSize);
        // The top edge sits on the middle row, so this copy spans y 400 to 1150.
        this.bottomSprite.setPosition((480 / 2) - (this.tileSize / 2), 800 / 2);
        this.bottomSprite.setRotationCenter(this.tileSize / 2, this.tileSize / 2);
        // Turning the copy about its centre makes the two copies face each other across the middle
        // row.
        this.bottomSprite.setRotation(180.0f);
        this.bottomSprite.setZIndex(11);
        this.attachChild(this.bottomSprite);
        float startY2 = this.bottomSprite.getY();
        // Reuses topStartX because both copies share x -135; y loops from 400 up to 350.
        this.bottomModifier = new LoopEntityModifier(new MoveModifier(
                this.travelDuration,
                this.topStartX,
                this.topStartX + 0,
                startY2,
                startY2 - this.travelDistance)
        );
        this.bottomSprite.setShaderProgram(BottomHalfShaderProgram.getInstance());
        this.topSprite.registerEntityModifier(this.topModifier);
        this.bottomSprite.registerEntityModifier(this.bottomModifier);
        this.updateDifficultyCursor();
        this.sortChildren();
    }

    @Override
    public final void loadTextures() {
        final MainActivity activity = this.activity;
        try {
            this.texture = new BitmapTexture(activity.gameActivity.getTextureManager(), new TextureStreamOpener3(this, 0));
            this.texture.load();
            this.region = TextureRegionFactory.extractFromTexture(this.texture);
            activity.gameActivity.getShaderProgramManager().loadShaderProgram(UpperHalfShaderProgram.getInstance());
            activity.gameActivity.getShaderProgramManager().loadShaderProgram(BottomHalfShaderProgram.getInstance());
        } catch (IOException exception) {
            Debug.e(exception);
        }
    }

    @Override
    public final void unloadTextures() {
        try {
            // If loadTextures failed, texture may be null; the resulting exception is caught and
            // logged below.
            this.texture.unload();
            this.texture = null;
            this.region = null;
        } catch (final Exception e) {
            Debug.e(e);
        }
    }
}
