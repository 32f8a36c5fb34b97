/*
 * Singleton GLSL program that draws textured, vertex-tinted geometry but keeps only fragments
 * whose window y is at most half the height in the resolution uniform. link() fixes the attribute
 * slots and caches the uniform locations in static fields, and bind() then uploads the matrix,
 * texture unit 0 and MainActivity's screen size for each draw.
 */
package com.privanex.illusion;

import android.opengl.GLES20;

import org.andengine.opengl.shader.ShaderProgram;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.attribute.VertexBufferObjectAttributes;

// Draws only fragments in the lower half of the screen and discards the rest
public final class LowerHalfShader extends ShaderProgram {
	private static LowerHalfShader instance;
	// Uniform locations
	public static int mvpMatrixLocation = -1;
	public static int textureLocation = -1;
	public static int resolutionLocation = -1;
	
	// Private constructor
	private LowerHalfShader() {
		// The fragment test compares gl_FragCoord.y, measured from the bottom of the framebuffer,
		// with resolution.y/2.0. For example, with screenHeight 800 only rows up to y = 400 are
		// drawn.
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

						+ "void main() {\n "
						+ "if (gl_FragCoord.y <=resolution.y/2.0) { \n"
						+ "\tgl_FragColor = v_color * texture2D(u_texture_0, v_textureCoordinates)*1.0;\n"
						+ " } \n else { \n discard; \n } \n"
						+ "}");
	}

	public static LowerHalfShader getInstance() {
		if (instance == null) {
			instance = new LowerHalfShader();
		}
		return instance;
	}

	@Override
	public final void bind(final GLState pGLState, final VertexBufferObjectAttributes pVertexBufferObjectAttributes) {
		super.bind(pGLState, pVertexBufferObjectAttributes);
		GLES20.glUniformMatrix4fv(mvpMatrixLocation,
				1, false,
				pGLState.getModelViewProjectionGLMatrix(),
				0);
		GLES20.glUniform1i(textureLocation, 0);
		// Set the resolution for the screen
		GLES20.glUniform2f(resolutionLocation,
				MainActivity.screenWidth,
				MainActivity.screenHeight);
	}
	
	@Override
	protected final void link(final GLState pGLState) {
		// Attribute slots must be bound before super.link, because OpenGL applies
		// glBindAttribLocation only when the program links.
		GLES20.glBindAttribLocation(this.mProgramID,
				0, "a_position");
		GLES20.glBindAttribLocation(this.mProgramID,
				1, "a_color");
		GLES20.glBindAttribLocation(this.mProgramID,
				3, "a_textureCoordinates");

		super.link(pGLState);
		// These static locations stay -1 until a link runs and are overwritten on every relink.
		mvpMatrixLocation = this.getUniformLocation("u_modelViewProjectionMatrix");
		textureLocation = this.getUniformLocation("u_texture_0");
		resolutionLocation = this.getUniformLocation("resolution");
	}
}
