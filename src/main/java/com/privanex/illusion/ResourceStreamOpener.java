/*
 * Opens bundled images for the texture loader, where index decides both the file and what context
 * must be: index 0 or 1 expects the MainActivity, any other index a HorizontalBackgroundScene
 * whose activity supplies the assets.
 */
package com.privanex.illusion;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class ResourceStreamOpener implements IInputStreamOpener {
    public final int index;
    final Object context;

    public ResourceStreamOpener(Object context, int index) {
        this.index = index;
        this.context = context;
    }

    @Override
    public final InputStream open() throws IOException {
        switch (this.index) {
            case 0:
                // A context of the wrong type for the index throws ClassCastException here, not at
                // construction.
                return ((MainActivity) this.context).getAssets().open("gfx/logo.png");
            case 1:
                return ((MainActivity) this.context).getAssets().open("gfx/menuicon.png");
            default:
                HorizontalBackgroundScene horizontalBackgroundScene = (HorizontalBackgroundScene) this.context;
                MainActivity mainActivity = horizontalBackgroundScene.activity;
                // The 2048 variant is chosen only when use2048Textures is set.
                if (!mainActivity.use2048Textures) {
                    return mainActivity.getAssets().open("illusion_13/rectangle.png");
                } else {
                    return mainActivity.getAssets().open("illusion_13/rectangle_2048.png");
                }
        }
    }
}
