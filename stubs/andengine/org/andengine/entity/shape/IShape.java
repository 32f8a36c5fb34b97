// Stand-in for AndEngine's IShape: an entity with an area, usable as a touch area.
package org.andengine.entity.shape;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.opengl.shader.ShaderProgram;

public interface IShape extends IEntity, ITouchArea {
    boolean collidesWith(IShape otherShape);

    void setBlendFunction(int sourceBlendFunction, int destinationBlendFunction);

    void setShaderProgram(ShaderProgram shaderProgram);
}
