package dorvelio;

import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Panel button placed beside the score or count label, flipped when the spawner runs reversed.
 */
public class SidePanel extends PanelButton {

	final DorveLioScene game2;
	
	public SidePanel(DorveLioScene game, TextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(game, pTextureRegion, pVertexBufferObjectManager);
		game2 = game;
		
		showModifier = new PanelShowModifier(this, game.easeOut, game);
		hideModifier = new PanelScaleIdleModifier(this, game.easeBack, game);
	}
	
	ScaleModifier showModifier;
	ScaleModifier hideModifier;
	
	// Places the panel to the right of the score label (flipped) or to the left of the count label
	final public void updatePosition() {
		if (game2.board.busy)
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
