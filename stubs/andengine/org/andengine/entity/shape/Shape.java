// Stand-in for AndEngine's Shape: takes a blend function and a shader program and ignores them, as
// nothing is drawn. preDraw is kept for subclasses to override; the stand-in never calls it.
package org.andengine.entity.shape;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.shader.ShaderProgram;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class Shape extends Entity implements IShape {
    public Shape(final float x, final float y, final VertexBufferObjectManager vertexBufferObjectManager) {
        super(x, y);
    }

    @Override
    public void setBlendFunction(final int sourceBlendFunction, final int destinationBlendFunction) {
    }

    @Override
    public void setShaderProgram(final ShaderProgram shaderProgram) {
    }

    @Override
    public boolean onAreaTouched(final TouchEvent touchEvent, final float touchAreaLocalX,
            final float touchAreaLocalY) {
        return false;
    }

    protected void preDraw(final GLState glState, final Camera camera) {
    }
}
