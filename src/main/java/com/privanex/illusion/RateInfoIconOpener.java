/*
 * Opens a bundled image for texture loading. Variant 0 gives the rate image and any other variant
 * gives the info icon. Each open call asks the asset manager for a new stream.
 */
package com.privanex.illusion;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class RateInfoIconOpener implements IInputStreamOpener
{
  public final int variant;
  final MainActivity activity;

  public RateInfoIconOpener(final MainActivity activity, final int variant)
  {
    this.variant = variant;
    this.activity = activity;
  }

  @Override
  public InputStream open() throws IOException
  {
    switch (this.variant)
    {
      case 0:
        return this.activity.getAssets().open("gfx/rate.png");
      default:
        return this.activity.getAssets().open("gfx/infoicon.png");
    }
  }
}
