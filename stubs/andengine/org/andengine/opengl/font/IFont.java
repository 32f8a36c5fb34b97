// Stand-in for AndEngine's IFont: a font on a texture. Only its line height matters here
// (Text derives its character width from it).
package org.andengine.opengl.font;

import org.andengine.opengl.texture.ITexture;

public interface IFont {
    ITexture getTexture();

    float getLineHeight();

    void load();

    void unload();
}
