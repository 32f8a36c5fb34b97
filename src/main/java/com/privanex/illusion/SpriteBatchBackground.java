package com.privanex.illusion;

import easing.EasingFunctions;
import java.io.IOException;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.batch.SpriteBatch;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.util.debug.Debug;

public final class SpriteBatchBackground extends MenuScene2 {
	public SpriteBatchBackground(final MainActivity activity) {
		super(activity);
		
		// Animation duration depends on the speed setting
		if (activity.speed == 1) {
			// The loop cycle lasts 0.25 s, 0.2 s or 0.15 s per speed setting, so higher speeds
			// pulse faster.
			this.scaleFactor = 0.25f;
		} else if (activity.speed == 2) {
			this.scaleFactor = 0.2f;
		} else {
			this.scaleFactor = 0.15f;
		}
		
		// The texture must be loaded before this; the batch holds count (50) sprites.
		this.spriteBatch = new SpriteBatch(this.texture, this.count,
				activity.vertexBufferObjectManager);
		// Draw the batch's sprites
		for (int index = 0;
				index < this.count; index = index + 1) {
			// Even entries are black, odd entries white
			float opacity = 0.0f;
			// Alternating black and white squares shrink by index, forming nested rings.
			if (index % 2 != 0) {
				opacity = 1.0f;
			}
			// Each square gets the eased size for its index and is offset by half of it, so every
			// square is centered at (600, 600) in the batch.
			this.spriteBatch.draw(this.region,
					(this.size10 / 2.0f - (float) EasingFunctions.ease(
							this.pulseFactor, (double) index, this.size10,
							this.size10, this.size10) / 2.0f),
					(this.size10 / 2.0f - (float) EasingFunctions.ease(
							this.pulseFactor, (double) index, this.size10,
							this.size10, this.size10) / 2.0f),
					(float) EasingFunctions.ease(this.pulseFactor,
							(double) index, this.size10, this.size10, 
							this.size10),
					(float) EasingFunctions.ease(this.pulseFactor,
							(double) index, this.size10, this.size10, 
							this.size10),
					0.0f, opacity, opacity, opacity,
					1.0f);
		}
		// Submit the drawn sprites
		this.spriteBatch.submit();
		// Center the spritebatch on the 480x800 screen
		this.spriteBatch.setPosition((480 / 2.0f - this.size10 / 2.0f),
				(800 / 2.0f - this.size10 / 2.0f));
		// Scale around the center
		this.spriteBatch.setScaleCenter(this.size10 / 2.0f, this.size10 / 2.0f);
		this.spriteBatch.setZIndex(10);
		this.attachChild(this.spriteBatch);
		// Pulse the scale in a loop
		// A scale from 1 to 0.81 that restarts each loop gives the zoom pulse.
		final ScaleModifier scaleModifier = new ScaleModifier(
				this.scaleFactor, 1.0f, this.maxScale,
				1.0f, this.maxScale);
		final LoopEntityModifier loopModifier = new LoopEntityModifier(scaleModifier);
		// Begin animating
		this.spriteBatch.registerEntityModifier(loopModifier);
		// Apply the z-order
		this.sortChildren();
	}
	
	@Override
	public final void loadTextures() {
		// Load the texture
		try {
			this.texture = new BitmapTexture(this.activity.gameActivity.getTextureManager(),
					new MultiAssetOpener(this, 1));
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
	
	
	float size10 = 1200.0f;
	float scaleFactor = 3.0f;
	int count = 50;
	double pulseFactor = 0.9;
	float maxScale = (float) 0.81;
	
	// Representation of the new spritebatch
	SpriteBatch spriteBatch;
	
	public TextureRegion region;
	BitmapTexture texture;
}
