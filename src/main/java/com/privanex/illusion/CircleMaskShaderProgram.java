/*
 * Provides one shared GLSL program that draws textured, tinted sprites only inside a circle
 * centred on the screen. link binds the attribute locations and caches the uniform locations in
 * static fields. bind then uses those fields to upload the matrix, the texture unit and the screen
 * size for each draw. So the program has to be linked, for example by loading it through the
 * shader program manager, before bind can use valid locations.
 */
package com.privanex.illusion;

import android.opengl.GLES20;

import org.andengine.opengl.shader.ShaderProgram;
import org.andengine.opengl.shader.constants.ShaderProgramConstants;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.attribute.VertexBufferObjectAttributes;

public final class CircleMaskShaderProgram extends ShaderProgram {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static CircleMaskShaderProgram instance;

    /**
     * These are filled by link and read by bind. Until link runs they hold LOCATION_INVALID.
     */
    public static int mvpMatrixLocation = ShaderProgramConstants.LOCATION_INVALID;
    public static int textureLocation = ShaderProgramConstants.LOCATION_INVALID;
    public static int resolutionLocation = ShaderProgramConstants.LOCATION_INVALID;


   public static CircleMaskShaderProgram getInstance() {
        if (instance == null) {
            instance = new CircleMaskShaderProgram();
        }
        return instance;
    }

    private CircleMaskShaderProgram() {
        // The vertex shader passes colour and texture coordinates through and transforms the
        // position by the model-view-projection matrix. In the fragment shader the /100 and *100
        // factors cancel, so the test is a plain distance check against gl_FragCoord. For example,
        // on a 480 x 800 screen the centre is (240, 400) and the radius is 240. A fragment at
        // (240, 700) lies 300 away and is discarded.
        super(
                "uniform mat4 u_modelViewProjectionMatrix;\n" +
                        "attribute vec4 a_position;\n" +
                        "attribute vec4 a_color;\n" +
                        "attribute vec2 a_textureCoordinates;\n" +
                        "varying vec4 v_color;\n" +
                        "varying vec2 v_textureCoordinates;\n" +
                        "void main() {\n" +
                        "\tv_color = a_color;\n" +
                        "\tv_textureCoordinates = a_textureCoordinates;\n" +
                        "\tgl_Position = u_modelViewProjectionMatrix * a_position;\n" +
                        "}",
                // fragment shader: discards fragments outside a centered circle of radius resolution.x / 2
      "precision lowp float;\n" +
                "uniform sampler2D u_texture_0;\n" +
                "varying lowp vec4 v_color;\n" +
                "uniform vec2 resolution;\n" +
                "float radius=0.0;\n" +
                "varying mediump vec2 v_textureCoordinates;\n" +
                "void main() {\n" +
                "radius=resolution.x/2.0;\n" +
                " if (sqrt((resolution.x/2.0/100.0-gl_FragCoord.x/100.0)*" +
                "(resolution.x/2.0/100.0-gl_FragCoord.x/100.0)" +
                "+(resolution.y/2.0/100.0-gl_FragCoord.y/100.0)*" +
                "(resolution.y/2.0/100.0-gl_FragCoord.y/100.0))*100.0<=radius \n) { \n" +
                "\tgl_FragColor = v_color * texture2D(u_texture_0, v_textureCoordinates)*1.0;\n } \n" +
                " else { \n" +
                " discard; \n" +
                " } \n" +
                "}"
        );
    }


    @Override
    public void bind(final GLState pGLState, final VertexBufferObjectAttributes pVertexBufferObjectAttributes) {
        // The superclass bind runs first so that the uniform calls below apply to this program.
        super.bind(pGLState, pVertexBufferObjectAttributes);

        // The matrix comes from the GL state at draw time, so entity transforms such as running
        // scale modifiers are included.
        GLES20.glUniformMatrix4fv(CircleMaskShaderProgram.mvpMatrixLocation, 1, false, pGLState.getModelViewProjectionGLMatrix(), 0);
        GLES20.glUniform1i(CircleMaskShaderProgram.textureLocation, 0);
        // gl_FragCoord is in window pixels, so the circle stays centred on the screen wherever the
        // sprite is placed.
        GLES20.glUniform2f(CircleMaskShaderProgram.resolutionLocation, MainActivity.screenWidth, MainActivity.screenHeight);
    }

    @Override
    protected void link(final GLState pGLState) {
        // Attribute bindings take effect only when the program is linked, so they have to come
        // before super.link.
        GLES20.glBindAttribLocation(this.mProgramID, ShaderProgramConstants.ATTRIBUTE_POSITION_LOCATION, ShaderProgramConstants.ATTRIBUTE_POSITION);
        GLES20.glBindAttribLocation(this.mProgramID, ShaderProgramConstants.ATTRIBUTE_COLOR_LOCATION, ShaderProgramConstants.ATTRIBUTE_COLOR);
        GLES20.glBindAttribLocation(this.mProgramID, ShaderProgramConstants.ATTRIBUTE_TEXTURECOORDINATES_LOCATION, ShaderProgramConstants.ATTRIBUTE_TEXTURECOORDINATES);

        super.link(pGLState);



        // Uniform locations can only be looked up once the program is linked.
        CircleMaskShaderProgram.mvpMatrixLocation = this.getUniformLocation(ShaderProgramConstants.UNIFORM_MODELVIEWPROJECTIONMATRIX);
        CircleMaskShaderProgram.textureLocation = this.getUniformLocation(ShaderProgramConstants.UNIFORM_TEXTURE_0);
        CircleMaskShaderProgram.resolutionLocation = this.getUniformLocation("resolution");
    }
}
