// Stand-in for AndEngine's Entity (GLES2 branch: top-left origin, y down). Keeps the scene tree,
// the transform (scale about the scale centre, skew about the skew centre, rotation about the
// rotation centre, then translation, then the parent's), colour, modifiers and update handlers.
// Drawing is left out entirely; visibility is only recorded.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.UpdateHandlerList;
import org.andengine.entity.modifier.EntityModifierList;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.color.Color;

public class Entity implements IEntity {
    private static final Comparator<IEntity> Z_INDEX_ORDER = new Comparator<IEntity>() {
        @Override
        public int compare(final IEntity a, final IEntity b) {
            return Integer.compare(a.getZIndex(), b.getZIndex());
        }
    };

    protected boolean mVisible = true;
    protected boolean mIgnoreUpdate;
    protected int mZIndex;
    private IEntity mParent;
    private ArrayList<IEntity> mChildren;
    private EntityModifierList mEntityModifiers;
    private UpdateHandlerList mUpdateHandlers;

    protected float mX;
    protected float mY;
    protected float mRotation;
    protected float mRotationCenterX;
    protected float mRotationCenterY;
    protected float mScaleX = 1;
    protected float mScaleY = 1;
    protected float mScaleCenterX;
    protected float mScaleCenterY;
    protected float mSkewX;
    protected float mSkewCenterX;
    protected float mSkewCenterY;
    protected final Color mColor = new Color(1, 1, 1, 1);

    public Entity() {
        this(0, 0);
    }

    public Entity(final float x, final float y) {
        mX = x;
        mY = y;
    }

    // ---- Visibility, update flags, z-index ----

    @Override
    public boolean isVisible() {
        return mVisible;
    }

    @Override
    public void setVisible(final boolean visible) {
        mVisible = visible;
    }

    @Override
    public boolean isIgnoreUpdate() {
        return mIgnoreUpdate;
    }

    @Override
    public void setIgnoreUpdate(final boolean ignoreUpdate) {
        mIgnoreUpdate = ignoreUpdate;
    }

    @Override
    public int getZIndex() {
        return mZIndex;
    }

    @Override
    public void setZIndex(final int zIndex) {
        mZIndex = zIndex;
    }

    // ---- Tree ----

    @Override
    public boolean hasParent() {
        return mParent != null;
    }

    @Override
    public IEntity getParent() {
        return mParent;
    }

    @Override
    public void setParent(final IEntity parent) {
        mParent = parent;
    }

    @Override
    public int getChildCount() {
        return mChildren == null ? 0 : mChildren.size();
    }

    @Override
    public IEntity getChildByIndex(final int index) {
        if (mChildren == null) {
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: 0");
        }
        return mChildren.get(index);
    }

    @Override
    public void attachChild(final IEntity entity) throws IllegalStateException {
        if (entity.hasParent()) {
            throw new IllegalStateException("pEntity '" + entity.getClass().getSimpleName()
                    + "' already has a parent: '" + entity.getParent().getClass().getSimpleName()
                    + "'. New parent: '" + getClass().getSimpleName() + "'!");
        }
        if (mChildren == null) {
            mChildren = new ArrayList<IEntity>(4);
        }
        mChildren.add(entity);
        // The child's onAttached() hook is not called here, unlike AndEngine's Entity; detachChild
        // likewise skips onDetached().
        entity.setParent(this);
    }

    @Override
    public boolean detachChild(final IEntity entity) {
        if (mChildren == null || !mChildren.remove(entity)) {
            return false;
        }
        entity.setParent(null);
        return true;
    }

    @Override
    public boolean detachSelf() {
        return mParent != null && mParent.detachChild(this);
    }

    /** Stable sort of the children by z-index (equal z-indices keep their attach order). */
    @Override
    public void sortChildren() {
        if (mChildren != null) {
            Collections.sort(mChildren, Z_INDEX_ORDER);
        }
    }

    // ---- Position, rotation, scale, skew ----

    @Override
    public float getX() {
        return mX;
    }

    @Override
    public float getY() {
        return mY;
    }

    @Override
    public void setX(final float x) {
        mX = x;
    }

    @Override
    public void setY(final float y) {
        mY = y;
    }

    @Override
    public void setPosition(final float x, final float y) {
        mX = x;
        mY = y;
    }

    @Override
    public float getRotation() {
        return mRotation;
    }

    @Override
    public void setRotation(final float rotation) {
        mRotation = rotation;
    }

    public void setRotationCenter(final float rotationCenterX, final float rotationCenterY) {
        mRotationCenterX = rotationCenterX;
        mRotationCenterY = rotationCenterY;
    }

    @Override
    public float getScaleX() {
        return mScaleX;
    }

    @Override
    public float getScaleY() {
        return mScaleY;
    }

    @Override
    public void setScale(final float scale) {
        mScaleX = scale;
        mScaleY = scale;
    }

    @Override
    public void setScale(final float scaleX, final float scaleY) {
        mScaleX = scaleX;
        mScaleY = scaleY;
    }

    public void setScaleX(final float scaleX) {
        mScaleX = scaleX;
    }

    public void setScaleY(final float scaleY) {
        mScaleY = scaleY;
    }

    public void setScaleCenter(final float scaleCenterX, final float scaleCenterY) {
        mScaleCenterX = scaleCenterX;
        mScaleCenterY = scaleCenterY;
    }

    /**
     * Only an x skew exists here; AndEngine's Entity also has a y skew (setSkewY, setSkew).
     */
    public void setSkewX(final float skewX) {
        mSkewX = skewX;
    }

    public void setSkewCenter(final float skewCenterX, final float skewCenterY) {
        mSkewCenterX = skewCenterX;
        mSkewCenterY = skewCenterY;
    }

    // ---- Colour ----

    @Override
    public Color getColor() {
        return mColor;
    }

    @Override
    public float getAlpha() {
        return mColor.getAlpha();
    }

    /** Copies all four channels, alpha included. */
    @Override
    public void setColor(final Color color) {
        mColor.set(color);
    }

    @Override
    public void setColor(final float red, final float green, final float blue) {
        mColor.set(red, green, blue);
    }

    @Override
    public void setAlpha(final float alpha) {
        mColor.setAlpha(alpha);
    }

    // ---- Transformation ----

    /**
     * Local-to-scene matrix {a, b, c, d, tx, ty}: sceneX = a*x + c*y + tx, sceneY = b*x + d*y + ty.
     */
    public float[] getLocalToSceneTransformation() {
        // A new array is built on every call; AndEngine's Entity returns a cached Transformation
        // object instead.
        final float[] m = {1, 0, 0, 1, 0, 0};
        IEntity entity = this;
        while (entity instanceof Entity) {
            ((Entity) entity).applyLocalToParentTransformation(m);
            entity = entity.getParent();
        }
        return m;
    }

    private void applyLocalToParentTransformation(final float[] m) {
        if (mScaleX != 1 || mScaleY != 1) {
            post(m, 1, 0, 0, 1, -mScaleCenterX, -mScaleCenterY);
            post(m, mScaleX, 0, 0, mScaleY, 0, 0);
            post(m, 1, 0, 0, 1, mScaleCenterX, mScaleCenterY);
        }
        if (mSkewX != 0) {
            final float tanX = (float) Math.tan(Math.toRadians(mSkewX));
            post(m, 1, 0, 0, 1, -mSkewCenterX, -mSkewCenterY);
            post(m, 1, 0, tanX, 1, 0, 0);
            post(m, 1, 0, 0, 1, mSkewCenterX, mSkewCenterY);
        }
        if (mRotation != 0) {
            final double radians = Math.toRadians(mRotation);
            final float sin = (float) Math.sin(radians);
            final float cos = (float) Math.cos(radians);
            post(m, 1, 0, 0, 1, -mRotationCenterX, -mRotationCenterY);
            post(m, cos, sin, -sin, cos, 0, 0);
            post(m, 1, 0, 0, 1, mRotationCenterX, mRotationCenterY);
        }
        post(m, 1, 0, 0, 1, mX, mY);
    }

    /** m = p after m, where p is {pa, pb, pc, pd, ptx, pty} in the same layout as m. */
    private static void post(final float[] m, final float pa, final float pb, final float pc, final float pd,
            final float ptx, final float pty) {
        final float a = m[0], b = m[1], c = m[2], d = m[3], tx = m[4], ty = m[5];
        m[0] = pa * a + pc * b;
        m[1] = pb * a + pd * b;
        m[2] = pa * c + pc * d;
        m[3] = pb * c + pd * d;
        m[4] = pa * tx + pc * ty + ptx;
        m[5] = pb * tx + pd * ty + pty;
    }

    @Override
    public float[] convertLocalToSceneCoordinates(final float x, final float y) {
        final float[] m = getLocalToSceneTransformation();
        return new float[] {m[0] * x + m[2] * y + m[4], m[1] * x + m[3] * y + m[5]};
    }

    /** Returns NaNs when the transform cannot be inverted (a zero scale). */
    @Override
    public float[] convertSceneToLocalCoordinates(final float x, final float y) {
        final float[] m = getLocalToSceneTransformation();
        final float det = m[0] * m[3] - m[1] * m[2];
        if (det == 0 || Float.isNaN(det)) {
            return new float[] {Float.NaN, Float.NaN};
        }
        final float dx = x - m[4];
        final float dy = y - m[5];
        return new float[] {(m[3] * dx - m[2] * dy) / det, (m[0] * dy - m[1] * dx) / det};
    }

    // ---- Modifiers and update handlers ----

    @Override
    public void registerEntityModifier(final IEntityModifier modifier) {
        if (mEntityModifiers == null) {
            mEntityModifiers = new EntityModifierList(this);
        }
        mEntityModifiers.add(modifier);
    }

    @Override
    public boolean unregisterEntityModifier(final IEntityModifier modifier) {
        return mEntityModifiers != null && modifier != null && mEntityModifiers.remove(modifier);
    }

    @Override
    public void registerUpdateHandler(final IUpdateHandler handler) {
        if (mUpdateHandlers == null) {
            mUpdateHandlers = new UpdateHandlerList();
        }
        mUpdateHandlers.add(handler);
    }

    @Override
    public boolean unregisterUpdateHandler(final IUpdateHandler handler) {
        return mUpdateHandlers != null && handler != null && mUpdateHandlers.remove(handler);
    }

    // ---- Update ----

    /** Skipped entirely (children too) while update is ignored; invisibility does not stop it. */
    @Override
    public final void onUpdate(final float secondsElapsed) {
        if (!mIgnoreUpdate) {
            onManagedUpdate(secondsElapsed);
        }
    }

    /** Modifiers first, then update handlers, then the children. */
    protected void onManagedUpdate(final float secondsElapsed) {
        if (mEntityModifiers != null) {
            mEntityModifiers.onUpdate(secondsElapsed);
        }
        if (mUpdateHandlers != null) {
            mUpdateHandlers.onUpdate(secondsElapsed);
        }
        // Children are updated whenever the entity is; AndEngine's Entity also skips them while
        // setChildrenIgnoreUpdate(true) is in effect.
        if (mChildren != null && !mChildren.isEmpty()) {
            for (final IEntity child : mChildren.toArray(new IEntity[0])) {
                if (child.getParent() == this) {
                    child.onUpdate(secondsElapsed);
                }
            }
        }
    }

    /** Overridable hook kept for the project's code; the engine never calls it. */
    @Override
    public void restart() {
    }
}
