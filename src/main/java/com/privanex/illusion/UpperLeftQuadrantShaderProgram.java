/*
 * Singleton shader that draws tinted, textured sprites only in the upper-left quarter of the
 * window. The vertex stage passes colour and texture coordinates through unchanged. The fragment
 * stage keeps a fragment only when its window x is at most half the resolution width and its y at
 * least half the height, and discards the rest. link() binds the attribute slots and caches the
 * uniform locations in static fields, which bind() then fills for each draw.
 */
package com.privanex.illusion;

import android.opengl.GLES20;

import org.andengine.opengl.shader.ShaderProgram;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.attribute.VertexBufferObjectAttributes;

public final class UpperLeftQuadrantShaderProgram extends ShaderProgram {
	/**
	 * Built lazily by getInstance and shared by all callers.
	 */
	private static UpperLeftQuadrantShaderProgram instance;

	/**
	 * These locations start at -1, which GL ignores in uniform calls, until link fills them in.
	 */
	public static int uModelViewProjectionLocation = -1;
	public static int uTextureLocation = -1;
	public static int uResolutionLocation = -1;

	public static UpperLeftQuadrantShaderProgram getInstance() {
		if(UpperLeftQuadrantShaderProgram.instance == null) {
			UpperLeftQuadrantShaderProgram.instance = new UpperLeftQuadrantShaderProgram();
		}
		return UpperLeftQuadrantShaderProgram.instance;
	}

	private UpperLeftQuadrantShaderProgram() {
		// With gl_FragCoord's origin at the bottom-left, a 480x800 surface keeps x 0–240 and y
		// 400–800, the top-left quarter; fragments exactly on either centre line are kept.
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
+"\n"+" if (gl_FragCoord.x <=resolution.x/2.0 && gl_FragCoord.y >=resolution.y/2.0) { "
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

		GLES20.glUniformMatrix4fv(UpperLeftQuadrantShaderProgram.uModelViewProjectionLocation, 1, false, pGLState.getModelViewProjectionGLMatrix(), 0);
		GLES20.glUniform1i(UpperLeftQuadrantShaderProgram.uTextureLocation, 0);
		// Screen size goes in as resolution; it must match gl_FragCoord's pixel units or the
		// quarter boundary shifts.
		GLES20.glUniform2f(UpperLeftQuadrantShaderProgram.uResolutionLocation, MainActivity.screenWidth, MainActivity.screenHeight);
	}
	
	@Override
	protected void link(final GLState pGLState) {
		// GL applies attribute slots only at link time, so these bindings must precede super.link;
		// position, colour and texture coordinates must arrive in slots 0, 1 and 3.
		GLES20.glBindAttribLocation(this.mProgramID, 0, "a_position");
		GLES20.glBindAttribLocation(this.mProgramID, 1, "a_color");
		GLES20.glBindAttribLocation(this.mProgramID, 3, "a_textureCoordinates");

	    super.link(pGLState);

		// Looked up only after linking, since uniform locations exist only in a linked program.
		UpperLeftQuadrantShaderProgram.uModelViewProjectionLocation = this.getUniformLocation("u_modelViewProjectionMatrix");
		UpperLeftQuadrantShaderProgram.uTextureLocation = this.getUniformLocation("u_texture_0");
		UpperLeftQuadrantShaderProgram.uResolutionLocation = this.getUniformLocation("resolution");
	}
}
