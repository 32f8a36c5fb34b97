/*
 * Scene that stacks two full-size copies of one image, the upper one mirrored, and spins them in
 * opposite directions at the same rate. The constructor builds both sprites from region, so
 * loadTextures must have filled it by the time super(activity) returns. unloadTextures releases
 * the texture and clears both fields.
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

public final class RotatingSprites extends MenuScene2 {
	
	/**
	 * Holds the same activity that is passed to the superclass.
	 */
	final MainActivity activity30;

	Sprite spriteA;
	Sprite spriteB;
	float size16 = 1000.0f;
	float rotationSpeed = 3.0f;

	public RotatingSprites(final MainActivity activity) {
		super(activity);
		this.activity30 = activity;
		// Seconds per full turn: 13 for speed 1, 10 for speed 2, and 7 otherwise, so speed 1 spins
		// slowest.
		if (activity.speed == 1) {
			this.rotationSpeed = 13.0f;
		} else if (activity.speed == 2) {
			this.rotationSpeed = 10.0f;
		} else {
			this.rotationSpeed = 7.0f;
		}

		this.spriteA = new Sprite(0, 0, this.region, activity.vertexBufferObjectManager);
		this.spriteA.setSize(this.size16, this.size16);
		// Centres a 1000-unit square on the 480 by 800 layout at (-260, -100).
		this.spriteA.setPosition(0 - (this.size16 - 480) / 2,
				0 - (this.size16 - 800) / 2);
		this.spriteA.setRotationCenter(this.size16 / 2, this.size16 / 2);
		this.spriteA.setZIndex(10);
		this.attachChild(this.spriteA);
		this.spriteA.setScaleCenter(this.size16 / 2, this.size16 / 2);

		this.spriteB = new Sprite(0, 0, this.region, activity.vertexBufferObjectManager);
		this.spriteB.setSize(this.size16, this.size16);
		this.spriteB.setPosition(0 - (this.size16 - 480) / 2,
				0 - (this.size16 - 800) / 2);
		this.spriteB.setRotationCenter(this.size16 / 2, this.size16 / 2);
		// A z-index of 11 keeps the mirrored copy above spriteA once sortChildren runs.
		this.spriteB.setZIndex(11);
		this.attachChild(this.spriteB);
		this.spriteB.setFlippedHorizontal(true);
		this.spriteB.setScaleCenter(this.size16 / 2, this.size16 / 2);

		LoopEntityModifier modifier;

		modifier = new LoopEntityModifier(
				new RotationModifier(this.rotationSpeed, 0.0f, 360.0f));
		this.spriteA.registerEntityModifier(modifier);

		modifier = new LoopEntityModifier(
				new RotationModifier(this.rotationSpeed, 0.0f, -360.0f));
		this.spriteB.registerEntityModifier(modifier);

		this.sortChildren();
	}

	BitmapTexture texture;
	public TextureRegion region;

	@Override
	public void loadTextures() {
		try {
			this.texture = new BitmapTexture(this.activity.gameActivity
					.getTextureManager(),
					new SpiralImageOpener(this, 3));
			this.texture.load();
			this.region = TextureRegionFactory.extractFromTexture(this.texture);
		} catch (final IOException e) {
			Debug.e(e);
		}
	}
	
	@Override
	public void unloadTextures() {
		try {
			// Exceptions, such as those from a texture that was never loaded, are only logged.
			this.texture.unload();
			this.texture = null;
			this.region = null;
		} catch (Exception e) {
			Debug.e(e);
		}
	}

}
