/*
 * Scale step for LevelMenuScene. When it finishes, it restarts hintIdle as a 0.5 s shrink from 1.3
 * to 1.1 and registers it on hintArrow.
 */
package com.privanex.illusion;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;

final class PulseModifierC extends ScaleModifier
{
	final LevelMenuScene owner;
	
	PulseModifierC(LevelMenuScene owner)
	{
		// Zero duration and scale at construction, so a run only scales once a reset has given it
		// a span.
		super(0,0,0);
		this.owner = owner;
	}
	
	@Override
	protected final void onModifierFinished(Object object)
	{
		IEntity pItem = (IEntity)object;
		
		owner.hintIdle.reset(0.5f, 1.3f, 1.1f, 1.3f, 1.1f);
		
		owner.hintArrow.registerEntityModifier(owner.hintIdle);
				
		super.onModifierFinished(pItem);
	}
	
	@Override
	protected final void onModifierStarted(Object object)
	{
		super.onModifierStarted((IEntity) object);
	}

}
