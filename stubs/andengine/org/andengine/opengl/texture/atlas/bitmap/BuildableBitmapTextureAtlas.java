// Stand-in for AndEngine's BuildableBitmapTextureAtlas: collects sources; build() has the builder
// check that they fit on the atlas and clears the list. Nothing is placed: the regions made for
// the sources keep no position on the atlas, as nothing is drawn from it.
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;

public class BuildableBitmapTextureAtlas extends BitmapTextureAtlas {
    private final ArrayList<IBitmapTextureAtlasSource> mSources = new ArrayList<IBitmapTextureAtlasSource>();

    public BuildableBitmapTextureAtlas(final TextureManager textureManager, final int width, final int height,
            final TextureOptions textureOptions) {
        super(textureManager, width, height, textureOptions);
    }

    public void addTextureAtlasSource(final IBitmapTextureAtlasSource source) {
        mSources.add(source);
    }

    public BuildableBitmapTextureAtlas build(
            final ITextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas> textureAtlasBuilder)
            throws TextureAtlasBuilderException {
        textureAtlasBuilder.build(this, mSources);
        mSources.clear();
        return this;
    }
}
