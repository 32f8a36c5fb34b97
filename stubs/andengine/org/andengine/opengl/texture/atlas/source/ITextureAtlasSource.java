// Stand-in for AndEngine's ITextureAtlasSource: an image to be placed on a texture atlas.
package org.andengine.opengl.texture.atlas.source;

public interface ITextureAtlasSource {
    int getTextureWidth();

    int getTextureHeight();
}
