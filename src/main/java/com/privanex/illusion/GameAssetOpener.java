/*
 * Opens image assets by variant. Variants 0 and 1 read fixed gfx images through a MainActivity
 * source. Any other value treats the source as a PulsingCircleBatchLayer and picks the beams image
 * or its 2048 version, based on that layer's activity flag.
 */
package com.privanex.illusion;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class GameAssetOpener implements IInputStreamOpener
{
  public final int variant;
  /**
   * Its runtime type must match the variant: a MainActivity for 0 and 1, and a
   * PulsingCircleBatchLayer otherwise. Any other type makes open throw ClassCastException.
   */
  final Object source;

  public GameAssetOpener(final Object source, final int variant)
  {
    this.variant = variant;
    this.source = source;
  }

  @Override
  public InputStream open() throws IOException
  {
    switch (this.variant)
    {
      case 0:
        return ((MainActivity) this.source).getAssets().open(
            "gfx/flyinghamsters.png");
      case 1:
        return ((MainActivity) this.source).getAssets().open(
            "gfx/threecoloredballsicon.png");
      default:
        final MainActivity activity = ((PulsingCircleBatchLayer) this.source).activity;
        return !activity.use2048Textures ? activity.getAssets().open(
            "illusion_9/beams.png") : activity.getAssets().open(
            "illusion_9/beams_2048.png");
    }
  }
}
