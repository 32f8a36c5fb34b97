package com.privanex.illusion;

import android.opengl.GLES20;

import org.andengine.opengl.shader.ShaderProgram;
import org.andengine.opengl.shader.constants.ShaderProgramConstants;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.attribute.VertexBufferObjectAttributes;

/**
 * Draws only the top-right quarter of the screen; every other fragment is discarded.
 */
public final class TopRightShaderProgram extends ShaderProgram {


        /**
         * Static locations shared by the single instance and set again when the program is linked;
         * -1 until then.
         */
        public static int matrixLocation = -1;
        public static int textureLocation = -1;
        public static int resolutionLocation = -1;

        private TopRightShaderProgram() {
            super(SHADER_SOURCE, SHADER_FRAG);
        }

        private static TopRightShaderProgram instance = null;

        /**
         * Lazy singleton with no locking; the first call must come from a single thread.
         */
        public static TopRightShaderProgram getInstance() {
            if (instance == null) {
                instance = new TopRightShaderProgram();
            }
            return instance;
        }

        @Override
        public final void bind(final GLState pGLState, final VertexBufferObjectAttributes pVertexBufferObjectAttributes) {
            super.bind(pGLState, pVertexBufferObjectAttributes);
            GLES20.glUniformMatrix4fv(matrixLocation, 1, false, pGLState.getModelViewProjectionGLMatrix(), 0);
            GLES20.glUniform1i(textureLocation, 0);
            // Screen size in pixels, so the quarter split matches gl_FragCoord.
            GLES20.glUniform2f(resolutionLocation, MainActivity.screenWidth, MainActivity.screenHeight);
        }

        @Override
        protected final void link(final GLState pGLState) {
            // Bindings take effect only at link time, so they must run before super.link.
            GLES20.glBindAttribLocation(this.mProgramID, 0, ShaderProgramConstants.ATTRIBUTE_POSITION);
            GLES20.glBindAttribLocation(this.mProgramID, 1, ShaderProgramConstants.ATTRIBUTE_COLOR);
            GLES20.glBindAttribLocation(this.mProgramID, 3, ShaderProgramConstants.ATTRIBUTE_TEXTURECOORDINATES);
            super.link(pGLState);
            // Looked up after linking; reading them before the link would return invalid
            // locations.
            matrixLocation = this.getUniformLocation(ShaderProgramConstants.UNIFORM_MODELVIEWPROJECTIONMATRIX);
            textureLocation = this.getUniformLocation(ShaderProgramConstants.UNIFORM_TEXTURE_0);
            resolutionLocation = this.getUniformLocation("resolution");
        }

        private static final String SHADER_SOURCE = "uniform mat4 " + ShaderProgramConstants.UNIFORM_MODELVIEWPROJECTIONMATRIX + ";\n" +
                "attribute vec4 " + ShaderProgramConstants.ATTRIBUTE_POSITION + ";\n" +
                "attribute vec4 " + ShaderProgramConstants.ATTRIBUTE_COLOR + ";\n" +
                "attribute vec2 " + ShaderProgramConstants.ATTRIBUTE_TEXTURECOORDINATES + ";\n" +
                "varying vec4 v_color;\n" +
                "varying vec2 v_textureCoordinates;\n" +
                "void main() {\n" +
                "\tv_color = " + ShaderProgramConstants.ATTRIBUTE_COLOR + ";\n" +
                "\tv_textureCoordinates = " + ShaderProgramConstants.ATTRIBUTE_TEXTURECOORDINATES + ";\n" +
                "\tgl_Position = " + ShaderProgramConstants.UNIFORM_MODELVIEWPROJECTIONMATRIX + " * " + ShaderProgramConstants.ATTRIBUTE_POSITION + ";\n" +
                "}";

        private static final String SHADER_FRAG = "precision lowp float;\n" +
                "uniform sampler2D " + ShaderProgramConstants.UNIFORM_TEXTURE_0 + ";\n" +
                "varying lowp vec4 v_color;\n" +
                "uniform vec2 resolution;\n" +
                "varying mediump vec2 v_textureCoordinates;\n" +
                "void main() {\n" +
                " if (gl_FragCoord.x >=resolution.x/2.0 && gl_FragCoord.y >=resolution.y/2.0) { \n" +
                "\tgl_FragColor = v_color * texture2D(u_texture_0, v_textureCoordinates)*1.0;\n" +
                " } \n" +
                " else { \n" +
                " discard; \n" +
                " } \n" +
                "}";
    }
