// Stand-in for AndEngine's ShaderProgramManager: records the programs it is given; never links them.
package org.andengine.opengl.shader;

import java.util.ArrayList;

public class ShaderProgramManager {
    private final ArrayList<ShaderProgram> mShaderPrograms = new ArrayList<ShaderProgram>();

    public void loadShaderProgram(final ShaderProgram shaderProgram) {
        if (!mShaderPrograms.contains(shaderProgram)) {
            mShaderPrograms.add(shaderProgram);
        }
    }

    public boolean hasShaderProgram(final ShaderProgram shaderProgram) {
        return mShaderPrograms.contains(shaderProgram);
    }
}
