/*
 * A step of the four-frame relay in SinusAnimationScene: when a run starts it shows firstSprite
 * and hides fourthSprite, and when a run ends it plays secondSprite once through frames 0 to 3
 * under the scene's frameListener.
 */
package com.privanex.illusion;

import org.andengine.entity.sprite.AnimatedSprite;

final class FourFrameAnimationListener implements
		AnimatedSprite.IAnimationListener {
	final SinusAnimationScene owner;

	FourFrameAnimationListener(SinusAnimationScene owner) {
		this.owner = owner;
	}

	@Override
	public final void onAnimationFinished(AnimatedSprite pAnimationSprite) {
		SinusAnimationScene scene = this.owner;
		AnimatedSprite animationSprite = scene.secondSprite;
		long[] frameDurations = new long[4];
		frameDurations[0] = scene.frameDuration;
		frameDurations[1] = scene.frameDuration;
		frameDurations[2] = scene.frameDuration;
		frameDurations[3] = scene.frameDuration;
		// With looping off the sprite stops after frame 3, each frame lasting frameDuration as
		// read here. frameListener then gets onAnimationFinished.
		animationSprite.animate(frameDurations, 0, 3, false, scene.frameListener);
	}

	@Override
	public final void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {
	}

	@Override
	public final void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pLoopCount, int pRemainingLoopCount) {
	}

	@Override
	public final void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
		SinusAnimationScene scene = this.owner;
		scene.firstSprite.setVisible(true);
		scene.fourthSprite.setVisible(false);
	}
}
