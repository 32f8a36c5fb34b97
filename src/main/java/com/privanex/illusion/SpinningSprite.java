/*
 * Background scene with one 1024-pixel square sprite centred on a 480x800 screen and spun in an
 * endless loop. One full turn takes 4.61, 3.0 or 2.22 seconds for speed 1, 2 or any other value.
 * The constructor reads region, so loadTextures must have filled it before the sprite is built.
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

public final class SpinningSprite extends MenuScene2 {
	public SpinningSprite(final MainActivity activity) {
		super(activity);
		
		// Rotation duration depends on the speed setting
		if (activity.speed == 1) {
			this.rotationDuration7 = 4.61f;
		} else if (activity.speed == 2) {
			this.rotationDuration7 = 3.0f;
		} else {
			this.rotationDuration7 = 2.22f;
		}
		
		// It's a single sprite
		this.sprite = new Sprite(0.0f, 0.0f, this.region,
				activity.vertexBufferObjectManager);
		this.sprite.setSize(this.size9, this.size9);
		// Center the sprite on the 480x800 screen
		this.sprite.setPosition(0.0f - (this.size9 - 480) / 2.0f,
				0.0f - (this.size9 - 800) / 2.0f);
		// The offsets -(1024-480)/2 = -272 and -(1024-800)/2 = -112 put the pivot at the screen
		// centre (240, 400). The 512 inscribed radius exceeds the screen's half-diagonal of about
		// 466, so the square covers the screen at any angle.
		this.sprite.setRotationCenter(this.size9 / 2.0f, this.size9 / 2.0f);
		this.sprite.setZIndex(0xa);
		this.attachChild(this.sprite);
		
		// The spin-modifier obj
		final RotationModifier spinModifier = new RotationModifier(
				this.rotationDuration7, 0.0f, -360.0f);
		// After -360 the loop restarts at 0 degrees, which is the same orientation, so the spin
		// shows no jump.
		final LoopEntityModifier loopModifier = new LoopEntityModifier(spinModifier);
		
		// Start the endless spin
		this.sprite.registerEntityModifier(loopModifier);
		
		// Apply the z-order
		this.sortChildren();
	}
	
	@Override
	public final void loadTextures() {
		// Load the texture
		try {
			this.texture = new BitmapTexture(this.activity.gameActivity.getTextureManager(),
					new ResultOpener(this, 4));
			this.texture.load();
			this.region = TextureRegionFactory.extractFromTexture(this.texture);
		} catch (final IOException e) {
			Debug.e(e);
		}
	}
	
	@Override
	public final void unloadTextures() {
		// Unload the textures
		try {
			this.texture.unload();
			this.texture = null;
			this.region = null;
		} catch (final Exception e) {
			Debug.e(e);
		}
	}
	
	
	float size9 = 1024.0f;
	float rotationDuration7 = 3.0f;
	
	Sprite sprite;
	
	/**
	 * This field has no initializer, so a value stored here during the superclass constructor is
	 * not cleared afterwards. size9 and rotationDuration7 get their initial values only after
	 * super() returns.
	 */
	public TextureRegion region;
	BitmapTexture texture;
}
