/*
 * Singleton GLSL program that draws textured, vertex-tinted geometry only where a fragment lies
 * inside at least one of four equal circles grouped around the screen centre, and discards the
 * rest. link binds attribute indices and caches uniform locations in static fields, and bind fills
 * those uniforms each time the program is used, so link must run before the first bind for the
 * uniforms to reach the program.
 */
package com.privanex.illusion;

import android.opengl.GLES20;

import org.andengine.opengl.shader.ShaderProgram;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.attribute.VertexBufferObjectAttributes;

public final class CircleMaskShader
extends ShaderProgram {
    private static CircleMaskShader instance;
    public static int mvpMatrixLocation;
    public static int textureLocation;
    public static int resolutionLocation;

    static {
        // -1 is the location that GL uniform calls ignore, so a bind before link sets nothing.
        resolutionLocation = -1;
        textureLocation = -1;
        mvpMatrixLocation = -1;
    }

    /**
     * Created on the first call and reused afterwards.
     */
    public static CircleMaskShader getInstance() {
        if (instance == null) {
            instance = new CircleMaskShader();
        }
        return instance;
    }

    @Override
    public final void bind(GLState gLState, VertexBufferObjectAttributes pAttributes) {
        super.bind(gLState, pAttributes);
        GLES20.glUniformMatrix4fv(CircleMaskShader.mvpMatrixLocation, 1, false, gLState.getModelViewProjectionGLMatrix(), 0);
        GLES20.glUniform1i(CircleMaskShader.textureLocation, 0);
        // Resolution is read from MainActivity at each bind, so the circles follow the current
        // screen size.
        GLES20.glUniform2f(CircleMaskShader.resolutionLocation, MainActivity.screenWidth, MainActivity.screenHeight);
    }

    @Override
    protected final void link(GLState gLState) {
        // Attribute indices are bound before super.link because GL applies them only when the
        // program links.
        GLES20.glBindAttribLocation(this.mProgramID, 0, "a_position");
        GLES20.glBindAttribLocation(this.mProgramID, 1, "a_color");
        GLES20.glBindAttribLocation(this.mProgramID, 3, "a_textureCoordinates");
        super.link(gLState);
        CircleMaskShader.mvpMatrixLocation = this.getUniformLocation("u_modelViewProjectionMatrix");
        CircleMaskShader.textureLocation = this.getUniformLocation("u_texture_0");
        CircleMaskShader.resolutionLocation = this.getUniformLocation("resolution");
    }

    private CircleMaskShader() {
        // The fragment test scales coordinates by 1/100 and back, so it compares pixel distances:
        // radius is width/2.3 and each centre is the screen centre moved width/2.5 along both
        // axes. For a 480x800 screen the radius is about 208.7 and the centres are (432,592),
        // (48,592), (48,208) and (432,208).
        super("uniform mat4 u_modelViewProjectionMatrix;\nattribute vec4 a_position;\nattribute vec4 a_color;\nattribute vec2 a_textureCoordinates;\nvarying vec4 v_color;\nvarying vec2 v_textureCoordinates;\nvoid main() {\n\tv_color = a_color;\n\tv_textureCoordinates = a_textureCoordinates;\n\tgl_Position = u_modelViewProjectionMatrix * a_position;\n}", "precision lowp float;\nuniform sampler2D u_texture_0;\nvarying lowp vec4 v_color;\nuniform vec2 resolution;\nfloat radius=0.0;\nfloat offset=0.0;\nvarying mediump vec2 v_textureCoordinates;\nvoid main() {\nradius=resolution.x/2.3;\noffset=resolution.x/2.5/100.0;\n if (sqrt((resolution.x/2.0/100.0+offset-gl_FragCoord.x/100.0)*(resolution.x/2.0/100.0+offset-gl_FragCoord.x/100.0)+(resolution.y/2.0/100.0+offset-gl_FragCoord.y/100.0)*(resolution.y/2.0/100.0+offset-gl_FragCoord.y/100.0))*100.0<=radius || \nsqrt((resolution.x/2.0/100.0-offset-gl_FragCoord.x/100.0)*(resolution.x/2.0/100.0-offset-gl_FragCoord.x/100.0)+(resolution.y/2.0/100.0+offset-gl_FragCoord.y/100.0)*(resolution.y/2.0/100.0+offset-gl_FragCoord.y/100.0))*100.0<=radius || \nsqrt((resolution.x/2.0/100.0-offset-gl_FragCoord.x/100.0)*(resolution.x/2.0/100.0-offset-gl_FragCoord.x/100.0)+(resolution.y/2.0/100.0-offset-gl_FragCoord.y/100.0)*(resolution.y/2.0/100.0-offset-gl_FragCoord.y/100.0))*100.0<=radius || \nsqrt((resolution.x/2.0/100.0+offset-gl_FragCoord.x/100.0)*(resolution.x/2.0/100.0+offset-gl_FragCoord.x/100.0)+(resolution.y/2.0/100.0-offset-gl_FragCoord.y/100.0)*(resolution.y/2.0/100.0-offset-gl_FragCoord.y/100.0))*100.0<=radius  \n) { \n\tgl_FragColor = v_color * texture2D(u_texture_0, v_textureCoordinates)*1.0;\n } \n else { \n discard; \n } \n}");
    }
}
