/*
 * Opens one bundled image as a stream, chosen by the type code given at construction. Codes 0, 1
 * and 2 cast the owner to MainActivity and open fixed gfx images. Any other code casts it to
 * VerticalBackgroundScene and opens that scene's spiral from illusion_11. An owner of the wrong
 * type fails with ClassCastException only when open is called.
 */
package com.privanex.illusion;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class MenuAssetOpener implements IInputStreamOpener {
    /**
     * Selects the asset; it is read on every open call, so one opener always yields the same file.
     */
    public final int type;
    final Object owner;

    public MenuAssetOpener(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final InputStream open() throws IOException {
        AssetManager assetManager;
        String path;
        switch (this.type) {
            case 0:
                return ((MainActivity) this.owner).getAssets().open("gfx/help.png");
            case 1:
                return ((MainActivity) this.owner).getAssets().open("gfx/pistol.png");
            case 2:
                return ((MainActivity) this.owner).getAssets().open("gfx/noads.png");
            // Covers every code other than 0 to 2, negative ones included.
            default:
                MainActivity mainActivity = ((VerticalBackgroundScene) this.owner).activity;
                // The use2048Textures flag picks the 2048 spiral over the standard one.
                if (!mainActivity.use2048Textures) {
                    assetManager = mainActivity.getAssets();
                    path = "illusion_11/spiral.png";
                } else {
                    assetManager = mainActivity.getAssets();
                    path = "illusion_11/spiral_2048.png";
                }
                // The caller receives the open stream and is responsible for closing it.
                return assetManager.open(path);
        }
    }
}
