// Stand-in for AndEngine's ITextureAtlasBuilder: places a list of sources on an atlas.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.atlas.source.ITextureAtlasSource;

public interface ITextureAtlasBuilder<S extends ITextureAtlasSource, A extends ITexture> {
    void build(A textureAtlas, List<S> textureAtlasSources) throws TextureAtlasBuilderException;

    class TextureAtlasBuilderException extends Exception {
        private static final long serialVersionUID = 1L;

        public TextureAtlasBuilderException(final String message) {
            super(message);
        }
    }
}
