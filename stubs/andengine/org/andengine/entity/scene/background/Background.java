// Stand-in for AndEngine's Background: a clear colour, recorded only.
package org.andengine.entity.scene.background;

import org.andengine.util.color.Color;

public class Background {
    private final Color mColor = new Color(0, 0, 0, 1);

    public Background(final float red, final float green, final float blue) {
        mColor.set(red, green, blue, 1);
    }

    public Background(final Color color) {
        mColor.set(color);
    }

    public Color getColor() {
        return mColor;
    }

    public void setColor(final float red, final float green, final float blue) {
        mColor.set(red, green, blue);
    }

    public void setColor(final Color color) {
        mColor.set(color);
    }
}
