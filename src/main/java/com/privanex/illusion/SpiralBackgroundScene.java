/*
 * Shows a 1000 by 1000 sprite drawn with RingShaderProgram over a black background, centred on a
 * 480 by 800 area, and registers a per-frame elapsed-time updater. loadTextures loads the bitmap
 * texture, extracts its full region and registers the shader with the shader manager.
 * unloadTextures releases the texture and clears both references.
 */
package com.privanex.illusion;

import java.io.IOException;

import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.util.debug.Debug;

public final class SpiralBackgroundScene extends MenuScene2 {
    final MainActivity activity3;
    BitmapTexture texture;
    public TextureRegion textureRegion;
    Sprite sprite;

    float size = 1000f;
    float speed = 100f;
    long elapsedMillis = 0;
    long startTimeMillis = System.currentTimeMillis();
    float rotation = 0;

    public SpiralBackgroundScene(MainActivity activity) {
        super(activity);
        this.activity3 = activity;

        if (activity3.speed == 1) speed = 1f;
        else if (activity3.speed == 2) speed = 1.5f;
        else speed = 2f;
        // A speed setting of 1 maps to 1, 2 maps to 1.5 and anything else maps to 2, and the
        // result is divided by 180. Setting 2 gives 1.5 / 180, about 0.0083.
        speed = speed / 180f;


        setBackground(new Background(0.0f, 0.0f, 0.0f));

        sprite = new Sprite(0.0f, 0.0f, textureRegion, activity3.vertexBufferObjectManager);

        sprite.setSize(size, size);
        // Centring the oversized square gives (240 - 500, 400 - 500) = (-260, -100), so it
        // overhangs every edge of the area.
        sprite.setPosition(480 / 2f - size / 2, 800 / 2f - size / 2);
        sprite.setZIndex(10);
        this.attachChild(sprite);

        sprite.setShaderProgram(RingShaderProgram.getInstance());
        sortChildren();

        this.registerUpdateHandler(new ElapsedTimeUpdater(this));
    }


    @Override
    public void loadTextures() {
        try {
            this.texture = new BitmapTexture(activity.gameActivity.getTextureManager(), new TextureStreamOpener(this, 0));
            this.texture.load();
            this.textureRegion = TextureRegionFactory.extractFromTexture(this.texture);
            this.activity.gameActivity.getShaderProgramManager().loadShaderProgram(RingShaderProgram.getInstance());

        } catch (final IOException ioe) {
            // On an IOException the error is only logged, and textureRegion keeps whatever value
            // it had.
            Debug.e(ioe);
        }
    }

    @Override
    public void unloadTextures() {
        try {
            this.texture.unload();
            this.texture = null;
            this.textureRegion = null;
        } catch (Exception ioe) {
            Debug.e(ioe);
        }
    }

}
