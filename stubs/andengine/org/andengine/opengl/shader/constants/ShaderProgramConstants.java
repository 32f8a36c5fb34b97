// Stand-in for AndEngine's ShaderProgramConstants: the attribute/uniform names and locations.
package org.andengine.opengl.shader.constants;

/**
 * Only some of AndEngine's names appear here; AndEngine's class defines more attributes and
 * uniforms.
 */
public final class ShaderProgramConstants {
    public static final int LOCATION_INVALID = -1;

    public static final String ATTRIBUTE_POSITION = "a_position";
    public static final int ATTRIBUTE_POSITION_LOCATION = 0;
    public static final String ATTRIBUTE_COLOR = "a_color";
    public static final int ATTRIBUTE_COLOR_LOCATION = 1;
    public static final String ATTRIBUTE_TEXTURECOORDINATES = "a_textureCoordinates";
    public static final int ATTRIBUTE_TEXTURECOORDINATES_LOCATION = 3;

    public static final String UNIFORM_MODELVIEWPROJECTIONMATRIX = "u_modelViewProjectionMatrix";
    public static final String UNIFORM_TEXTURE_0 = "u_texture_0";

    private ShaderProgramConstants() {
    }
}
