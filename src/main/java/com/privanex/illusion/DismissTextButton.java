/*
 * Outlined text button for a MenuScene2, fixed at y 650, that dismisses the scene's overlay on
 * touch down. It moves titleLabel2 off-screen, lets the scene update again, hides the backdrop,
 * stops the five fade modifiers and makes their entities fully transparent. With max brightness
 * enabled it then starts a BrightnessThread with true.
 */
package com.privanex.illusion;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.StrokeFont;

final class DismissTextButton extends OutlinedText
{
	final MenuScene2 owner;
	DismissTextButton(final MenuScene2 owner, final float x, String text, final Font font, final StrokeFont strokeFont)
	{
		super(owner.activity, x, 650.0f, text, font, strokeFont);
		this.owner = owner;
	}
	
	@Override
	public final boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pLocalX, final float pLocalY)
	{
		if (pSceneTouchEvent.isActionDown())
		{	
			// A y of 10000 moves the label off-screen instead of hiding it.
			owner.titleLabel2.setY(10000);
			owner.self.setIgnoreUpdate(false);
			owner.backdropSprite.setVisible(false);
			// Each modifier is removed before its alpha is set to 0, because a modifier left
			// registered could overwrite that alpha on the next update.
			owner.markerSprite.unregisterEntityModifier(owner.fadeModifier1);
			owner.firstLabel.unregisterEntityModifier(owner.fadeModifier2);
			owner.secondLabel.unregisterEntityModifier(owner.fadeModifier3);
			owner.firstLabel.getStrokeText().unregisterEntityModifier(owner.fadeModifier4);
			owner.secondLabel.getStrokeText().unregisterEntityModifier(owner.fadeModifier5);
			
			owner.markerSprite.setAlpha(0f);
			owner.firstLabel.setAlpha(0f);
			owner.secondLabel.setAlpha(0f);
			owner.firstLabel.getStrokeText().setAlpha(0f);
			owner.secondLabel.getStrokeText().setAlpha(0f);
			if (owner.activity.maxBrightnessEnabled)
			{
				BrightnessThread thread = new BrightnessThread(owner.activity, true);
				thread.start();
			}
		}
		// Returns true for every event, so moves and ups are consumed too, though only the down
		// acts.
		return true;
	}
}
