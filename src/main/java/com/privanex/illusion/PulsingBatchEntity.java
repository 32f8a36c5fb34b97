/*
 * Scene with two stacked batches of 50 concentric squares in alternating black and white, each
 * batch rotated 45 degrees about the centre of the 480 by 800 area. The lower batch loops its
 * scale down from 1 to 0.7225 while the upper one loops up from 0.7225 to 1. The upper batch is
 * drawn through StripeShaderProgram, so only its horizontal bands cover the lower one.
 */
package com.privanex.illusion;

import java.io.IOException;

import easing.EasingFunctions;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.batch.SpriteBatch;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.util.debug.Debug;

public final class PulsingBatchEntity extends MenuScene2 {
    int count;
    BitmapTexture texture;
    public TextureRegion textureRegion;
    SpriteBatch batch1;
    SpriteBatch batch2;
    /**
     * Smaller end of the pulse, equal to ratio squared: 0.85 × 0.85 = 0.7225.
     */
    float pulseScale;
    double ratio;
    /**
     * Used as the ScaleModifier duration in seconds, not as a size.
     */
    float scale;
    /**
     * Side of the square area each batch draws into. Its centre, 600, is also the scale and
     * rotation centre.
     */
    float size4;

    public PulsingBatchEntity(MainActivity activity) {
        super(activity);
        this.size4 = 1200.0F;
        this.scale = 3.0F;
        this.count = 50;
        this.ratio = 0.85;
        this.pulseScale = (float) 0.7224999999999999;
        // Duration by speed, then multiplied by 1.3: speed 1 gives 0.325 s, speed 2 gives 0.26 s
        // and any other value gives 0.195 s.
        if (activity.speed == 1) {
            this.scale = 0.25F;
        } else if (activity.speed == 2) {
            this.scale = 0.2F;
        } else {
            this.scale = 0.15F;
        }

        this.scale *= 1.3F;
        this.batch1 = new SpriteBatch(this.texture, this.count, activity.vertexBufferObjectManager);

        for (int i = 0; i < this.count; i++) {
            float shade;
            // Even squares get shade 0 and odd ones get shade 1, used for red, green and blue, so
            // black and white alternate.
            if (i % 2 == 0) {
                shade = 0.0F;
            } else {
                shade = 1.0F;
            }

            // The side s comes from EasingFunctions.ease for index i. The corner is at 600 - s/2,
            // so every square is centred on (600, 600), with rotation 0 and alpha 1.
            this.batch1.draw(this.textureRegion, this.size4 / 2.0F - (float) EasingFunctions.ease(this.ratio, i, this.size4, this.size4, this.size4) / 2.0F, this.size4 / 2.0F - (float) EasingFunctions.ease(this.ratio, i, this.size4, this.size4, this.size4) / 2.0F, (float) EasingFunctions.ease(this.ratio, i, this.size4, this.size4, this.size4), (float) EasingFunctions.ease(this.ratio, i, this.size4, this.size4, this.size4), 0.0F, shade, shade, shade, 1.0F);
        }

        this.batch1.submit();
        // (240 - 600, 400 - 600) = (-360, -200), which places the batch centre at (240, 400).
        this.batch1.setPosition(480 / 2.0F - this.size4 / 2.0F, 800 / 2.0F - this.size4 / 2.0F);
        this.batch1.setScaleCenter(this.size4 / 2.0F, this.size4 / 2.0F);
        this.batch1.setZIndex(10);
        this.attachChild(this.batch1);
        this.batch1.setRotationCenter(this.size4 / 2.0F, this.size4 / 2.0F);
        this.batch1.setRotation(45.0F);
        // Scale runs from 1 to 0.7225, then restarts at 1 on each loop.
        ScaleModifier shrink = new ScaleModifier(this.scale, 1.0F, this.pulseScale, 1.0F, this.pulseScale);
        LoopEntityModifier shrinkLoop = new LoopEntityModifier(shrink);
        this.batch1.registerEntityModifier(shrinkLoop);
        this.batch2 = new SpriteBatch(this.texture, this.count, activity.vertexBufferObjectManager);

        for (int i = 0; i < this.count; i++) {
            float shade;
            if (i % 2 == 0) {
                shade = 0.0F;
            } else {
                shade = 1.0F;
            }

            this.batch2.draw(this.textureRegion, this.size4 / 2.0F - (float) EasingFunctions.ease(this.ratio, i, this.size4, this.size4, this.size4) / 2.0F, this.size4 / 2.0F - (float) EasingFunctions.ease(this.ratio, i, this.size4, this.size4, this.size4) / 2.0F, (float) EasingFunctions.ease(this.ratio, i, this.size4, this.size4, this.size4), (float) EasingFunctions.ease(this.ratio, i, this.size4, this.size4, this.size4), 0.0F, shade, shade, shade, 1.0F);
        }

        this.batch2.submit();
        this.batch2.setPosition(480 / 2.0F - this.size4 / 2.0F, 800 / 2.0F - this.size4 / 2.0F);
        this.batch2.setScaleCenter(this.size4 / 2.0F, this.size4 / 2.0F);
        // Z index 11 keeps this batch above the first one once sortChildren runs.
        this.batch2.setZIndex(11);
        this.attachChild(this.batch2);
        this.batch2.setRotationCenter(this.size4 / 2.0F, this.size4 / 2.0F);
        this.batch2.setRotation(45.0F);
        // The range is reversed, so this batch grows while the other shrinks over the same
        // duration.
        ScaleModifier grow = new ScaleModifier(this.scale, this.pulseScale, 1.0F, this.pulseScale, 1.0F);
        LoopEntityModifier growLoop = new LoopEntityModifier(grow);
        this.batch2.registerEntityModifier(growLoop);
        // Only this batch uses the stripe shader, so the first batch shows through the discarded
        // rows.
        this.batch2.setShaderProgram(StripeShaderProgram.getInstance());
        this.sortChildren();
    }

    @Override
    public void loadTextures() {
        MainActivity activity = this.activity;

        try {
            // CircleImageOpener supplies the image, and the region covers the whole texture. The
            // stripe shader is loaded here along with the texture.
            this.texture = new BitmapTexture(activity.gameActivity.getTextureManager(), new CircleImageOpener(this));
            this.texture.load();
            this.textureRegion = TextureRegionFactory.extractFromTexture(this.texture);
            activity.gameActivity.getShaderProgramManager().loadShaderProgram(StripeShaderProgram.getInstance());
        } catch (IOException e) {
            Debug.e(e);
        }

    }

    @Override
    public void unloadTextures() {
        // Any exception, including a NullPointerException when no texture was loaded, is logged
        // instead of thrown.
        try {
            this.texture.unload();
            this.texture = null;
            this.textureRegion = null;
        } catch (Exception e) {
            Debug.e(e);
        }

    }
}
