/*
 * Scale step on the options button. When it finishes, it resets hoverModifier to a 0.5 s shrink
 * from 1.1 back to 1.0 and registers it again, which closes the loop with HoverModifier.
 */
package com.privanex.illusion;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;

final class OptionsPulseModifier extends ScaleModifier
{
	final MenuScene owner;
	
	OptionsPulseModifier(MenuScene owner)
	{
		// Zero duration and scale at construction; HoverModifier's reset supplies the real span
		// each time.
		super(0,0,0);
		this.owner = owner;
	}

	@Override
	protected final void onModifierFinished(Object object)
	{
		IEntity pItem = (IEntity)object;
		
		owner.hoverModifier.reset(0.5f, 1.1f, 1.0f, 1.1f, 1.0f);
		
		owner.optionsButton.registerEntityModifier(owner.hoverModifier);
		
		super.onModifierFinished(pItem);
	}

	@Override
	protected final void onModifierStarted(Object object)
	{
		super.onModifierStarted((IEntity) object);
	}
	
}
