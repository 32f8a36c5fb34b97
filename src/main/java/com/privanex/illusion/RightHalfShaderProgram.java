/*
 * A singleton GLSL program that draws a textured, tinted sprite only in the right half of the
 * screen and the upper half in GL window coordinates, whose origin is bottom-left. It is the
 * mirror of the left-half program: the vertex stage is identical, and only the x test in the
 * fragment stage is reversed. link caches the uniform locations in static fields, and bind uploads
 * the matrix, the texture unit and the screen size each time the program is used.
 */
package com.privanex.illusion;

import android.opengl.GLES20;

import org.andengine.opengl.shader.ShaderProgram;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.attribute.VertexBufferObjectAttributes;

public final class RightHalfShaderProgram extends ShaderProgram {
    /**
     * Built lazily by getInstance. All sprites using this program share one instance and the
     * static locations below.
     */
    private static RightHalfShaderProgram instance;
    /**
     * Holds -1 until link runs; GL silently ignores uniform uploads to location -1.
     */
    public static int mvpMatrixLocation = -1;
    public static int textureLocation = -1;
    public static int resolutionLocation = -1;

    public static RightHalfShaderProgram getInstance() {
        if (instance == null) {
            instance = new RightHalfShaderProgram();
        }
        return instance;
    }

    private RightHalfShaderProgram() {
        // Example on a 480x800 screen: (300, 600) is kept, while (100, 600) and (300, 300) are
        // discarded. The column at x 240 passes both this test and the left-half test.
        super("uniform mat4 u_modelViewProjectionMatrix;\nattribute vec4 a_position;\nattribute vec4 a_color;\nattribute vec2 a_textureCoordinates;\nvarying vec4 v_color;\nvarying vec2 v_textureCoordinates;\nvoid main() {\n\tv_color = a_color;\n\tv_textureCoordinates = a_textureCoordinates;\n\tgl_Position = u_modelViewProjectionMatrix * a_position;\n}", "precision lowp float;\nuniform sampler2D u_texture_0;\nvarying lowp vec4 v_color;\nuniform vec2 resolution;\nvarying mediump vec2 v_textureCoordinates;\nvoid main() {\n if (gl_FragCoord.x >=resolution.x/2.0 && gl_FragCoord.y >=resolution.y/2.0) { \n\tgl_FragColor = v_color * texture2D(u_texture_0, v_textureCoordinates)*1.0;\n } \n else { \n discard; \n } \n}");
    }

    @Override
    public final void bind(GLState gLState, VertexBufferObjectAttributes vertexBufferObjectAttributes) {
        super.bind(gLState, vertexBufferObjectAttributes);
        GLES20.glUniformMatrix4fv(mvpMatrixLocation, 1, false, gLState.getModelViewProjectionGLMatrix(), 0);
        GLES20.glUniform1i(textureLocation, 0);
        // The halves are computed from MainActivity's static screen size, not from the viewport in
        // use.
        GLES20.glUniform2f(resolutionLocation, MainActivity.screenWidth, MainActivity.screenHeight);
    }

    @Override
    protected final void link(GLState gLState) {
        // The bindings must precede super.link, because GL reads attribute bindings only at link
        // time.
        GLES20.glBindAttribLocation(this.mProgramID, 0, "a_position");
        GLES20.glBindAttribLocation(this.mProgramID, 1, "a_color");
        GLES20.glBindAttribLocation(this.mProgramID, 3, "a_textureCoordinates");
        super.link(gLState);
        // Uniform locations are valid only after linking, so they are looked up after super.link.
        mvpMatrixLocation = getUniformLocation("u_modelViewProjectionMatrix");
        textureLocation = getUniformLocation("u_texture_0");
        resolutionLocation = getUniformLocation("resolution");
    }
}
