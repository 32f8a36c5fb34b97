/*
 * Scale modifier that, on finishing, rewinds the tile's own scale modifier to grow from minScale
 * to maxScale and registers it again.
 */
package dorvelio;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.util.modifier.BaseDoubleValueSpanModifier;

final class TileScaleResetModifier
extends ScaleModifier {

	final Tile tile;
	final DorveLioScene game;
	
	TileScaleResetModifier(final Tile pEntity, DorveLioScene game) {
		super(1, 1, 1, 1, 1);
		tile = pEntity;
		this.game = game;
	}

	/**
	 * With the defaults this becomes reset(1, 0.07, 0.85, 0.07, 0.85): one second from 0.07 to
	 * 0.85 on both axes.
	 */
	private final void reset(final IEntity entity) {
		BaseDoubleValueSpanModifier mod = tile.scaleModifier;
		final float endScale = tile.maxScale;
		mod.reset(1, tile.minScale, endScale, tile.minScale, endScale);
		// Registering again puts the rewound modifier back on the tile so it plays.
		tile.registerEntityModifier(mod);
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
