/*
 * Opens one bundled pattern image as a stream, chosen by the type code given at construction.
 * Codes 0 and 1 cast the owner to MainActivity and open fixed files. Any other code casts it to
 * TwinSpiralScene and opens the rectangle from illusion_13, sized by the activity's
 * use2048Textures flag. A mismatched owner only fails, with ClassCastException, when open is
 * called.
 */
package com.privanex.illusion;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class PatternAssetOpener implements IInputStreamOpener {
    public final int type;
    final Object owner;

    public PatternAssetOpener(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final InputStream open() throws IOException {
        AssetManager assetManager;
        String path;
        switch (this.type) {
            case 0:
                return ((MainActivity) this.owner).getAssets().open("illusion_2/square.png");
            case 1:
                // Code 1 opens the 2048 file without consulting use2048Textures.
                return ((MainActivity) this.owner).getAssets().open("illusion_5/spiral2_2048.png");
            default:
                // Reached for every code other than 0 and 1, including negative ones.
                MainActivity mainActivity = ((TwinSpiralScene) this.owner).activity;
                // With use2048Textures set, the 2048 rectangle texture replaces the standard one.
                if (!mainActivity.use2048Textures) {
                    assetManager = mainActivity.getAssets();
                    path = "illusion_13/rectangle.png";
                } else {
                    assetManager = mainActivity.getAssets();
                    path = "illusion_13/rectangle_2048.png";
                }
                // The stream is returned open; closing it is left to the caller.
                return assetManager.open(path);
        }
    }
}
