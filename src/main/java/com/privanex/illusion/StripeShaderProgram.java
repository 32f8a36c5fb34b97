/*
 * Singleton shader program that draws textured, vertex-coloured geometry but keeps only fragments
 * whose window y lies in the 2nd, 4th, 6th, 8th or 10th tenth of the screen height. link binds the
 * attribute names and stores the uniform locations in static fields, and bind fills those uniforms
 * on each use.
 */
package com.privanex.illusion;

import android.opengl.GLES20;

import org.andengine.opengl.shader.ShaderProgram;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.attribute.VertexBufferObjectAttributes;

// Draws only every second horizontal band of the screen; other fragments are discarded.
public final class StripeShaderProgram extends ShaderProgram {
   /**
    * Uniform locations are -1 until link runs; GL ignores uniform calls on location -1.
    */
   public static int uniformMvpLocation = -1;
   public static int uniformResolutionLocation = -1;
   public static int uniformTextureLocation = -1;
   private static StripeShaderProgram instance;

   public static StripeShaderProgram getInstance() {
      // The instance is created on the first call and reused after that, so shader loading and
      // setShaderProgram get the same object.
      if (instance == null) {
         instance = new StripeShaderProgram();
      }

      return instance;
   }

   @Override
   public void bind(GLState state, VertexBufferObjectAttributes attributes) {
      super.bind(state, attributes);
      GLES20.glUniformMatrix4fv(uniformMvpLocation, 1, false, state.getModelViewProjectionGLMatrix(), 0);
      GLES20.glUniform1i(uniformTextureLocation, 0);
      // The fragment shader divides resolution.y by 10. With a height of 800, the kept rows are
      // 80–159, 240–319 and so on up to 720–799.
      GLES20.glUniform2f(uniformResolutionLocation, MainActivity.screenWidth, MainActivity.screenHeight);
   }

   @Override
   protected void link(GLState state) {
      // Attribute locations must be bound before super.link, because GL applies them only when the
      // program links.
      GLES20.glBindAttribLocation(this.mProgramID, 0, "a_position");
      GLES20.glBindAttribLocation(this.mProgramID, 1, "a_color");
      GLES20.glBindAttribLocation(this.mProgramID, 3, "a_textureCoordinates");
      super.link(state);
      // Uniform locations exist only after linking, so they are read after super.link.
      uniformMvpLocation = this.getUniformLocation("u_modelViewProjectionMatrix");
      uniformTextureLocation = this.getUniformLocation("u_texture_0");
      uniformResolutionLocation = this.getUniformLocation("resolution");
   }

   private StripeShaderProgram() {
      super("uniform mat4 u_modelViewProjectionMatrix;\nattribute vec4 a_position;\nattribute vec4 a_color;\nattribute vec2 a_textureCoordinates;\nvarying vec4 v_color;\nvarying vec2 v_textureCoordinates;\nvoid main() {\n\tv_color = a_color;\n\tv_textureCoordinates = a_textureCoordinates;\n\tgl_Position = u_modelViewProjectionMatrix * a_position;\n}", "precision lowp float;\nuniform sampler2D u_texture_0;\nvarying lowp vec4 v_color;\nuniform vec2 resolution;\nfloat radius = 0.0;\nvarying mediump vec2 v_textureCoordinates;\nvoid main() {\nradius=resolution.y/10.0;\n if ((gl_FragCoord.y >= radius && gl_FragCoord.y< radius * 2.0) ||  (gl_FragCoord.y >= radius * 3.0 && gl_FragCoord.y< radius * 4.0)||  (gl_FragCoord.y >= radius * 5.0 && gl_FragCoord.y< radius * 6.0) ||  (gl_FragCoord.y >= radius * 7.0 && gl_FragCoord.y< radius * 8.0)||  (gl_FragCoord.y >= radius * 9.0 && gl_FragCoord.y< radius * 10.0)) { \n\tgl_FragColor = v_color * texture2D(u_texture_0, v_textureCoordinates)*1.0;\n } \n else { \n discard; \n } \n}");
   }
}
