/*
 * Opens the image stream for an AndEngine texture; the variant picks both the asset and the type
 * the untyped owner is cast to.
 */
package com.privanex.illusion;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class MenuIconOpener
implements IInputStreamOpener {
    public final int variant;
    final Object owner;

    /**
     * Nothing checks here that owner matches variant; a mismatch surfaces only when open casts it,
     * as a ClassCastException.
     */
    public MenuIconOpener(Object owner, int variant) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final InputStream open() throws IOException {
        // Variants 0, 1 and 2 need a MainActivity; variant 2 falls through to the best-apps
        // button. Any other value needs a SpinningSpritePair, and the _2048 file is used when
        // use2048Textures is set.
        switch (this.variant) {
            default: {
                // Here the activity is reached through the owner's activity field, whereas cases 0
                // to 2 treat the owner itself as the activity.
                MainActivity mainActivity = ((SpinningSpritePair)this.owner).activity;
                if (!mainActivity.use2048Textures) {
                    return mainActivity.getAssets().open("illusion_19/circle6_1.png");
                }
                return mainActivity.getAssets().open("illusion_19/circle6_1_2048.png");
            }
            case 0: {
                AssetManager assetManager = ((MainActivity)this.owner).getAssets();
                return assetManager.open("gfx/stungun.png");
            }
            case 1: {
                AssetManager assetManager = ((MainActivity)this.owner).getAssets();
                return assetManager.open("gfx/credits.png");
            }
            // Case 2 has no body of its own; leaving the switch reaches the shared return below.
            case 2: 
        }
        AssetManager assetManager = ((MainActivity)this.owner).getAssets();
        return assetManager.open("gfx/bestappsbutton.png");
    }
}
