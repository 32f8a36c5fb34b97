// Stand-in for AndEngine's BaseTextureRegion: texture and size of a region, plus (not in
// AndEngine) the asset path when the region was made from an asset by an atlas factory. Where the
// region lies on its texture is not kept, as nothing is drawn.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public abstract class BaseTextureRegion implements ITextureRegion {
    protected final ITexture mTexture;
    protected final float mTextureWidth;
    protected final float mTextureHeight;
    private String mAssetPath;

    public BaseTextureRegion(final ITexture texture, final float textureWidth, final float textureHeight) {
        mTexture = texture;
        mTextureWidth = textureWidth;
        mTextureHeight = textureHeight;
    }

    @Override
    public ITexture getTexture() {
        return mTexture;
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
