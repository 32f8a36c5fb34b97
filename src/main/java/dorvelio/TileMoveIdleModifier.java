/*
 * Eased move modifier that adds no behaviour of its own; both hooks only delegate to MoveModifier.
 */
package dorvelio;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.util.modifier.ease.IEaseFunction;

final class TileMoveIdleModifier
extends MoveModifier {

	final Tile tile;
	final DorveLioScene game;
	
	TileMoveIdleModifier(final Tile pEntity, IEaseFunction ease, DorveLioScene game) {
		// Built with a one-second move from (1, 1) to (1, 1).
		super(1, 1, 1, 1, 1, ease);
		tile = pEntity;
		this.game = game;
	}

	@Override
	protected final void onModifierStarted(IEntity pItem) {
		super.onModifierStarted(pItem);
	}

	/**
	 * Finishing only runs the superclass handling.
	 */
	@Override
	protected final void onModifierFinished(IEntity pItem) {
		super.onModifierFinished(pItem);
	}
	
}
