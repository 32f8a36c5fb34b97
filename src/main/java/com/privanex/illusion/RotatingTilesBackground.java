/*
 * Draws a menu background from four copies of one 1000-unit texture, all placed on the same square
 * centred at scene point (240, 400). Each copy spins about that centre and has its own shader
 * program. Each flip reverses the spin: copies with one flip turn +360 degrees, and copies with no
 * flip or two flips turn -360. As a result, any two copies that differ by one flip stay mirror
 * images while they turn. activity.speed picks the spin period; loadTextures supplies the shared
 * region and loads the four programs, and unloadTextures frees the texture.
 */
package com.privanex.illusion;

import java.io.IOException;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.util.debug.Debug;

public final class RotatingTilesBackground extends MenuScene2 {
    BitmapTexture texture;
    public TextureRegion region;

    float tileSize;
    float spinDuration;
    float rotationDuration3;
    Sprite topRightSprite;
    LoopEntityModifier topRightModifier;
    Sprite topLeftSprite;
    LoopEntityModifier topLeftModifier;
    Sprite bottomLeftSprite;
    LoopEntityModifier bottomLeftModifier;
    Sprite bottomRightSprite;
    LoopEntityModifier bottomRightModifier;

    public RotatingTilesBackground(MainActivity activity) {
        super(activity);
        this.tileSize = 1000;
        this.spinDuration = 3;
        this.rotationDuration3 = 10;
        // Base step: speed 1 gives 0.27, speed 2 gives 0.21 and any other value gives 0.16.
        if (activity.speed == 1) {
            this.spinDuration = 0.27f;
        } else if (activity.speed == 2) {
            this.spinDuration = 0.21f;
        } else {
            this.spinDuration = 0.16f;
        }
        // Multiplying by 25 gives one full turn every 6.75, 5.25 or 4.0 seconds.
        this.rotationDuration3 = this.spinDuration * 25;
        this.topRightSprite = new Sprite(0, 0, this.region, activity.vertexBufferObjectManager);
        this.topRightSprite.setSize(this.tileSize, this.tileSize);
        // x = -500 + 240 = -260 and y = 400 - 500 = -100, so the 1000-unit square is centred on
        // (240, 400).
        this.topRightSprite.setPosition(
                this.tileSize * -2 / 4 + (480 / 2) + 0,
                (800 / 2) - this.tileSize / 2);
        // The local point (500, 500) is scene point (240, 400), so spinning never shifts the
        // square.
        this.topRightSprite.setRotationCenter(this.tileSize / 2, this.tileSize / 2);
        this.topRightSprite.setZIndex(11);
        this.attachChild(this.topRightSprite);
        // 0 and -360 are the same angle, so the endless loop restarts with no visible jump.
        this.topRightModifier = new LoopEntityModifier(new RotationModifier(
                this.rotationDuration3,
                0,
                -360)
        );
        this.topRightSprite.setShaderProgram(UpperLeftQuadrantShaderProgram.getInstance());
        this.topLeftSprite = new Sprite(0, 0, this.region, activity.vertexBufferObjectManager);
        this.topLeftSprite.setSize(this.tileSize, this.tileSize);
        // This reduces to 0 - 500 + 240 = -260, the same square as topRightSprite.
        this.topLeftSprite.setPosition(
                (480 / 2 + -(480 / 2) + 0)
                        - this.tileSize * 2 / 4 + (480 / 2),
                (800 / 2) - this.tileSize / 2);
        this.topLeftSprite.setRotationCenter(this.tileSize / 2, this.tileSize / 2);
        this.topLeftSprite.setZIndex(11);
        this.attachChild(this.topLeftSprite);
        // The horizontal flip, paired with the +360 turn below, mirrors topRightSprite about the
        // vertical axis.
        this.topLeftSprite.setFlippedHorizontal(true);
        this.topLeftModifier = new LoopEntityModifier(new RotationModifier(
                this.rotationDuration3,
                0,
                360)
        );
        // Per TopRightShaderProgram, this copy is drawn only where a fragment's x and y are both
        // at least half the screen size in window coordinates.
        this.topLeftSprite.setShaderProgram(TopRightShaderProgram.getInstance());
        this.bottomLeftSprite = new Sprite(0, 0, this.region, activity.vertexBufferObjectManager);
        this.bottomLeftSprite.setSize(this.tileSize, this.tileSize);
        this.bottomLeftSprite.setPosition(
                -2 * this.tileSize / 4 + (480 / 2) + 0,
                (800 / 2) - (this.tileSize * 2) / 4);
        this.bottomLeftSprite.setRotationCenter(this.tileSize / 2, this.tileSize / 2);
        this.bottomLeftSprite.setZIndex(11);
        this.attachChild(this.bottomLeftSprite);
        // The vertical flip, paired with the +360 turn, mirrors topRightSprite about the
        // horizontal axis.
        this.bottomLeftSprite.setFlippedVertical(true);
        this.bottomLeftModifier = new LoopEntityModifier(new RotationModifier(
                this.rotationDuration3,
                0,
                360)
        );
        this.bottomLeftSprite.setShaderProgram(BottomLeftQuadrantShader.getInstance());
        this.bottomRightSprite = new Sprite(0, 0, this.region, activity.vertexBufferObjectManager);
        this.bottomRightSprite.setSize(this.tileSize, this.tileSize);
        this.bottomRightSprite.setPosition(
                (480 / 2 + -(480 / 2) + 0)
                        - this.tileSize * 2 / 4 + (480 / 2),
                (800 / 2) - (this.tileSize) / 2);
        this.bottomRightSprite.setRotationCenter(this.tileSize / 2, this.tileSize / 2);
        this.bottomRightSprite.setZIndex(11);
        this.attachChild(this.bottomRightSprite);
        // Both flips together turn the image by 180 degrees, so this copy spins -360 like the
        // unflipped topRightSprite.
        this.bottomRightSprite.setFlippedHorizontal(true);
        this.bottomRightSprite.setFlippedVertical(true);
        this.bottomRightModifier = new LoopEntityModifier(new RotationModifier(
                this.rotationDuration3,
                0,
                -360)
        );
        this.bottomRightSprite.setShaderProgram(BottomRightQuadrantShader.getInstance());
        // The modifiers are registered together after all four sprites are set up, so every copy
        // starts at angle 0 and, with equal durations, stays in phase with the others.
        this.topRightSprite.registerEntityModifier(this.topRightModifier);
        this.topLeftSprite.registerEntityModifier(this.topLeftModifier);
        this.bottomLeftSprite.registerEntityModifier(this.bottomLeftModifier);
        this.bottomRightSprite.registerEntityModifier(this.bottomRightModifier);
        this.updateDifficultyCursor();
        this.sortChildren();
    }

    @Override
    public final void loadTextures() {
        final MainActivity activity = this.activity;
        try {
            this.texture = new BitmapTexture(activity.gameActivity.getTextureManager(), new AssetStreamOpener(this, 1));
            this.texture.load();
            this.region = TextureRegionFactory.extractFromTexture(this.texture);
            // These are the four programs that the constructor sets on the sprites.
            activity.gameActivity.getShaderProgramManager().loadShaderProgram(UpperLeftQuadrantShaderProgram.getInstance());
            activity.gameActivity.getShaderProgramManager().loadShaderProgram(TopRightShaderProgram.getInstance());
            activity.gameActivity.getShaderProgramManager().loadShaderProgram(BottomLeftQuadrantShader.getInstance());
            activity.gameActivity.getShaderProgramManager().loadShaderProgram(BottomRightQuadrantShader.getInstance());
        } catch (final IOException exception) {
            Debug.e(exception);
        }
    }

    @Override
    public final void unloadTextures() {
        try {
            // A null texture after a failed load throws here, and the catch below logs it.
            this.texture.unload();
            this.texture = null;
            this.region = null;
        } catch (final Exception e) {
            Debug.e(e);
        }
    }
}
