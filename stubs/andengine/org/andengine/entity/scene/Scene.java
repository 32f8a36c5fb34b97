// Stand-in for AndEngine's Scene: the root entity, with touch areas (the background is not kept,
// as nothing is drawn).
// onSceneTouchEvent(): a non-DOWN event of a pointer bound on DOWN goes first to its bound area
// (UP/CANCEL end the binding); otherwise the areas that contain the point are offered the event in
// registration order (back to front, the default) or reverse order (front to back), each with its
// local coordinates, until one returns true. Visibility and ignored updates do not matter here.
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.HashMap;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
    private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
    private final HashMap<Integer, ITouchArea> mTouchAreaBindings = new HashMap<Integer, ITouchArea>();
    private boolean mOnAreaTouchTraversalBackToFront = true;
    private boolean mTouchAreaBindingOnActionDownEnabled;

    public Scene() {
    }

    public void setBackground(final Background background) {
    }

    public void registerTouchArea(final ITouchArea touchArea) {
        mTouchAreas.add(touchArea);
    }

    public boolean unregisterTouchArea(final ITouchArea touchArea) {
        return mTouchAreas.remove(touchArea);
    }

    public void setOnAreaTouchTraversalFrontToBack() {
        mOnAreaTouchTraversalBackToFront = false;
    }

    public void setTouchAreaBindingOnActionDownEnabled(final boolean enabled) {
        if (mTouchAreaBindingOnActionDownEnabled && !enabled) {
            mTouchAreaBindings.clear();
        }
        mTouchAreaBindingOnActionDownEnabled = enabled;
    }

    public boolean onSceneTouchEvent(final TouchEvent sceneTouchEvent) {
        final float sceneX = sceneTouchEvent.getX();
        final float sceneY = sceneTouchEvent.getY();
        final int action = sceneTouchEvent.getAction();

        if (mTouchAreaBindingOnActionDownEnabled && !sceneTouchEvent.isActionDown()) {
            final Integer pointerID = sceneTouchEvent.getPointerID();
            final ITouchArea boundTouchArea = mTouchAreaBindings.get(pointerID);
            if (boundTouchArea != null) {
                if (action == TouchEvent.ACTION_UP || action == TouchEvent.ACTION_CANCEL) {
                    mTouchAreaBindings.remove(pointerID);
                }
                if (onAreaTouchEvent(sceneTouchEvent, sceneX, sceneY, boundTouchArea)) {
                    return true;
                }
            }
        }

        final ITouchArea[] touchAreas = mTouchAreas.toArray(new ITouchArea[0]);
        final int count = touchAreas.length;
        for (int n = 0; n < count; n++) {
            final ITouchArea touchArea = touchAreas[mOnAreaTouchTraversalBackToFront ? n : count - 1 - n];
            if (touchArea.contains(sceneX, sceneY) && onAreaTouchEvent(sceneTouchEvent, sceneX, sceneY, touchArea)) {
                if (mTouchAreaBindingOnActionDownEnabled && sceneTouchEvent.isActionDown()) {
                    mTouchAreaBindings.put(sceneTouchEvent.getPointerID(), touchArea);
                }
                return true;
            }
        }
        return false;
    }

    private static boolean onAreaTouchEvent(final TouchEvent sceneTouchEvent, final float sceneX,
            final float sceneY, final ITouchArea touchArea) {
        final float[] local = touchArea.convertSceneToLocalCoordinates(sceneX, sceneY);
        return touchArea.onAreaTouched(sceneTouchEvent, local[0], local[1]);
    }
}
