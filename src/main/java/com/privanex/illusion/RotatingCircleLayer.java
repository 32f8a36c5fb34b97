/*
 * Shows one 1024 px sprite made from the square asset's texture, centred on a 480 x 800 stage and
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

public class RotatingCircleLayer extends MenuScene2 {
    float size5 = 1024;
    final MainActivity activity8;
    float rotationDuration4 = 3f;
    BitmapTexture texture;
    public TextureRegion textureRegion;
    Sprite sprite;
    public RotatingCircleLayer(MainActivity activity) {
        super(activity);
        activity8 = activity;
        // speed 1 gives 20 s per turn, speed 2 gives 7.5 s, and any other value gives 4 s.
        if (activity8.speed == 1)
            rotationDuration4 = 20f;
        else if (activity8.speed == 2)
            rotationDuration4 = 7.5f;
        else
            rotationDuration4 = 4f;
        sprite = new Sprite(0, 0, textureRegion, activity8.vertexBufferObjectManager);
        sprite.setSize(size5, size5);
        // x = -(1024 - 480) / 2 = -272 and y = -(1024 - 800) / 2 = -112, which centres the sprite
        // on the stage. Its half-side of 512 is more than the stage's half-diagonal of about 466,
        // so the stage corners stay covered at any angle.
        sprite.setPosition(0 - (size5 - 480) / 2, 0 - (size5 - 800) / 2);
        sprite.setRotationCenter(size5 / 2, size5 / 2);
        sprite.setZIndex(10);
        attachChild(sprite);
        // Going from 0 to 360 degrees ends at the starting angle, so the loop restarts without a
        // visible jump.
        RotationModifier rm = new RotationModifier(rotationDuration4, 0, 360);
        LoopEntityModifier lm = new LoopEntityModifier(rm);
        sprite.registerEntityModifier(lm);
        sortChildren();
    }


    @Override
    public void loadTextures() {
        try {
            // Loads asset kind 0. An IOException is only logged and leaves the texture fields
            // unset.
            texture = new BitmapTexture(activity.gameActivity.getTextureManager(), new SquareAssetOpener(this, 0));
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
