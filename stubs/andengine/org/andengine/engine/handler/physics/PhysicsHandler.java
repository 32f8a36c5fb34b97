// Stand-in for AndEngine's PhysicsHandler: moves its entity by velocity x elapsed seconds each update.
package org.andengine.engine.handler.physics;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;

/**
 * Only a constant velocity is kept here; AndEngine's PhysicsHandler also applies acceleration and
 * angular velocity.
 */
public class PhysicsHandler implements IUpdateHandler {
    private final IEntity mEntity;
    private float mVelocityX;
    private float mVelocityY;

    public PhysicsHandler(final IEntity entity) {
        mEntity = entity;
    }

    public void setVelocity(final float velocityX, final float velocityY) {
        mVelocityX = velocityX;
        mVelocityY = velocityY;
    }

    @Override
    public void onUpdate(final float secondsElapsed) {
        if (mVelocityX != 0 || mVelocityY != 0) {
            mEntity.setPosition(mEntity.getX() + mVelocityX * secondsElapsed,
                    mEntity.getY() + mVelocityY * secondsElapsed);
        }
    }

    @Override
    public void restart() {
        mVelocityX = 0;
        mVelocityY = 0;
    }
}
