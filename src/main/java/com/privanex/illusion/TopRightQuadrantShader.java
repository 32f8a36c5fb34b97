/*
 * A single, lazily created shader program that draws textured, tinted geometry only in the
 * top-right quarter of the screen and discards all other fragments. Its link step binds attributes
 * to slots 0, 1 and 3 before linking, then caches the uniform locations in static fields. Its bind
 * step feeds those locations the model-view-projection matrix, texture unit 0 and MainActivity's
 * screen dimensions. Since the cached locations begin at -1, link must run before bind sends any
 * useful values.
 */
package com.privanex.illusion;

import android.opengl.GLES20;

import org.andengine.opengl.shader.ShaderProgram;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.attribute.VertexBufferObjectAttributes;

public final class TopRightQuadrantShader extends ShaderProgram {
    private static TopRightQuadrantShader instance = null;
    public static int mvpMatrixLocation = -1;
    public static int textureLocation = -1;
    public static int resolutionLocation = -1;

    private TopRightQuadrantShader() {
        // Fragments are kept when x >= width/2 and y >= height/2, with y measured upward; on an
        // 800 by 480 screen that is the region x >= 400, y >= 240.
        super("uniform mat4 u_modelViewProjectionMatrix;\nattribute vec4 a_position;\nattribute vec4 a_color;\nattribute vec2 a_textureCoordinates;\nvarying vec4 v_color;\nvarying vec2 v_textureCoordinates;\nvoid main() {\n\tv_color = a_color;\n\tv_textureCoordinates = a_textureCoordinates;\n\tgl_Position = u_modelViewProjectionMatrix * a_position;\n}", "precision lowp float;\nuniform sampler2D u_texture_0;\nvarying lowp vec4 v_color;\nuniform vec2 resolution;\nvarying mediump vec2 v_textureCoordinates;\nvoid main() {\n if (gl_FragCoord.x >=resolution.x/2.0 && gl_FragCoord.y >=resolution.y/2.0) { \n\tgl_FragColor = v_color * texture2D(u_texture_0, v_textureCoordinates)*1.0;\n } \n else { \n discard; \n } \n}");
    }

    public static TopRightQuadrantShader getInstance() {
        if (instance == null) {
            instance = new TopRightQuadrantShader();
        }
        return instance;
    }

    @Override
    public final void bind(GLState gLState, VertexBufferObjectAttributes vertexBufferObjectAttributes) {
        super.bind(gLState, vertexBufferObjectAttributes);
        GLES20.glUniformMatrix4fv(mvpMatrixLocation, 1, false, gLState.getModelViewProjectionGLMatrix(), 0);
        GLES20.glUniform1i(textureLocation, 0);
        GLES20.glUniform2f(resolutionLocation, MainActivity.screenWidth, MainActivity.screenHeight);
    }

    @Override
    protected final void link(GLState gLState) {
        // These bindings only take effect at the following link, which is why they come before
        // super.link.
        GLES20.glBindAttribLocation(this.mProgramID, 0, "a_position");
        GLES20.glBindAttribLocation(this.mProgramID, 1, "a_color");
        GLES20.glBindAttribLocation(this.mProgramID, 3, "a_textureCoordinates");
        super.link(gLState);
        // Queried after linking, because a program has no uniform locations until it is linked.
        mvpMatrixLocation = getUniformLocation("u_modelViewProjectionMatrix");
        textureLocation = getUniformLocation("u_texture_0");
        resolutionLocation = getUniformLocation("resolution");
    }
}
