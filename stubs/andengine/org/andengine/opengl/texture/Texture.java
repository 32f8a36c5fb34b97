// Stand-in for AndEngine's Texture: base of textures; load()/unload() only flip the loaded flag.
package org.andengine.opengl.texture;

public abstract class Texture implements ITexture {
    private boolean mLoadedToHardware;

    public Texture(final TextureManager textureManager, final TextureOptions textureOptions) {
    }

    @Override
    public boolean isLoadedToHardware() {
        return mLoadedToHardware;
    }

    @Override
    public void load() {
        mLoadedToHardware = true;
    }

    @Override
    public void unload() {
        mLoadedToHardware = false;
    }
}
