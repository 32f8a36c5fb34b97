/*
 * Eased scale modifier whose finish hides its tile and stops it updating.
 */
package dorvelio;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.util.modifier.ease.IEaseFunction;

final class TileHideModifier
extends ScaleModifier {

	final Tile tile;
	final DorveLioScene game;
	
	TileHideModifier(final Tile pEntity, IEaseFunction ease, DorveLioScene game) {
		// Built with a one-second span from scale 1 to 1 on both axes.
		super(1, 1, 1, 1, 1, ease);
		tile = pEntity;
		this.game = game;
	}

	/**
	 * Ignores its argument and acts on the stored tile; ignoring updates also stops its modifiers.
	 */
	private final void disable(final IEntity entity) {
		tile.setVisible(false);
		tile.setIgnoreUpdate(true);
	}

	@Override
	protected final void onModifierStarted(IEntity pItem) {
		super.onModifierStarted(pItem);
	}

	@Override
	protected final void onModifierFinished(IEntity pItem) {
		// The tile is disabled before the superclass finish notifies listeners.
		disable(pItem);
		super.onModifierFinished(pItem);
	}
	
}
