/*
 * A singleton GLSL program that draws a textured, tinted sprite only in the left half of the
 * screen and the upper half in GL window coordinates, whose origin is bottom-left. The vertex
 * stage passes colour and texture coordinates through and applies the model-view-projection
 * matrix. The fragment stage discards every pixel outside that quadrant. link binds the attribute
 * slots and caches the uniform locations in static fields, and bind uploads them each time the
 * program is used, so link must have run first.
 */
package com.privanex.illusion;

import android.opengl.GLES20;

import org.andengine.opengl.shader.ShaderProgram;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.attribute.VertexBufferObjectAttributes;

public final class LeftHalfShaderProgram extends ShaderProgram {
    /**
     * Created on the first getInstance call and then reused, so every sprite using this program
     * shares the static locations below.
     */
    private static LeftHalfShaderProgram instance;
    /**
     * Each location stays -1 until link runs; GL ignores uniform uploads to location -1.
     */
    public static int mvpMatrixLocation = -1;
    public static int textureLocation = -1;
    public static int resolutionLocation = -1;

    public static LeftHalfShaderProgram getInstance() {
        if (instance == null) {
            instance = new LeftHalfShaderProgram();
        }
        return instance;
    }

    private LeftHalfShaderProgram() {
        // Example on a 480x800 screen: a fragment at (100, 600) is kept, while (300, 600) and
        // (100, 300) are discarded. The comparisons are inclusive, so the centre lines are drawn.
        super("uniform mat4 u_modelViewProjectionMatrix;\nattribute vec4 a_position;\nattribute vec4 a_color;\nattribute vec2 a_textureCoordinates;\nvarying vec4 v_color;\nvarying vec2 v_textureCoordinates;\nvoid main() {\n\tv_color = a_color;\n\tv_textureCoordinates = a_textureCoordinates;\n\tgl_Position = u_modelViewProjectionMatrix * a_position;\n}", "precision lowp float;\nuniform sampler2D u_texture_0;\nvarying lowp vec4 v_color;\nuniform vec2 resolution;\nvarying mediump vec2 v_textureCoordinates;\nvoid main() {\n if (gl_FragCoord.x <=resolution.x/2.0 && gl_FragCoord.y >=resolution.y/2.0) { \n\tgl_FragColor = v_color * texture2D(u_texture_0, v_textureCoordinates)*1.0;\n } \n else { \n discard; \n } \n}");
    }

    @Override
    public final void bind(GLState gLState, VertexBufferObjectAttributes vertexBufferObjectAttributes) {
        super.bind(gLState, vertexBufferObjectAttributes);
        GLES20.glUniformMatrix4fv(mvpMatrixLocation, 1, false, gLState.getModelViewProjectionGLMatrix(), 0);
        GLES20.glUniform1i(textureLocation, 0);
        // The quadrant split is measured against these static screen sizes, not against the
        // current viewport.
        GLES20.glUniform2f(resolutionLocation, MainActivity.screenWidth, MainActivity.screenHeight);
    }

    @Override
    protected final void link(GLState gLState) {
        // Attribute slots must be bound before super.link, because GL applies bindings only when
        // the program is linked.
        GLES20.glBindAttribLocation(this.mProgramID, 0, "a_position");
        GLES20.glBindAttribLocation(this.mProgramID, 1, "a_color");
        GLES20.glBindAttribLocation(this.mProgramID, 3, "a_textureCoordinates");
        super.link(gLState);
        // Uniform locations exist only after linking, so they are read here, after super.link.
        mvpMatrixLocation = getUniformLocation("u_modelViewProjectionMatrix");
        textureLocation = getUniformLocation("u_texture_0");
        resolutionLocation = getUniformLocation("resolution");
    }
}
