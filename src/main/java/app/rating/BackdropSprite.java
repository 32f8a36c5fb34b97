package app.rating;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** The rating overlay's dark backdrop: it covers the screen and takes every touch behind the panel. */
final class BackdropSprite extends Sprite {

	final RatingScene scene;

	BackdropSprite(RatingScene scene, float width, float height, TextureRegion region,
			VertexBufferObjectManager vertexBufferManager) {
		super(0.0f, 0.0f, width, height, region, vertexBufferManager);
		this.scene = scene;
	}

	@Override
	public boolean onAreaTouched(TouchEvent touchEvent, float touchX, float touchY) {
		// Every touch is consumed, so nothing under the overlay reacts while it shows.
		return true;
	}
}
