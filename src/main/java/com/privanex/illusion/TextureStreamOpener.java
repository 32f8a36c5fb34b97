package com.privanex.illusion;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * Opens one of two texture images depending on kind and the activity's use2048Textures flag.
 */
final class TextureStreamOpener implements IInputStreamOpener {
    public final int kind;
    final MenuScene2 owner;

    public TextureStreamOpener(MenuScene2 menuScene2, int kind) {
        this.kind = kind;
        this.owner = menuScene2;
    }

    @Override
    public final InputStream open() throws IOException {
        MainActivity mainActivity;
        switch (this.kind) {
            case 0:
                // Kind 0 assumes the owner is a SpiralBackgroundScene; any other kind assumes
                // SpiralBackground2, and a mismatch throws ClassCastException.
                mainActivity = ((SpiralBackgroundScene) this.owner).activity;
                // When use2048Textures is set, the _2048 file is loaded instead of the default one.
                return !mainActivity.use2048Textures ? mainActivity.getAssets().open("illusion_3/circle.png") : mainActivity.getAssets().open("illusion_3/circle_2048.png");
            default:
                MainActivity mainActivity2 = ((SpiralBackground2) this.owner).activity;
                return !mainActivity2.use2048Textures ? mainActivity2.getAssets().open("illusion_24/triangle.png") : mainActivity2.getAssets().open("illusion_24/triangle_2048.png");
        }
    }
}
