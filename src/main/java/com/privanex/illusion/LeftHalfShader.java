/*
 * Supplies one shared shader program that draws a tinted, textured sprite only in the left half of
 * the screen and discards every other fragment. getInstance creates the single instance the first
 * time it is asked for. link fixes the attribute slots and then looks up the uniform locations.
 * bind pushes the current model-view-projection matrix, texture unit 0 and the screen size on
 * every use.
 */
package com.privanex.illusion;

import android.opengl.GLES20;

import org.andengine.opengl.shader.ShaderProgram;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.attribute.VertexBufferObjectAttributes;

public final class LeftHalfShader extends org.andengine.opengl.shader.ShaderProgram {

    private static LeftHalfShader instance;
    /**
     * Each stays -1 until link runs, and OpenGL ignores uniform uploads made with location -1.
     */
    public static int mvpMatrixLocation = -1, textureLocation = -1, resolutionLocation = -1;

    private LeftHalfShader() {
        // Keeps fragments with x <= resolution.x/2. Fragment centres sit at half-integer
        // coordinates, so on a 480-wide screen none lies on the midline: x 239.5 is drawn and x
        // 240.5 is discarded.
        super("uniform mat4 u_modelViewProjectionMatrix;\n"
          + "attribute vec4 a_position;\n"
          + "attribute vec4 a_color;\n"
          + "attribute vec2 a_textureCoordinates;\n"
          + "varying vec4 v_color;\n"
          + "varying vec2 v_textureCoordinates;\n"
          + "void main() {\n"
            + "\tv_color = a_color;\n"
            + "\tv_textureCoordinates = a_textureCoordinates;\n"
            + "\tgl_Position = u_modelViewProjectionMatrix * a_position;\n"
          + "}",
            "precision lowp float;\n"
            + "uniform sampler2D u_texture_0;\n"
            + "varying lowp vec4 v_color;\n"
            + "uniform vec2 resolution;\n"
            + "varying mediump vec2 v_textureCoordinates;\n"
            + "void main() {\n"
              + " if (gl_FragCoord.x <=resolution.x/2.0) { \n"
            + "\tgl_FragColor = v_color * texture2D(u_texture_0, v_textureCoordinates)*1.0;\n"
              + " } \n"
              + " else { \n"
              + " discard; \n"
              + " } \n"
            + "}");
    }

    public static LeftHalfShader getInstance() {
        if (instance == null) {
            instance = new LeftHalfShader();
        }
        return instance;
    }

    @Override
    public final void bind(final GLState pGLState, final VertexBufferObjectAttributes pVertexBufferObjectAttributes) {
        super.bind(pGLState, pVertexBufferObjectAttributes);
        GLES20.glUniformMatrix4fv(mvpMatrixLocation, 1, false, pGLState.getModelViewProjectionGLMatrix(), 0);
        GLES20.glUniform1i(textureLocation, 0);
        // Sent on every bind, so the cut line follows MainActivity's current screen width.
        GLES20.glUniform2f(resolutionLocation, MainActivity.screenWidth, MainActivity.screenHeight);
    }

    @Override
    protected final void link(final GLState pGLState) {
        // Attribute slots have to be fixed before super.link, since OpenGL reads these bindings
        // only when linking.
        GLES20.glBindAttribLocation(this.mProgramID, 0, "a_position");
        GLES20.glBindAttribLocation(this.mProgramID, 1, "a_color");
        GLES20.glBindAttribLocation(this.mProgramID, 3, "a_textureCoordinates");
        super.link(pGLState);
        this.mvpMatrixLocation = this.getUniformLocation("u_modelViewProjectionMatrix");
        this.textureLocation = this.getUniformLocation("u_texture_0");
        this.resolutionLocation = this.getUniformLocation("resolution");
    }
}
