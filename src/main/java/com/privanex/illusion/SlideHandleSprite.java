/*
 * Drag control on a MenuScene2. Dragging moves the title sprite vertically and switches the target
 * sprite's tile, with a key sound, each time overlap begins or ends. Releasing over the target
 * returns to the menu and hides both sprites. Releasing elsewhere sends the title back and fades
 * both sprites out.
 */
package com.privanex.illusion;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class SlideHandleSprite extends Sprite{
	
	final MenuScene2 scene;
	SlideHandleSprite(MenuScene2 scene,float pX, float pY, float pWidth, float pHeight,
			TextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager){
		super(pX,pY,pWidth,pHeight,pTextureRegion,pVertexBufferObjectManager);
		this.scene=scene;
	}

	@Override
	public final boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		// On press, any running fades are cancelled and both sprites are made fully opaque.
		if(pSceneTouchEvent.isActionDown()){
			Sound backSound=scene.activity.keySound;
			if(backSound!=null)
				backSound.play();
			scene.animatedSprite.unregisterEntityModifier(scene.fadeOutModifier);
			scene.buttonSprite.unregisterEntityModifier(scene.fadeInModifier);
			scene.animatedSprite.setAlpha(1);
			scene.buttonSprite.setAlpha(1);
		}

		if(pSceneTouchEvent.isActionMove()){
			// The title follows the finger's y minus half the spacing, clamped at the target's y.
			// For example, touch 300 with spacing 100 gives 250, and a target at y 320 clamps it
			// to 320.
			scene.elapsed=pSceneTouchEvent.getY()-scene.spacing/2f;
			if(scene.elapsed<scene.animatedSprite.getY())
				scene.elapsed=scene.animatedSprite.getY();
			scene.titleSprite.setY(scene.elapsed);

			// The finished flag makes the tile switch and sound fire once per overlap change, not
			// on every move event.
			if(!scene.finished && scene.titleSprite.collidesWith(scene.animatedSprite)){
				scene.finished=true;
				scene.animatedSprite.setCurrentTileIndex(1);
				Sound backSound=scene.activity.keySound;
				if(backSound!=null)
					backSound.play();
			}
			else if(scene.finished && !scene.titleSprite.collidesWith(scene.animatedSprite)){
				scene.finished=false;
				scene.animatedSprite.setCurrentTileIndex(0);
				Sound backSound=scene.activity.keySound;
				if(backSound!=null)
					backSound.play();
			}
		}

		if(pSceneTouchEvent.isActionUp()){
			// If returnToMenu or a later step throws, the exception is swallowed and the remaining
			// reset steps are skipped.
			if(scene.titleSprite.collidesWith(scene.animatedSprite)){
				try{
					scene.activity.returnToMenu();
					Sound unlockSound=scene.activity.unlockSound;
					if(unlockSound!=null)
						unlockSound.play();
					scene.titleSprite.setY(scene.sceneHeight);
					scene.finished=false;
					scene.animatedSprite.setCurrentTileIndex(0);
					scene.animatedSprite.unregisterEntityModifier(scene.fadeOutModifier);
					scene.buttonSprite.unregisterEntityModifier(scene.fadeInModifier);
					scene.animatedSprite.setAlpha(0);
					scene.buttonSprite.setAlpha(0);
				}catch(Exception e){}
			}
			else{
				// The title snaps back to sceneHeight, and both sprites fade from their current
				// alpha to 0 over 0.8 s.
				scene.titleSprite.setY(scene.sceneHeight);
				scene.animatedSprite.unregisterEntityModifier(scene.fadeOutModifier);
				scene.fadeOutModifier.reset(0.8f, scene.animatedSprite.getAlpha(),0f);
				scene.animatedSprite.registerEntityModifier(scene.fadeOutModifier);

				scene.buttonSprite.unregisterEntityModifier(scene.fadeInModifier);
				scene.fadeInModifier.reset(0.8f, scene.buttonSprite.getAlpha(),0f);
				scene.buttonSprite.registerEntityModifier(scene.fadeInModifier);
			}
		}
		
		return true;
	}

}
