// Stand-in for AndEngine's IEntity (GLES2 branch: top-left origin, y down): a node of the scene
// tree with a transform, a colour, modifiers and update handlers. Nothing is ever drawn.
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.color.Color;

/**
 * Declares only part of AndEngine's IEntity: members such as the tag and user-data accessors,
 * which the library interface has, are absent here.
 */
public interface IEntity extends IUpdateHandler {
    boolean isVisible();

    void setVisible(boolean visible);

    boolean isIgnoreUpdate();

    void setIgnoreUpdate(boolean ignoreUpdate);

    int getZIndex();

    void setZIndex(int zIndex);

    boolean hasParent();

    IEntity getParent();

    void setParent(IEntity parent);

    int getChildCount();

    IEntity getChildByIndex(int index);

    void attachChild(IEntity entity) throws IllegalStateException;

    boolean detachChild(IEntity entity);

    boolean detachSelf();

    void sortChildren();

    float getX();

    float getY();

    void setX(float x);

    void setY(float y);

    void setPosition(float x, float y);

    float getRotation();

    void setRotation(float rotation);

    float getScaleX();

    float getScaleY();

    void setScale(float scale);

    void setScale(float scaleX, float scaleY);

    Color getColor();

    float getAlpha();

    void setColor(Color color);

    void setColor(float red, float green, float blue);

    void setAlpha(float alpha);

    float[] convertLocalToSceneCoordinates(float x, float y);

    float[] convertSceneToLocalCoordinates(float x, float y);

    void registerEntityModifier(IEntityModifier modifier);

    boolean unregisterEntityModifier(IEntityModifier modifier);

    void registerUpdateHandler(IUpdateHandler handler);

    boolean unregisterUpdateHandler(IUpdateHandler handler);
}
