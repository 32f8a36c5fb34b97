// Stand-in for AndEngine's Background: a clear colour, not kept, as nothing is drawn.
package org.andengine.entity.scene.background;

import org.andengine.util.color.Color;

public class Background {
    public Background(final float red, final float green, final float blue) {
    }

    public Background(final Color color) {
    }
}
