/*
 * Touchable sprite for LevelMenuScene. On each press it starts a TouchSoundThread and plays the
 * activity's click sound if one is loaded.
 */
package com.privanex.illusion;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class TouchSoundSprite extends Sprite
{
	final LevelMenuScene owner;
	
	TouchSoundSprite(LevelMenuScene owner, TextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager)
	{
		super(0, 0, pTextureRegion, pVertexBufferObjectManager);
		
		this.owner = owner;
	}

	public final boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		// Only the down action reacts, so dragging or releasing does not replay the click.
		if (pSceneTouchEvent.isActionDown())
		{
			new TouchSoundThread(this).start();
			
			Sound clickSound = owner.activity.clickSound;
			if (clickSound!=null) clickSound.play();
		}
		
		// Returning true for every action, including moves and releases, marks the touch as
		// handled.
		return true;
	}
	
}
