/*
 * Eased move modifier whose finish hides its panel, stops its updates and removes it from the
 * scene's touch areas.
 */
package dorvelio;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.util.modifier.ease.IEaseFunction;

final class ButtonMoveHideModifier
extends MoveModifier {

	final PanelButton panel;
	final DorveLioScene game;
	
	ButtonMoveHideModifier(final SidePanel pEntity, IEaseFunction ease, DorveLioScene game) {
		// Built with a one-second move from (1, 1) to (1, 1).
		super(1, 1, 1, 1, 1, ease);
		panel = pEntity;
		this.game = game;
	}

	/**
	 * Acts on the stored panel, not on the entity passed in.
	 */
	private final void hide(final IEntity entity) {
		final PanelButton panelButton = this.panel;
		panelButton.setVisible(false);
		panelButton.setIgnoreUpdate(true);
		// Without this, the hidden button would still receive touches in its old area.
		panelButton.game.sceneRef.unregisterTouchArea(panelButton);
	}

	@Override
	protected final void onModifierStarted(IEntity pItem) {
		super.onModifierStarted(pItem);
	}

	@Override
	protected final void onModifierFinished(IEntity pItem) {
		hide(pItem);
		super.onModifierFinished(pItem);
	}
	
}
