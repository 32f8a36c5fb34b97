package dorvelio;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Square 60x60 button fixed at x=10; a press is forwarded to the game activity's action handler.
 */
final class ActionButtonSprite extends Sprite {

	final DorveLioScene board;

	ActionButtonSprite(DorveLioScene t, float pY,
			TextureRegion pTextureRegion,
			VertexBufferObjectManager pSpriteVertexBufferObject) {
		super(10, pY, 60, 60, pTextureRegion, pSpriteVertexBufferObject);

		board = t;
	}

	@Override
	public final boolean onAreaTouched(TouchEvent touchEvent,
			final float sceneX, final float sceneY) {
		// Only the down event triggers the action; move and up are still consumed so the touch
		// does not reach anything beneath.
		if (!touchEvent.isActionDown()) {
			return true;
		}

		board.activity.onActionButton();

		return true;
	}

}
