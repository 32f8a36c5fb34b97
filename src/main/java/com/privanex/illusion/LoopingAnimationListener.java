/*
 * Animation listener for a SinusAnimationScene. When the watched animation starts, it shows
 * thirdSprite and hides secondSprite. When it finishes, fourthSprite plays frames 0 to 3 once and
 * reports to the owner's endListener.
 */
package com.privanex.illusion;

import org.andengine.entity.sprite.AnimatedSprite;

final class LoopingAnimationListener implements AnimatedSprite.IAnimationListener
{
	final SinusAnimationScene owner;

	LoopingAnimationListener(SinusAnimationScene sinusAnimationScene)
	{
		owner = sinusAnimationScene;
	}

	@Override
    public void onAnimationFinished(AnimatedSprite animatedSprite)
    {
        // One duration per frame, matching frames 0 to 3 inclusive; loop false plays the run once,
        // so endListener hears when it finishes.
        owner.fourthSprite.animate(
                new long[] {owner.frameDuration,
                        owner.frameDuration,
                        owner.frameDuration,
                        owner.frameDuration},
                0, 3, false, owner.endListener);
    }

	@Override
	public void onAnimationFrameChanged(AnimatedSprite animatedSprite, int oldFrameIndex, int newFrameIndex) {}

	@Override
	public void onAnimationLoopFinished(AnimatedSprite animatedSprite, int remainingLoopCount, int initialLoopCount) {}

	@Override
    public void onAnimationStarted(AnimatedSprite animatedSprite, int initialLoopCount)
    {
        owner.thirdSprite.setVisible(true);
        owner.secondSprite.setVisible(false);
    }

}
