/*
 * Menu scene background made of 50 nested squares, alternating black and white, drawn in one
 * sprite batch centred on a 480x800 area. The batch loops a scale pulse between 0.6889 and 1. The
 * activity's speed setting sets the pulse duration. The texture comes from TextureStreamOpener
 * kind 1 when loadTextures runs and is released in unloadTextures.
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

public final class SpiralBackground2 extends MenuScene2 {
	
	final MainActivity activity23;
	BitmapTexture texture;
	public TextureRegion textureRegion;
	
	float size15=2500;
	float pulseScale=3f;
	int count=50;
	
    double spiralRatio = .83;
    float pulseEnd=(float) 0.6889;
	SpriteBatch batch;
	
	public SpiralBackground2(MainActivity activity){
		super(activity);
		this.activity23=activity;
		
		// pulseScale is used as the pulse duration in seconds: speed 1 gives 0.4, speed 2 gives
		// 0.3, and any other value gives 0.2.
		if(activity.speed==1){
			pulseScale=0.4f;
		}else if(activity.speed==2){
			pulseScale=0.3f;
		}else{
			pulseScale=0.2f;
		}

		// The capacity is 15000 sprites, but only count (50) are drawn.
		batch=new SpriteBatch(texture,15000,activity.vertexBufferObjectManager);
		
		// nested squares, alternating black and white, centred on the batch
        for(int i=0; i < count;i++){
        	// Even indices draw black (rgb 0) and odd indices white (rgb 1), all at alpha 1.
        	float a=(i%2==0)?0f:1f;
            // Each square is offset by half its side, so all squares share the centre (1250,
            // 1250).
            batch.draw(textureRegion, size15/2-(float) EasingFunctions.ease(spiralRatio,i,size15,size15,size15)/2f, 
            		size15/2-(float) EasingFunctions.ease(spiralRatio,i,size15,size15,size15)/2f,
            		
            		(float) EasingFunctions.ease(spiralRatio,i,size15,size15,size15),(float)
            		 EasingFunctions.ease(spiralRatio,i,size15,size15,size15)
            		,
            		0f, 
            		a,
            		a,
            		a, 1f);
        }
        batch.submit();
        // This moves the batch centre (1250, 1250) to (240, 400), giving a position of (-1010,
        // -850).
        batch.setPosition(480/2f-size15/2f, 800/2f-size15/2f);
        // Scaling about the batch centre keeps the pulse centred.
        batch.setScaleCenter(size15/2f,size15/2f);
        batch.setZIndex(10);
        attachChild(batch);	
        // Each loop scales both axes from 0.6889 to 1 over pulseScale seconds and then restarts.
        ScaleModifier pulseModifier = new ScaleModifier(pulseScale, pulseEnd, 1f, pulseEnd,1f);
    	LoopEntityModifier loopModifier=new LoopEntityModifier(pulseModifier);
    	batch.registerEntityModifier(loopModifier);
	    this.sortChildren();

	}
	
	@Override
	public final void loadTextures(){
		try{
			texture = new BitmapTexture(activity.gameActivity.getTextureManager(),
							new TextureStreamOpener(this, 1));
			texture.load();
			textureRegion = TextureRegionFactory.extractFromTexture(texture);

		}
		catch (IOException e){
			// On IOException the error is logged and texture and textureRegion keep their earlier
			// values.
			Debug.e(e);
		}

	}
	
	@Override
	public final void unloadTextures(){
		// Any exception, including one from a null texture, is logged, and then the fields are not
		// cleared.
		try{
			texture.unload();
			texture=null;
			textureRegion=null;

		}
		catch (Exception e){
			Debug.e(e);
		}
	}
	
}
