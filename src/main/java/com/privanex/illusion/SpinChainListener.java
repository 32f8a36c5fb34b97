/*
 * Animation listener for SinusAnimationScene. When the animation starts, it shows the scene's
 * fourth sprite and hides the third. When it finishes, it replays the first sprite's frames 0 to 3
 * once with spinListener, closing the loop.
 */
package com.privanex.illusion;

import org.andengine.entity.sprite.AnimatedSprite;

final class SpinChainListener implements AnimatedSprite.IAnimationListener {
	SpinChainListener(SinusAnimationScene scene) {
		this.scene = scene;
	}

	final SinusAnimationScene scene;
	public void onAnimationStarted(AnimatedSprite animatedSprite, int initialLoopCount) {
		scene.fourthSprite.setVisible(true);
		scene.thirdSprite.setVisible(false);
	}
	public void onAnimationFrameChanged(AnimatedSprite animatedSprite, int oldFrameIndex, int newFrameIndex) {}
	public void onAnimationLoopFinished(AnimatedSprite animatedSprite, int remainingLoopCount, int initialLoopCount) {}
	public void onAnimationFinished(AnimatedSprite animatedSprite) {
		// The durations and listener are read from the scene on each call, so a changed
		// frameDuration applies from the next round.
		scene.firstSprite.animate(new long[]{scene.frameDuration, scene.frameDuration, scene.frameDuration,
				scene.frameDuration}, 0, 3, false, scene.spinListener);
	}
}
