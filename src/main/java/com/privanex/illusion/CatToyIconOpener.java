/*
 * Opens a bundled image for AndEngine texture loading. Variant 0 opens the cat toy image and any
 * other variant opens the two-coloured balls icon. Each open call asks the asset manager for a new
 * stream.
 */
package com.privanex.illusion;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class CatToyIconOpener implements IInputStreamOpener
{
  public final int variant;
  final MainActivity activity;

  public CatToyIconOpener(final MainActivity activity, final int variant)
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
        return this.activity.getAssets().open(
            "gfx/cattoy.png");
      default:
        return this.activity.getAssets().open(
            "gfx/twocoloredballsicon.png");
    }
  }
}
