package dorvelio;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Square 60x60 button that resets the board and restarts the scene on press.
 */
final class RestartButtonSprite extends Sprite {

	final DorveLioScene scene;

	RestartButtonSprite(DorveLioScene scene, float pX, float pY,
			TextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 60, 60, pTextureRegion, pVertexBufferObjectManager);

		this.scene = scene;
	}

	@Override
	public final boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// Only action-down acts; other events are consumed without effect.
		if (!pSceneTouchEvent.isActionDown()) {
			return true;
		}

		// The board is reset before the scene restart, so the restarted scene starts from a
		// fresh board state.
		scene.board.newGame();
		scene.sceneRef.restart();
		
		return true;
	}

}
