/*
 * Scale step that, when it finishes, resets playPulseModifier to a 0.5 s grow from 1.1 to 1.3 on
 * both axes and registers it on the play button.
 */
package com.privanex.illusion;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;

final class IdleModifier extends ScaleModifier
{
	final MenuScene owner;
	
	IdleModifier(MenuScene owner)
	{
		// It is built with zero duration and scale, so it scales nothing until a reset gives it a
		// span.
		super(0,0,0);
		this.owner = owner;
	}

	@Override
	protected final void onModifierFinished(Object object)
	{
		IEntity pItem = (IEntity)object;
		
		owner.playPulseModifier.reset(0.5f, 1.1f, 1.3f, 1.1f, 1.3f);
		
		owner.playButton.registerEntityModifier(owner.playPulseModifier);
		
		super.onModifierFinished(pItem);
	}

	@Override
	protected final void onModifierStarted(Object object)
	{
		super.onModifierStarted((IEntity) object);
	}
	
}
