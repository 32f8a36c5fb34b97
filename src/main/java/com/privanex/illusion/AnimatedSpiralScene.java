/*
 * Full-screen spiral illusion that plays an eight-frame animation whose speed follows the
 * activity's speed setting. loadTextures packs one image into each of two atlases and cuts each
 * into a 4x2 grid of frames. The constructor wraps those frames in two 480x800 sprites at the same
 * spot, shows only the front one and runs it once through frames 0 to 7, after which firstListener
 * takes over. Both listeners are built with this scene, so they can reach its sprites and
 * frameDuration. unloadTextures releases both atlases and clears the regions.
 */
package com.privanex.illusion;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.AnimatedSprite.IAnimationListener;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.debug.Debug;

public final class AnimatedSpiralScene extends MenuScene2
{
  final MainActivity activity28;
  TiledTextureRegion spiralFrames1;
  TiledTextureRegion spiralFrames2;
  private BuildableBitmapTextureAtlas spiralAtlas1;
  private BuildableBitmapTextureAtlas spiralAtlas2;
  AnimatedSprite frontSprite;
  AnimatedSprite backSprite;
  /**
   * Milliseconds per frame. The constructor always replaces the initializer's 40.
   */
  long frameDuration;
  IAnimationListener firstListener;
  IAnimationListener secondListener;

  {
    this.frameDuration = 40;
  }

  public AnimatedSpiralScene(final MainActivity activity)
  {
    super(activity);

    this.activity28 = activity;

    // Speed 1 gives 25 ms, speed 2 gives 20 ms and any other value gives 15 ms, so a higher
    // setting plays faster. For example, with speed 2 one eight-frame run lasts 160 ms.
    final int speed = this.activity28.speed;
    if (speed == 1)
    {
      this.frameDuration = 25;
    }
    else
      if (speed == 2)
      {
        this.frameDuration = 20;
      }
      else
      {
        this.frameDuration = 15;
      }
    this.firstListener = new BlinkAnimationListener(this);
    this.secondListener = new InverseBlinkAnimationListener(this);

    // x and y both work out to 0, so each sprite covers the whole 480x800 screen. spiralFrames1
    // and spiralFrames2 must already hold loaded regions at this point.
    this.frontSprite = new AnimatedSprite((480 - 480) / 2.0f,
        (800 - 800) / 2.0f, 480, 800, this.spiralFrames1,
        this.activity28.getVertexBufferObjectManager());
    this.frontSprite.setZIndex(10);
    this.attachChild(this.frontSprite);
    this.frontSprite.setVisible(false);

    this.backSprite = new AnimatedSprite((480 - 480) / 2.0f,
        (800 - 800) / 2.0f, 480, 800, this.spiralFrames2,
        this.activity28.getVertexBufferObjectManager());
    this.backSprite.setZIndex(10);
    this.attachChild(this.backSprite);
    this.backSprite.setVisible(false);

    this.frontSprite.setVisible(true);
    // There is one duration for each of the eight 4x2 tiles. false makes the run play once and
    // then call firstListener instead of looping.
    this.frontSprite.animate(new long[]
    { this.frameDuration, this.frameDuration, this.frameDuration,
        this.frameDuration, this.frameDuration, this.frameDuration,
        this.frameDuration, this.frameDuration }, 0, 7, false,
        this.firstListener);

    this.updateDifficultyCursor();
    // Re-sorting makes the z-index of 10 set on both sprites take effect in the draw order.
    this.sortChildren();
  }

  @Override
  public void loadTextures()
  {
    String resourceName;
    // The 2048 flag picks both the file prefix and the atlas size, so a 2048 image is never packed
    // into a 1024 atlas.
    if (!this.activity.use2048Textures)
    {
      resourceName = "illusion_28/animated_spiral_28_1024_";
    }
    else
    {
      resourceName = "illusion_28/animated_spiral_28_2048_";
    }
    int texSize;
    if (!this.activity.use2048Textures)
    {
      texSize = 1024;
    }
    else
    {
      texSize = 2048;
    }
    this.spiralAtlas1 = new BuildableBitmapTextureAtlas(
        this.activity.gameActivity.getTextureManager(), texSize, texSize,
        TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.spiralAtlas1,
        this.activity.gameActivity.getAssets(),
        resourceName + "1.png");
    try
    {
      // The builder packs the added image with the given spacing and padding. Only after the build
      // and load is the same file cut into 4 columns by 2 rows.
      this.spiralAtlas1
          .build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
              0, 1, 0));
      this.spiralAtlas1.load();
      this.spiralFrames1 = BitmapTextureAtlasTextureRegionFactory
          .createTiledFromAsset(this.spiralAtlas1,
              this.activity.gameActivity.getAssets(),
              resourceName + "1.png", 4, 2);
    }
    catch (TextureAtlasBuilderException e)
    {
      // If the build fails, the error is only logged and this region field is not assigned.
      Debug.e(e);
    }
    this.spiralAtlas2 = new BuildableBitmapTextureAtlas(
        this.activity.gameActivity.getTextureManager(), texSize, texSize,
        TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.spiralAtlas2,
        this.activity.gameActivity.getAssets(),
        resourceName + "2.png");
    try
    {
      this.spiralAtlas2
          .build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
              0, 1, 0));
      this.spiralAtlas2.load();
      this.spiralFrames2 = BitmapTextureAtlasTextureRegionFactory
          .createTiledFromAsset(this.spiralAtlas2,
              this.activity.gameActivity.getAssets(),
              resourceName + "2.png", 4, 2);
    }
    catch (TextureAtlasBuilderException e)
    {
      Debug.e(e);
    }
  }

  @Override
  public void unloadTextures()
  {
    // One try covers both atlases, so an exception while releasing the first one skips the second.
    // The exception is logged and not rethrown.
    try
    {
      this.spiralAtlas1.unload();
      this.spiralAtlas1 = null;
      this.spiralFrames1 = null;
      this.spiralAtlas2.unload();
      this.spiralAtlas2 = null;
      this.spiralFrames2 = null;
    }
    catch (Exception e)
    {
      Debug.e(e);
    }
  }
}
