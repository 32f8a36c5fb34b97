/*
 * Mirror of BlinkAnimationListener: when an animation ends it plays the front sprite's frames 0 to
 * 7 once with the scene's first listener, and on start it shows the back sprite and hides the
 * front.
 */
package com.privanex.illusion;

import org.andengine.entity.sprite.AnimatedSprite;

final class InverseBlinkAnimationListener implements AnimatedSprite.IAnimationListener {
    final AnimatedSpiralScene owner;

    InverseBlinkAnimationListener(AnimatedSpiralScene animatedSpiralScene) {
        this.owner = animatedSpiralScene;
    }

    @Override
    public final void onAnimationFinished(AnimatedSprite animatedSprite) {
        // Eight durations of frameDuration milliseconds, one per frame; if firstListener is a
        // BlinkAnimationListener, the two listeners keep handing the animation back and forth
        // between the sprites.
        this.owner.frontSprite.animate(new long[]{this.owner.frameDuration, this.owner.frameDuration, this.owner.frameDuration, this.owner.frameDuration, this.owner.frameDuration, this.owner.frameDuration, this.owner.frameDuration, this.owner.frameDuration}, 0, 7, false, this.owner.firstListener);
    }

    @Override
    public final void onAnimationStarted(AnimatedSprite animatedSprite, int initialLoopCount) {
        this.owner.backSprite.setVisible(true);
        this.owner.frontSprite.setVisible(false);
    }

    @Override
    public final void onAnimationFrameChanged(AnimatedSprite animatedSprite, int oldFrameIndex, int newFrameIndex) {
    }

    @Override
    public final void onAnimationLoopFinished(AnimatedSprite animatedSprite, int remainingLoopCount, int initialLoopCount) {
    }
}
