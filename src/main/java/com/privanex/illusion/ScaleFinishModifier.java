/*
 * Zero-length scale modifier used as a trigger: when it finishes, it restarts the owner's
 * finishModifier and attaches it to the owner's leftAnimation.
 */
package com.privanex.illusion;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;

final class ScaleFinishModifier extends ScaleModifier {
	ScaleFinishModifier(final PuzzleStateSprite owner, final LevelMenuScene parent) {
		super(0.0f, 0.0f, 0.0f);
		// Retain the final fields
		this.owner = owner;
		this.listener = parent;
	}

	// When finished, start the owner's follow-up scale animation
	@Override
	protected final void onModifierFinished(final IEntity pItem) {
		// The arguments are a duration of 0.5 s, x scale 1.0 to 0.8 and y scale 1.0 to 0.8, so
		// leftAnimation shrinks to 80 percent.
		this.owner.finishModifier.reset(0.5f,
				1.0f,
				0.8f,
				1.0f,
				0.8f);
		this.owner.leftAnimation.registerEntityModifier(this.owner.finishModifier);

		super.onModifierFinished(pItem);
	}
	@Override
	protected final void onModifierStarted(final IEntity pItem) {
		super.onModifierStarted(pItem);
	}
	
	final PuzzleStateSprite owner;
	final LevelMenuScene listener;
}
