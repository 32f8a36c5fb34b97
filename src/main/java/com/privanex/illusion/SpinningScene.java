/*
 * Shows one spiral texture four times on 1000-pixel squares that keep rotating in place. Each
 * square is mirrored by flips and drawn through its own shader program: the two upper squares use
 * the left-half and right-half programs, and the two lower squares use the LowerLeft and
 * LowerRight programs. The speed setting picks the rotation period. loadTextures runs inside the
 * superclass constructor and fills the texture region and loads all four programs before this
 * constructor builds the sprites; unloadTextures releases the texture.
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

public final class SpinningScene extends MenuScene2 {
    BitmapTexture texture;
    public TextureRegion textureRegion;
    /**
     * The same MainActivity as the inherited activity field, but it is assigned only after super
     * returns.
     */
    final MainActivity activity25;
    float spriteSize = 1000.0f;
    /**
     * The initial 3.0 never survives, because every branch of the speed check overwrites it.
     */
    float speedFactor = 3.0f;
    float rotationDuration = 10.0f;
    Sprite topLeftSprite;
    LoopEntityModifier topLeftLoop;
    Sprite topRightSprite;
    LoopEntityModifier topRightLoop;
    Sprite bottomLeftSprite;
    LoopEntityModifier bottomLeftLoop;
    Sprite bottomRightSprite;
    LoopEntityModifier bottomRightLoop;

    public SpinningScene(MainActivity mainActivity) {
        super(mainActivity);
        this.activity25 = mainActivity;

        // Rotation period = 25 x factor: speed 1 gives 6.75 s per turn, speed 2 gives 5 s, and any
        // other value gives 3.75 s.
        if (mainActivity.speed == 1) {
            this.speedFactor = 0.27f;
        } else if (mainActivity.speed == 2) {
            this.speedFactor = 0.2f;
        } else {
            this.speedFactor = 0.15f;
        }

        this.rotationDuration = 25.0f * this.speedFactor;
        // textureRegion was filled by loadTextures during super. It survives because the field has
        // no initialiser.
        this.topLeftSprite = new Sprite(0.0f, 0.0f, this.textureRegion, this.activity.vertexBufferObjectManager);
        this.topLeftSprite.setSize(this.spriteSize, this.spriteSize);
        // x = -500 + 100 = -400 and y = 400 - 500 = -100, which puts the square's centre at (100,
        // 400).
        this.topLeftSprite.setPosition(((this.spriteSize * -2.0f) / 4.0f) + 100.0f, (800.0f / 2.0f) - (this.spriteSize / 2.0f));
        this.topLeftSprite.setRotationCenter(this.spriteSize / 2.0f, this.spriteSize / 2.0f);
        this.topLeftSprite.setZIndex(11);
        attachChild(this.topLeftSprite);
        // Turns 0 to 360 degrees, while the top-right square turns the opposite way, matching its
        // horizontal flip.
        this.topLeftLoop = new LoopEntityModifier(new RotationModifier(this.rotationDuration, 0.0f, 360.0f));
        this.topLeftSprite.setShaderProgram(LeftHalfShaderProgram.getInstance());
        this.topRightSprite = new Sprite(0.0f, 0.0f, this.textureRegion, this.activity.vertexBufferObjectManager);
        this.topRightSprite.setSize(this.spriteSize, this.spriteSize);
        // x = (-100 + 240 - 500) + 240 = -120, which puts the centre at (380, 400), the mirror of
        // the left square about x 240.
        this.topRightSprite.setPosition((((-100.0f) + 480 / 2.0f) - ((this.spriteSize * 2.0f) / 4.0f)) + (480 / 2.0f), (800 / 2.0f) - (this.spriteSize / 2.0f));
        this.topRightSprite.setRotationCenter(this.spriteSize / 2.0f, this.spriteSize / 2.0f);
        this.topRightSprite.setZIndex(11);
        attachChild(this.topRightSprite);
        this.topRightSprite.setFlippedHorizontal(true);
        this.topRightLoop = new LoopEntityModifier(new RotationModifier(this.rotationDuration, 0.0f, -360.0f));
        this.topRightSprite.setShaderProgram(RightHalfShaderProgram.getInstance());
        this.bottomLeftSprite = new Sprite(0.0f, 0.0f, this.textureRegion, this.activity.vertexBufferObjectManager);
        this.bottomLeftSprite.setSize(this.spriteSize, this.spriteSize);
        // Occupies the same square as the top-left sprite; only the vertical flip, the reversed
        // spin and the shader differ.
        this.bottomLeftSprite.setPosition(((this.spriteSize * -2.0f) / 4.0f) + 100.0f, (800 / 2.0f) - (this.spriteSize / 2.0f));
        this.bottomLeftSprite.setRotationCenter(this.spriteSize / 2.0f, this.spriteSize / 2.0f);
        this.bottomLeftSprite.setZIndex(11);
        attachChild(this.bottomLeftSprite);
        this.bottomLeftSprite.setFlippedVertical(true);
        this.bottomLeftLoop = new LoopEntityModifier(new RotationModifier(this.rotationDuration, 0.0f, -360.0f));
        this.bottomLeftSprite.setShaderProgram(LowerLeftShaderProgram.getInstance());
        this.bottomRightSprite = new Sprite(0.0f, 0.0f, this.textureRegion, this.activity.vertexBufferObjectManager);
        this.bottomRightSprite.setSize(this.spriteSize, this.spriteSize);
        // Shares the top-right square, flipped on both axes and spinning the same way as the
        // top-left sprite.
        this.bottomRightSprite.setPosition((((-100.0f) + 480 / 2.0f) - ((this.spriteSize * 2.0f) / 4.0f)) + (480 / 2.0f), (800 / 2.0f) - (this.spriteSize / 2.0f));
        this.bottomRightSprite.setRotationCenter(this.spriteSize / 2.0f, this.spriteSize / 2.0f);
        this.bottomRightSprite.setZIndex(11);
        attachChild(this.bottomRightSprite);
        this.bottomRightSprite.setFlippedHorizontal(true);
        this.bottomRightSprite.setFlippedVertical(true);
        this.bottomRightLoop = new LoopEntityModifier(new RotationModifier(this.rotationDuration, 0.0f, 360.0f));
        this.bottomRightSprite.setShaderProgram(LowerRightShaderProgram.getInstance());
        // The four loops are registered together, so all rotations start from 0 on the same
        // update.
        this.topLeftSprite.registerEntityModifier(this.topLeftLoop);
        this.topRightSprite.registerEntityModifier(this.topRightLoop);
        this.bottomLeftSprite.registerEntityModifier(this.bottomLeftLoop);
        this.bottomRightSprite.registerEntityModifier(this.bottomRightLoop);
        // Adds a second dot, created after the spinning sprites.
        updateDifficultyCursor();
        // Applies the z indexes, so the spirals at 11 draw under the backdrop at 98, the marker at
        // 99 and the controls at 100.
        sortChildren();
    }

    // Runs from the superclass constructor, before activity25 is assigned.
    @Override
    public final void loadTextures() {
        try {
            // Only this constructor can throw IOException here. On failure the error is just
            // logged, and the sprites are later built with a null textureRegion.
            this.texture = new BitmapTexture(this.activity.gameActivity.getTextureManager(), new SpiralAssetOpener(this, 1));
            this.texture.load();
            // The region spans the whole loaded texture.
            this.textureRegion = TextureRegionFactory.extractFromTexture(this.texture);
            this.activity.gameActivity.getShaderProgramManager().loadShaderProgram(LeftHalfShaderProgram.getInstance());
            this.activity.gameActivity.getShaderProgramManager().loadShaderProgram(RightHalfShaderProgram.getInstance());
            this.activity.gameActivity.getShaderProgramManager().loadShaderProgram(LowerLeftShaderProgram.getInstance());
            this.activity.gameActivity.getShaderProgramManager().loadShaderProgram(LowerRightShaderProgram.getInstance());
        } catch (IOException e) {
            Debug.e(e);
        }
    }

    @Override
    public final void unloadTextures() {
        try {
            this.texture.unload();
            this.texture = null;
            this.textureRegion = null;
        } catch (Exception e) {
            Debug.e(e);
        }
    }
}
