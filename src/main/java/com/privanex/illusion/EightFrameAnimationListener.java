/*
 * Works like AlternateEightFrameListener with the sprites swapped: when a run starts it shows
 * firstSprite and hides secondSprite, and when a run ends it plays secondSprite once through
 * frames 0 to 7 under secondAnimationListener. Visibility therefore flips at each handoff.
 */
package com.privanex.illusion;

import org.andengine.entity.sprite.AnimatedSprite;

final class EightFrameAnimationListener implements
		AnimatedSprite.IAnimationListener {
	final SpiralIllusionScene owner;

	EightFrameAnimationListener(SpiralIllusionScene owner) {
		this.owner = owner;
	}

	@Override
	public final void onAnimationFinished(AnimatedSprite pAnimationSprite) {
		SpiralIllusionScene scene = this.owner;
		AnimatedSprite animationSprite = scene.secondSprite;
		// All eight frames share one delay, copied from frameDelay when this run is set up, so a
		// new delay set on the scene only affects later runs.
		long[] frameDurations = new long[8];
		frameDurations[0] = scene.frameDelay;
		frameDurations[1] = scene.frameDelay;
		frameDurations[2] = scene.frameDelay;
		frameDurations[3] = scene.frameDelay;
		frameDurations[4] = scene.frameDelay;
		frameDurations[5] = scene.frameDelay;
		frameDurations[6] = scene.frameDelay;
		frameDurations[7] = scene.frameDelay;
		animationSprite.animate(frameDurations, 0, 7, false,
				scene.secondAnimationListener);
	}

	@Override
	public final void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {
	}

	@Override
	public final void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {
	}

	@Override
	public final void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
		SpiralIllusionScene scene = this.owner;
		scene.firstSprite.setVisible(true);
		scene.secondSprite.setVisible(false);
	}
}
