/*
 * Opens a texture image from the app's assets for the owning scene. assetIndex selects the image,
 * and the 2048-pixel variant is used when the activity's use2048Textures flag is set.
 */
package com.privanex.illusion;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class TextureStreamOpener3 implements IInputStreamOpener {
    public final int assetIndex;
    final MenuScene2 owner;

    public TextureStreamOpener3(MenuScene2 menuScene, int assetIndex) {

        this.assetIndex = assetIndex;
        owner = menuScene;
    }

    @Override
    public final InputStream open() throws IOException {
        // Index 0 needs an owner that is a MovingTilesBackground; every other index needs a
        // SpinningSpriteScene, or the cast throws ClassCastException.
        switch (assetIndex) {
            case 0: {
                MainActivity activity = ((MovingTilesBackground) owner).activity;
                // The flag is read on every open, so a texture reloaded after the flag changes
                // picks up the other file.
                if (!activity.use2048Textures)
                    return activity.getAssets().open("illusion_16/spiral.png");
                else return activity.getAssets().open("illusion_16/spiral_2048.png");
            }
            default: {
                MainActivity activity = ((SpinningSpriteScene) owner).activity;
                if (!activity.use2048Textures)
                    return activity.getAssets().open("illusion_9/beams.png");
                else return activity.getAssets().open("illusion_9/beams_2048.png");
            }
        }
    }
}
