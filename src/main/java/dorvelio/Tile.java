/*
 * Animated sprite laid out in a row at y 5, scaling around its centre between minScale and
 * maxScale. Its scaleModifier is rewound and registered again by TileScaleResetModifier.
 */
package dorvelio;

import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Tile extends AnimatedSprite {

	final DorveLioScene game;

	/**
	 * Start and end scale for the reset animation: 0.07 grows to 0.85.
	 */
	float minScale = 0.07f;
	float maxScale = 0.85f;

	public Tile(final DorveLioScene game, final float pX,
			final float pWidth, final float pHeight,
			final TiledTextureRegion pTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {

		// Only x and size vary per tile; y is fixed at 5.
		super(pX, 5, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);

		this.game = game;
		// Scaling about the midpoint keeps a shrinking tile centred in its slot.
		setScaleCenter(pWidth / 2, pHeight / 2);

		new TileScaleResetModifier(this, game);

		// Starts as a one-second span from 1 to 1 until reset gives it real values.
		scaleModifier = new ScaleModifier(1.0f, 1, 1, 1, 1);

		new TileHideModifier(this, game.easeOut, game);
		new TileScaleIdleModifier(this, game.easeBack, game);

		new TileMoveHideModifier(this, game.easeIn, game);
		new TileMoveIdleModifier(this, game.easeIn, game);
	}

	ScaleModifier scaleModifier;

}
