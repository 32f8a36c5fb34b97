/*
 * A 50x50 sprite on a MenuScene2 that, on touch down, restarts the scene's five fade modifiers and
 * plays the click sound when one is present. Each target (marker sprite, first and second labels,
 * and their stroke texts) has its modifier removed, reset with (3, 1, 0) and registered again.
 * Every touch event returns true.
 */
package com.privanex.illusion;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class ResetButtonSprite extends Sprite
{
	final MenuScene2 owner;

	ResetButtonSprite(MenuScene2 owner, float x, float y,
			TextureRegion textureRegion,
			VertexBufferObjectManager vertexBufferObjectManager) {
		super(x, y, 50.0f, 50.0f, textureRegion, vertexBufferObjectManager);
		this.owner = owner;
	}

	@Override
	public final boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		if (pSceneTouchEvent.isActionDown())
		{
			// Removing before re-registering keeps a modifier that is still running from being
			// attached twice to the same entity.
			owner.markerSprite.unregisterEntityModifier(owner.fadeModifier1);
			owner.fadeModifier1.reset(3, 1, 0);
			owner.markerSprite.registerEntityModifier(owner.fadeModifier1);
			owner.firstLabel.unregisterEntityModifier(owner.fadeModifier2);
			owner.fadeModifier2.reset(3, 1, 0);
			owner.firstLabel.registerEntityModifier(owner.fadeModifier2);
			owner.secondLabel.unregisterEntityModifier(owner.fadeModifier3);
			owner.fadeModifier3.reset(3, 1, 0);
			owner.secondLabel.registerEntityModifier(owner.fadeModifier3);
			owner.firstLabel.getStrokeText().unregisterEntityModifier(owner.fadeModifier4);
			owner.fadeModifier4.reset(3, 1, 0);
			owner.firstLabel.getStrokeText().registerEntityModifier(owner.fadeModifier4);
			owner.secondLabel.getStrokeText().unregisterEntityModifier(owner.fadeModifier5);
			owner.fadeModifier5.reset(3, 1, 0);
			owner.secondLabel.getStrokeText().registerEntityModifier(owner.fadeModifier5);
			// clickSound can be null, and then no sound plays.
			Sound clickSound = owner.activity.clickSound;
			if (clickSound != null)
			{
				clickSound.play();
			}
		}
		// True is returned for every touch event, so the scene treats all of them as handled.
		return true;
	}
}
