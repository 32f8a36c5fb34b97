/*
 * Builds an animated background from two copies of one texture, one at the top and one turned 180
 * degrees at the bottom. The copies slide apart vertically on an endless loop. The bottom copy is
 * drawn with BottomHalfShader, so it shows only in the lower half of the screen, over the top
 * copy. loadTextures fills textureRegion and registers the two half-screen programs;
 * unloadTextures releases the texture.
 */
package com.privanex.illusion;

import java.io.IOException;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.util.color.Color;
import org.andengine.util.debug.Debug;

public final class VerticalBackgroundScene extends MenuScene2 {
	public TextureRegion textureRegion;
	BitmapTexture texture;
    float size14;  // размер в пикселях стороны квадрата
    float travelDistance;  // на сколько пикселей сдвигать вверх-вниз
    Sprite topSprite;
    float startX;
    float duration;
    LoopEntityModifier topLoop;
    Sprite bottomSprite;
    LoopEntityModifier bottomLoop;

    public VerticalBackgroundScene(MainActivity activity) {
        super(activity);

        size14 = 1000;
        travelDistance = 38;
        duration = 3;
        // Loop period by speed: 1 gives 0.4 s, 2 gives 0.3 s, and anything else gives 0.2 s,
        // always replacing the 3.
        if (activity.speed == 1) {
             duration = 0.4f;
        } else if (activity.speed == 2) {
             duration = 0.3f;
        }
        else duration = 0.2f;

        Color checkerColor;
        checkerColor = MainActivity.redColor;

        // 400 + 190 + 100 = 690, replacing the earlier 1000.
        size14 = 800 / 2 + 190 + (800 /8);
        topSprite = new Sprite(0, 0, textureRegion, activity.vertexBufferObjectManager);
        topSprite.setSize(size14, size14);
        // x = 240 - 345 = -105 centres the square on x 240, with its top edge at y 0.
        topSprite.setPosition((480 / 2) - (size14 / 2), 0);
        topSprite.setRotationCenter(size14 / 2, size14 / 2);
        topSprite.setZIndex(10);
        attachChild(topSprite);
        startX = topSprite.getX();
        // Each cycle moves y from 0 to -38, then the loop jumps back to 0.
        MoveModifier topMove = new MoveModifier(duration,startX,startX+0,topSprite.getY(),topSprite.getY()-travelDistance);
        topLoop = new LoopEntityModifier(topMove);

        bottomSprite = new Sprite(0, 0, textureRegion, activity.vertexBufferObjectManager);
        bottomSprite.setSize(size14, size14);
        // y = 800 - 690 = 110. The 180-degree turn about the centre keeps the same footprint.
        bottomSprite.setPosition((480 / 2) - (size14 / 2), 800 - size14);
        bottomSprite.setRotationCenter(size14 / 2, size14 / 2);
        bottomSprite.setRotation(180);
        bottomSprite.setZIndex(11);
        attachChild(bottomSprite);
        // Reuses topSprite's startX, which matches this sprite's x because both sit at -105. y
        // moves from 110 to 148, opposite to the top copy.
        MoveModifier bottomMove = new MoveModifier(duration,startX,startX+0,bottomSprite.getY(),bottomSprite.getY()+travelDistance);
        bottomLoop = new LoopEntityModifier(bottomMove);

        bottomSprite.setShaderProgram(BottomHalfShader.getInstance());

        topSprite.registerEntityModifier(topLoop);
        bottomSprite.registerEntityModifier(bottomLoop);
        updateDifficultyCursor();
        sortChildren();
    }

    @Override
    public final void loadTextures() {
        MainActivity activity = this.activity;
        try {
            texture = new BitmapTexture(activity.gameActivity.getTextureManager(), new MenuAssetOpener(this, 3));
            texture.load();
            textureRegion = TextureRegionFactory.extractFromTexture(texture);
            activity.gameActivity.getShaderProgramManager().loadShaderProgram(TopHalfShader.getInstance());
            activity.gameActivity.getShaderProgramManager().loadShaderProgram(BottomHalfShader.getInstance());
        } catch (IOException e) {
            Debug.e(e);
        }
    }

    @Override
    public final void unloadTextures() {
        try {
            // Failures are logged; the fields are cleared only after a successful unload.
            texture.unload();
            texture = null;
            textureRegion = null;
        } catch (Exception e) {
            Debug.e(e);
        }
    }
}
