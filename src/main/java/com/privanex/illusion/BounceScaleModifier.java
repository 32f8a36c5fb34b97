/*
 * A bounce-eased scale modifier built with zero duration and zero start and end scale, holding a
 * sprite and an award scene; both lifecycle hooks simply defer to the base class.
 */
package com.privanex.illusion;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.util.modifier.ease.EaseBounceIn;

final class BounceScaleModifier extends ScaleModifier {
	final BouncingSprite owner;
	final AwardScene listener;
	BounceScaleModifier(BouncingSprite owner, EaseBounceIn easeBounceIn, AwardScene awardScene) {
		super(0f, 0f, 0f, easeBounceIn);
		this.owner = owner;
		this.listener = awardScene;
	}

	@Override
	protected final void onModifierFinished(final IEntity pItem) {
		super.onModifierFinished(pItem);
	}
	
	@Override
	protected final void onModifierStarted(final IEntity pItem) {
		super.onModifierStarted(pItem);
	}
}
