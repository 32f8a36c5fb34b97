/*
 * Shows a full-screen animated spiral built from looping tiled sprites. loadTextures packs a
 * 16-frame sheet into an atlas and slices it into spiralTiledRegion. Every SpiralSprite reads that
 * region and this scene's frameDuration when it is built, so both must be set before the
 * constructor creates sprites. The constructor places a row of strips and then sorts children by
 * z-index; unloadTextures releases the atlas and clears both references.
 */
package com.privanex.illusion;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.debug.Debug;

public final class AnimatedSpiralScene2 extends MenuScene2
{
	/**
	 * Milliseconds per animation frame. The constructor always overwrites this default with 20, 15
	 * or 13 before any sprite reads it.
	 */
	long frameDuration = 40;
	TiledTextureRegion spiralTiledRegion;
	private BuildableBitmapTextureAtlas spiralAtlas;
	final MainActivity activity37;
	
	public AnimatedSpiralScene2(MainActivity mainActivity)
	{
		super(mainActivity);
		activity37 = mainActivity;
		
		// frame duration depends on the selected speed
		if (mainActivity.speed==1) frameDuration=20;
		else if (mainActivity.speed==2) frameDuration=15;
		else frameDuration=13;

		// The strips sit 120 units apart: 17+120*(ii-3) gives x of -343, -223, -103, 17 and 137,
		// all at y -400. Indices 0, 2 and 4 are flipped vertically, so neighbouring strips
		// alternate.
		for (int ii=0; ii<5; ii++)
		{
			SpiralSprite spiralSprite = new SpiralSprite(this, 17+480/4*(ii-3), -800/2);
			attachChild(spiralSprite);
			if (ii % 2 == 0) spiralSprite.setFlippedVertical(true);
		}
		
		SpiralSprite topSprite = new SpiralSprite(this, 0, 0);
		topSprite.setRotation(-90);
		
		SpiralSprite topSprite2 = new SpiralSprite(this, 0, 480/2);
		topSprite2.setRotation(90);
		
		SpiralSprite bottomSprite = new SpiralSprite(this, 0, 480);
		bottomSprite.setRotation(-90);	
		
		SpiralSprite bottomSprite2 = new SpiralSprite(this, 0, 480*3/2);
		bottomSprite2.setRotation(90);
		
		updateDifficultyCursor();
		
		sortChildren();
	}
	
	@Override
	public void loadTextures()
	{
		BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas = new BuildableBitmapTextureAtlas(activity.gameActivity.getTextureManager(), 512, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		spiralAtlas = pBuildableBitmapTextureAtlas;
		
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(spiralAtlas, activity.gameActivity.getAssets(), "illusion_32/animated_spiral_32.png");
		try
		{
			// The atlas is packed with no border, 1 unit between sources and no padding. A failed
			// pack is only logged and leaves spiralTiledRegion unassigned.
			spiralAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			spiralAtlas.load();
			
			// The sheet is cut into 1 column by 16 rows, which gives the 16 frames the sprites
			// cycle through.
			spiralTiledRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(spiralAtlas, activity.gameActivity.getAssets(), "illusion_32/animated_spiral_32.png", 1, 16);
		} catch (TextureAtlasBuilderException e) { Debug.e(e); }
	}
	
	@Override
	public void unloadTextures()
	{
		try
		{
			// If loadTextures never ran, spiralAtlas is null, and the resulting exception is
			// caught and logged.
			spiralAtlas.unload();
			spiralAtlas = null;
			spiralTiledRegion = null;
		} catch (Exception e) { Debug.e(e); }
	}
	
}
