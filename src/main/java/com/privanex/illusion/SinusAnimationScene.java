/*
 * Plays a looping illusion made of four 800x800 animated sprites stacked on one spot, each with
 * four frames from a 2x2 tiled sheet. The superclass constructor calls loadTextures, which builds
 * one atlas per sprite at 1024 or 2048 pixels according to use2048Textures. The constructor then
 * creates all four sprites hidden and starts only the first. Listener objects kept in package
 * fields read this scene back; the SpinChainListener at endListener shows the fourth sprite, hides
 * the third and finally restarts the first with spinListener, so playback loops.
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

public final class SinusAnimationScene extends MenuScene2 {
	final MainActivity activity19;
	  public SinusAnimationScene(final MainActivity activity) {
	    super(activity);
	    this.activity19 = activity;
	    
	// Milliseconds per frame: speed 1 gives 23, speed 2 gives 18 and any other value gives 14. One
	// four-frame pass therefore lasts 92, 72 or 56 ms, and the field's initial 40 is always
	// replaced.
	if (activity.speed == 1) {
		frameDuration = 23L;
	} else if (activity.speed == 2) {
		frameDuration = 18L;
	} else {
		frameDuration = 14L;
	};
	
	float spriteSize = 800;
	// 480/2 - 800/2 = -160 centres the 800-wide sprite on the 480-wide screen, and with y = 0 it
	// covers the full 800-pixel height.
	float leftX = (float) (480/2) - spriteSize/2;

	    // ANIMATED sprite
	    firstSprite = new AnimatedSprite(leftX , 0, spriteSize, spriteSize, firstRegion, 
	    		activity.getVertexBufferObjectManager());
	    firstSprite.setZIndex(10);
	    attachChild(firstSprite);
	    firstSprite.setVisible(false);
	    // ANIMATED sprite
	    secondSprite = new AnimatedSprite(leftX , 0, spriteSize, spriteSize, secondRegion, 
	    		activity.getVertexBufferObjectManager());
	    secondSprite.setZIndex(10);
	    attachChild(secondSprite);
	    secondSprite.setVisible(false);
	    // ANIMATED sprite
	    thirdSprite = new AnimatedSprite(leftX , 0, spriteSize, spriteSize, thirdRegion, 
	    		activity.getVertexBufferObjectManager());
	    thirdSprite.setZIndex(10);
	    attachChild(thirdSprite);
	    thirdSprite.setVisible(false);
	    // ANIMATED sprite
	    fourthSprite = new AnimatedSprite(leftX , 0, spriteSize, spriteSize, fourthRegion, 
	    		activity.getVertexBufferObjectManager());
	    fourthSprite.setZIndex(10);
	    attachChild(fourthSprite);
	    fourthSprite.setVisible(false);
	    
	    // The listeners must exist before the first animate call below, and SpinChainListener
	    // reads spinListener and frameDuration back from these fields when it restarts the first
	    // sprite.
	    spinListener = new FourFrameAnimationListener(this);
	    frameListener = new AlternateFourFrameListener(this);
	    visibilityListener = new LoopingAnimationListener(this);
	    endListener = new SpinChainListener(this);

// Plays tiles 0 to 3 once with loop set to false, so the listener's finish callback fires after
// the fourth frame.
firstSprite.animate(new long[]{frameDuration, frameDuration, frameDuration, 
	frameDuration}, 0, 3, false, spinListener);
firstSprite.setVisible(true);
	    
	    sortChildren();
	  }

	  long frameDuration = 40;
	  
	  AnimatedSprite.IAnimationListener frameListener;
	  AnimatedSprite.IAnimationListener visibilityListener;
	  AnimatedSprite.IAnimationListener endListener;
	  AnimatedSprite.IAnimationListener spinListener;
	  
	  AnimatedSprite firstSprite;
	  AnimatedSprite secondSprite;
	  AnimatedSprite thirdSprite;
	  AnimatedSprite fourthSprite;
	  
	  @Override
	    public void loadTextures() {
	   // Runs from the superclass constructor, before the field activity19 is assigned.
	   MainActivity activity19 = this.activity;
		 // animated sprite
	   String type = "";
	   if (!activity19.use2048Textures) {
		   type = "illusion_22/animatedsinus_";
	   } else {
		   type = "illusion_22/animatedsinus_2048_";
	   };
	   
	  		  // The atlas side matches the chosen sheet set: 1024 normally and 2048 when
	  		  // use2048Textures is true.
	  		  int side = 1024;
	  		  if (!activity19.use2048Textures) {
	  			  side = 1024;
	  		  } else {
	  			  side = 2048;
	  		  };
	  		  firstAtlas = new BuildableBitmapTextureAtlas(activity19.gameActivity.getTextureManager(), side,
	  				side, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	  		  // Adds the sheet to the atlas before the build so the packer has a source; the
	  		  // region this call returns is not kept.
	  		  BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.firstAtlas, 
	  			activity19.gameActivity.getAssets(), type + "1.png");
	  		try {
	  	  			this.firstAtlas.build(new BlackPawnTextureAtlasBuilder(0, 1, 0));
	  	  			this.firstAtlas.load();
	  	  			// Cuts the same sheet into 2 columns by 2 rows, giving the frame indexes 0 to
	  	  			// 3 that animate uses. A build failure is only logged and leaves firstRegion
	  	  			// null.
	  	  			firstRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(firstAtlas,
	  	  					activity19.gameActivity.getAssets(), type + "1.png", 2, 2);
	  	  		} catch (TextureAtlasBuilderException e) {
	  	  			Debug.e(e);
	  	  		}  
	  	  		// SECOND
	  	  		  secondAtlas = new BuildableBitmapTextureAtlas(activity19.gameActivity.getTextureManager(), 
	  	  			side, side, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	  	  		  BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.secondAtlas, 
	  	  			activity19.gameActivity.getAssets(), type + "2.png");
	  	  		try {
	  	  			this.secondAtlas.build(new BlackPawnTextureAtlasBuilder(0, 1, 0));
	  	  			this.secondAtlas.load();
	  	  			secondRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(secondAtlas,
	  	  					activity19.gameActivity.getAssets(), type + "2.png", 2, 2);
	  	  		} catch (TextureAtlasBuilderException e) {
	  	  			Debug.e(e);
	  	  		}  
	  	  	 // THIRD
	  	  		  thirdAtlas = new BuildableBitmapTextureAtlas(activity19.gameActivity.getTextureManager(),
	  	  			side, side, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	  	  		  BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.thirdAtlas, 
	  	  			activity19.gameActivity.getAssets(), type + "3.png");
	  	  		try {
	  	  			this.thirdAtlas.build(new BlackPawnTextureAtlasBuilder(0, 1, 0));
	  	  			this.thirdAtlas.load();
	  	  			thirdRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(thirdAtlas,
	  	  					activity19.gameActivity.getAssets(), type + "3.png", 2, 2);
	  	  		} catch (TextureAtlasBuilderException e) {
	  	  			Debug.e(e);
	  	  		}
	  	  	 // FOURTH
	  	  		  fourthAtlas = new BuildableBitmapTextureAtlas(activity19.gameActivity.getTextureManager(), 
	  	  			side, side, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	  	  		  BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.fourthAtlas, 
	  	  			activity19.gameActivity.getAssets(), type + "4.png");
	  	  		try {
	  	  			this.fourthAtlas.build(new BlackPawnTextureAtlasBuilder(0, 1, 0));
	  	  			this.fourthAtlas.load();
	  	  			fourthRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(fourthAtlas,
	  	  					activity19.gameActivity.getAssets(), type + "4.png", 2, 2);
	  	  		} catch (TextureAtlasBuilderException e) {
	  	  			Debug.e(e);
	  	  		}
		
		 
	  }

	  /**
	   * These regions must keep no initializer: loadTextures fills them during the superclass
	   * constructor, and an initializer would reset them to null before the sprites are built.
	   */
	  TiledTextureRegion firstRegion;
	  TiledTextureRegion secondRegion;
	  TiledTextureRegion thirdRegion;
	  TiledTextureRegion fourthRegion;
	  
	  private BuildableBitmapTextureAtlas firstAtlas;
	  private BuildableBitmapTextureAtlas secondAtlas;
	  private BuildableBitmapTextureAtlas thirdAtlas;
	  private BuildableBitmapTextureAtlas fourthAtlas;

	  @Override
	    public void unloadTextures() {
		try {
			// Frees the atlases from first to fourth; an exception at any step is logged and skips
			// the steps after it.
			this.firstAtlas.unload();
			this.firstAtlas = null;
			this.firstRegion = null;
			this.secondAtlas.unload();
			this.secondAtlas = null;
			this.secondRegion = null;
			this.thirdAtlas.unload();
			this.thirdAtlas = null;
			this.thirdRegion = null;
			this.fourthAtlas.unload();
			this.fourthAtlas = null;
			this.fourthRegion = null;
		} catch (Exception e) {
			Debug.e(e);
		}

	  }
}
