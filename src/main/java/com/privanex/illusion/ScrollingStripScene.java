/*
 * Builds three batches of horizontal stripes alternating black and white and loops each one
 * vertically: a full-width batch moves down, while two 60-wide batches at the left and right edges
 * move up at twice its speed. The activity's speed setting picks the loop durations. loadTextures
 * and unloadTextures manage the texture and region that the batches draw from.
 */
package com.privanex.illusion;

import java.io.IOException;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.sprite.batch.SpriteBatch;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.util.debug.Debug;

public final class ScrollingStripScene extends MenuScene2 {
    BitmapTexture texture;
    public TextureRegion textureRegion;
    final MainActivity hostActivity;
    /**
     * Replaced by 16 in the constructor before any modifier reads it.
     */
    float travelDistance = 38.75f;
    float topDuration = 2.0f;
    float sideDuration = 1.0f;
    float sideWidth = 60.0f;
    float stripeHeight = 8.0f;
    SpriteBatch topBatch;
    float topX;
    /**
     * Start y shared by all three modifiers; every batch is placed at -16, so the three
     * assignments agree.
     */
    float lastY;
    SpriteBatch middleBatch;
    float middleX;
    SpriteBatch bottomBatch;
    float bottomX;
    LoopEntityModifier topModifier;
    LoopEntityModifier middleModifier;
    LoopEntityModifier bottomModifier;

    public ScrollingStripScene(MainActivity mainActivity) {
        super(mainActivity);
        this.hostActivity = mainActivity;
        int speed = mainActivity.speed;
        // Speed 1 is slowest and 2 faster; any other value, 0 included, takes the fastest pair.
        // Each side duration is half its top duration.
        if (speed == 1) {
            this.topDuration = 0.3f;
            this.sideDuration = 0.15f;
        } else if (speed == 2) {
            this.topDuration = 0.22f;
            this.sideDuration = 0.11f;
        } else {
            this.topDuration = 0.15f;
            this.sideDuration = 0.075f;
        }
        // enough stripes to cover the screen height plus the scrolling margin
        int stripeCount = (int) ((800 + 200.0f) / 8.0f + 4.0f);
        // Equals two stripe heights, one black and one white, so each loop ends on a pattern
        // identical to its start and the restart is seamless.
        this.travelDistance = 16.0f;
        // Reads texture and textureRegion, so loadTextures must have filled them by now;
        // stripeCount is 1000 / 8 + 4 = 129, giving 1032 units of stripes.
        this.topBatch = new SpriteBatch(this.texture, stripeCount, this.hostActivity.vertexBufferObjectManager);
        for (int row = 0; row < stripeCount; row++) {
            // Shade feeds red, green and blue, so even rows are black and odd rows white, all
            // opaque.
            float shade = (float) (row % 2 == 0 ? 0 : 1);
            this.topBatch.draw(this.textureRegion, 0.0f, this.stripeHeight * ((float) row), 480, this.stripeHeight, 0.0f, shade, shade, shade, 1.0f);
        }
        this.topBatch.submit();
        // Starting 16 above the top leaves room for the downward move from -16 to 0.
        this.topBatch.setPosition(0.0f, -(this.stripeHeight * 2.0f));
        this.topBatch.setZIndex(10);
        this.topX = this.topBatch.getX();
        this.lastY = this.topBatch.getY();
        attachChild(this.topBatch);
        this.middleBatch = new SpriteBatch(this.texture, stripeCount, this.hostActivity.vertexBufferObjectManager);
        for (int row = 0; row < stripeCount; row++) {
            float shade = (float) (row % 2 == 0 ? 0 : 1);
            this.middleBatch.draw(this.textureRegion, 0.0f, ((float) row) * this.stripeHeight, this.sideWidth, this.stripeHeight, 0.0f, shade, shade, shade, 1.0f);
        }
        this.middleBatch.submit();
        this.middleBatch.setPosition(0.0f, -(this.stripeHeight * 2.0f));
        this.middleBatch.setZIndex(10);
        this.middleX = this.middleBatch.getX();
        this.lastY = this.middleBatch.getY();
        attachChild(this.middleBatch);
        this.bottomBatch = new SpriteBatch(this.texture, stripeCount, this.hostActivity.vertexBufferObjectManager);
        for (int row = 0; row < stripeCount; row++) {
            float shade = (float) (row % 2 == 0 ? 0 : 1);
            this.bottomBatch.draw(this.textureRegion, 0.0f, this.stripeHeight * ((float) row), this.sideWidth, this.stripeHeight, 0.0f, shade, shade, shade, 1.0f);
        }
        this.bottomBatch.submit();
        // The right edge of this 60-wide batch meets x 480, the width of the full batch.
        this.bottomBatch.setPosition(480 - this.sideWidth, -(this.stripeHeight * 2.0f));
        this.bottomBatch.setZIndex(10);
        this.bottomX = this.bottomBatch.getX();
        this.lastY = this.bottomBatch.getY();
        attachChild(this.bottomBatch);
        // x stays fixed while y moves from -16 to 0 over topDuration, and the loop repeats without
        // end; at speed 1 that is 16 units per 0.3 s.
        this.topModifier = new LoopEntityModifier(new MoveModifier(this.topDuration, this.topX, this.topX + 0.0f, this.lastY, this.lastY + this.travelDistance));
        // The side batches move from -16 to -32 over half the top duration, so they scroll up at
        // double speed.
        this.middleModifier = new LoopEntityModifier(new MoveModifier(this.sideDuration, this.middleX, this.middleX + 0.0f, this.lastY, this.lastY - this.travelDistance));
        this.bottomModifier = new LoopEntityModifier(new MoveModifier(this.sideDuration, this.bottomX, this.bottomX + 0.0f, this.lastY, this.lastY - this.travelDistance));
        this.topBatch.registerEntityModifier(this.topModifier);
        this.middleBatch.registerEntityModifier(this.middleModifier);
        this.bottomBatch.registerEntityModifier(this.bottomModifier);
        updateDifficultyCursor();
        sortChildren();
    }

    @Override
    public final void loadTextures() {
        MainActivity mainActivity = this.activity;
        try {
            this.texture = new BitmapTexture(mainActivity.gameActivity.getTextureManager(), new SquareAssetOpener(this, 1));
            this.texture.load();
            this.textureRegion = TextureRegionFactory.extractFromTexture(this.texture);
            mainActivity.gameActivity.getShaderProgramManager().loadShaderProgram(LeftHalfShader2.getInstance());
            mainActivity.gameActivity.getShaderProgramManager().loadShaderProgram(ResolutionClipShaderProgram.getInstance());
        } catch (IOException e) {
            Debug.e(e);
        }
    }

    @Override
    public final void unloadTextures() {
        try {
            // A null texture, for example after an earlier unload, throws here; the exception is
            // logged and the fields keep their values.
            this.texture.unload();
            this.texture = null;
            this.textureRegion = null;
        } catch (Exception e) {
            Debug.e(e);
        }
    }
}
