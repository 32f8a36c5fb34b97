/*
 * Shows one 1000 px sprite made from the icon asset's texture, centred on a 480 x 800 stage and
 * turning a full circle in an endless loop. The speed setting picks the time for one turn. The
 * texture is loaded and released through the two MenuScene2 hooks.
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

public class RotatingSpiralLayer extends MenuScene2 {

    float size7 = 1000;
    final MainActivity activity10;
    float rotationDuration5 = 3f;
    BitmapTexture texture;
    public TextureRegion textureRegion;
    Sprite sprite;
    public RotatingSpiralLayer(MainActivity activity) {
        super(activity);
        activity10 = activity;
        // speed 1 gives 8.57 s per turn, speed 2 gives 6 s, and any other value gives 4.61 s.
        if (activity10.speed == 1)
            rotationDuration5 = 8.57f;
        else if (activity10.speed == 2)
            rotationDuration5 = 6f;
        else
            rotationDuration5 = 4.61f;
        sprite = new Sprite(0, 0, textureRegion, activity10.vertexBufferObjectManager);
        sprite.setSize(size7, size7);
        // x = -(1000 - 480) / 2 = -260 and y = -(1000 - 800) / 2 = -100, which centres the sprite
        // on the stage. Its half-side of 500 is more than the stage's half-diagonal of about 466,
        // so the corners stay covered while it turns.
        sprite.setPosition(0 - (size7 - 480) / 2, 0 - (size7 - 800) / 2);
        sprite.setRotationCenter(size7 / 2, size7 / 2);
        sprite.setZIndex(10);
        attachChild(sprite);
        // Going from 0 to 360 degrees ends at the starting angle, so the loop restarts without a
        // visible jump.
        RotationModifier rm = new RotationModifier(rotationDuration5, 0, 360);
        LoopEntityModifier lm = new LoopEntityModifier(rm);
        sprite.registerEntityModifier(lm);
        sortChildren();
    }

    @Override
    public void loadTextures() {
        try {
            // Loads asset kind 3. An IOException is only logged and leaves the texture fields
            // unset.
            texture = new BitmapTexture(activity.gameActivity.getTextureManager(), new IconAssetOpener(this, 3));
            texture.load();
            textureRegion = TextureRegionFactory.extractFromTexture(texture);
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
