/*
 * Drives a four-frame relay among the scene's sprites: when a run starts it shows secondSprite and
 * hides firstSprite, and when a run ends it plays thirdSprite once through frames 0 to 3 under
 * visibilityListener. FourFrameAnimationListener plays secondSprite in the same way.
 */
package com.privanex.illusion;

import org.andengine.entity.sprite.AnimatedSprite;

final class AlternateFourFrameListener implements AnimatedSprite.IAnimationListener {
	final SinusAnimationScene owner;

	AlternateFourFrameListener(SinusAnimationScene owner) {
		this.owner = owner;
	}

	@Override
	public final void onAnimationFinished(AnimatedSprite pAnimationSprite) {
		SinusAnimationScene scene = this.owner;
		AnimatedSprite animationSprite = scene.thirdSprite;
		long[] frameDurations = new long[4];
		frameDurations[0] = scene.frameDuration;
		frameDurations[1] = scene.frameDuration;
		frameDurations[2] = scene.frameDuration;
		frameDurations[3] = scene.frameDuration;
		// Loop false plays the four frames once, each lasting frameDuration as read now, before
		// visibilityListener is told the run finished.
		animationSprite.animate(frameDurations, 0, 3, false,
				scene.visibilityListener);
	}

	@Override
	public final void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {
	}

	@Override
	public final void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {
	}

	@Override
	public final void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
		SinusAnimationScene scene = this.owner;
		scene.secondSprite.setVisible(true);
		scene.firstSprite.setVisible(false);
	}
}
