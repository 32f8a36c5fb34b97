/*
 * Scale modifier that, when finished, resets the owner's pulse modifier to scale from 0.8 to 1
 * over 0.5 s and registers it on the title sprite.
 */
package com.privanex.illusion;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;

final class ScaleReverseModifier extends ScaleModifier {

	final MenuScene2 owner;
	
	ScaleReverseModifier(MenuScene2 owner){
		super(0f,0f,0f);
		this.owner=owner;
	}
	
    @Override
    protected final void onModifierFinished(final IEntity pItem) {
    	owner.pulseModifier.reset(0.5f,.8f,1f,.8f,1f);
    	owner.titleSprite.registerEntityModifier(owner.pulseModifier);
        super.onModifierFinished(pItem);
    }

    @Override
    protected final void onModifierStarted(final IEntity pItem) {
        super.onModifierStarted(pItem);
    }
}
