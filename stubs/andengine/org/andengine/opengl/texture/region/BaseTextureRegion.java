// Stand-in for AndEngine's BaseTextureRegion: texture, position and size of a region, plus (not
// in AndEngine) the asset path when the region was made from an asset by an atlas factory.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public abstract class BaseTextureRegion implements ITextureRegion {
    protected final ITexture mTexture;
    protected float mTextureX;
    protected float mTextureY;
    protected final float mTextureWidth;
    protected final float mTextureHeight;
    private String mAssetPath;

    public BaseTextureRegion(final ITexture texture, final float textureX, final float textureY,
            final float textureWidth, final float textureHeight) {
        mTexture = texture;
        mTextureX = textureX;
        mTextureY = textureY;
        mTextureWidth = textureWidth;
        mTextureHeight = textureHeight;
    }

    @Override
    public ITexture getTexture() {
        return mTexture;
    }

    @Override
    public float getTextureX() {
        return mTextureX;
    }

    @Override
    public float getTextureY() {
        return mTextureY;
    }

    @Override
    public void setTexturePosition(final float textureX, final float textureY) {
        mTextureX = textureX;
        mTextureY = textureY;
    }

    @Override
    public float getWidth() {
        return mTextureWidth;
    }

    @Override
    public float getHeight() {
        return mTextureHeight;
    }

    public String getAssetPath() {
        return mAssetPath;
    }

    public void setAssetPath(final String assetPath) {
        mAssetPath = assetPath;
    }
}
