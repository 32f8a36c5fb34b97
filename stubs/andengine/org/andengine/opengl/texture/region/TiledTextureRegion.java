// Stand-in for AndEngine's TiledTextureRegion: a rectangle cut into columns x rows equal tiles;
// getWidth()/getHeight() give one tile's size.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TiledTextureRegion extends BaseTextureRegion implements ITiledTextureRegion {
    private final int mTileColumns;
    private final int mTileRows;

    public TiledTextureRegion(final ITexture texture, final float textureWidth, final float textureHeight,
            final int tileColumns, final int tileRows) {
        super(texture, textureWidth, textureHeight);
        mTileColumns = tileColumns;
        mTileRows = tileRows;
    }

    @Override
    public int getTileCount() {
        return mTileColumns * mTileRows;
    }

    @Override
    public float getWidth() {
        return mTextureWidth / mTileColumns;
    }

    @Override
    public float getHeight() {
        return mTextureHeight / mTileRows;
    }
}
