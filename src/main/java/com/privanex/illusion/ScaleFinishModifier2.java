/*
 * Scale modifier that, when it finishes, starts the next animation on its scene. Type 0 restarts a
 * MenuScene2's sweep on its title sprite. Any other type restarts a LevelMenuScene's hint pulse on
 * its hint arrow.
 */
package com.privanex.illusion;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;

final class ScaleFinishModifier2 extends ScaleModifier {

	final Scene scene;
	public final int sceneType;

	public ScaleFinishModifier2(Scene scene, int type){
		super(0f,0f,0f);
		this.sceneType=type;
		this.scene=scene;
	}
	
    @Override
    protected final void onModifierFinished(final IEntity pItem) {
    	
    	switch(sceneType){
    	case 0: finishScene(pItem); return;
    	default: finishScene(pItem); return;
    	}
    }

    @Override
    protected final void onModifierStarted(final IEntity pItem) {
    	
    	switch(sceneType){
    	case 0: super.onModifierStarted(pItem);return;
    	default: super.onModifierStarted(pItem);return;
    	}
    }
    
    
	protected final void finishScene(IEntity pItem) {
		
		switch(sceneType){
		case 0: 
			// For type 0 the scene must be a MenuScene2. Otherwise it must be a LevelMenuScene, or
			// the cast throws.
			MenuScene2 menuScene=(MenuScene2) scene;
			// Over 0.5 s this scales x and y from 1 down to 0.8.
			menuScene.sweepModifier.reset(0.5f,1f,.8f,1f,.8f);
			menuScene.titleSprite.registerEntityModifier(menuScene.sweepModifier);
		    super.onModifierFinished(pItem);
		    return;
		default:
			LevelMenuScene levelMenuScene=(LevelMenuScene) scene;
			// Over 0.5 s this scales x and y from 1.1 up to 1.3.
			levelMenuScene.hintPulse.reset(.5f,1.1f,1.3f,1.1f,1.3f);
			levelMenuScene.hintArrow.registerEntityModifier(levelMenuScene.hintPulse);
			super.onModifierFinished(pItem);
		}

	}

}
