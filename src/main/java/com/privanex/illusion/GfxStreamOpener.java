/*
 * Opens one of two bundled images for the texture loader: index 0 gives the closed eye image, any
 * other index the coin image.
 */
package com.privanex.illusion;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class GfxStreamOpener implements IInputStreamOpener {
    public final int index;
    final MainActivity activity;

    public GfxStreamOpener(MainActivity mainActivity, int index) {
        this.index = index;
        this.activity = mainActivity;
    }

    @Override
    public final InputStream open() throws IOException {
        // An IOException from the asset manager, such as for a missing file, goes to the caller of
        // open.
        switch (this.index) {
            case 0:
                return this.activity.getAssets().open("gfx/closedeye.png");
            default:
                return this.activity.getAssets().open("gfx/coin.png");
        }
    }
}
