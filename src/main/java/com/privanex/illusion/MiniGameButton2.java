/*
 * Button placed at y 480 that carries a +10 score badge. On touch down it hides the ad banner,
 * records the scene name, switches the engine to a newly built DorveLioScene and plays the click
 * sound if one is loaded.
 */
package com.privanex.illusion;

import org.andengine.audio.sound.Sound;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;

import dorvelio.DorveLioScene;

final class MiniGameButton2 extends ScorePopupSprite{

	final GameMenuScene scene4;
	
	MiniGameButton2(GameMenuScene scene,float pX, float pWidth, float pHeight,
			TextureRegion pTextureRegion){
		super(scene, pX,480,pWidth, pHeight,
				pTextureRegion,  10);
		this.scene4=scene;

	}

	@Override
	public final boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {

		super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);

		if(pSceneTouchEvent.isActionDown()){ 
			
			scene4.activity.hideAdBanner();
		
			scene4.activity.currentSceneName = "miniGameScene";
            // A fresh scene is constructed on every press.
            DorveLioScene scene = new DorveLioScene(scene4.activity.gameActivity);
            scene4.activity.mEngine.setScene(scene);

    		Sound clickSound=scene4.activity.clickSound;
    		if(clickSound!=null)
    			clickSound.play();
		}
		
		// Returning true consumes every touch action, including move and up.
		return true;
	}

}
