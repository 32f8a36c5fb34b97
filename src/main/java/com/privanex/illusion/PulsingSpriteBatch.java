/*
 * Scene that draws 100 concentric squares of alternating black and white into one sprite batch and
 * loops a scale pulse on the whole batch around its centre, faster at higher speed settings. The
 * constructor builds the batch from texture and region, which only loadTextures fills, so both
 * must be set once super(activity) returns.
 */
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

public final class PulsingSpriteBatch extends MenuScene2 {

	SpriteBatch batch;
	float size18 = 1000.0f;
	float scaleSpeed = 3.0f;
	int count = 100;
	double decay = 0.95;
	float endScale = (float) 0.9025;

	public PulsingSpriteBatch(final MainActivity activity) {
		super(activity);
		if (activity.speed == 1) {
			// Seconds per pulse: 0.2 for speed 1, 0.15 for speed 2, and 0.11 otherwise.
			this.scaleSpeed = 0.2f;
		} else if (activity.speed == 2) {
			this.scaleSpeed = 0.15f;
		} else {
			this.scaleSpeed = 0.11f;
		}

		float color;
		// The batch has room for count sprites, exactly the number drawn below.
		this.batch = new SpriteBatch(this.texture, this.count, activity.vertexBufferObjectManager);
		for (int i = 0; i < this.count; i++) {
			// Even squares are black and odd ones are white.
			if (i % 2 == 0) {
				color = 0;
			} else {
				color = 1;
			}
			// Each side length comes from EasingFunctions.ease for its index, and offsetting by
			// half the side from 500 centres every square on (500, 500).
			this.batch.draw(this.region,
					this.size18 / 2 - (float) EasingFunctions.ease(
							this.decay, i, this.size18, this.size18,
							this.size18) / 2,
					this.size18 / 2 - (float) EasingFunctions.ease(
							this.decay, i, this.size18, this.size18,
							this.size18) / 2,
					(float) EasingFunctions.ease(this.decay, i,
							this.size18, this.size18, this.size18),
					(float) EasingFunctions.ease(this.decay, i,
							this.size18, this.size18, this.size18), 0, color,
					color, color, 1);
		}
		// submit sends the queued draws to the vertex buffer so they render.
		this.batch.submit();
		this.batch.setPosition(480 / 2.0f - this.size18 / 2,
				800 / 2.0f - this.size18 / 2);
		this.batch.setScaleCenter(this.size18 / 2, this.size18 / 2);
		this.batch.setZIndex(10);
		this.attachChild(this.batch);

		LoopEntityModifier modifier = new LoopEntityModifier(
				new ScaleModifier(this.scaleSpeed, this.endScale, 1.0f,
						this.endScale, 1.0f));
		this.batch.registerEntityModifier(modifier);
		this.sortChildren();
	}

	BitmapTexture texture;
	public TextureRegion region;

	@Override
	public void loadTextures() {
		try {
			this.texture = new BitmapTexture(this.activity.gameActivity
					.getTextureManager(),
					new TextureStreamOpener2(this, 3));
			this.texture.load();
			this.region = TextureRegionFactory.extractFromTexture(this.texture);
		} catch (final IOException e) {
			Debug.e(e);
		}
	}
	
	@Override
	public void unloadTextures() {
		try {
			this.texture.unload();
			this.texture = null;
			this.region = null;
		} catch (Exception e) {
			Debug.e(e);
		}
	}

}
