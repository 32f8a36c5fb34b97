/*
 * Singleton shader that draws tinted, textured sprites only in the upper half of the window. The
 * vertex stage passes colour and texture coordinates through, and the fragment stage discards each
 * fragment whose window y lies below half of the resolution uniform. link() fixes the attribute
 * slots and stores the uniform locations in static fields. bind() then fills those uniforms for
 * each draw, so link must have run first.
 */
package com.privanex.illusion;

import android.opengl.GLES20;

import org.andengine.opengl.shader.ShaderProgram;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.attribute.VertexBufferObjectAttributes;

public final class UpperHalfShaderProgram extends ShaderProgram {
	/**
	 * Created on the first getInstance call and reused afterwards.
	 */
	private static UpperHalfShaderProgram instance;

	/**
	 * Stays -1 until link runs, and GL ignores uniform calls made with location -1.
	 */
	public static int uModelViewProjectionLocation = -1;
	public static int uTextureLocation = -1;
	public static int uResolutionLocation = -1;

	public static UpperHalfShaderProgram getInstance() {
		if(UpperHalfShaderProgram.instance == null) {
			UpperHalfShaderProgram.instance = new UpperHalfShaderProgram();
		}
		return UpperHalfShaderProgram.instance;
	}

	private UpperHalfShaderProgram() {
		// gl_FragCoord counts from the window's bottom-left, so y ≥ resolution.y/2 keeps the top
		// half: on an 800-pixel-high surface, rows 400 and up are drawn.
		super("uniform mat4 u_modelViewProjectionMatrix;"
+"\n"+"attribute vec4 a_position;"
+"\n"+"attribute vec4 a_color;"
+"\n"+"attribute vec2 a_textureCoordinates;"
+"\n"+"varying vec4 v_color;"
+"\n"+"varying vec2 v_textureCoordinates;"
+"\n"+"void main() {"
+"\n"+"\tv_color = a_color;"
+"\n"+"\tv_textureCoordinates = a_textureCoordinates;"
+"\n"+"\tgl_Position = u_modelViewProjectionMatrix * a_position;"
+"\n"+"}",
				
					"precision lowp float;\n"
+ "uniform sampler2D u_texture_0;"
+ "\n"+ "varying lowp vec4 v_color;"
+ "\n" + "uniform vec2 resolution;"
+ "\n"+ "varying mediump vec2 v_textureCoordinates;"
+ "\n"+ "void main() {"
+"\n"+" if (gl_FragCoord.y >=resolution.y/2.0) { "
+"\n"+"\tgl_FragColor = v_color * texture2D(u_texture_0, v_textureCoordinates)*1.0;"
+"\n"+" } "
+"\n"+" else { "
+"\n"+" discard; "
+"\n"+" } "
+"\n"+"}");
	}

	@Override
	public void bind(final GLState pGLState, final VertexBufferObjectAttributes pVertexBufferObjectAttributes) {
		super.bind(pGLState, pVertexBufferObjectAttributes);

		GLES20.glUniformMatrix4fv(UpperHalfShaderProgram.uModelViewProjectionLocation, 1, false, pGLState.getModelViewProjectionGLMatrix(), 0);
		GLES20.glUniform1i(UpperHalfShaderProgram.uTextureLocation, 0);
		// Resolution must be in the same pixel units as gl_FragCoord for the cut to fall at
		// mid-screen.
		GLES20.glUniform2f(UpperHalfShaderProgram.uResolutionLocation, MainActivity.screenWidth, MainActivity.screenHeight);
	}
	
	@Override
	protected void link(final GLState pGLState) {
		// Attribute slots must be bound before super.link because GL applies them only when the
		// program links; the vertex data must feed slots 0, 1 and 3.
		GLES20.glBindAttribLocation(this.mProgramID, 0, "a_position");
		GLES20.glBindAttribLocation(this.mProgramID, 1, "a_color");
		GLES20.glBindAttribLocation(this.mProgramID, 3, "a_textureCoordinates");

	    super.link(pGLState);

		// Uniform lookups need the linked program, so they come after super.link.
		UpperHalfShaderProgram.uModelViewProjectionLocation = this.getUniformLocation("u_modelViewProjectionMatrix");
		UpperHalfShaderProgram.uTextureLocation = this.getUniformLocation("u_texture_0");
		UpperHalfShaderProgram.uResolutionLocation = this.getUniformLocation("resolution");
	}
}
