/*
 * A single, lazily created shader program that draws textured, tinted geometry only in the
 * top-left quarter of the screen and discards every other fragment. link binds fixed attribute
 * slots 0, 1 and 3, links the program, and then stores the uniform locations in static fields.
 * Each time the program is used, bind uploads the model-view-projection matrix, texture unit 0 and
 * MainActivity's screen size to those locations. The locations start at -1, so bind depends on
 * link having run first.
 */
package com.privanex.illusion;

import android.opengl.GLES20;

import org.andengine.opengl.shader.ShaderProgram;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.attribute.VertexBufferObjectAttributes;

public final class TopLeftQuadrantShader extends ShaderProgram {
    private static TopLeftQuadrantShader instance = null;
    public static int mvpMatrixLocation = -1;
    public static int textureLocation = -1;
    public static int resolutionLocation = -1;

    private TopLeftQuadrantShader() {
        // gl_FragCoord's y grows upward from the bottom, so y >= height/2 is the upper half; with
        // screenWidth 800 and screenHeight 480, only fragments with x <= 400 and y >= 240 are
        // kept.
        super("uniform mat4 u_modelViewProjectionMatrix;\nattribute vec4 a_position;\nattribute vec4 a_color;\nattribute vec2 a_textureCoordinates;\nvarying vec4 v_color;\nvarying vec2 v_textureCoordinates;\nvoid main() {\n\tv_color = a_color;\n\tv_textureCoordinates = a_textureCoordinates;\n\tgl_Position = u_modelViewProjectionMatrix * a_position;\n}", "precision lowp float;\nuniform sampler2D u_texture_0;\nvarying lowp vec4 v_color;\nuniform vec2 resolution;\nvarying mediump vec2 v_textureCoordinates;\nvoid main() {\n if (gl_FragCoord.x <=resolution.x/2.0 && gl_FragCoord.y >=resolution.y/2.0) { \n\tgl_FragColor = v_color * texture2D(u_texture_0, v_textureCoordinates)*1.0;\n } \n else { \n discard; \n } \n}");
    }

    public static TopLeftQuadrantShader getInstance() {
        if (instance == null) {
            instance = new TopLeftQuadrantShader();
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
        // Attribute locations must be bound before super.link, because GL applies
        // glBindAttribLocation only at the next link.
        GLES20.glBindAttribLocation(this.mProgramID, 0, "a_position");
        GLES20.glBindAttribLocation(this.mProgramID, 1, "a_color");
        GLES20.glBindAttribLocation(this.mProgramID, 3, "a_textureCoordinates");
        super.link(gLState);
        // Uniform locations can only be queried after a successful link.
        mvpMatrixLocation = getUniformLocation("u_modelViewProjectionMatrix");
        textureLocation = getUniformLocation("u_texture_0");
        resolutionLocation = getUniformLocation("resolution");
    }
}
