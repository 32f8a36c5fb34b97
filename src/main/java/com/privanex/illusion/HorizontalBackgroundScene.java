/*
 * Builds an animated background from two copies of one texture, each tilted 15 degrees and
 * stretched vertically. The copies slide a short way in opposite horizontal directions on an
 * endless loop. The upper copy is masked to a checkerboard by CheckerShader, so the lower copy
 * shows through the other cells. Both sprites read textureRegion when they are built; loadTextures
 * fills it, and unloadTextures releases the texture.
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

public final class HorizontalBackgroundScene extends MenuScene2 {
	public TextureRegion textureRegion;
	BitmapTexture texture;
	float size13;
	float offsetX;  // на сколько сдвигать вправо (отрицательное число сдвигает влево)
	Sprite leftSprite;
	float startX;
	float startY;
	float duration;
	LoopEntityModifier leftLoop;
	Sprite rightSprite;
	LoopEntityModifier rightLoop;
	
	public HorizontalBackgroundScene(MainActivity activity) {
		super(activity);

        size13 = 1000;
        offsetX = 29;
        duration = 3;
        // Loop period by speed: 1 gives 0.3 s, 2 gives 0.25 s, and any other value gives 0.2 s.
        // The earlier 3 is always replaced.
        if (activity.speed == 1) { duration = 0.3f; }
        else if (activity.speed == 2) { duration = 0.25f; }
        else duration = 0.2f;

        // 400 + 330 = 730, replacing the earlier 1000.
        size13 = 800 / 2 + 330;
        leftSprite = new Sprite(0, 0, textureRegion, activity.vertexBufferObjectManager);
        leftSprite.setSize(size13, size13);
        // Centres the square on (240, 400), then shifts it left by offsetX: x = 240 - 365 - 29 =
        // -154 and y = 400 - 365 = 35.
        leftSprite.setPosition((480 / 2) - (size13 / 2) - offsetX, (800 / 2) - (size13 / 2));
        // Pivots sit at the square's centre, so the tilt and the 1.4 stretch keep it centred on
        // the same point.
        leftSprite.setRotationCenter(size13 / 2, size13 / 2);
        leftSprite.setScaleCenter(size13 / 2, size13 / 2);
        leftSprite.setScaleY(1.4f);
        leftSprite.setRotation(15);
        leftSprite.setZIndex(10);
        attachChild(leftSprite);
        startX = leftSprite.getX();
        startY = leftSprite.getY();
        // Each cycle moves x from -154 to -125, then the loop restarts at -154.
        MoveModifier leftMove = new MoveModifier(duration,startX,startX+offsetX,startY,startY+0);
        leftLoop = new LoopEntityModifier(leftMove);

        rightSprite = new Sprite(0, 0, textureRegion, activity.vertexBufferObjectManager);
        rightSprite.setSize(size13, size13);
        rightSprite.setPosition((480 / 2) - (size13 / 2) - offsetX, (800 / 2) - (size13 / 2));
        rightSprite.setRotationCenter(size13 / 2, size13 / 2);
        rightSprite.setScaleCenter(size13 / 2, size13 / 2);
        rightSprite.setScaleY(1.4f);
        rightSprite.setRotation(15);
        rightSprite.setZIndex(11);
        attachChild(rightSprite);
        // Runs the opposite way, from -154 to -183. Z-index 11 plus sortChildren draws this copy
        // over leftSprite.
        MoveModifier rightMove = new MoveModifier(duration,rightSprite.getX(),rightSprite.getX()-offsetX,startY,startY+0);
        rightLoop = new LoopEntityModifier(rightMove);

        rightSprite.setShaderProgram(CheckerShader.getInstance());

        leftSprite.registerEntityModifier(leftLoop);
        rightSprite.registerEntityModifier(rightLoop);

        updateDifficultyCursor();
        sortChildren();
    }

    @Override
    public final void loadTextures() {
        MainActivity activity = this.activity;
        try {
            texture = new BitmapTexture(activity.gameActivity.getTextureManager(), new ResourceStreamOpener(this, 2));
            texture.load();
            textureRegion = TextureRegionFactory.extractFromTexture(texture);
            activity.gameActivity.getShaderProgramManager().loadShaderProgram(LeftHalfShader.getInstance());
            activity.gameActivity.getShaderProgramManager().loadShaderProgram(CheckerShader.getInstance());
        } catch (IOException e) {
            Debug.e(e);
        }
    }

    @Override
    public final void unloadTextures() {
        try {
            // Any failure, including a texture that never loaded, is logged. The fields are
            // cleared only if unload succeeds.
            texture.unload();
            texture = null;
            textureRegion = null;
        } catch (Exception e) {
            Debug.e(e);
        }
    }
}
