/*
 * Supplies one shared shader program that draws a tinted, textured sprite only in the cells of a
 * checkerboard two columns wide and four rows high, and discards fragments in the other cells.
 * getInstance lazily builds the single instance. link binds the attribute slots and reads the
 * uniform locations. bind uploads the matrix, texture unit 0 and the screen size on each use.
 */
package com.privanex.illusion;

import android.opengl.GLES20;

import org.andengine.opengl.shader.ShaderProgram;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.attribute.VertexBufferObjectAttributes;

public final class CheckerShader extends org.andengine.opengl.shader.ShaderProgram {

	private static CheckerShader instance;
	public static int mvpMatrixLocation = -1, textureLocation = -1, resolutionLocation = -1;

	private CheckerShader() {
		// With y counted up from the bottom, the kept cells are the left half for y in [0, h/4]
		// and [h/2, 3h/4], and the right half for y in [h/4, h/2] and from 3h/4 up. On a 480 by
		// 800 screen a fragment at (100.5, 150.5) is drawn, while ones at (100.5, 300.5) and
		// (300.5, 150.5) are discarded.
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
				+ " if ((gl_FragCoord.x <=resolution.x/2.0 && ((gl_FragCoord.y <=resolution.y/4.0) || (gl_FragCoord.y >=2.0*resolution.y/4.0 && gl_FragCoord.y <=3.0*resolution.y/4.0))) || (gl_FragCoord.x >=resolution.x/2.0 && ((gl_FragCoord.y >=3.0*resolution.y/4.0) || (gl_FragCoord.y >=1.0*resolution.y/4.0 && gl_FragCoord.y <=2.0*resolution.y/4.0)))) { \n"
				+ "\tgl_FragColor = v_color * texture2D(u_texture_0, v_textureCoordinates)*1.0;\n"
				+ " } \n"
				+ " else { \n"
				+ " discard; \n"
				+ " } \n"
				+ "}");
	}

	public static CheckerShader getInstance() {
		if (instance == null) {
			instance = new CheckerShader();
		}
		return instance;
	}

	@Override
	public final void bind(final GLState pGLState, final VertexBufferObjectAttributes pVertexBufferObjectAttributes) {
		super.bind(pGLState, pVertexBufferObjectAttributes);
		GLES20.glUniformMatrix4fv(mvpMatrixLocation, 1, false, pGLState.getModelViewProjectionGLMatrix(), 0);
		GLES20.glUniform1i(textureLocation, 0);
		// Resolution is refreshed on each bind, so the cell borders track MainActivity's current
		// screen size.
		GLES20.glUniform2f(resolutionLocation, MainActivity.screenWidth, MainActivity.screenHeight);
	}

	@Override
	protected final void link(final GLState pGLState) {
		// Bound before linking, since attribute bindings only take effect at link time.
		GLES20.glBindAttribLocation(this.mProgramID, 0, "a_position");
		GLES20.glBindAttribLocation(this.mProgramID, 1, "a_color");
		GLES20.glBindAttribLocation(this.mProgramID, 3, "a_textureCoordinates");
		super.link(pGLState);
		this.mvpMatrixLocation = this.getUniformLocation("u_modelViewProjectionMatrix");
		this.textureLocation = this.getUniformLocation("u_texture_0");
		this.resolutionLocation = this.getUniformLocation("resolution");
	}
}
