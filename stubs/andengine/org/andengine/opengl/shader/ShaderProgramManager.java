// Stand-in for AndEngine's ShaderProgramManager: takes the programs it is given; never links them.
package org.andengine.opengl.shader;

public class ShaderProgramManager {
    public void loadShaderProgram(final ShaderProgram shaderProgram) {
    }
}
