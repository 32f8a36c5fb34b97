/*
 * Single shared GLES 2.0 shader program whose vertex stage passes position, colour and texture
 * coordinates through, and whose fragment stage keeps only pixels on or left of the vertical
 * midline that also lie inside a circle centred half a screen width left of the window. All other
 * pixels are discarded. link binds the standard attribute locations, links, and then caches the
 * uniform locations in static fields. bind relies on those fields each time the program is used.
 */
package com.privanex.illusion;

import android.opengl.GLES20;

import org.andengine.opengl.shader.ShaderProgram;
import org.andengine.opengl.shader.constants.ShaderProgramConstants;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.attribute.VertexBufferObjectAttributes;

/**
 * Shader that draws only the left half of the screen, clipped by a circle; other fragments are discarded
 */
public final class LeftHalfMaskShader extends ShaderProgram {
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static LeftHalfMaskShader INSTANCE;
    
    // Vertex shader (standard pass-through)
    private static final String VERTEXSHADER = 
        "uniform mat4 u_modelViewProjectionMatrix;\n"
        + "attribute vec4 a_position;\n"
        + "attribute vec4 a_color;\n"
        + "attribute vec2 a_textureCoordinates;\n"
        + "varying vec4 v_color;\n"
        + "varying vec2 v_textureCoordinates;\n"
        + "void main() {\n"
        + "\tv_color = a_color;\n"
        + "\tv_textureCoordinates = a_textureCoordinates;\n"
        + "\tgl_Position = u_modelViewProjectionMatrix * a_position;\n"
        + "}";

    // Fragment shader - keeps the left half inside the circle, discards the rest
    private static final String FRAGMENTSHADER = ""
        	+"precision lowp float;\n"
        	+"uniform sampler2D u_texture_0;\n"
        	+"varying lowp vec4 v_color;\n"
        	+"uniform vec2 resolution;\n"
        	+"float radius=0.0;\n"
            +"varying mediump vec2 v_textureCoordinates;\n"
        	+"void main() {\n"
        	+"radius=resolution.x/0.74;\n"
            +" if (gl_FragCoord.x <=resolution.x/2.0 && sqrt((-resolution.x/2.0-gl_FragCoord.x)*(-resolution.x/2.0-gl_FragCoord.x)+(resolution.y/2.0-gl_FragCoord.y)*(resolution.y/2.0-gl_FragCoord.y))<=radius) { \n"
        	
        	
            +"\tgl_FragColor = v_color * texture2D(u_texture_0, v_textureCoordinates)*1.0;\n"
        	+" } \n"
        	+" else { \n"
        	+" discard; \n"
        	+" } \n"
        	+"}";

    private LeftHalfMaskShader() {
        super(VERTEXSHADER, FRAGMENTSHADER);
    }

    // Shader uniform locations
    public static int mvpUniform = -1;
    /**
     * These locations stay -1 until link fills them in, and GL ignores glUniform calls made at
     * location -1.
     */
    public static int textureUniform = -1;
    public static int resolutionUniform = -1;

    public static LeftHalfMaskShader getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new LeftHalfMaskShader();
        }
        return INSTANCE;
    }

    @Override
    public final void bind(final GLState pGLState, final VertexBufferObjectAttributes pVertexBufferObjectAttributes) {
        // The parent bind makes this program current, which must happen first because glUniform
        // calls apply to whichever program is current.
        super.bind(pGLState, pVertexBufferObjectAttributes);

        GLES20.glUniformMatrix4fv(mvpUniform, 1, false, pGLState.getModelViewProjectionGLMatrix(), 0);
        GLES20.glUniform1i(textureUniform, 0);
        // The screen size feeds the circle test. With 480x800 the radius is 480/0.74 ≈ 648.6 and
        // the centre is (-240, 400). The farthest kept corner, (240, 0), is sqrt(480²+400²) ≈
        // 624.8 away, so the whole left half passes.
        GLES20.glUniform2f(resolutionUniform, MainActivity.screenWidth, MainActivity.screenHeight);
    }

    @Override
    protected final void link(final GLState pGLState) {
        // Attribute bindings only take effect at the next link, so they have to be set before
        // super.link.
        GLES20.glBindAttribLocation(this.mProgramID, ShaderProgramConstants.ATTRIBUTE_POSITION_LOCATION, ShaderProgramConstants.ATTRIBUTE_POSITION);
        GLES20.glBindAttribLocation(this.mProgramID, ShaderProgramConstants.ATTRIBUTE_COLOR_LOCATION, ShaderProgramConstants.ATTRIBUTE_COLOR);
        GLES20.glBindAttribLocation(this.mProgramID, ShaderProgramConstants.ATTRIBUTE_TEXTURECOORDINATES_LOCATION, ShaderProgramConstants.ATTRIBUTE_TEXTURECOORDINATES);
        super.link(pGLState);

        // Uniform locations exist only after a successful link. They are stored in statics shared
        // by the whole class for bind to use.
        LeftHalfMaskShader.mvpUniform = this.getUniformLocation(ShaderProgramConstants.UNIFORM_MODELVIEWPROJECTIONMATRIX);
        LeftHalfMaskShader.textureUniform = this.getUniformLocation(ShaderProgramConstants.UNIFORM_TEXTURE_0);
        // This name has to match the resolution uniform declared in the fragment shader.
        LeftHalfMaskShader.resolutionUniform = this.getUniformLocation("resolution");
    }

}
