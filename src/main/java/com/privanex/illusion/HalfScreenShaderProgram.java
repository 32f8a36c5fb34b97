/*
 * Shader program that draws textured, tinted sprites but discards every fragment right of the
 * screen's horizontal midpoint, so only the left half shows. One lazily created instance is
 * shared. link() binds attribute indices and stores the uniform locations in static fields, and
 * bind() then uploads the matrix, texture unit and screen size through those locations.
 */
package com.privanex.illusion;

import android.opengl.GLES20;

import org.andengine.opengl.shader.ShaderProgram;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.attribute.VertexBufferObjectAttributes;

public final class HalfScreenShaderProgram extends ShaderProgram {

	private static HalfScreenShaderProgram instance;
	
	public static int mvpMatrixLocation = -1;
	public static int textureLocation = -1;
	public static int resolutionLocation = -1;
	
	private HalfScreenShaderProgram()
	{
		super("uniform mat4 u_modelViewProjectionMatrix;\n" +
			  "attribute vec4 a_position;\n" +
			  "attribute vec4 a_color;\n" +
			  "attribute vec2 a_textureCoordinates;\n" +
			  "varying vec4 v_color;\n" +
			  "varying vec2 v_textureCoordinates;\n" +
			  "void main() {\n" +
			  "\tv_color = a_color;\n" +
			  "\tv_textureCoordinates = a_textureCoordinates;\n" +
			  "\tgl_Position = u_modelViewProjectionMatrix * a_position;\n" +
			  "}",
			  "precision lowp float;\n" +
			  "uniform sampler2D u_texture_0;\n" +
			  "varying lowp vec4 v_color;\n" +
			  "uniform vec2 resolution;\n" +
			  "varying mediump vec2 v_textureCoordinates;\n" +
			  "void main() {\n" +
			  " if (gl_FragCoord.x <=resolution.x/2.0) { \n" +
			  "\tgl_FragColor = v_color * texture2D(u_texture_0, v_textureCoordinates)*1.0;\n" +
			  " } \n" +
			  " else { \n" +
			  " discard; \n" +
			  " } \n" +
			  "}");
	}
	
	public static HalfScreenShaderProgram getInstance() {
		if (HalfScreenShaderProgram.instance == null) {
			HalfScreenShaderProgram.instance = new HalfScreenShaderProgram();
		}
		return HalfScreenShaderProgram.instance;
	}
	
	@Override
	public void bind(final GLState pGLState, final VertexBufferObjectAttributes pVertexBufferObjectAttributes) {
		super.bind(pGLState, pVertexBufferObjectAttributes);
		
		// glUniform calls act on the program currently in use, so they must come after super.bind.
		GLES20.glUniformMatrix4fv(HalfScreenShaderProgram.mvpMatrixLocation, 1, false, pGLState.getModelViewProjectionGLMatrix(), 0);
		GLES20.glUniform1i(HalfScreenShaderProgram.textureLocation, 0);
		// gl_FragCoord is in window pixels, so screenWidth must be the surface width in pixels;
		// with a width of 1080, fragments at x up to 540 are kept.
		GLES20.glUniform2f(HalfScreenShaderProgram.resolutionLocation, MainActivity.screenWidth, MainActivity.screenHeight);
	}
	
	@Override
	protected void link(final GLState pGLState) {
		// Attribute indices only take effect at link time, so they are bound before super.link,
		// and they must match the indices the vertex buffer attributes use.
		GLES20.glBindAttribLocation(this.mProgramID, 0, "a_position");
		GLES20.glBindAttribLocation(this.mProgramID, 1, "a_color");
		GLES20.glBindAttribLocation(this.mProgramID, 3, "a_textureCoordinates");
		super.link(pGLState);

		HalfScreenShaderProgram.mvpMatrixLocation = this.getUniformLocation("u_modelViewProjectionMatrix");
		HalfScreenShaderProgram.textureLocation = this.getUniformLocation("u_texture_0");
		HalfScreenShaderProgram.resolutionLocation = this.getUniformLocation("resolution");
	}

}
