/*
 * GLSL ES 2.0 shader program for textured, vertex-tinted sprites that clips output to the
 * lower-left quarter of the screen. getInstance creates one shared instance on first call. link
 * fixes attribute slots and stores uniform locations in static fields, and bind reads those fields
 * to upload the model-view-projection matrix, texture unit 0 and the current screen size.
 */
package com.privanex.illusion;

import android.opengl.GLES20;

import org.andengine.opengl.shader.ShaderProgram;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.attribute.VertexBufferObjectAttributes;

public final class VerticalShaderProgram extends ShaderProgram {
	public static final String VERTEXSHADER = "" +
			"uniform mat4 u_modelViewProjectionMatrix;\n" +
			"attribute vec4 a_position;\n" +
			"attribute vec4 a_color;\n" +
			"attribute vec2 a_textureCoordinates;\n" +
			"varying vec4 v_color;\n" +
			"varying vec2 v_textureCoordinates;\n" +
			"void main() {\n" +
			"\tv_color = a_color;\n" +
			"\tv_textureCoordinates = a_textureCoordinates;\n" +
			"\tgl_Position = u_modelViewProjectionMatrix * a_position;\n" +
			"}";
	/**
	 * gl_FragCoord is measured from the lower-left corner, so a 480 by 800 resolution keeps
	 * fragments where x <= 240 and y <= 400. Pixels exactly on the halfway lines pass both tests.
	 */
	public static final String FRAGMENTSHADER = "" +
			"precision lowp float;\n" +
			"uniform sampler2D u_texture_0;\n" +
			"varying lowp vec4 v_color;\n" +
		    "uniform vec2 resolution;\n" +
			"varying mediump vec2 v_textureCoordinates;\n" +
			"void main() {\n" +
			" if (gl_FragCoord.x <=resolution.x/2.0 && gl_FragCoord.y <=resolution.y/2.0) { \n" + 
			"\tgl_FragColor = v_color * texture2D(u_texture_0, v_textureCoordinates)*1.0;\n" +
			" } \n" +
			" else { \n" +
			" discard; \n" +
			" } \n" +
			"}";
	private static VerticalShaderProgram instance;
	public static int uniformMvpMatrixLocation = -1;
	public static int textureLocation = -1;
	public static int resolutionLocation = -1;
	public static VerticalShaderProgram getInstance()
	{
		if(instance==null){instance=new VerticalShaderProgram();}
		return instance;
	}
	private VerticalShaderProgram()
	{
		super(VERTEXSHADER, FRAGMENTSHADER);
	}
	
	@Override
	protected void link(final GLState pGLState)
	{
		GLES20.glBindAttribLocation(this.mProgramID, 0, "a_position");
		GLES20.glBindAttribLocation(this.mProgramID, 1, "a_color");
		GLES20.glBindAttribLocation(this.mProgramID, 3, "a_textureCoordinates");

		super.link(pGLState);

		uniformMvpMatrixLocation = this.getUniformLocation("u_modelViewProjectionMatrix");
		textureLocation = this.getUniformLocation("u_texture_0");
		resolutionLocation = this.getUniformLocation("resolution");
	}

	@Override
	public void bind(final GLState pGLState, final VertexBufferObjectAttributes pVertexBufferObjectAttributes)
	{
		// super.bind makes the program current first, because glUniform calls write to the program
		// in use. The uniforms are re-sent on every bind, so a changed screen size is picked up on
		// the next draw.
		super.bind(pGLState, pVertexBufferObjectAttributes);

		GLES20.glUniformMatrix4fv(uniformMvpMatrixLocation, 1, false, pGLState.getModelViewProjectionGLMatrix(), 0);
		GLES20.glUniform1i(textureLocation, 0);
		GLES20.glUniform2f(resolutionLocation, MainActivity.screenWidth, MainActivity.screenHeight);
	}
}
