/*
 * Singleton GLSL program that draws textured, vertex-tinted geometry only on the left half of the
 * screen and discards fragments to the right. link stores uniform locations in static fields that
 * bind fills on each use, so the program must be linked before its first bind.
 */
package com.privanex.illusion;

import android.opengl.GLES20;

import org.andengine.opengl.shader.ShaderProgram;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.attribute.VertexBufferObjectAttributes;

public final class LeftHalfShader2
extends ShaderProgram {
    private static LeftHalfShader2 instance;
    public static int mvpMatrixLocation;
    public static int textureLocation;
    public static int resolutionLocation;

    private LeftHalfShader2() {
        // A fragment is kept when its window x is at most half the width; on a 480-wide screen
        // that is x up to 240. RightHalfShader uses at least, so the exact midline passes both
        // tests.
        super("uniform mat4 u_modelViewProjectionMatrix;\nattribute vec4 a_position;\nattribute vec4 a_color;\nattribute vec2 a_textureCoordinates;\nvarying vec4 v_color;\nvarying vec2 v_textureCoordinates;\nvoid main() {\n\tv_color = a_color;\n\tv_textureCoordinates = a_textureCoordinates;\n\tgl_Position = u_modelViewProjectionMatrix * a_position;\n}", "precision lowp float;\nuniform sampler2D u_texture_0;\nvarying lowp vec4 v_color;\nuniform vec2 resolution;\nvarying mediump vec2 v_textureCoordinates;\nvoid main() {\n if (gl_FragCoord.x <=resolution.x/2.0) { \n\tgl_FragColor = v_color * texture2D(u_texture_0, v_textureCoordinates)*1.0;\n } \n else { \n discard; \n } \n}");
    }

    /**
     * Built on the first call; later calls return the same program.
     */
    public static LeftHalfShader2 getInstance() {
        if (instance == null) {
            instance = new LeftHalfShader2();
        }
        return instance;
    }

    @Override
    public final void bind(GLState gLState, VertexBufferObjectAttributes pAttributes) {
        super.bind(gLState, pAttributes);
        GLES20.glUniformMatrix4fv(LeftHalfShader2.mvpMatrixLocation, 1, false, gLState.getModelViewProjectionGLMatrix(), 0);
        GLES20.glUniform1i(LeftHalfShader2.textureLocation, 0);
        // Screen size comes from MainActivity at every bind, so the split follows the current
        // width.
        GLES20.glUniform2f(LeftHalfShader2.resolutionLocation, MainActivity.screenWidth, MainActivity.screenHeight);
    }

    @Override
    protected final void link(GLState gLState) {
        // Indices are bound before super.link because they only apply when the program links.
        GLES20.glBindAttribLocation(this.mProgramID, 0, "a_position");
        GLES20.glBindAttribLocation(this.mProgramID, 1, "a_color");
        GLES20.glBindAttribLocation(this.mProgramID, 3, "a_textureCoordinates");
        super.link(gLState);
        LeftHalfShader2.mvpMatrixLocation = this.getUniformLocation("u_modelViewProjectionMatrix");
        LeftHalfShader2.textureLocation = this.getUniformLocation("u_texture_0");
        LeftHalfShader2.resolutionLocation = this.getUniformLocation("resolution");
    }

    static {
        // -1 is the location GL uniform calls ignore, so nothing is set until link replaces it.
        resolutionLocation = -1;
        textureLocation = -1;
        mvpMatrixLocation = -1;
    }
}
