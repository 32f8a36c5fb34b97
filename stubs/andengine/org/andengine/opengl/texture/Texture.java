// Stand-in for AndEngine's Texture: base of textures, holding their size; load()/unload() do
// nothing, as there is no GL to upload to.
package org.andengine.opengl.texture;

public abstract class Texture implements ITexture {
    private final int mWidth;
    private final int mHeight;

    public Texture(final TextureManager textureManager, final TextureOptions textureOptions, final int width,
            final int height) {
        mWidth = width;
        mHeight = height;
    }

    @Override
    public int getWidth() {
        return mWidth;
    }

    @Override
    public int getHeight() {
        return mHeight;
    }

    @Override
    public void load() {
    }

    @Override
    public void unload() {
    }
}
