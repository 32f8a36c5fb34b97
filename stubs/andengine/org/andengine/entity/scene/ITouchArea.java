// Stand-in for AndEngine's ITouchArea: something a Scene can hand touches to.
package org.andengine.entity.scene;

import org.andengine.input.touch.TouchEvent;

public interface ITouchArea {
    boolean contains(float sceneX, float sceneY);

    float[] convertSceneToLocalCoordinates(float sceneX, float sceneY);

    float[] convertLocalToSceneCoordinates(float localX, float localY);

    /** Returns true when the touch was handled (which stops the scene from offering it further). */
    boolean onAreaTouched(TouchEvent touchEvent, float touchAreaLocalX, float touchAreaLocalY);
}
