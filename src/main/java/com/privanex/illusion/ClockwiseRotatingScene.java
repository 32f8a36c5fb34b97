/*
 * Shows one square image, larger than the 480x800 screen, spinning clockwise forever around the
 * screen centre. The superclass constructor runs loadTextures first, so textureRegion already
 * exists when this constructor builds the sprite. The activity's speed setting picks the seconds
 * per turn, and unloadTextures later frees the texture.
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

public final class ClockwiseRotatingScene extends MenuScene2 {
	final MainActivity activity20;
    public ClockwiseRotatingScene(MainActivity activity) {
        super(activity);
        this.activity20 = activity;
        
        // Seconds per full turn: speed 1 gives 8.57, speed 2 gives 6.0 and any other value gives
        // 4.61, so the field's initial 3.0 is always replaced.
        if (activity.speed == 1) {
    		rotationSpeed = 8.57f;
    	} else if (activity.speed == 2) {
    		rotationSpeed = 6.0f;
    	} else {
    		rotationSpeed = 4.61f;
    	};
        
        sprite = new Sprite(0, 0, textureRegion, activity.vertexBufferObjectManager);
        sprite.setSize(size12, size12);
        // Centres the 1000x1000 sprite: x = -(1000-480)/2 = -260 and y = -(1000-800)/2 = -100,
        // which puts its centre at (240, 400).
        sprite.setPosition(0 - (size12 - 480)/2, 0 - (size12 - 800)/2);
        sprite.setRotationCenter(size12/2, size12/2);
        sprite.setZIndex(10);
        this.attachChild(sprite);
        // One pass turns from 0 to 360 degrees in rotationSpeed seconds, and the loop modifier
        // repeats it without end.
        RotationModifier rotationModifier = new RotationModifier(rotationSpeed, 0, 360);
        final LoopEntityModifier looperEntityModifier = new LoopEntityModifier(rotationModifier );
		sprite.registerEntityModifier(looperEntityModifier);

        this.sortChildren();
    }
    
    
    
    Sprite sprite;
    /**
     * Must keep no initializer: it is assigned during the superclass constructor, and an
     * initializer would run afterwards and reset it to null before the sprite is built.
     */
    public TextureRegion textureRegion;
	  BitmapTexture texture;

	    @Override
	    public void loadTextures() {
	            try {
	                this.texture = new BitmapTexture(this.activity.gameActivity.getTextureManager(), 
	                		new AssetStreamOpener2(this, 2));
	                this.texture.load();
	                this.textureRegion = TextureRegionFactory.extractFromTexture(this.texture);
	            } catch (final IOException e) {
	                Debug.e(e);
	            }
	    }

	    @Override
	    public void unloadTextures() {
	            try {
	            	this.texture.unload();
	            	this.texture = null;
	            	this.textureRegion = null;
	            } catch (Exception e) {
					Debug.e(e);
				}

	    }
	float size12 = 1000f;
	float rotationSpeed = 3.0f;
}
