// Stand-in for AndEngine's TextureOptions: named presets, recorded only.
package org.andengine.opengl.texture;

public class TextureOptions {
    public static final TextureOptions DEFAULT = new TextureOptions("DEFAULT");
    public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions("BILINEAR_PREMULTIPLYALPHA");

    private final String mName;

    private TextureOptions(final String name) {
        mName = name;
    }

    @Override
    public String toString() {
        return mName;
    }
}
