/*
 * GLES2 program that draws textured, tinted sprites only on the right half of the screen. Its
 * fragment shader discards every fragment whose window x is below half the resolution uniform. One
 * shared instance is created lazily. link fixes the attribute slots and stores the uniform
 * locations in static fields, and bind fills the uniforms each time the program is used.
 */
package com.privanex.illusion;

import android.opengl.GLES20;

import org.andengine.opengl.shader.ShaderProgram;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.attribute.VertexBufferObjectAttributes;

public final class ResolutionClipShaderProgram extends ShaderProgram {
	private static ResolutionClipShaderProgram instance;

	/**
	 * Locations stay -1 until link runs, and OpenGL ES silently ignores uniform calls made with
	 * location -1.
	 */
	public static int modelViewProjectionLocation = -1;
	public static int textureLocation = -1;
	public static int resolutionLocation = -1;

	private ResolutionClipShaderProgram() {
		// The test uses gl_FragCoord, which is in window pixels. For example, with screenWidth
		// 1080, only fragments with x at or above 540 are drawn.
		super("uniform mat4 u_modelViewProjectionMatrix;\nattribute vec4 a_position;\nattribute vec4 a_color;\nattribute vec2 a_textureCoordinates;\nvarying vec4 v_color;\nvarying vec2 v_textureCoordinates;\nvoid main() {\n\tv_color = a_color;\n\tv_textureCoordinates = a_textureCoordinates;\n\tgl_Position = u_modelViewProjectionMatrix * a_position;\n}", "precision lowp float;\nuniform sampler2D u_texture_0;\nvarying lowp vec4 v_color;\nuniform vec2 resolution;\nvarying mediump vec2 v_textureCoordinates;\nvoid main() {\n if (gl_FragCoord.x >=resolution.x/2.0) { \n\tgl_FragColor = v_color * texture2D(u_texture_0, v_textureCoordinates)*1.0;\n } \n else { \n discard; \n } \n}");
	}

	public static ResolutionClipShaderProgram getInstance() {
		if (instance == null) {
			instance = new ResolutionClipShaderProgram();
		}
		return instance;
	}

	@Override
	public void bind(GLState pGLState, VertexBufferObjectAttributes pVertexBufferObjectAttributes) {
		// super.bind must come first. It makes this program current, and on first use links it,
		// before the uniform calls, which apply only to the current program.
		super.bind(pGLState, pVertexBufferObjectAttributes);
		GLES20.glUniformMatrix4fv(modelViewProjectionLocation, 1, false, pGLState.getModelViewProjectionGLMatrix(), 0);
		GLES20.glUniform1i(textureLocation, 0);
		// The resolution comes from the screen size rather than the camera, because gl_FragCoord
		// is measured in window pixels.
		GLES20.glUniform2f(resolutionLocation, MainActivity.screenWidth, MainActivity.screenHeight);
	}

	@Override
	protected void link(GLState pGLState) {
		// Attribute slots take effect only if bound before linking. Slots 0, 1 and 3 are
		// AndEngine's position, color and texture-coordinate locations; slot 2, for normals, is
		// not used here.
		GLES20.glBindAttribLocation(mProgramID, 0, "a_position");
		GLES20.glBindAttribLocation(mProgramID, 1, "a_color");
		GLES20.glBindAttribLocation(mProgramID, 3, "a_textureCoordinates");
		super.link(pGLState);
		modelViewProjectionLocation = getUniformLocation("u_modelViewProjectionMatrix");
		textureLocation = getUniformLocation("u_texture_0");
		resolutionLocation = getUniformLocation("resolution");
	}
}
