package app.rating;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;

/** Fades the rating overlay's backdrop in, then shows the panel. */
final class BackdropModifier extends AlphaModifier {

	final RatingScene scene;

	BackdropModifier(RatingScene scene) {
		// Fades over half a second, from alpha 0 to 0.7.
		super(0.5f, 0.0f, 0.7f);
		this.scene = scene;
	}

	@Override
	protected void onModifierFinished(IEntity item) {
		super.onModifierFinished(item);
		// The stars and Yes ignore touches until the panel shows here.
		scene.panel.setVisible(true);
	}
}
