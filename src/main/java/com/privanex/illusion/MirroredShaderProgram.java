/*
 * GLSL ES 2.0 shader program that draws textured, vertex-tinted sprites but keeps only fragments
 * in the lower-right quarter of the screen, discarding the rest. A single lazily created instance
 * is shared. link binds attribute slots and records uniform locations in static fields, and bind
 * then feeds the matrix, texture unit 0 and screen size into those locations each time the program
 * is used.
 */
package com.privanex.illusion;

import android.opengl.GLES20;

import org.andengine.opengl.shader.ShaderProgram;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.attribute.VertexBufferObjectAttributes;

public final class MirroredShaderProgram extends ShaderProgram {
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
	 * gl_FragCoord has its origin at the lower-left corner. With a 480 by 800 resolution, a
	 * fragment is kept only when x >= 240 and y <= 400, which is the lower-right quarter;
	 * everything else is discarded.
	 */
	public static final String FRAGMENTSHADER = "" +
			"precision lowp float;\n" +
			"uniform sampler2D u_texture_0;\n" +
			"varying lowp vec4 v_color;\n" +
		    "uniform vec2 resolution;\n" +
			"varying mediump vec2 v_textureCoordinates;\n" +
			"void main() {\n" +
			" if (gl_FragCoord.x >=resolution.x/2.0 && gl_FragCoord.y <=resolution.y/2.0) { \n" + 
			"\tgl_FragColor = v_color * texture2D(u_texture_0, v_textureCoordinates)*1.0;\n" +
			" } \n" +
			" else { \n" +
			" discard; \n" +
			" } \n" +
			"}";
	private static MirroredShaderProgram instance;
	public static int uniformMvpMatrixLocation = -1;
	public static int textureLocation = -1;
	public static int resolutionLocation = -1;
	public static MirroredShaderProgram getInstance()
	{
		if(instance==null){instance=new MirroredShaderProgram();}
		return instance;
	}
	private MirroredShaderProgram()
	{
		super(VERTEXSHADER, FRAGMENTSHADER);
	}
	
	@Override
	protected void link(final GLState pGLState)
	{
		// Attribute slots must be bound before super.link, since bindings take effect only when
		// the program is linked. Slot 2 is left unbound here.
		GLES20.glBindAttribLocation(mProgramID, 0, "a_position");
		GLES20.glBindAttribLocation(mProgramID, 1, "a_color");
		GLES20.glBindAttribLocation(mProgramID, 3, "a_textureCoordinates");

		super.link(pGLState);

		uniformMvpMatrixLocation = getUniformLocation("u_modelViewProjectionMatrix");
		textureLocation = getUniformLocation("u_texture_0");
		resolutionLocation = getUniformLocation("resolution");
	}

	@Override
	public void bind(final GLState pGLState, final VertexBufferObjectAttributes pVertexBufferObjectAttributes)
	{
		super.bind(pGLState, pVertexBufferObjectAttributes);

		GLES20.glUniformMatrix4fv(uniformMvpMatrixLocation, 1, false, pGLState.getModelViewProjectionGLMatrix(), 0);
		GLES20.glUniform1i(textureLocation, 0);
		GLES20.glUniform2f(resolutionLocation, MainActivity.screenWidth, MainActivity.screenHeight);
	}
}
