package com.privanex.illusion;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;

final class ScaleEndResetModifier extends ScaleModifier {
	/**
	 * The shrinking half of the lock panel's pulse; ScaleFinishModifier resets it before each run.
	 */
	ScaleEndResetModifier(final PuzzleStateSprite owner, final LevelMenuScene parent) {
		// All zeros here; the duration and scales take effect only through reset before each run.
		super(0.0f, 0.0f, 0.0f);
		this.owner = owner;
		this.listener = parent;
	}

	// When finished, start the owner's growing half again
	@Override
	protected final void onModifierFinished(final IEntity pItem) {
		// Growing half: 0.5 seconds, X and Y both from 0.8 back to 1.0.
		this.owner.pulseModifier.reset(0.5f,
				0.8f,
				1.0f,
				0.8f,
				1.0f);
		this.owner.leftAnimation.registerEntityModifier(this.owner.pulseModifier);

		super.onModifierFinished(pItem);
	}

	final PuzzleStateSprite owner;
	final LevelMenuScene listener;
}
