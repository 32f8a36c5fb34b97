// Stand-in for AndEngine's FontManager: only passed to fonts; there are no glyph textures to update.
package org.andengine.opengl.font;

public class FontManager {
}
