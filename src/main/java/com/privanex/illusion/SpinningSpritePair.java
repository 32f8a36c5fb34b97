/*
 * Background scene with two stacked 1024-pixel square sprites, both centred on a 480x800 screen
 * and spun about their centres in opposite directions at the same rate. One turn takes 12, 4.8 or
 * 3 seconds for speed 1, 2 or any other value. The second sprite has the higher z-index, so it is
 * drawn over the first. loadTextures must fill both regions before the constructor builds the
 * sprites, and unloadTextures releases them.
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

public final class SpinningSpritePair extends MenuScene2 {
	public SpinningSpritePair(final MainActivity activity) {
		super(activity);
		
		// Rotation duration depends on the speed setting
		if (activity.speed == 1) {
			this.rotationDuration6 = 12.0f;
		} else if (activity.speed == 2) {
			this.rotationDuration6 = 4.8f;
		} else {
			this.rotationDuration6 = 3.0f;
		}
		
		// First sprite
		this.firstSprite = new Sprite(0.0f, 0.0f, this.firstRegion,
				activity.vertexBufferObjectManager);
		this.firstSprite.setSize(this.size8, this.size8);
		// Center the sprite on the 480x800 screen
		this.firstSprite.setPosition(0.0f - (this.size8 - 480) / 2.0f,
				0.0f - (this.size8 - 800) / 2.0f);
		// The offsets -272 and -112 put the pivot at the screen centre (240, 400). The 512
		// inscribed radius exceeds the screen's half-diagonal of about 466, so each square covers
		// the screen at any angle.
		this.firstSprite.setRotationCenter(this.size8 / 2.0f, this.size8 / 2.0f);
		this.firstSprite.setZIndex(0xa);
		this.attachChild(this.firstSprite);
		
		// Second sprite
		this.secondSprite = new Sprite(0.0f, 0.0f, this.secondRegion,
				activity.vertexBufferObjectManager);
		this.secondSprite.setSize(this.size8, this.size8);
		// Center the sprite on the 480x800 screen
		this.secondSprite.setPosition(0.0f - (this.size8 - 480) / 2.0f,
				0.0f - (this.size8 - 800) / 2.0f);
		this.secondSprite.setRotationCenter(this.size8 / 2.0f, this.size8 / 2.0f);
		// This is one above the first sprite's 10, and sortChildren below applies the order.
		this.secondSprite.setZIndex(0xb);
		this.attachChild(this.secondSprite);
		
		// First spin-modifier: clockwise spin
		final RotationModifier firstSpinModifier = new RotationModifier(
				this.rotationDuration6, 0.0f, 360.0f);
		// Both loops are kept in fields, so the running loop modifiers stay reachable from this
		// scene after construction.
		this.firstSpinModifier = new LoopEntityModifier(firstSpinModifier);
		// Second spin-modifier: counterclockwise spin
		final RotationModifier secondSpinModifier = new RotationModifier(
				this.rotationDuration6, 0.0f, -360.0f);
		this.secondSpinModifier = new LoopEntityModifier(secondSpinModifier);
		
		// Start both spins
		this.firstSprite.registerEntityModifier(this.firstSpinModifier);
		this.secondSprite.registerEntityModifier(this.secondSpinModifier);
		
		// Apply the z-order
		this.sortChildren();
	}
	
	@Override
	public final void loadTextures() {
		// Load the textures
		try {
			this.firstTexture = new BitmapTexture(this.activity.gameActivity.getTextureManager(),
					new MenuIconOpener(this, 3));
			this.secondTexture = new BitmapTexture(this.activity.gameActivity.getTextureManager(),
					new SceneAssetOpener(this, 0));
			// Both textures are constructed before either loads. An IOException at any step skips
			// the remaining steps, so the regions stay unset.
			this.firstTexture.load();
			this.secondTexture.load();
			this.firstRegion = TextureRegionFactory.extractFromTexture(this.firstTexture);
			this.secondRegion = TextureRegionFactory.extractFromTexture(this.secondTexture);
		} catch (final IOException e) {
			Debug.e(e);
		}
	}
	
	@Override
	public final void unloadTextures() {
		// Unload the textures
		try {
			// If unloading the first texture fails, the second is skipped and stays loaded with
			// its fields still set. A null texture ends in the catch as a logged exception.
			this.firstTexture.unload();
			this.firstTexture = null;
			this.firstRegion = null;
			this.secondTexture.unload();
			this.secondTexture = null;
			this.secondRegion = null;
		} catch (final Exception e) {
			Debug.e(e);
		}
	}
	
	
	float size8 = 1024.0f;
	float rotationDuration6 = 3.0f;
	
	// The two rotating sprites
	Sprite firstSprite, secondSprite;
	
	// Spin-modifiers
	LoopEntityModifier firstSpinModifier, secondSpinModifier;
	
	public TextureRegion firstRegion;
	BitmapTexture firstTexture;
	public TextureRegion secondRegion;
	BitmapTexture secondTexture;
}
