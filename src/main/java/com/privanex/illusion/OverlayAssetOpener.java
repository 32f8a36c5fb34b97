/*
 * Opens a bundled gfx image for the activity by type code: 0 gives the video-ad picture and any
 * other code gives the finger picture. A missing asset surfaces as an IOException from
 * AssetManager.open.
 */
package com.privanex.illusion;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class OverlayAssetOpener implements IInputStreamOpener {
    public final int type;
    final MainActivity activity;

    public OverlayAssetOpener(MainActivity mainActivity, int type) {
        this.type = type;
        this.activity = mainActivity;
    }

    @Override
    public final InputStream open() throws IOException {
        String path;
        switch (this.type) {
            case 0:
                path = "gfx/videoad.png";
                break;
            // Every code except 0, negative ones included, falls through to the finger image.
            default:
                path = "gfx/finger.png";
                break;
        }
        return this.activity.getAssets().open(path);
    }
}
