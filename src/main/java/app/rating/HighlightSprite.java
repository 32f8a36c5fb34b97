package app.rating;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

/**
 * The strip under the rating overlay's five stars: a tap picks 1 to 5 stars (one per 90 units) and
 * colours them, red for one star up to green for five.
 */
final class HighlightSprite extends Sprite {

	final RatingScene scene;

	HighlightSprite(RatingScene scene, TextureRegion region,
			VertexBufferObjectManager vertexBufferManager) {
		super(0.0f, 110.0f, 460.0f, 80.0f, region, vertexBufferManager);
		this.scene = scene;
	}

	@Override
	public boolean onAreaTouched(TouchEvent touchEvent, float touchX, float touchY) {
		// Only while the question is shown and not yet confirmed.
		if (touchEvent.isActionDown() && scene.panel.isVisible() && scene.enabled) {
			// One star per 90 units: touchX 200 gives 2 + 1 = 3, and anything past 450 gives 6,
			// which is held to 5.
			int rating = (int) (touchX / 90.0f) + 1;
			if (rating > 5) {
				rating = 5;
			}
			scene.starCount = rating;
			final Color[] colors = { scene.redColor, scene.orangeColor, scene.yellowColor,
					scene.limeColor, scene.greenColor };
			for (int i = 0; i < 5; ++i) {
				// All picked stars share one colour, colors[rating - 1]; the rest go back to
				// white.
				scene.stars[i].setColor(i < rating ? colors[rating - 1] : Color.WHITE);
			}
			setVisible(true);
			// Lets YesButton confirm. Until then, a new tap changes the pick.
			scene.answered = true;
		}
		return true;
	}
}
