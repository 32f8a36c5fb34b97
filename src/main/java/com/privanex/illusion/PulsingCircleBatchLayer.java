/*
 * Draws two identical stacks of 50 concentric squares in alternating black and white, centred on a
 * 480 x 800 stage. The two stacks pulse in opposite phase. The lower stack loops from full size
 * down to 0.81. The upper stack loops from 0.81 up to full size and is clipped by the circle mask
 * shader, so the lower stack shows around the disc. The speed setting sets the pulse time.
 * loadTextures loads the texture and registers the mask shader, and unloadTextures releases the
 * texture.
 */
package com.privanex.illusion;

import easing.EasingFunctions;
import java.io.IOException;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.batch.SpriteBatch;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.util.debug.Debug;

public class PulsingCircleBatchLayer extends MenuScene2 {

    BitmapTexture texture;
    public TextureRegion textureRegion;
    /**
     * This is the side of each batch's area, so the rings share the centre (600, 600).
     */
    float size6 = 1200;
    float scaleDuration=3f;
    final MainActivity activity9;
    SpriteBatch firstBatch;
    SpriteBatch secondBatch;
    /**
     * This is both the capacity of each batch and the number of rings drawn. The two must match,
     * because each draw call adds one quad.
     */
    int count=50;
    double waveRatio=0.9;
    float scaleLow=(float)0.81;
    public PulsingCircleBatchLayer(MainActivity activity) {
        super(activity);
        activity9 = activity;
        // speed 1 gives a 0.25 s pulse, speed 2 gives 0.2 s, and any other value gives 0.15 s.
        if (activity9.speed == 1)
            scaleDuration=0.25f;
        else if (activity9.speed == 2)
            scaleDuration=0.2f;
        else
            scaleDuration=0.15f;
        firstBatch = new SpriteBatch(texture, count, activity9.vertexBufferObjectManager);
        for (int i = 0; i < count; i++) {
            // Even rings get shade 0 (black) and odd rings get shade 1 (white), so neighbouring
            // rings alternate.
            float shade= (i%2==0 ? 0:1);
            // Each ring is a square of side EasingFunctions.ease(...) centred on (600, 600) inside the 1200 px
            // batch.
            firstBatch.draw(textureRegion, size6 / 2-(float)EasingFunctions.ease(waveRatio, i, size6, size6, size6) / 2, size6 / 2-(float)EasingFunctions.ease(waveRatio, i, size6, size6, size6) / 2, (float)EasingFunctions.ease(waveRatio, i, size6, size6, size6), (float)EasingFunctions.ease(waveRatio, i, size6, size6, size6),0, shade, shade, shade, 1);
        }
        // Sends the 50 queued quads to the vertex buffer so the batch has something to draw.
        firstBatch.submit();
        // x = 240 - 600 = -360 and y = 400 - 600 = -200, which puts the batch centre at the stage
        // centre (240, 400).
        firstBatch.setPosition(480/2f-size6/2, 800/2f-size6/2);
        // Scaling around the middle keeps the rings concentric while they pulse.
        firstBatch.setScaleCenter(size6/2,size6/2);
        firstBatch.setZIndex(10);
        attachChild(firstBatch);
        firstBatch.setRotationCenter(size6/2,size6/2);
        // Each loop shrinks the batch from 1 to 0.81, then snaps back to 1 when the loop restarts.
        ScaleModifier sm = new ScaleModifier(scaleDuration,1,scaleLow,1,scaleLow);
        LoopEntityModifier lm = new LoopEntityModifier(sm);
        firstBatch.registerEntityModifier(lm);
        secondBatch = new SpriteBatch(texture, count, activity9.vertexBufferObjectManager);
        for (int i = 0; i < count; i++) {
            float shade= (i%2==0 ? 0:1);
            secondBatch.draw(textureRegion, size6 / 2-(float)EasingFunctions.ease(waveRatio, i, size6, size6, size6) / 2, size6 / 2-(float)EasingFunctions.ease(waveRatio, i, size6, size6, size6) / 2, (float)EasingFunctions.ease(waveRatio, i, size6, size6, size6), (float)EasingFunctions.ease(waveRatio, i, size6, size6, size6),0, shade, shade, shade, 1);
        }
        secondBatch.submit();
        secondBatch.setPosition(480/2f-size6/2, 800/2f-size6/2);
        secondBatch.setScaleCenter(size6/2,size6/2);
        // z-index 11 draws this batch above the first one (10).
        secondBatch.setZIndex(11);
        attachChild(secondBatch);
        secondBatch.setRotationCenter(size6/2,size6/2);
        // This runs in opposite phase: the batch grows from 0.81 to 1 while the first one shrinks.
        sm = new ScaleModifier(scaleDuration,scaleLow,1,scaleLow,1);
        lm = new LoopEntityModifier(sm);
        secondBatch.registerEntityModifier(lm);
        // Only this batch uses the mask, so it shows inside a disc of radius half the screen width
        // and the first batch shows outside it.
        secondBatch.setShaderProgram(CircleMaskShaderProgram.getInstance());
        // Applies the z-indices set above to the drawing order.
        sortChildren();
    }

    @Override
    public void loadTextures() {
        try {
            // Loads asset kind 2 and registers the mask shader with the manager so it is linked
            // before use. An IOException is only logged and leaves the texture fields unset.
            texture = new BitmapTexture(activity.gameActivity.getTextureManager(), new GameAssetOpener(this, 2));
            texture.load();
            textureRegion = TextureRegionFactory.extractFromTexture(texture);
            activity.gameActivity.getShaderProgramManager().loadShaderProgram(CircleMaskShaderProgram.getInstance());
        } catch (IOException e) {
            Debug.e(e);
        }

    }

    @Override
    public void unloadTextures() {
        try {
            // A failure here, including a null texture left by a failed load, is logged instead of
            // thrown.
            texture.unload();
            texture = null;
            textureRegion = null;
        } catch (Exception e) {
            Debug.e(e);
        }

    }



}
