/*
 * A menu scene subclass that fills the screen with four copies of one large spiral texture, each
 * mirrored differently, rotating in alternating directions and drawn with its own quadrant shader
 * program. The activity's speed setting chooses the rotation period in the constructor.
 * loadTextures loads the spiral bitmap and registers the four shader programs with the engine, and
 * unloadTextures releases the bitmap; the sprites take whatever textureRegion holds when they are
 * built.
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

public final class SpiralBackground extends MenuScene2 {
    float spiralSize = 1200f;
    float spiralSpeed = 3f;
    float rotationDuration2 = 10f;
    Sprite spiralSpriteA;
    LoopEntityModifier spiralModifierA;
    Sprite spiralSpriteB;
    LoopEntityModifier spiralModifierB;
    Sprite spiralSpriteC;
    LoopEntityModifier spiralModifierC;
    Sprite spiralSpriteD;
    LoopEntityModifier spiralModifierD;
    final MainActivity mainActivity;
    
    public TextureRegion textureRegion;
	BitmapTexture texture;

    public SpiralBackground(MainActivity activity) {	
    	super(activity);
		this.mainActivity = activity;
		// Speed 1 gives 0.27, 2 gives 0.21 and any other value 0.16; the duration below is 25
		// times this, so one turn takes 6.75, 5.25 or 4 seconds, faster at higher speeds.
		switch(this.mainActivity.speed)
		{
		case 1:
		{
			this.spiralSpeed = 0.27f;
		}
		break;
		
		case 2:
		{
			this.spiralSpeed = 0.21f;
		}
		break;
		
		default:
		{
			this.spiralSpeed = 0.16f;
		}
		break;
		}
		this.rotationDuration2 = 25f * this.spiralSpeed;
		// textureRegion has no field initializer, so a value assigned while super(activity) runs
		// is kept and used here.
		this.spiralSpriteA = new Sprite(0f, 0f, this.textureRegion, activity.vertexBufferObjectManager);
        spiralSpriteA.setSize(spiralSize, spiralSize);
        // Every spiral lands at x = 240 - 600 = -360 and y = 400 - 600 = -200, putting each
        // 1200-pixel square's centre at (240, 400); the longer expressions for B and D reduce to
        // the same x.
        spiralSpriteA.setPosition(0f + 480f / 2f + (-spiralSize * 2f) / 4f, 800f / 2f - spiralSize / 2f);
        // Rotation pivots on the sprite's centre, which sits on the screen centre, so each spiral
        // turns in place.
        spiralSpriteA.setRotationCenter(spiralSize / 2f, spiralSize / 2f);
        spiralSpriteA.setZIndex(11);
        attachChild(spiralSpriteA);
        RotationModifier rotationModifier = new RotationModifier(rotationDuration2, 0f, 360f);
        this.spiralModifierA = new LoopEntityModifier(rotationModifier);
        spiralSpriteA.setShaderProgram(TopLeftQuadrantShader.getInstance());

        spiralSpriteB = new Sprite(0f, 0f, this.textureRegion, activity.vertexBufferObjectManager);
        spiralSpriteB.setSize(spiralSize, spiralSize);
        spiralSpriteB.setPosition(-480f / 2f + -0f + 480f / 2f + (-spiralSize * 2f) / 4f + 480f / 2f, 800f / 2f - spiralSize / 2f);
        spiralSpriteB.setRotationCenter(spiralSize / 2f, spiralSize / 2f);
        spiralSpriteB.setZIndex(11);
        attachChild(spiralSpriteB);
        // B mirrors A horizontally and turns the opposite way, C mirrors vertically and also turns
        // opposite, and D mirrors both ways and turns the same way as A.
        spiralSpriteB.setFlippedHorizontal(true);
        rotationModifier = new RotationModifier(rotationDuration2, 0f, -360f);
        this.spiralModifierB = new LoopEntityModifier(rotationModifier);
        spiralSpriteB.setShaderProgram(TopRightQuadrantShader.getInstance());

        spiralSpriteC = new Sprite(0f, 0f, this.textureRegion, activity.vertexBufferObjectManager);
        spiralSpriteC.setSize(spiralSize, spiralSize);
        spiralSpriteC.setPosition(0f + 480f / 2f + (-spiralSize * 2f) / 4f, 800f / 2f - spiralSize / 2f);
        spiralSpriteC.setRotationCenter(spiralSize / 2f, spiralSize / 2f);
        spiralSpriteC.setZIndex(11);
        attachChild(spiralSpriteC);
        spiralSpriteC.setFlippedVertical(true);
        rotationModifier = new RotationModifier(rotationDuration2, 0f, -360f);
        this.spiralModifierC = new LoopEntityModifier(rotationModifier);
        spiralSpriteC.setShaderProgram(BottomLeftQuadrantShader.getInstance());

        spiralSpriteD = new Sprite(0f, 0f, this.textureRegion, activity.vertexBufferObjectManager);
        spiralSpriteD.setSize(spiralSize, spiralSize);
        spiralSpriteD.setPosition(-480f / 2f + -0f + 480f / 2f + (-spiralSize * 2f) / 4f + 480f / 2f, 800f / 2f - spiralSize / 2f);
        spiralSpriteD.setRotationCenter(spiralSize / 2f, spiralSize / 2f);
        spiralSpriteD.setZIndex(11);
        attachChild(spiralSpriteD);
        spiralSpriteD.setFlippedHorizontal(true);
        spiralSpriteD.setFlippedVertical(true);
        rotationModifier = new RotationModifier(rotationDuration2, 0f, 360f);
        this.spiralModifierD = new LoopEntityModifier(rotationModifier);
        spiralSpriteD.setShaderProgram(BottomRightQuadrantShader.getInstance());

        // All four loops share one period, so the mirrored copies stay in step with each other.
        spiralSpriteA.registerEntityModifier(this.spiralModifierA);
        spiralSpriteB.registerEntityModifier(this.spiralModifierB);
        spiralSpriteC.registerEntityModifier(this.spiralModifierC);
        spiralSpriteD.registerEntityModifier(this.spiralModifierD);
		this.updateDifficultyCursor();
		// Applies the z index 11 set on the spirals.
		this.sortChildren();
        
}
    @Override
    public final void loadTextures() {
		// Uses the superclass's activity field, since mainActivity is only assigned after
		// super(activity) returns.
		final MainActivity activity = this.activity;
			try {
				// The bitmap is opened through TextureSourceOpener with type 1 and this scene as
				// owner; load uploads it, and the region extracted next spans the whole texture.
				this.texture = new BitmapTexture(activity.gameActivity.getTextureManager(),  new TextureSourceOpener(this, 1));
				this.texture.load();
				this.textureRegion= TextureRegionFactory.extractFromTexture(this.texture);
				// The four shader programs are singletons shared by the spirals; loading them here
				// registers them with the engine's shader manager.
				activity.gameActivity.getShaderProgramManager().loadShaderProgram(TopLeftQuadrantShader.getInstance());
				activity.gameActivity.getShaderProgramManager().loadShaderProgram(TopRightQuadrantShader.getInstance());
				activity.gameActivity.getShaderProgramManager().loadShaderProgram(BottomLeftQuadrantShader.getInstance());
				activity.gameActivity.getShaderProgramManager().loadShaderProgram(BottomRightQuadrantShader.getInstance());
			} catch (final IOException e) {
				// An IOException is only logged, leaving texture and textureRegion as they were
				// when the failing step ran.
				Debug.e(e);
			}
	}
    
    @Override
    public final void unloadTextures()
	{
		// Any exception, including one from a texture that was never loaded and is still null, is
		// logged; the fields are cleared only when unload returns normally.
		try {
			this.texture.unload();
			this.texture = null;
			this.textureRegion = null;
		} catch (final Exception e) {
			Debug.e(e);
		}
	}
}
