// Stand-in for AndEngine's Font: keeps the size; no glyphs are made (texture, asset, antialias and
// colour are accepted but not used). The line height is 1.2 x the size.
package org.andengine.opengl.font;

import org.andengine.opengl.texture.ITexture;

public class Font implements IFont {
    protected final float mSize;

    public Font(final FontManager fontManager, final ITexture texture, final String assetPath, final float size,
            final boolean antiAlias, final int color) {
        mSize = size;
    }

    @Override
    public float getLineHeight() {
        // AndEngine takes the line height from the font's own metrics.
        return mSize * 1.2f;
    }

    /** There are no glyphs to load. */
    @Override
    public void load() {
    }
}
