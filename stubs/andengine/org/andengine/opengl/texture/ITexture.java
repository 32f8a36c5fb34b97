// Stand-in for AndEngine's ITexture: a texture's size, options and loaded state (no GL upload).
package org.andengine.opengl.texture;

public interface ITexture {
    int getWidth();

    int getHeight();

    void load();

    void unload();

    boolean isLoadedToHardware();
}
