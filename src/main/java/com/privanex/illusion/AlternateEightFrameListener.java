/*
 * Chains eight-frame animation runs between the scene's two sprites: when a run starts it shows
 * secondSprite and hides firstSprite, and when a run ends it plays firstSprite once through frames
 * 0 to 7 under firstAnimationListener. EightFrameAnimationListener does the same with the two
 * sprites' roles swapped.
 */
package com.privanex.illusion;

import org.andengine.entity.sprite.AnimatedSprite;

final class AlternateEightFrameListener implements AnimatedSprite.IAnimationListener {
	final SpiralIllusionScene owner;

	AlternateEightFrameListener(SpiralIllusionScene owner) {
		this.owner = owner;
	}

	@Override
	public final void onAnimationFinished( AnimatedSprite pAnimationSprite) {
		SpiralIllusionScene scene = this.owner;
		AnimatedSprite animationSprite = scene.firstSprite;
		long[] frameDurations = new long[8];
		frameDurations[0] = scene.frameDelay;
		frameDurations[1] = scene.frameDelay;
		frameDurations[2] = scene.frameDelay;
		frameDurations[3] = scene.frameDelay;
		frameDurations[4] = scene.frameDelay;
		frameDurations[5] = scene.frameDelay;
		frameDurations[6] = scene.frameDelay;
		frameDurations[7] = scene.frameDelay;
		// Loop false plays the eight frames once, each lasting frameDelay as read at this moment.
		// After that, firstAnimationListener gets onAnimationFinished.
		animationSprite.animate(frameDurations, 0, 7, false,
				scene.firstAnimationListener);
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
		scene.secondSprite.setVisible(true);
		scene.firstSprite.setVisible(false);
	}
}
