package dorvelio;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Square 60x60 button that resets the bubble spawner and restarts the scene on press.
 */
final class RestartButtonSprite extends Sprite {

	final DorveLioScene board;

	RestartButtonSprite(DorveLioScene t, float pX, float pY,
			TextureRegion pTextureRegion,
			VertexBufferObjectManager pSpriteVertexBufferObject) {
		super(pX, pY, 60, 60, pTextureRegion, pSpriteVertexBufferObject);

		board = t;
	}

	@Override
	public final boolean onAreaTouched(TouchEvent touchEvent,
			final float sceneX, final float sceneY) {
		// Only action-down acts; other events are consumed without effect.
		if (!touchEvent.isActionDown()) {
			return true;
		}

		// The spawner is reset before the scene restart, so the restarted scene starts from a
		// fresh spawner state.
		board.bubbleSpawner.newGame();
		board.sceneRef.restart();
		
		return true;
	}

}
