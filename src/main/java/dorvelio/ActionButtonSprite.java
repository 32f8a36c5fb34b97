/*
 * Square touch button pinned to the left edge that turns each finger-down press into an
 * action-button call on the scene's activity.
 */
package dorvelio;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class ActionButtonSprite extends Sprite {

	final DorveLioScene scene;

	ActionButtonSprite(DorveLioScene scene, float pY,
			TextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		// Only y comes from the caller; x is fixed at 10 and the size at 60 by 60.
		super(10, pY, 60, 60, pTextureRegion, pVertexBufferObjectManager);

		this.scene = scene;
	}

	@Override
	public final boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// Move and up events are consumed without acting, so one tap fires the action only once.
		if (!pSceneTouchEvent.isActionDown()) {
			return true;
		}

		scene.activity.onActionButton();

		return true;
	}

}
