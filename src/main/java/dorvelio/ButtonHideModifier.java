/*
 * Eased scale modifier whose finish hides its panel and stops it updating.
 */
package dorvelio;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.util.modifier.ease.IEaseFunction;

final class ButtonHideModifier
extends ScaleModifier {

	final PanelButton panel;
	final DorveLioScene game;
	
	ButtonHideModifier(final SidePanel pEntity, IEaseFunction ease, DorveLioScene game) {
		// Built with a one-second span from scale 1 to 1 on both axes.
		super(1, 1, 1, 1, 1, ease);
		panel = pEntity;
		this.game = game;
	}

	/**
	 * Ignores its argument and acts on the stored panel. With updates ignored, the panel also
	 * stops running its modifiers.
	 */
	private final void disable(final IEntity entity) {
		final PanelButton panelButton = this.panel;

		panelButton.setVisible(false);
		panelButton.setIgnoreUpdate(true);
	}

	@Override
	protected final void onModifierStarted(IEntity pItem) {
		super.onModifierStarted(pItem);
	}

	@Override
	protected final void onModifierFinished(IEntity pItem) {
		// The panel is disabled before the superclass finish runs, so finish listeners already see
		// it hidden.
		disable(pItem);
		super.onModifierFinished(pItem);
	}
	
}
