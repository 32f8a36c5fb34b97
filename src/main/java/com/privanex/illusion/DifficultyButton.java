/*
 * A tappable sprite that steps the activity's speed through 1, 2 and 3 on each touch-down, shows
 * the matching tile of the scene's difficulty toggle, saves preferences, and plays the click sound
 * when one is loaded.
 */
package com.privanex.illusion;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class DifficultyButton extends AnimatedSprite {
    final LevelMenuScene scene;
    
	DifficultyButton(LevelMenuScene scene, float x, float width, float height,
			TiledTextureRegion mTiledTextureRegion,
			VertexBufferObjectManager vertexBufferObjectManager) {
		// The y position is fixed at 550; only x comes from the caller.
		super(x, 550f,  width,  height,
				mTiledTextureRegion,
				vertexBufferObjectManager);
		this.scene = scene;
	}
	    @Override
	    public final boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
	                                 final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	    	if (pSceneTouchEvent.isActionDown()) {
	    		this.scene.activity.speed += 1;
	    		// Wraps past 3 back to 1, so a press at speed 3 gives 4, then 1, and selects tile
	    		// 0.
	    		if (this.scene.activity.speed > 3)
	    		{
	    			this.scene.activity.speed = 1;
	    		}
	    		if (this.scene.activity.speed ==1)
	    		{
	    			this.scene.difficultyToggle.setCurrentTileIndex(0);
	    		}
	    		else if (this.scene.activity.speed ==2)
	    		{
	    			this.scene.difficultyToggle.setCurrentTileIndex(1);
	    		}
	    		else
	    		{
	    			this.scene.difficultyToggle.setCurrentTileIndex(2);
	    		}

				this.scene.activity.savePreferences();
				if(this.scene.activity.clickSound != null) {
					this.scene.activity.clickSound.play();
				}
	        }
	    	// Returns true for every touch, including moves and releases, so the event always
	    	// counts as handled.
	    	return true;
	    }
	}
