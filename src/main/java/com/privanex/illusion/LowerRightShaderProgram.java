/*
 * Lazily created singleton AndEngine shader that keeps only the lower-right quarter of the screen
 * when drawing textured, vertex-coloured geometry. Positions go through the model-view-projection
 * matrix. A fragment is kept only if gl_FragCoord.x is at least half the resolution width and
 * gl_FragCoord.y at most half its height, with y measured from the bottom. link binds attribute
 * indices and caches uniform locations in static fields, and bind sends the matrix, texture unit 0
 * and screen size on every bind.
 */
package com.privanex.illusion;

import android.opengl.GLES20;

import org.andengine.opengl.shader.ShaderProgram;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.attribute.VertexBufferObjectAttributes;

public final class LowerRightShaderProgram extends ShaderProgram
{
	/**
	 * These are -1 until link sets them, and a -1 location makes the glUniform calls in bind have
	 * no effect.
	 */
	public static int mvpMatrixLocation = -1;
	public static int textureLocation = -1;
	public static int resolutionLocation = -1;
	
	private static LowerRightShaderProgram instance;
	
	/**
	 * Builds the instance on first use and returns that one instance afterwards.
	 */
	public static LowerRightShaderProgram getInstance()
	{
		if (LowerRightShaderProgram.instance == null)
		{
			LowerRightShaderProgram.instance = new LowerRightShaderProgram();
		}
		return LowerRightShaderProgram.instance;
	}
	
	private LowerRightShaderProgram() {
				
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
							+ " if (gl_FragCoord.x >=resolution.x/2.0 && gl_FragCoord.y <=resolution.y/2.0) { \n"
							+ "\tgl_FragColor = v_color * texture2D(u_texture_0, v_textureCoordinates)*1.0;\n"
							+ " } \n"
							+ " else { \n" 
							+ " discard; \n"
							+ " } \n"
							+ "}");
	}

	@Override
	public final void bind(GLState pGLState, VertexBufferObjectAttributes pVertexBufferObjectAttribute)
	{
		super.bind(pGLState, pVertexBufferObjectAttribute);
		
		GLES20.glUniformMatrix4fv(mvpMatrixLocation, 1, false, pGLState.getModelViewProjectionGLMatrix(), 0);
		// Tell the texture uniform sampler to use this texture in the shader by
		// binding to texture unit 0.
		GLES20.glUniform1i(textureLocation, 0);
		// Uses the same screen size fields as the lower-left program. With a 1080-pixel width,
		// fragments from x 540 rightward pass.
		GLES20.glUniform2f(resolutionLocation,  MainActivity.screenWidth, MainActivity.screenHeight);
	}
	
	@Override
	protected final void link(GLState pGLState) {
		// Bound before super.link because attribute bindings apply at link. Indices 0, 1 and 3
		// have to agree with the vertex buffer's attributes.
		GLES20.glBindAttribLocation(this.mProgramID, 0, "a_position");
		GLES20.glBindAttribLocation(this.mProgramID, 1, "a_color");
		GLES20.glBindAttribLocation(this.mProgramID, 3, "a_textureCoordinates");
		super.link(pGLState);
		// Looked up after linking, when the locations become valid, and they overwrite the statics
		// for every later bind.
		LowerRightShaderProgram.mvpMatrixLocation = getUniformLocation("u_modelViewProjectionMatrix");
		LowerRightShaderProgram.textureLocation = getUniformLocation("u_texture_0");
		LowerRightShaderProgram.resolutionLocation = getUniformLocation("resolution");
	}
}
