/*
 * Singleton GLSL program that draws textured, vertex-tinted geometry only on the right half of the
 * screen and discards fragments to the left. link caches uniform locations in static fields that
 * bind then fills on every use, so linking must come before the first bind.
 */
package com.privanex.illusion;

import android.opengl.GLES20;

import org.andengine.opengl.shader.ShaderProgram;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.attribute.VertexBufferObjectAttributes;

public final class RightHalfShader
extends ShaderProgram {
    private static RightHalfShader instance;
    public static int mvpMatrixLocation;
    public static int textureLocation;
    public static int resolutionLocation;

    @Override
    public final void bind(GLState gLState, VertexBufferObjectAttributes pAttributes) {
        super.bind(gLState, pAttributes);
        GLES20.glUniformMatrix4fv(RightHalfShader.mvpMatrixLocation, 1, false, gLState.getModelViewProjectionGLMatrix(), 0);
        GLES20.glUniform1i(RightHalfShader.textureLocation, 0);
        // Width and height are taken from MainActivity on every bind, so the split tracks the
        // current screen.
        GLES20.glUniform2f(RightHalfShader.resolutionLocation, MainActivity.screenWidth, MainActivity.screenHeight);
    }

    /**
     * Built lazily on the first call; later calls return the same program.
     */
    public static RightHalfShader getInstance() {
        if (instance == null) {
            instance = new RightHalfShader();
        }
        return instance;
    }

    @Override
    protected final void link(GLState gLState) {
        // These bindings must precede super.link, since GL applies attribute locations only at
        // link time.
        GLES20.glBindAttribLocation(this.mProgramID, 0, "a_position");
        GLES20.glBindAttribLocation(this.mProgramID, 1, "a_color");
        GLES20.glBindAttribLocation(this.mProgramID, 3, "a_textureCoordinates");
        super.link(gLState);
        RightHalfShader.mvpMatrixLocation = this.getUniformLocation("u_modelViewProjectionMatrix");
        RightHalfShader.textureLocation = this.getUniformLocation("u_texture_0");
        RightHalfShader.resolutionLocation = this.getUniformLocation("resolution");
    }

    private RightHalfShader() {
        // Keeps fragments whose window x is at least half the width, so on a 480-wide screen x
        // from 240 up is drawn; the exact midline also passes the LeftHalfShader2 test.
        super("uniform mat4 u_modelViewProjectionMatrix;\nattribute vec4 a_position;\nattribute vec4 a_color;\nattribute vec2 a_textureCoordinates;\nvarying vec4 v_color;\nvarying vec2 v_textureCoordinates;\nvoid main() {\n\tv_color = a_color;\n\tv_textureCoordinates = a_textureCoordinates;\n\tgl_Position = u_modelViewProjectionMatrix * a_position;\n}", "precision lowp float;\nuniform sampler2D u_texture_0;\nvarying lowp vec4 v_color;\nuniform vec2 resolution;\nvarying mediump vec2 v_textureCoordinates;\nvoid main() {\n if (gl_FragCoord.x >=resolution.x/2.0) { \n\tgl_FragColor = v_color * texture2D(u_texture_0, v_textureCoordinates)*1.0;\n } \n else { \n discard; \n } \n}");
    }

    static {
        // GL uniform setters ignore -1, so a bind before link sets no uniforms.
        resolutionLocation = -1;
        textureLocation = -1;
        mvpMatrixLocation = -1;
    }
}
