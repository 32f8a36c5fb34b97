// Stand-in for AndEngine's TextureManager: only passed to textures; there is no GL memory to manage.
package org.andengine.opengl.texture;

public class TextureManager {
}
