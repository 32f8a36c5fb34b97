/*
 * Scale step on the options button. When it finishes, it restarts optionsPulseModifier as a 0.5 s
 * grow from 1.0 to 1.1. OptionsPulseModifier hands back to this one, so the pair pulses without
 * end.
 */
package com.privanex.illusion;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;

final class HoverModifier extends ScaleModifier
{
	final MenuScene owner;
	
	HoverModifier(MenuScene owner)
	{
		// It is built with zero duration and scale; each run's real span comes from the reset in
		// OptionsPulseModifier.
		super(0,0,0);
		this.owner = owner;
	}

	@Override
	protected final void onModifierFinished(Object object)
	{
		IEntity pItem = (IEntity)object;
		
		owner.optionsPulseModifier.reset(0.5f, 1.0f, 1.1f, 1.0f, 1.1f);
		
		owner.optionsButton.registerEntityModifier(owner.optionsPulseModifier);
		
		super.onModifierFinished(pItem);
	}

	@Override
	protected final void onModifierStarted(Object object)
	{
		super.onModifierStarted((IEntity) object);
	}
	
}
