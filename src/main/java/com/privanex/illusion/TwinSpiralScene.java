/*
 * Stacks two copies of one texture at the screen centre and slides them in opposite directions
 * with endless move loops. The upper copy, spriteB, is drawn only on the right half of the screen.
 * As a result the left half shows spriteA moving right, and the right half shows spriteB, drawn
 * over spriteA, moving left. loadTextures must set twinTextureRegion and register
 * ResolutionClipShaderProgram before the constructor builds the sprites; unloadTextures frees the
 * texture.
 */
package com.privanex.illusion;

import java.io.IOException;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.util.debug.Debug;

public final class TwinSpiralScene extends MenuScene2
{
	float cycleSeconds = 3f;
	Sprite spriteA;
	LoopEntityModifier spriteALoopModifier;
	Sprite spriteB;
	LoopEntityModifier spriteBLoopModifier;
	public TextureRegion twinTextureRegion;
	BitmapTexture twinTexture;
	float spriteSize = 1000;
	float travelDistance = 31;
	float spriteABaseX;
	float spriteABaseY;
	
	public TwinSpiralScene(MainActivity mainActivity)
	{
		super(mainActivity);
		
		// cycle duration depends on the selected speed
		if (mainActivity.speed==1) cycleSeconds=0.3f;
		else if (mainActivity.speed==2) cycleSeconds=0.22f;
		else cycleSeconds=0.15f;
		
		// With cameraHeight 800 the size is 800. On a 480-wide camera the centred sprites sit at x
		// -160 and overflow both sides by 160.
		spriteSize = 400 + MainActivity.cameraHeight/2f;

		spriteA = new Sprite(0, 0, twinTextureRegion, mainActivity.getVertexBufferObjectManager());
		spriteA.setSize(spriteSize, spriteSize);
		spriteA.setPosition(MainActivity.cameraWidth/2-spriteSize/2, MainActivity.cameraHeight/2-spriteSize/2);
		spriteA.setRotationCenter(spriteSize/2, spriteSize/2);
		spriteA.setScaleCenter(spriteSize/2, spriteSize/2);
		spriteA.setZIndex(10);
		attachChild(spriteA);
		// The base position is read after centring, and each loop pass restarts from it.
		spriteABaseX = spriteA.getX();
		spriteABaseY = spriteA.getY();
		
		//loop moves the sprite sideways
		MoveModifier spriteAMoveModifier = new MoveModifier(
			cycleSeconds,
			spriteABaseX, spriteABaseX+travelDistance,
			spriteABaseY, spriteABaseY+0f);
		// At speed 3 a cycle is 0.15 s. spriteA moves 31 units right, about 207 units per second,
		// then jumps back and repeats forever.
		spriteALoopModifier = new LoopEntityModifier(spriteAMoveModifier);
		
		spriteB = new Sprite(0, 0, twinTextureRegion, mainActivity.getVertexBufferObjectManager());
		spriteB.setSize(spriteSize, spriteSize);
		spriteB.setPosition(MainActivity.cameraWidth/2-spriteSize/2, MainActivity.cameraHeight/2-spriteSize/2);
		spriteB.setRotationCenter(spriteSize/2, spriteSize/2);
		spriteB.setScaleCenter(spriteSize/2, spriteSize/2);
		// z 11 draws spriteB over spriteA once sortChildren runs.
		spriteB.setZIndex(11);
		attachChild(spriteB);
                
		//loop moves the sprite sideways
		MoveModifier spriteBMoveModifier = new MoveModifier(
			cycleSeconds,
			spriteB.getX(), spriteB.getX()-travelDistance,
			spriteABaseY, spriteABaseY+0f);
		// spriteB moves 31 units left per cycle. It reuses spriteA's base y, which is the same
		// value because both sprites share one position.
		spriteBLoopModifier = new LoopEntityModifier(spriteBMoveModifier);
		// Fragments left of the screen's middle are discarded, so spriteB only covers spriteA on
		// the right half.
		spriteB.setShaderProgram(ResolutionClipShaderProgram.getInstance());
                
		spriteA.registerEntityModifier(spriteALoopModifier);
                spriteB.registerEntityModifier(spriteBLoopModifier);

		updateDifficultyCursor();
		
		sortChildren();
	}
	
	@Override
	public void loadTextures()
	{
		try
		{
			// PatternAssetOpener with kind 2 supplies the stream, and the extracted region spans
			// the whole texture.
			twinTexture = new BitmapTexture(activity.gameActivity.getTextureManager(), new PatternAssetOpener(this, 2));
                        twinTexture.load();
		
			twinTextureRegion = TextureRegionFactory.extractFromTexture(twinTexture);
			// An IOException from the texture skips both shader registrations and leaves
			// twinTextureRegion unassigned.
			activity.gameActivity.getShaderProgramManager().loadShaderProgram(LeftHalfShader2.getInstance());
                        activity.gameActivity.getShaderProgramManager().loadShaderProgram(ResolutionClipShaderProgram.getInstance());
		} catch (IOException e) { Debug.e(e); }
	}
	
	@Override
	public void unloadTextures()
	{
		try
		{
			// If loadTextures never ran or failed, twinTexture is null, and the resulting
			// exception is caught and logged.
			twinTexture.unload();
			twinTexture = null;
			twinTextureRegion = null;
		} catch (Exception e) { Debug.e(e); }
	}
	
}
