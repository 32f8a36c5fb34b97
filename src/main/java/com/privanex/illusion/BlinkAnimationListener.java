/*
 * Animation callbacks that, when an animation ends, play the back sprite's frames once with the
 * scene's second listener; when an animation starts they show the front sprite and hide the back
 * one.
 */
package com.privanex.illusion;

import org.andengine.entity.sprite.AnimatedSprite;

final class BlinkAnimationListener implements AnimatedSprite.IAnimationListener {
    final AnimatedSpiralScene owner;

    BlinkAnimationListener(AnimatedSpiralScene animatedSpiralScene) {
        this.owner = animatedSpiralScene;
    }

    @Override
    public final void onAnimationFinished(AnimatedSprite animatedSprite) {
        // Each of the eight entries is frameDuration milliseconds for one of frames 0 to 7, so the
        // array length must match that range; false means a single pass, after which
        // secondListener gets the callbacks.
        this.owner.backSprite.animate(new long[]{this.owner.frameDuration, this.owner.frameDuration, this.owner.frameDuration, this.owner.frameDuration, this.owner.frameDuration, this.owner.frameDuration, this.owner.frameDuration, this.owner.frameDuration}, 0, 7, false, this.owner.secondListener);
    }

    @Override
    public final void onAnimationStarted(AnimatedSprite animatedSprite, int initialLoopCount) {
        this.owner.frontSprite.setVisible(true);
        this.owner.backSprite.setVisible(false);
    }

    @Override
    public final void onAnimationFrameChanged(AnimatedSprite animatedSprite, int oldFrameIndex, int newFrameIndex) {
    }

    @Override
    public final void onAnimationLoopFinished(AnimatedSprite animatedSprite, int remainingLoopCount, int initialLoopCount) {
    }
}
