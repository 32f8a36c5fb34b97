/*
 * Eased move modifier whose finish hides its tile, stops its updates and removes it from the
 * scene's touch areas.
 */
package dorvelio;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.util.modifier.ease.IEaseFunction;

final class TileMoveHideModifier
extends MoveModifier {

	final Tile tile;
	final DorveLioScene game;
	
	TileMoveHideModifier(final Tile pEntity, IEaseFunction ease, DorveLioScene game) {
		// Built with a one-second move from (1, 1) to (1, 1).
		super(1, 1, 1, 1, 1, ease);
		tile = pEntity;
		this.game = game;
	}

	private final void hide(final IEntity entity) {
		tile.setVisible(false);
		tile.setIgnoreUpdate(true);
		// Without this, the hidden tile would still receive touches in its old area.
		tile.game.sceneRef.unregisterTouchArea(tile);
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
