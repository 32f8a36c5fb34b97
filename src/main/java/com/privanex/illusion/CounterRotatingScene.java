/*
 * Shows one 1000x1000 image centred on the 480x800 screen, turning counter-clockwise from 0 to
 * -360 degrees in an endless loop. loadTextures runs inside the superclass constructor, so the
 * region exists before this constructor makes the sprite. The activity's speed setting sets the
 * seconds per turn, and unloadTextures frees the texture.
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

public final class CounterRotatingScene extends MenuScene2 {
	final MainActivity activity18;
    public CounterRotatingScene(MainActivity activity) {
        super(activity);
        this.activity18 = activity;

        // Speed 1 gives 2.8 s per turn, speed 2 gives 2.2 s and any other value gives 1.4 s, so
        // the initial 3.0 never survives.
        if (activity.speed == 1) {
    		rotationSpeed = 2.8f;
    	} else if (activity.speed == 2) {
    		rotationSpeed = 2.2f;
    	} else {
    		rotationSpeed = 1.4f;
    	};
        
        sprite = new Sprite(0, 0, textureRegion, activity.vertexBufferObjectManager);
        sprite.setSize(size11, size11);
        // (1000-480)/2 = 260 and (1000-800)/2 = 100 give the position (-260, -100), which puts the
        // sprite's centre at the screen centre (240, 400).
        sprite.setPosition(0 - (size11 - 480)/2,
        				   0 - (size11 - 800)/2);
        sprite.setRotationCenter(size11/2, size11/2);
        sprite.setZIndex(10);
        this.attachChild(sprite);
        RotationModifier rotationModifier = new RotationModifier(rotationSpeed, 0, -360);
        final LoopEntityModifier looperEntityModifier = new LoopEntityModifier(rotationModifier );
		sprite.registerEntityModifier(looperEntityModifier);

        this.sortChildren();
    }
    
    
    
    Sprite sprite;
    /**
     * No initializer allowed: it is set during the superclass constructor, and an initializer
     * would null it again before the constructor body runs.
     */
    public TextureRegion textureRegion;
	  BitmapTexture texture;

	    @Override
	    public void loadTextures() {
	            try {
	                this.texture = new BitmapTexture(this.activity.gameActivity.getTextureManager(), 
	                		new ArrowImageOpener(this, 1));
	                this.texture.load();
	                this.textureRegion = TextureRegionFactory.extractFromTexture(this.texture);
	            } catch (final IOException e) {
	                // On IOException the error is only logged, so textureRegion stays null and the
	                // constructor then builds its sprite with a null region.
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
	float size11 = 1000f;
	float rotationSpeed = 3.0f;
}
