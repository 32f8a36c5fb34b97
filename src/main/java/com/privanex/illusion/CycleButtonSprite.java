/*
 * Button sprite that steps the activity's dotMode through 0 to 3 on each press and shows the new
 * mode as the owner's speedToggle tile. Each press also saves preferences and plays the click
 * sound when one is loaded.
 */
package com.privanex.illusion;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class CycleButtonSprite extends AnimatedSprite {
    final LevelMenuScene owner;

    /**
     * Y is fixed at 550; only X and the size come from the caller.
     */
    CycleButtonSprite(final LevelMenuScene owner, final float pX,  final float pWidth, final float pHeight, final TiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pTiledSpriteVertexBufferObject) {
        super(pX, 550.0f, pWidth, pHeight, pTiledTextureRegion, pTiledSpriteVertexBufferObject);
        this.owner = owner;
    }

    @Override
    public boolean onAreaTouched(final TouchEvent pAreaTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
    	if (pAreaTouchEvent.isActionDown()) {
    		
    		MainActivity activity = owner.activity;
    		activity.dotMode++;
    		// Wraps after the last mode: from 3 the increment gives 4, which resets to 0, so tile
    		// 0 shows next.
    		if (activity.dotMode > 3) activity.dotMode = 0;
    			     		
    		if (activity.dotMode == 0) {
    			owner.speedToggle.setCurrentTileIndex(0);
    		} else if (activity.dotMode == 1) {
    			owner.speedToggle.setCurrentTileIndex(1);
    		} else if (activity.dotMode == 2) {
    			owner.speedToggle.setCurrentTileIndex(2);
    		} else {
    			owner.speedToggle.setCurrentTileIndex(3);
    		}
    		
    		owner.activity.savePreferences();
		
			if (owner.activity.clickSound != null) owner.activity.clickSound.play();
		}
    	// Returns true for every event, not just presses, so the button consumes all touches on
    	// its area.
    	return true;
    }
}
