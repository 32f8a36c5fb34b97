// Stand-in for AndEngine's IEntityModifier: a change applied to an entity over time, advanced by
// the entity's update. Not generic here (see BaseModifier).
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public interface IEntityModifier {
    /** Advances by up to secondsElapsed and returns the seconds actually used. */
    float onUpdate(float secondsElapsed, IEntity item);

    void reset();

    boolean isFinished();
}
