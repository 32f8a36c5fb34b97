/*
 * A singleton GLSL shader that draws a textured sprite only inside rings around the screen centre
 * and discards every other fragment. link fixes the attribute slots and caches uniform locations
 * in static fields, and each bind pushes the current matrix, texture unit, screen size and the
 * static radius. Callers move the rings by writing radius before the draw that binds this program.
 */
package com.privanex.illusion;

import android.opengl.GLES20;

import org.andengine.opengl.shader.ShaderProgram;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.attribute.VertexBufferObjectAttributes;

 public final class RingShaderProgram extends ShaderProgram {
      /**
       * Created lazily on the first getInstance call; the private constructor keeps every user on
       * this one program.
       */
      private static RingShaderProgram instance;
      /**
       * Uniform locations stay -1 until link has run.
       */
      public static int matrixLocation = -1;
      public static int textureLocation = -1;
      public static int resolutionLocation = -1;
      public static int radiusLocation = -1;
      
      /**
       * Read on every bind, so a change takes effect on the next draw that binds this program.
       */
      public static float radius;

      public static RingShaderProgram getInstance() {
            if (instance == null) {
                  instance = new RingShaderProgram();
            }
            return instance;
      }

      @Override
      public void bind(final GLState pGLState, final VertexBufferObjectAttributes pVertexBufferObjectAttributes) {
            super.bind(pGLState, pVertexBufferObjectAttributes);    
            GLES20.glUniformMatrix4fv(matrixLocation, 1, false, pGLState.getModelViewProjectionGLMatrix(), 0);
            // The sampler reads texture unit 0.
            GLES20.glUniform1i(textureLocation, 0);
            GLES20.glUniform2f(resolutionLocation, MainActivity.screenWidth, MainActivity.screenHeight);
            GLES20.glUniform1f(radiusLocation, radius);
      }

      @Override
      protected void link(final GLState pGLState) {
            // Attribute slots must be bound before super.link, because glBindAttribLocation only
            // takes effect at the next link.
            GLES20.glBindAttribLocation(this.mProgramID, 0, "a_position");
            GLES20.glBindAttribLocation(this.mProgramID, 1, "a_color");
            GLES20.glBindAttribLocation(this.mProgramID, 3, "a_textureCoordinates");

            super.link(pGLState);

            // Uniform locations are only valid once the program has been linked.
            matrixLocation = this.getUniformLocation("u_modelViewProjectionMatrix");
            textureLocation = this.getUniformLocation("u_texture_0");
            resolutionLocation = this.getUniformLocation("resolution");
            radiusLocation = this.getUniformLocation("radius");
      }
      

      private RingShaderProgram() {
            // The fragment shader measures r, the pixel distance from the screen centre (dividing
            // by 100 before squaring and scaling back by 100 gives the same distance with smaller
            // intermediate values), and sets step to a twenty-third of the screen width. A
            // fragment is kept if r falls in any of 12 bands from radius*step + 2i*step to that
            // plus step, or, when radius exceeds 1, within (radius - 1)*step of the centre. With
            // width 480, step is about 20.9: radius 0 keeps 0 to 20.9, 41.7 to 62.6 and so on, and
            // radius 3 adds a filled disc of about 41.7.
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
                  
                  "precision lowp float;\n"
          		+"uniform sampler2D u_texture_0;\n"
          		+"varying lowp vec4 v_color;\n"
          		+"uniform vec2 resolution;\n"
          		+"uniform float radius;\n"
          		+"float step = 0.0;\n"
          		+"varying mediump vec2 v_textureCoordinates;\n"
          		 + "void main() {\n"
          		 + "step=resolution.x/23.0;\n"
       + "bool visible=false;\n"
       + "float r=sqrt((resolution.x/2.0/100.0-gl_FragCoord.x/100.0)*(resolution.x/2.0/100.0-gl_FragCoord.x/100.0)+(resolution.y/2.0/100.0-gl_FragCoord.y/100.0)*(resolution.y/2.0/100.0-gl_FragCoord.y/100.0));\n"
       + "r=r*100.0;\n"
       + "for (int i=0;i<12;i++) {\n"
       + "float ii=float(i);\n"
       + " if ((r>=radius*step+step*2.0*ii && r<radius*step+step*2.0*ii+step) || (radius>1.0 && r<=radius*step-step*1.0)) { \n"
       + "visible=true;\n"
       + " } \n"
       + " } \n"
       + " if (visible) { \n"
       + "\tgl_FragColor = v_color * texture2D(u_texture_0, v_textureCoordinates)*1.0;\n"
       + " } \n"
       + " else { \n"
       + " discard; \n"
       + " } \n"
       + "}");
}
}
