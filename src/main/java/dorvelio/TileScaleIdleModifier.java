/*
 * Eased scale modifier that adds no behaviour of its own; both hooks only delegate to
 * ScaleModifier.
 */
package dorvelio;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.util.modifier.ease.IEaseFunction;

final class TileScaleIdleModifier
extends ScaleModifier {

	final Tile tile;
	final DorveLioScene game;
	
	TileScaleIdleModifier(final Tile pEntity, IEaseFunction ease, DorveLioScene game) {
		// Built with a one-second span from scale 1 to 1 on both axes.
		super(1, 1, 1, 1, 1, ease);
		tile = pEntity;
		this.game = game;
	}

	@Override
	protected final void onModifierStarted(IEntity pItem) {
		super.onModifierStarted(pItem);
	}

	@Override
	protected final void onModifierFinished(IEntity pItem) {
		super.onModifierFinished(pItem);
	}
	
}
