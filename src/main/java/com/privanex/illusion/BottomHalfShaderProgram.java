/*
 * Supplies a GL ES 2.0 shader program that draws textured, vertex-coloured sprites only in the
 * lower half of the screen and discards every fragment above it. getInstance lazily creates one
 * shared program. link binds the attribute slots, links, and stores the uniform locations in
 * static fields; bind then writes the matrix, the texture unit and the screen size into those
 * locations each time the program is used.
 */
package com.privanex.illusion;

import android.opengl.GLES20;

import org.andengine.opengl.shader.ShaderProgram;
import org.andengine.opengl.shader.constants.ShaderProgramConstants;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.attribute.VertexBufferObjectAttributes;

public final class BottomHalfShaderProgram extends ShaderProgram {


        /**
         * These are static so that bind can read what link stored; they stay -1 until link runs,
         * and GLES ignores uniform writes to location -1.
         */
        public static int matrixLocation = -1;
        public static int textureLocation = -1;
        public static int resolutionLocation = -1;

        private BottomHalfShaderProgram() {
            super(SHADER_SOURCE, SHADER_FRAG);
        }

        /**
         * The single shared instance is what gets loaded into the ShaderProgramManager and set on
         * sprites.
         */
        private static BottomHalfShaderProgram instance = null;

        public static BottomHalfShaderProgram getInstance() {
            if (instance == null) {
                instance = new BottomHalfShaderProgram();
            }
            return instance;
        }

        @Override
        public final void bind(final GLState pGLState, final VertexBufferObjectAttributes pVertexBufferObjectAttributes) {
            // The base bind makes this program current, and the glUniform calls that follow apply
            // only to the current program.
            super.bind(pGLState, pVertexBufferObjectAttributes);
            GLES20.glUniformMatrix4fv(matrixLocation, 1, false, pGLState.getModelViewProjectionGLMatrix(), 0);
            // The sampler reads texture unit 0.
            GLES20.glUniform1i(textureLocation, 0);
            // The screen size is passed in pixels so that the fragment test can compare it against
            // gl_FragCoord, which is also in pixels.
            GLES20.glUniform2f(resolutionLocation, MainActivity.screenWidth, MainActivity.screenHeight);
        }

        @Override
        protected final void link(final GLState pGLState) {
            // Attribute bindings take effect only at link time, so they must come before
            // super.link; the slots 0, 1 and 3 must match the layout of the sprite's vertex
            // buffer.
            GLES20.glBindAttribLocation(this.mProgramID, 0, ShaderProgramConstants.ATTRIBUTE_POSITION);
            GLES20.glBindAttribLocation(this.mProgramID, 1, ShaderProgramConstants.ATTRIBUTE_COLOR);
            GLES20.glBindAttribLocation(this.mProgramID, 3, ShaderProgramConstants.ATTRIBUTE_TEXTURECOORDINATES);
            super.link(pGLState);
            // Uniform locations exist only in a linked program, so they are looked up after
            // super.link.
            matrixLocation = this.getUniformLocation(ShaderProgramConstants.UNIFORM_MODELVIEWPROJECTIONMATRIX);
            textureLocation = this.getUniformLocation(ShaderProgramConstants.UNIFORM_TEXTURE_0);
            resolutionLocation = this.getUniformLocation("resolution");
        }

        /**
         * The vertex stage passes colour and texture coordinates through unchanged and transforms
         * the position by the model-view-projection matrix.
         */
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

        /**
         * gl_FragCoord has its origin at the bottom left of the window, so the test keeps the
         * lower half; with screenHeight 800, rows up to and including 400 are drawn and higher
         * rows are discarded.
         */
        private static final String SHADER_FRAG = "precision lowp float;\n" +
                "uniform sampler2D " + ShaderProgramConstants.UNIFORM_TEXTURE_0 + ";\n" +
                "varying lowp vec4 v_color;\n" +
                "uniform vec2 resolution;\n" +
                "varying mediump vec2 v_textureCoordinates;\n" +
                "void main() {\n" +
                " if (gl_FragCoord.y <=resolution.y/2.0) { \n" +
                "\tgl_FragColor = v_color * texture2D(u_texture_0, v_textureCoordinates)*1.0;\n" +
                " } \n" +
                " else { \n" +
                " discard; \n" +
                " } \n" +
                "}";
    }
