// Stand-in for AndEngine's BuildableBitmapTextureAtlas: collects sources with the regions made
// for them; build() has the builder place the sources, moves the regions to their places and
// clears the list. Sources added after the last build stay unplaced, at (0, 0).
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.region.ITextureRegion;

public class BuildableBitmapTextureAtlas implements ITexture {
    private final BitmapTextureAtlas mBitmapTextureAtlas;
    private final ArrayList<IBitmapTextureAtlasSource> mSources = new ArrayList<IBitmapTextureAtlasSource>();
    private final ArrayList<ITextureRegion> mRegions = new ArrayList<ITextureRegion>();

    public BuildableBitmapTextureAtlas(final TextureManager textureManager, final int width, final int height,
            final TextureOptions textureOptions) {
        mBitmapTextureAtlas = new BitmapTextureAtlas(textureManager, width, height, textureOptions);
    }

    public void addTextureAtlasSource(final IBitmapTextureAtlasSource source, final ITextureRegion region) {
        mSources.add(source);
        mRegions.add(region);
    }

    public BuildableBitmapTextureAtlas build(
            final ITextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas> textureAtlasBuilder)
            throws TextureAtlasBuilderException {
        textureAtlasBuilder.build(mBitmapTextureAtlas, mSources);
        for (int i = 0; i < mSources.size(); i++) {
            final IBitmapTextureAtlasSource source = mSources.get(i);
            mRegions.get(i).setTexturePosition(source.getTextureX(), source.getTextureY());
        }
        mSources.clear();
        mRegions.clear();
        return this;
    }

    @Override
    public int getWidth() {
        return mBitmapTextureAtlas.getWidth();
    }

    @Override
    public int getHeight() {
        return mBitmapTextureAtlas.getHeight();
    }

    @Override
    public void load() {
        mBitmapTextureAtlas.load();
    }

    @Override
    public void unload() {
        mBitmapTextureAtlas.unload();
    }

    @Override
    public boolean isLoadedToHardware() {
        return mBitmapTextureAtlas.isLoadedToHardware();
    }
}
