/*
 * 40 by 40 sprite that scales around its centre between minScale and maxScale. Its scaleModifier
 * is the one ButtonScaleResetModifier rewinds and registers again.
 */
package dorvelio;

import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class PanelButton extends Sprite {

	final DorveLioScene game;

	/**
	 * Scale range used by the reset modifier: 0.07 at the start, 0.85 at the end.
	 */
	float minScale = 0.07f;
	float maxScale = 0.85f;
	/**
	 * Vertical position used when the panel is repositioned.
	 */
	float offsetY = 15;

	public PanelButton(final DorveLioScene game,
			final TextureRegion pTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {

		// Starts at (100, 15); the size must match the 40 by 40 used for the scale centre.
		super(100, 15, 40, 40, pTextureRegion, pVertexBufferObjectManager);

		this.game = game;
		float w = 40, h = 40;

		setScaleCenter(w / 2, h / 2);

		// Each cast requires this object to be a SidePanel; building a plain PanelButton would
		// throw ClassCastException.
		new ButtonScaleResetModifier((SidePanel)this, game);

		// Starts as a one-second span from 1 to 1 until reset gives it real values.
		scaleModifier = new ScaleModifier(1.0f, 1, 1, 1, 1);

		new ButtonHideModifier((SidePanel)this, game.easeOut, game);
		new ButtonScaleIdleModifier((SidePanel)this, game.easeBack, game);

		new ButtonMoveHideModifier((SidePanel)this, game.easeIn, game);
		new ButtonMoveIdleModifier((SidePanel)this, game.easeIn, game);
	}

	ScaleModifier scaleModifier;

}
