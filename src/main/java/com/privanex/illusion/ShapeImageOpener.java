/*
 * Opens the spiral or rectangle image stream for an AndEngine texture, choosing the plain or _2048
 * file by the activity's use2048Textures flag.
 */
package com.privanex.illusion;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class ShapeImageOpener
implements IInputStreamOpener {
    public final int variant;
    final MenuScene2 owner;

    @Override
    public final InputStream open() throws IOException {
        // Variant 0 expects a SpiralLayer owner; any other value reaches the rectangle branch,
        // which casts the owner to RotatingSpiralScene2, so a mismatched owner fails with
        // ClassCastException.
        switch (this.variant) {
            case 0: {
                MainActivity mainActivity = ((SpiralLayer)this.owner).activity;
                if (!mainActivity.use2048Textures) {
                    return mainActivity.getAssets().open("illusion_12/spiral.png");
                }
                return mainActivity.getAssets().open("illusion_12/spiral_2048.png");
            }
            default: 
        }
        MainActivity mainActivity = ((RotatingSpiralScene2)this.owner).activity;
        if (!mainActivity.use2048Textures) {
            return mainActivity.getAssets().open("illusion_13/rectangle.png");
        }
        return mainActivity.getAssets().open("illusion_13/rectangle_2048.png");
    }

    /**
     * The owner is only cast when open runs, not here.
     */
    public ShapeImageOpener(MenuScene2 backgroundLayer, int variant) {
        this.variant = variant;
        this.owner = backgroundLayer;
    }
}
