/*
 * Scene that shows one oversized image centred on the 480 by 800 layout and spins it in full turns
 * around its centre, faster at higher speed settings. The sprite is built from region, which only
 * loadTextures assigns, so it must be set once super(activity) returns.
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

public final class SpinningSprite2 extends MenuScene2 {

	Sprite sprite;
	float size17 = 1000.0f;
	float rotationSpeed = 3.0f;

	public SpinningSprite2(final MainActivity activity) {
		super(activity);
		if (activity.speed == 1) {
			// Seconds per full turn: about 5.41 for speed 1, 3.4 for speed 2, and 2.47 otherwise.
			this.rotationSpeed = 5.4100003f;
		} else if (activity.speed == 2) {
			this.rotationSpeed = 3.4f;
		} else {
			this.rotationSpeed = 2.47f;
		}

		this.sprite = new Sprite(0, 0, this.region, activity.vertexBufferObjectManager);
		this.sprite.setSize(this.size17, this.size17);
		// Centres the 1000-unit square at x -260, y -100.
		this.sprite.setPosition(0 - (this.size17 - 480) / 2,
				0 - (this.size17 - 800) / 2);
		// Rotation pivots on the sprite's middle, at (500, 500) in local units.
		this.sprite.setRotationCenter(this.size17 / 2, this.size17 / 2);
		this.sprite.setZIndex(10);
		this.attachChild(this.sprite);

		LoopEntityModifier modifier;

		// Each loop runs from 0 to 360 degrees, then restarts at 0, which looks the same.
		modifier = new LoopEntityModifier(
				new RotationModifier(this.rotationSpeed, 0.0f, 360.0f));
		this.sprite.registerEntityModifier(modifier);

		this.sortChildren();
	}

	BitmapTexture texture;
	public TextureRegion region;

	@Override
	public void loadTextures() {
		try {
			this.texture = new BitmapTexture(this.activity.gameActivity
					.getTextureManager(),
					new SpiralImageOpener(this, 1));
			this.texture.load();
			this.region = TextureRegionFactory.extractFromTexture(this.texture);
		} catch (final IOException e) {
			Debug.e(e);
		}
	}
	
	@Override
	public void unloadTextures() {
		try {
			// Throws when loadTextures failed or never ran; the exception is only logged.
			this.texture.unload();
			this.texture = null;
			this.region = null;
		} catch (Exception e) {
			Debug.e(e);
		}
	}

}
