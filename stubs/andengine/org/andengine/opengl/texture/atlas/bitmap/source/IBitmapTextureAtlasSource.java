// Stand-in for AndEngine's IBitmapTextureAtlasSource: a bitmap image for a BitmapTextureAtlas.
package org.andengine.opengl.texture.atlas.bitmap.source;

import org.andengine.opengl.texture.atlas.source.ITextureAtlasSource;

public interface IBitmapTextureAtlasSource extends ITextureAtlasSource {
}
