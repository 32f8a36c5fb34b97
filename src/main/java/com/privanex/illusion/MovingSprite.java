/*
 * Scene that shows one oversized image centred on a 480 by 800 layout and loops it downward by a
 * fixed distance, faster at higher speed settings. The constructor reads region right after
 * super(activity), and only loadTextures assigns it, so it must be set by then.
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

public final class MovingSprite extends MenuScene2 {

	Sprite sprite;
	float size19 = 1000.0f;
	float duration = 3.0f;
	float distance = 55.0f;
	float startX;

	public MovingSprite(final MainActivity activity) {
		super(activity);
		// Seconds per downward pass: 0.38 for speed 1, 0.29 for speed 2, and 0.19 for anything
		// else.
		if (activity.speed == 1) {
			this.duration = 0.38f;
		} else if (activity.speed == 2) {
			this.duration = 0.29f;
		} else {
			this.duration = 0.19f;
		}

		this.sprite = new Sprite(0, 0, this.region, activity.vertexBufferObjectManager);
		this.sprite.setSize(this.size19, this.size19);
		// Centres the 1000-unit sprite: x = -(1000 - 480) / 2 = -260 and y = -(1000 - 800) / 2 =
		// -100.
		this.sprite.setPosition(0 - (this.size19 - 480) / 2,
				0 - (this.size19 - 800) / 2);
		this.sprite.setRotationCenter(this.size19 / 2, this.size19 / 2);
		this.sprite.setZIndex(10);
		this.attachChild(this.sprite);

		this.startX = this.sprite.getX();
		// Each loop moves y from -100 to -45 at a constant x, then restarts from -100.
		LoopEntityModifier modifier = new LoopEntityModifier(
				new MoveModifier(this.duration,
				this.startX, this.startX, this.sprite.getY(), this.sprite.getY()
						+ this.distance));
		this.sprite.registerEntityModifier(modifier);

		this.updateDifficultyCursor();
		this.sortChildren();
	}

	BitmapTexture texture;
	public TextureRegion region;

	@Override
	public void loadTextures() {
		try {
			this.texture = new BitmapTexture(this.activity.gameActivity
					.getTextureManager(),
					new TextureStreamOpener2(this, 1));
			this.texture.load();
			this.region = TextureRegionFactory.extractFromTexture(this.texture);
		} catch (final IOException e) {
			Debug.e(e);
		}
	}
	
	@Override
	public void unloadTextures() {
		// texture is null if loadTextures never ran; the resulting exception is only logged.
		try {
			this.texture.unload();
			this.texture = null;
			this.region = null;
		} catch (Exception e) {
			Debug.e(e);
		}
	}

}
