/*
 * Spiral illusion built from five animated 480x480 tiles stacked down the screen. loadTextures
 * packs a single image into a 2048 atlas and cuts it into a 4x4 grid of sixteen frames. Each
 * RotatingSpiralSprite loops through those frames at frameDuration. unloadTextures releases the
 * atlas and clears the region.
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

public final class RotatingSpiralScene extends MenuScene2
{
  final MainActivity activity29;
  TiledTextureRegion frames;
  private BuildableBitmapTextureAtlas atlas;
  long frameDuration;

  {
    this.frameDuration = 40;
  }

  public RotatingSpiralScene(final MainActivity activity)
  {
    super(activity);

    this.activity29 = activity;

    // Speed 1 gives 20 ms per frame, speed 2 gives 15 ms and anything else gives 13 ms. This must
    // run before the tiles are built, because each tile reads frameDuration once when it starts
    // animating.
    final int speed = this.activity29.speed;
    if (speed == 1)
    {
      this.frameDuration = 20;
    }
    else
      if (speed == 2)
      {
        this.frameDuration = 15;
      }
      else
      {
        this.frameDuration = 13;
      }

    // The tiles sit at y -240, 0, 240, 480 and 720, each 480 tall. Neighbours overlap by half, and
    // together the tiles cover y -240 to 1200. Rotations alternate between +90 and -90 degrees.
    final RotatingSpiralSprite topTile = new RotatingSpiralSprite(this,
        -480 / 2.0f);
    this.attachChild(topTile);
    topTile.setRotation(90.000000f);

    final RotatingSpiralSprite yetAnotherSprite = new RotatingSpiralSprite(
        this, 0.000000f);
    this.attachChild(yetAnotherSprite);
    yetAnotherSprite.setRotation(-90.000000f);

    final RotatingSpiralSprite nextSprite = new RotatingSpiralSprite(this,
        480 / 2.0f);
    this.attachChild(nextSprite);
    nextSprite.setRotation(90.000000f);

    final RotatingSpiralSprite currentSprite = new RotatingSpiralSprite(this,
        480.000000f);
    this.attachChild(currentSprite);
    currentSprite.setRotation(-90.000000f);

    final RotatingSpiralSprite lastSprite = new RotatingSpiralSprite(this,
        480.000000f * 3.0f / 2.0f);
    this.attachChild(lastSprite);
    lastSprite.setRotation(90.000000f);

    this.updateDifficultyCursor();
    this.sortChildren();
  }

  @Override
  public void loadTextures()
  {
    // This atlas is always 2048 square. The image is added, packed and loaded, and only then cut
    // into 16 tiles.
    this.atlas = new BuildableBitmapTextureAtlas(
        this.activity.gameActivity.getTextureManager(), 2048,
        2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.atlas,
        this.activity.gameActivity.getAssets(),
        "illusion_29/animated_spiral_29_1.png");
    try
    {
      this.atlas
          .build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
              0, 1, 0));
      this.atlas.load();
      this.frames = BitmapTextureAtlasTextureRegionFactory
          .createTiledFromAsset(this.atlas,
              this.activity.gameActivity.getAssets(),
              "illusion_29/animated_spiral_29_1.png", 4, 4);
    }
    catch (TextureAtlasBuilderException e)
    {
      Debug.e(e);
    }
  }

  @Override
  public void unloadTextures()
  {
    try
    {
      // Unloads the atlas, then clears both fields. A failure is logged and not rethrown.
      this.atlas.unload();
      this.atlas = null;
      this.frames = null;
    }
    catch (Exception e)
    {
      Debug.e(e);
    }
  }
}
