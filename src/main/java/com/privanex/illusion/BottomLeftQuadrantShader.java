/*
 * Draws textured, vertex-coloured geometry only in the lower-left quarter of the screen and
 * discards every other fragment, using one lazily created shader program. link fixes the attribute
 * slots before linking and stores the uniform locations in static fields. bind reads those fields
 * to upload the model-view-projection matrix, texture unit 0 and the screen size whenever the
 * program is used.
 */
package com.privanex.illusion;

import android.opengl.GLES20;

import org.andengine.opengl.shader.ShaderProgram;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.attribute.VertexBufferObjectAttributes;

public final class BottomLeftQuadrantShader extends ShaderProgram {

    private static BottomLeftQuadrantShader instance;
    private static final String sVertexShader =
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
                    "}";

    // Draws only the fragments in the bottom-left quarter of the screen
    private static final String sFragmentShader =
            "precision lowp float;\n" +

                    "uniform sampler2D u_texture_0;\n" +
                    "varying lowp vec4 v_color;\n" +
                    "uniform vec2 resolution;\n" +
                    "varying mediump vec2 v_textureCoordinates;\n" +

                    "void main() {\n" +
                    " if (gl_FragCoord.x <=resolution.x/2.0 && gl_FragCoord.y <=resolution.y/2.0) { \n" +
                    "\tgl_FragColor = v_color * texture2D(u_texture_0, v_textureCoordinates)*1.0;\n" +
                    " } \n" +
                    " else { \n" +
                    " discard; \n" +
                    " } \n" +
                    "}";


    /**
     * These stay -1 until link fills them, and GL ignores uniform uploads to location -1, so a
     * bind before any link sets nothing.
     */
    public static int MODELVIEWPROJECTIONMATRIX_LOCATION = -1;
    public static int TEXTURE_0_LOCATION = -1;

    public static int RESOLUTION_LOCATION = -1;


    public static BottomLeftQuadrantShader getInstance() {
        if (BottomLeftQuadrantShader.instance == null)
            BottomLeftQuadrantShader.instance = new BottomLeftQuadrantShader();
        return BottomLeftQuadrantShader.instance;
    }

    private BottomLeftQuadrantShader() {
        super(sVertexShader, sFragmentShader);
    }


    @Override
    public void bind(final GLState pGLState, final VertexBufferObjectAttributes pVertexBufferObjectAttributes) {
        // glUniform* writes to the program in use, so the uniforms are set only after super.bind
        // has made this program current.
        super.bind(pGLState, pVertexBufferObjectAttributes);
        GLES20.glUniformMatrix4fv(MODELVIEWPROJECTIONMATRIX_LOCATION, 1, false, pGLState.getModelViewProjectionGLMatrix(), 0);
        GLES20.glUniform1i(TEXTURE_0_LOCATION, 0);


        // gl_FragCoord is in window pixels with its origin at the bottom-left. With a 480 by 800
        // size, the fragment test keeps pixel centres with x up to 239.5 and y up to 399.5 and
        // discards the right and top halves.
        GLES20.glUniform2f(RESOLUTION_LOCATION, MainActivity.screenWidth, MainActivity.screenHeight);
    }

    @Override
    protected void link(final GLState pGLState) {
        // glBindAttribLocation only takes effect at the next link, so these slots must be set
        // before super.link. They must match the locations the vertex buffer attributes use, and
        // slot 2 is left unused.
        GLES20.glBindAttribLocation(this.mProgramID, 0, "a_position");
        GLES20.glBindAttribLocation(this.mProgramID, 1, "a_color");
        GLES20.glBindAttribLocation(this.mProgramID, 3, "a_textureCoordinates");

        super.link(pGLState);

        MODELVIEWPROJECTIONMATRIX_LOCATION = this.getUniformLocation("u_modelViewProjectionMatrix");
        TEXTURE_0_LOCATION = this.getUniformLocation("u_texture_0");
        RESOLUTION_LOCATION = this.getUniformLocation("resolution");
    }
}
