// Stand-in for AndEngine's Font: records the asset and the size; no glyphs are made (antialias and
// colour are accepted but not used). The line height is 1.2 x the size.
package org.andengine.opengl.font;

import org.andengine.opengl.texture.ITexture;

public class Font implements IFont {
    protected final ITexture mTexture;
    protected final String mAssetPath;
    protected final float mSize;
    private boolean mLoaded;

    public Font(final FontManager fontManager, final ITexture texture, final String assetPath, final float size,
            final boolean antiAlias, final int color) {
        mTexture = texture;
        mAssetPath = assetPath;
        mSize = size;
    }

    @Override
    public ITexture getTexture() {
        return mTexture;
    }

    public String getAssetPath() {
        return mAssetPath;
    }

    public float getSize() {
        return mSize;
    }

    @Override
    public float getLineHeight() {
        return mSize * 1.2f;
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    @Override
    public void load() {
        mTexture.load();
        mLoaded = true;
    }

    @Override
    public void unload() {
        mTexture.unload();
        mLoaded = false;
    }
}
