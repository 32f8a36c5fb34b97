/*
 * Builds a moving-spiral illusion from four copies of one texture region. Each copy is pushed back
 * and forth by an endless move loop whose period shrinks as the activity's speed setting rises.
 * The constructor sizes and centres the sprites, records their base positions, registers all loops
 * and sorts by z-index (9, 9, 10, 11). spiralTextureRegion must be filled by loadTextures before
 * construction, because every Sprite takes it then. loadTextures also registers three shader
 * programs, one of which draws the inner sprite.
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

public final class RotatingSpiralScene2 extends MenuScene2
{
	float cycleSeconds = 3f;
	Sprite spiralSprite;
	LoopEntityModifier spiralLoopModifier;
	Sprite innerSpiralSprite;
	LoopEntityModifier innerSpiralLoopModifier;
	Sprite sideSpriteA;
	LoopEntityModifier sideLoopModifierA;
	Sprite sideSpriteB;
	LoopEntityModifier sideLoopModifierB;
	public TextureRegion spiralTextureRegion;
	BitmapTexture spiralTexture;
	float spriteSize = 1000;
	float travelDistance = 31;
	float spiralBaseX;
	float spiralBaseY;
	float sideSpriteABaseX;
	float sideSpriteBBaseX;
	
	public RotatingSpiralScene2(MainActivity mainActivity)
	{
		super(mainActivity);
		
		// cycle duration depends on the selected speed
		if (mainActivity.speed==1) cycleSeconds=0.3f;
		else if (mainActivity.speed==2) cycleSeconds=0.22f;
		else cycleSeconds=0.15f;
		
		// The size grows with camera height. With cameraHeight 800 it is 400+400 = 800, so
		// centring on a 480-wide camera puts the sprite at x -160, y 0.
		spriteSize = 400 + MainActivity.cameraHeight/2f;

		spiralSprite = new Sprite(0, 0, spiralTextureRegion, mainActivity.getVertexBufferObjectManager());
		spiralSprite.setSize(spriteSize, spriteSize);
		spiralSprite.setPosition(MainActivity.cameraWidth/2-spriteSize/2, MainActivity.cameraHeight/2-spriteSize/2);
		spiralSprite.setRotationCenter(spriteSize/2, spriteSize/2);
		spiralSprite.setScaleCenter(spriteSize/2, spriteSize/2);
		spiralSprite.setZIndex(10);
		attachChild(spiralSprite);
		// The base position is read after centring, and each loop pass restarts from it.
		spiralBaseX = spiralSprite.getX();
		spiralBaseY = spiralSprite.getY();
		
		// Scaling about the centre squashes this sprite to 70% width and 40% height without moving
		// its centre.
		spiralSprite.setScaleX(0.7f);
		spiralSprite.setScaleY(0.4f);
		
		//loop moves the sprite sideways
		MoveModifier spiralMoveModifier = new MoveModifier(
			cycleSeconds*1.5f,
			spiralBaseX, spiralBaseX+travelDistance*0.7f,
			spiralBaseY, spiralBaseY+0f);
		// A LoopEntityModifier with no count repeats forever. Each pass lasts 1.5 cycles (0.45 s
		// at speed 1) and moves 21.7 units right (31*0.7), then snaps back to the base.
		spiralLoopModifier = new LoopEntityModifier(spiralMoveModifier);
		
		// The inner copy shares size and position but keeps full scale and has z 11, so it draws
		// above the outer spiral.
		innerSpiralSprite = new Sprite(0, 0, spiralTextureRegion, mainActivity.getVertexBufferObjectManager());
		innerSpiralSprite.setSize(spriteSize, spriteSize);
		innerSpiralSprite.setPosition(MainActivity.cameraWidth/2-spriteSize/2, MainActivity.cameraHeight/2-spriteSize/2);
		innerSpiralSprite.setRotationCenter(spriteSize/2, spriteSize/2);
		innerSpiralSprite.setScaleCenter(spriteSize/2, spriteSize/2);
		innerSpiralSprite.setZIndex(11);
		attachChild(innerSpiralSprite);
                
		//loop moves the sprite sideways
		MoveModifier innerSpiralMoveModifier = new MoveModifier(
			cycleSeconds,
			innerSpiralSprite.getX(), innerSpiralSprite.getX()-travelDistance,
			spiralBaseY, spiralBaseY+0f);
		// Each pass moves this copy 31 units left over one cycle, opposite to the outer spiral,
		// then jumps back to the start.
		innerSpiralLoopModifier = new LoopEntityModifier(innerSpiralMoveModifier);
		// It renders through RightHalfShader's program, which loadTextures registers with the
		// shader program manager.
		innerSpiralSprite.setShaderProgram(RightHalfShader.getInstance());
		
		// Both side copies sit behind the others (z 9), rotated 90 degrees, and offset a quarter
		// size either way from centre. With size 800 and cameraHeight 800, A's y is 400-600 =
		// -200.
		sideSpriteA = new Sprite(0, 0, spiralTextureRegion, mainActivity.getVertexBufferObjectManager());
		sideSpriteA.setSize(spriteSize, spriteSize);
		sideSpriteA.setPosition(MainActivity.cameraWidth/2-spriteSize/2, MainActivity.cameraHeight/2-spriteSize*3/4);
		sideSpriteA.setRotationCenter(spriteSize/2, spriteSize/2);
		sideSpriteA.setScaleCenter(spriteSize/2, spriteSize/2);
		sideSpriteA.setRotation(90);
		sideSpriteA.setZIndex(9);
		attachChild(sideSpriteA);
		sideSpriteABaseX = sideSpriteA.getX();
		
		// A's x is held while its y rises by 31 over 0.9 cycles, for example from -200 to -169.
		MoveModifier sideMoveModifierA = new MoveModifier(
			cycleSeconds*0.9f,
				sideSpriteABaseX, sideSpriteABaseX,
			sideSpriteA.getY(), sideSpriteA.getY()+travelDistance);
		sideLoopModifierA = new LoopEntityModifier(sideMoveModifierA);
		
		sideSpriteB = new Sprite(0, 0, spiralTextureRegion, mainActivity.getVertexBufferObjectManager());
		sideSpriteB.setSize(spriteSize, spriteSize);
		// B's y is 400-200 = 200 with the same numbers, a half size below A.
		sideSpriteB.setPosition(MainActivity.cameraWidth/2-spriteSize/2, MainActivity.cameraHeight/2-spriteSize*1/4);
		sideSpriteB.setRotationCenter(spriteSize/2, spriteSize/2);
		sideSpriteB.setScaleCenter(spriteSize/2, spriteSize/2);
		sideSpriteB.setRotation(90);
		sideSpriteB.setZIndex(9);
		attachChild(sideSpriteB);
		sideSpriteBBaseX = sideSpriteB.getX();
                
                // B's y falls by 31 over the same 0.9 cycles, for example from 200 to 169, so the
                // two side copies close in on each other on every pass.
                MoveModifier sideMoveModifierB = new MoveModifier(
			cycleSeconds*0.9f,
				sideSpriteBBaseX, sideSpriteBBaseX,
			sideSpriteB.getY(), sideSpriteB.getY()-travelDistance);
		sideLoopModifierB = new LoopEntityModifier(sideMoveModifierB);
                
                spiralSprite.registerEntityModifier(spiralLoopModifier);
                innerSpiralSprite.registerEntityModifier(innerSpiralLoopModifier);
                sideSpriteA.registerEntityModifier(sideLoopModifierA);
                sideSpriteB.registerEntityModifier(sideLoopModifierB);

		updateDifficultyCursor();
		
		// sortChildren applies the z-indexes, so the draw order is side copies first, then the
		// outer spiral, then the inner spiral on top.
		sortChildren();
	}
	
	@Override
	public void loadTextures() {
		try
		{
			// ShapeImageOpener with kind 1 supplies the bitmap stream. load() uploads the texture
			// before a region spanning the whole texture is cut from it.
			spiralTexture = new BitmapTexture(activity.gameActivity.getTextureManager(), new ShapeImageOpener(this, 1));
                        spiralTexture.load();
		
			spiralTextureRegion = TextureRegionFactory.extractFromTexture(spiralTexture);
			// An IOException from the texture also skips these shader registrations and leaves the
			// region unassigned.
			activity.gameActivity.getShaderProgramManager().loadShaderProgram(HalfScreenShaderProgram.getInstance());
                        activity.gameActivity.getShaderProgramManager().loadShaderProgram(CircleMaskShader.getInstance());
                        activity.gameActivity.getShaderProgramManager().loadShaderProgram(RightHalfShader.getInstance());
		} catch (IOException e) { Debug.e(e); }
	}
	
	@Override
	public void unloadTextures() {
		try {
			// If loadTextures never ran or failed, spiralTexture is null, and the resulting
			// exception is caught and logged.
			spiralTexture.unload();
			spiralTexture = null;
			spiralTextureRegion = null;
		} catch (Exception e) { Debug.e(e); }
	}
	
}
