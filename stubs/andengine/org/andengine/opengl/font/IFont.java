// Stand-in for AndEngine's IFont: a font on a texture. Only its line height matters here
// (Text derives its character width from it).
package org.andengine.opengl.font;

public interface IFont {
    float getLineHeight();

    void load();
}
