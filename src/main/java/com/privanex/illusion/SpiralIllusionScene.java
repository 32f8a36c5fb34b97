/*
 * Plays an animated spiral from two full-screen 480x800 sprites, each with eight frames cut from a
 * 2048x2048 sheet in 4 columns by 2 rows. loadTextures runs from the superclass constructor and
 * always builds both atlases at 2048, whatever the texture-size setting. The constructor then
 * makes both sprites, leaves the second hidden and starts the first with firstAnimationListener.
 * unloadTextures frees both atlases.
 */
package com.privanex.illusion;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.debug.Debug;

public final class SpiralIllusionScene extends MenuScene2 {
	final MainActivity activity17;
	public SpiralIllusionScene(MainActivity activity) {
		super(activity);
		this.activity17 = activity;
		// Milliseconds per frame are 20, 15 or 13 for speed 1, 2 or any other value. One
		// eight-frame pass therefore takes 160, 120 or 104 ms, and the initial 40 is always
		// replaced.
		if (activity.speed == 1) {
			frameDelay = 20L;
		} else if (activity.speed == 2) {
			frameDelay = 15L;
		} else {
			frameDelay = 13L;
		}
		// Both listeners are created before the animate call below, which needs
		// firstAnimationListener already set.
		firstAnimationListener = new EightFrameAnimationListener(this);
		secondAnimationListener = new AlternateEightFrameListener(this);
		// ANIMATED sprite
		firstSprite = new AnimatedSprite(0 ,0, 480, 800, firstRegion, activity.getVertexBufferObjectManager());
		firstSprite.setZIndex(10);
		attachChild(firstSprite);
		firstSprite.setVisible(false);
		// ANIMATED sprite
		secondSprite = new AnimatedSprite(0 ,0, 480, 800, secondRegion, activity.getVertexBufferObjectManager());
		secondSprite.setZIndex(10);
		attachChild(secondSprite);
		secondSprite.setVisible(false);
		
		firstSprite.setVisible(true);
		// Plays tiles 0 to 7 once with loop set to false, so firstAnimationListener gets its
		// finish callback after the eighth frame.
		firstSprite.animate(new long[]{frameDelay, frameDelay, frameDelay, 
				frameDelay, frameDelay, frameDelay,
				frameDelay, frameDelay}, 0, 7, false, firstAnimationListener);
		
		updateDifficultyCursor();
		
		sortChildren();
	}

	long frameDelay = 40;
	AnimatedSprite.IAnimationListener firstAnimationListener;
	AnimatedSprite.IAnimationListener secondAnimationListener;
	AnimatedSprite firstSprite;
	AnimatedSprite secondSprite;
	  @Override
	    public void loadTextures() {
		// Runs from the superclass constructor, before the field activity17 is assigned.
		MainActivity activity17 = this.activity;
		 // animated sprite
		  
		  firstAtlas = new BuildableBitmapTextureAtlas(activity17.gameActivity.getTextureManager(), 2048, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		  BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.firstAtlas, activity17.gameActivity.getAssets(), "illusion_7/animated_spiral_7_2048_1.png");
		try {
			this.firstAtlas.build(new BlackPawnTextureAtlasBuilder(0, 1, 0));
			this.firstAtlas.load();
			// Splitting into 4 columns by 2 rows gives the eight tile indexes 0 to 7 that animate
			// uses; a build failure is only logged and leaves the region null.
			firstRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(firstAtlas,
					activity17.gameActivity.getAssets(), "illusion_7/animated_spiral_7_2048_1.png", 4, 2);
		} catch (TextureAtlasBuilderException e) {
			Debug.e(e);
		}  
		// SECOND
		  secondAtlas = new BuildableBitmapTextureAtlas(activity17.gameActivity.getTextureManager(), 2048, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		  BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.secondAtlas, activity17.gameActivity.getAssets(), "illusion_7/animated_spiral_7_2048_2.png");
		try {
			this.secondAtlas.build(new BlackPawnTextureAtlasBuilder(0, 1, 0));
			this.secondAtlas.load();
			secondRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(secondAtlas,
					activity17.gameActivity.getAssets(), "illusion_7/animated_spiral_7_2048_2.png", 4, 2);
		} catch (TextureAtlasBuilderException e) {
			Debug.e(e);
		}  
		  
	  }

	  /**
	   * No initializer allowed here: loadTextures sets these during the superclass constructor,
	   * and an initializer would null them before the sprites are made.
	   */
	  TiledTextureRegion firstRegion;
	  TiledTextureRegion secondRegion;
	  
	  private BuildableBitmapTextureAtlas firstAtlas;
	  private BuildableBitmapTextureAtlas secondAtlas;

	  @Override
	    public void unloadTextures() {
		try {
			// Frees the first atlas, then the second; an exception is logged and skips every step
			// after it.
			this.firstAtlas.unload();
			this.firstAtlas = null;
			this.firstRegion = null;
			this.secondAtlas.unload();
			this.secondAtlas = null;
			this.secondRegion = null;
		} catch (Exception e) {
			Debug.e(e);
		}
	  }
	  

}
