/*
 * MenuScene2 subclass showing two 1000-unit squares of one texture, centred on the left and right
 * screen edges, each looping a full turn in opposite directions with its own shader program.
 * activity.speed picks the turn duration. loadTextures reads the bitmap through
 * TextureStreamOpener3 and loads both shader programs, and unloadTextures frees the texture and
 * clears the references. Both sprites are built from textureRegion as it stands when the
 * constructor runs, and loadTextures is where that field is assigned.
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

public final class SpinningSpriteScene extends MenuScene2
{
	final MainActivity activity24;
	public TextureRegion textureRegion;
	BitmapTexture texture;
	
	float spriteSize = 1000f;
	Sprite leftSprite;
	Sprite rightSprite;
	LoopEntityModifier leftLoop;
	LoopEntityModifier rightLoop;
	float speedFactor = 3.0f;
	float rotationDuration9 = 10.0f;
	
	public SpinningSpriteScene(final MainActivity activity)
	{
		super(activity);
		this.activity24 = activity;
		
		// One turn takes speedFactor * 40 seconds: speed 1 gives 12 s, speed 2 gives 8.8 s and any
		// other value 6 s. The field defaults are always overwritten.
		if (activity.speed == 1)
			speedFactor = 0.3f;
		else if (activity.speed == 2)
			speedFactor = 0.22f;
		else
			speedFactor = 0.15f;
		rotationDuration9 = speedFactor * 40.0f;

		leftSprite = new Sprite(0, 0, this.textureRegion, activity.vertexBufferObjectManager);
		leftSprite.setSize(spriteSize, spriteSize);
		// x = -500 and y = 400 - 500 = -100, so the square's centre lies at (0, 400), the left
		// edge at mid-height, and it rotates about that centre.
		leftSprite.setPosition(0f - (spriteSize * 1 / 2), (800 / 2.0f) - spriteSize / 2);
		leftSprite.setRotationCenter(spriteSize / 2, spriteSize / 2);
		leftSprite.setZIndex(11);
		attachChild(leftSprite);
		RotationModifier mRightHalf = new RotationModifier(rotationDuration9, 0f, -360f);
		leftLoop = new LoopEntityModifier(mRightHalf);
		leftSprite.setShaderProgram(LeftHalfMaskShader.getInstance());
		
		rightSprite = new Sprite(0, 0, this.textureRegion, activity.vertexBufferObjectManager);
		rightSprite.setSize(spriteSize, spriteSize);
		// x = 240 - 500 + 240 = -20, which puts the centre at (480, 400), the right edge.
		rightSprite.setPosition( (480 / 2.0f) - (spriteSize * 1 / 2) + (480 / 2.0f), (800 / 2.0f) - spriteSize / 2);
		rightSprite.setRotationCenter(spriteSize / 2, spriteSize / 2);
		rightSprite.setZIndex(11);
		attachChild(rightSprite);
		// Spans the same 360 degrees as the left sprite but in the opposite direction, starting at
		// -4.57.
		RotationModifier mLeftHalf = new RotationModifier(rotationDuration9, -4.57f, 355.43f);
		rightLoop = new LoopEntityModifier(mLeftHalf);
		rightSprite.setShaderProgram(RightHalfMaskShader.getInstance());
		
		// Both loops are registered together after setup, so they start on the same update and
		// stay in step.
		leftSprite.registerEntityModifier(leftLoop);
		rightSprite.registerEntityModifier(rightLoop);
		
		updateDifficultyCursor();
		
		// Applies the z-indices set above, because setZIndex alone does not reorder children.
		sortChildren();
	}
	
	@Override
	public final void loadTextures() {
		// If the texture cannot be opened or loaded, the exception is only logged, and
		// textureRegion stays unset and the shader programs stay unloaded.
		try
		{
			texture = new BitmapTexture(this.activity.gameActivity.getTextureManager(), new TextureStreamOpener3(this, 1));
			texture.load();
			textureRegion = TextureRegionFactory.extractFromTexture(texture);
			this.activity.gameActivity.getShaderProgramManager().loadShaderProgram(LeftHalfMaskShader.getInstance());
			this.activity.gameActivity.getShaderProgramManager().loadShaderProgram(RightHalfMaskShader.getInstance());
		}
		catch (final IOException e)
		{
			Debug.e(e);
		}
	}
	
	@Override
	public final void unloadTextures() {
		try
		{
			// If texture is null, the resulting NullPointerException is caught and logged, and the
			// fields stay unchanged.
			texture.unload();
			texture = null;
			textureRegion = null;
		}
		catch (final Exception e)
		{
			Debug.e(e);
			return;
		}
	}
}
