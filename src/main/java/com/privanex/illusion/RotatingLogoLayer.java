/*
 * Menu layer that shows one oversized square logo sprite spinning endlessly around its center,
 * with the spin period chosen from the activity's speed setting. loadTextures builds the bitmap
 * texture and region the sprite draws with, and unloadTextures releases them.
 */
package com.privanex.illusion;

import java.io.IOException;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.util.color.Color;
import org.andengine.util.debug.Debug;

public final class RotatingLogoLayer extends MenuScene2 {
	final MainActivity mainActivity;

	public RotatingLogoLayer(MainActivity activity) {
		super(activity);
		mainActivity = activity;
		// Speed 1 gives one turn every 4.61 seconds, speed 2 one turn every 3 seconds, and any
		// other value one turn every 2.22 seconds.
		if (activity.speed==1){
			 rotationPeriod = 4.61f;
		}
		else if (activity.speed==2){
			 rotationPeriod = 3;
		}
		else {
			 rotationPeriod = 2.22f;
		}
		sprite=new Sprite(0, 0, textureRegion, activity.vertexBufferObjectManager);
        sprite.setSize(size21,size21);
        Color color = MainActivity.backgroundColor;
        // With size21 at 1000, this places the sprite at (-260, -100), centered over a 480 by 800
        // area. The square's 500-unit inscribed radius exceeds that area's half-diagonal of about
        // 466, so the area stays covered at every angle.
        sprite.setPosition(0-(size21-480)/2, 0-(size21-800)/2);
        sprite.setRotationCenter(size21/2, size21/2);
        sprite.setZIndex(10);
        attachChild(sprite);
    	RotationModifier rotationModifier = new RotationModifier(rotationPeriod, 0, -360);
    	LoopEntityModifier loopEntityModifier = new LoopEntityModifier(rotationModifier);
    	sprite.registerEntityModifier(loopEntityModifier);
        sortChildren();
	}

	@Override
	public void loadTextures()
	{
 
		  try 
		  {
		    texture = new BitmapTexture(activity.gameActivity.getTextureManager(), new TextureSourceOpener(this,0)); 
		    texture.load();
		    textureRegion = TextureRegionFactory.extractFromTexture(texture);
 		  } 
		  catch (final IOException e) 
		  {
		      Debug.e(e);
		  }}

	@Override
	public void unloadTextures()
	{
		 try 
		  {
		    texture.unload();
		    texture=null;
		    textureRegion=null;
		  } 
		  catch (final Exception e) 
		  {
		      Debug.e(e);
		  }
	}
    float rotationPeriod = 3;
    Sprite sprite;
 	public TextureRegion textureRegion;
    BitmapTexture texture;
    float size21 = 1000;
}
