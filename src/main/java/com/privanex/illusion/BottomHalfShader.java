/*
 * Supplies one shared shader program that draws a tinted, textured sprite only in the lower half
 * of the screen and discards every other fragment. getInstance builds the single instance on first
 * use. link fixes the attribute slots and then reads the uniform locations. bind uploads the
 * current matrix, texture unit 0 and the screen size each time the program is used.
 */
package com.privanex.illusion;

import android.opengl.GLES20;

import org.andengine.opengl.shader.ShaderProgram;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.attribute.VertexBufferObjectAttributes;

public final class BottomHalfShader extends org.andengine.opengl.shader.ShaderProgram {

	private static BottomHalfShader instance;
	/**
	 * These stay -1 until link runs, and OpenGL silently ignores uniform calls made with location
	 * -1.
	 */
	public static int mvpMatrixLocation = -1, textureLocation = -1, resolutionLocation = -1;

	private BottomHalfShader() {
		// gl_FragCoord counts up from the bottom of the window, so y <= resolution.y/2 keeps the
		// lower half. On an 800-pixel-high screen a fragment at y 300.5 is drawn and one at y
		// 500.5 is discarded.
		super("uniform mat4 u_modelViewProjectionMatrix;\n"
          + "attribute vec4 a_position;\n"
          + "attribute vec4 a_color;\n"
          + "attribute vec2 a_textureCoordinates;\n"
          + "varying vec4 v_color;\n"
          + "varying vec2 v_textureCoordinates;\n"
          + "void main() {\n"
            + "\tv_color = a_color;\n"
            + "\tv_textureCoordinates = a_textureCoordinates;\n"
            + "\tgl_Position = u_modelViewProjectionMatrix * a_position;\n"
          + "}",
			"precision lowp float;\n"
				+ "uniform sampler2D u_texture_0;\n"
				+ "varying lowp vec4 v_color;\n"
				+ "uniform vec2 resolution;\n"
				+ "varying mediump vec2 v_textureCoordinates;\n"
				+ "void main() {\n"
				+ " if (gl_FragCoord.y <=resolution.y/2.0) { \n"
				+ "\tgl_FragColor = v_color * texture2D(u_texture_0, v_textureCoordinates)*1.0;\n"
				+ " } \n"
				+ " else { \n"
				+ " discard; \n"
				+ " } \n"
				+ "}");
	}

	public static BottomHalfShader getInstance() {
		if (instance == null) {
			instance = new BottomHalfShader();
		}
		return instance;
	}

	@Override
	public final void bind(final GLState pGLState, final VertexBufferObjectAttributes pVertexBufferObjectAttributes) {
		super.bind(pGLState, pVertexBufferObjectAttributes);
		GLES20.glUniformMatrix4fv(mvpMatrixLocation, 1, false, pGLState.getModelViewProjectionGLMatrix(), 0);
		GLES20.glUniform1i(textureLocation, 0);
		// The size is re-sent on every bind, so the cut line follows MainActivity's current screen
		// size.
		GLES20.glUniform2f(resolutionLocation, MainActivity.screenWidth, MainActivity.screenHeight);
	}

	@Override
	protected final void link(final GLState pGLState) {
		// Slots must be bound before super.link, because OpenGL applies glBindAttribLocation only
		// when the program is linked.
		GLES20.glBindAttribLocation(this.mProgramID, 0, "a_position");
		GLES20.glBindAttribLocation(this.mProgramID, 1, "a_color");
		GLES20.glBindAttribLocation(this.mProgramID, 3, "a_textureCoordinates");
		super.link(pGLState);
		this.mvpMatrixLocation = this.getUniformLocation("u_modelViewProjectionMatrix");
		this.textureLocation = this.getUniformLocation("u_texture_0");
		this.resolutionLocation = this.getUniformLocation("resolution");
	}
}
