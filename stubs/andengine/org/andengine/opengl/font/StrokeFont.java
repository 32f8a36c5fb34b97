// Stand-in for AndEngine's StrokeFont: a Font drawn with an outline; the stroke is not recorded.
package org.andengine.opengl.font;

import org.andengine.opengl.texture.ITexture;

public class StrokeFont extends Font {
    public StrokeFont(final FontManager fontManager, final ITexture texture, final String assetPath,
            final float size, final boolean antiAlias, final int color, final float strokeWidth,
            final int strokeColor) {
        super(fontManager, texture, assetPath, size, antiAlias, color);
    }
}
