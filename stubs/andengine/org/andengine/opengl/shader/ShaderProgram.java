// Stand-in for AndEngine's ShaderProgram: takes the two GLSL sources and compiles nothing; the
// stand-in never calls link() or bind() (the project's subclasses call GLES20 in them).
package org.andengine.opengl.shader;

import org.andengine.opengl.shader.constants.ShaderProgramConstants;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.attribute.VertexBufferObjectAttributes;

public class ShaderProgram {
    protected int mProgramID = -1;

    public ShaderProgram(final String vertexShaderSource, final String fragmentShaderSource) {
    }

    protected void link(final GLState glState) {
    }

    public void bind(final GLState glState, final VertexBufferObjectAttributes vertexBufferObjectAttributes) {
    }

    /**
     * Always -1 here; AndEngine looks the name up in the linked program.
     */
    public int getUniformLocation(final String uniformName) {
        return ShaderProgramConstants.LOCATION_INVALID;
    }
}
