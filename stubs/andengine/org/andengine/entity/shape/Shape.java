// Stand-in for AndEngine's Shape: records blend function and shader program (never used to draw).
// preDraw is kept for subclasses to override; the stand-in never calls it.
package org.andengine.entity.shape;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.shader.ShaderProgram;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class Shape extends Entity implements IShape {
    protected int mBlendFunctionSource = 0x0302; // GL_SRC_ALPHA
    protected int mBlendFunctionDestination = 0x0303; // GL_ONE_MINUS_SRC_ALPHA
    protected ShaderProgram mShaderProgram;

    public Shape(final float x, final float y, final VertexBufferObjectManager vertexBufferObjectManager) {
        super(x, y);
    }

    @Override
    public void setBlendFunction(final int sourceBlendFunction, final int destinationBlendFunction) {
        mBlendFunctionSource = sourceBlendFunction;
        mBlendFunctionDestination = destinationBlendFunction;
    }

    public int getBlendFunctionSource() {
        return mBlendFunctionSource;
    }

    public int getBlendFunctionDestination() {
        return mBlendFunctionDestination;
    }

    public ShaderProgram getShaderProgram() {
        return mShaderProgram;
    }

    @Override
    public void setShaderProgram(final ShaderProgram shaderProgram) {
        mShaderProgram = shaderProgram;
    }

    @Override
    public boolean onAreaTouched(final TouchEvent touchEvent, final float touchAreaLocalX,
            final float touchAreaLocalY) {
        return false;
    }

    protected void preDraw(final GLState glState, final Camera camera) {
    }
}
