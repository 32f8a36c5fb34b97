package dorvelio;

import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Panel button placed beside the score or count label: flipped, beside the score label, on the
 * player's turn.
 */
public class SidePanel extends PanelButton {

	final DorveLioScene game2;
	
	public SidePanel(DorveLioScene game, TextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(game, pTextureRegion, pVertexBufferObjectManager);
		game2 = game;
		
		shrinkModifier = new PanelShowModifier(this, game.easeOut, game);
		growModifier = new PanelScaleIdleModifier(this, game.easeBack, game);
	}
	
	ScaleModifier shrinkModifier;
	ScaleModifier growModifier;
	
	// Places the panel to the right of the score label (flipped) or to the left of the count label
	final public void updatePosition() {
		if (game2.board.playerTurn)
		{
			setRotation(180f);
			setPosition(game2.scoreLabel.getX() + game2.scoreLabel.getWidth() + 8, offsetY);
		}
		else
		{
			setRotation(0f);
			setPosition(game2.countLabel.getX() - 8 - this.getWidth(), offsetY);
		}
	}
	
}
