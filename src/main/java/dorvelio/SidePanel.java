package dorvelio;

import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Panel button placed beside the score or count label, flipped when the spawner runs reversed.
 */
public class SidePanel extends PanelButton {

	final DorveLioScene game2;
	
	public SidePanel(DorveLioScene g, TextureRegion pTextureRegion, VertexBufferObjectManager pSpriteVertexBufferObject) {
		super(g, pTextureRegion, pSpriteVertexBufferObject);
		game2 = g;
		
		showModifier = new PanelShowModifier(this, g.easeOut, g);
		hideModifier = new PanelScaleIdleModifier(this, g.easeBack, g);
	}
	
	ScaleModifier showModifier;
	ScaleModifier hideModifier;
	
	// Places the panel to the right of the score label (flipped) or to the left of the count label
	final public void updatePosition() {
		final DorveLioScene t = game2;
		if (t.bubbleSpawner.busy)
		{
			setRotation(180f);
			setPosition(t.scoreLabel.getX() + t.scoreLabel.getWidth() + 8, offsetY);
		}
		else
		{
			setRotation(0f);
			setPosition(t.countLabel.getX() - 8 - this.getWidth(), offsetY);
		}
	}
	
}
