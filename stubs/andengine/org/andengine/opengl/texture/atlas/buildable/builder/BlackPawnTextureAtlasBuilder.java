// Stand-in for AndEngine's BlackPawnTextureAtlasBuilder: lays the sources out on the atlas, here in
// simple rows (left to right, top to bottom) rather than AndEngine's binary-tree packing, keeping
// the border spacing, source spacing and padding. Throws if they do not all fit; the places found
// are not kept, as nothing is drawn.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.atlas.source.ITextureAtlasSource;

public class BlackPawnTextureAtlasBuilder<S extends ITextureAtlasSource, A extends ITexture>
        implements ITextureAtlasBuilder<S, A> {
    private final int mBorderSpacing;
    private final int mSourceSpacing;
    private final int mSourcePadding;

    public BlackPawnTextureAtlasBuilder(final int borderSpacing, final int sourceSpacing,
            final int sourcePadding) {
        mBorderSpacing = borderSpacing;
        mSourceSpacing = sourceSpacing;
        mSourcePadding = sourcePadding;
    }

    @Override
    public void build(final A textureAtlas, final List<S> sources) throws TextureAtlasBuilderException {
        final int right = textureAtlas.getWidth() - mBorderSpacing;
        final int bottom = textureAtlas.getHeight() - mBorderSpacing;
        int x = mBorderSpacing;
        int y = mBorderSpacing;
        int rowHeight = 0;
        for (final S source : sources) {
            final int width = source.getTextureWidth() + 2 * mSourcePadding;
            final int height = source.getTextureHeight() + 2 * mSourcePadding;
            // Row layout can reject a set of sources that AndEngine's tree packing fits.
            if (x + width > right && x > mBorderSpacing) {
                x = mBorderSpacing;
                y += rowHeight + mSourceSpacing;
                rowHeight = 0;
            }
            if (x + width > right || y + height > bottom) {
                throw new TextureAtlasBuilderException("Could not build: a " + source.getTextureWidth() + "x"
                        + source.getTextureHeight() + " source does not fit on the " + textureAtlas.getWidth()
                        + "x" + textureAtlas.getHeight() + " atlas.");
            }
            x += width + mSourceSpacing;
            rowHeight = Math.max(rowHeight, height);
        }
    }
}
