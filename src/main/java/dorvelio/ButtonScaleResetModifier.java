/*
 * Scale modifier that, on finishing, rewinds the panel's own scale modifier to grow from minScale
 * to maxScale and registers it again.
 */
package dorvelio;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.util.modifier.BaseDoubleValueSpanModifier;

final class ButtonScaleResetModifier
extends ScaleModifier {

	final PanelButton panel;
	final DorveLioScene game;
	
	ButtonScaleResetModifier(final SidePanel pEntity, DorveLioScene game) {
		// Built without an ease function, unlike the other button modifiers.
		super(1, 1, 1, 1, 1);
		panel = pEntity;
		this.game = game;
	}

	/**
	 * With the defaults minScale 0.07 and maxScale 0.85, this becomes reset(1, 0.07, 0.85, 0.07,
	 * 0.85): one second growing from 0.07 to 0.85 on both axes.
	 */
	private final void reset(final IEntity entity) {
		final PanelButton panelButton = this.panel;
		BaseDoubleValueSpanModifier mod = panelButton.scaleModifier;
		final float endScale = panelButton.maxScale;
		mod.reset(1, panelButton.minScale, endScale, panelButton.minScale, endScale);
		// Registering again puts the rewound modifier back on the panel so it plays.
		panelButton.registerEntityModifier(mod);
	}
	
	@Override
	protected final void onModifierFinished(IEntity pItem) {
		reset(pItem);
		super.onModifierFinished(pItem);
	}

	@Override
	protected final void onModifierStarted(IEntity pItem) {
		super.onModifierStarted(pItem);
	}
	
}
