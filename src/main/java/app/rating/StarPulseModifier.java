package app.rating;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * The first star's pulse. When it ends the question is replaced: a rating at or above the threshold
 * shows the review page, a lower one the email page.
 */
final class StarPulseModifier extends ScaleModifier {

	final RatingScene scene;

	StarPulseModifier(RatingScene scene, IEaseFunction easing) {
		// Pulses for 0.6 s, from 0.8 to full size on both axes.
		super(0.6f, 0.8f, 1.0f, 0.8f, 1.0f, easing);
		this.scene = scene;
	}

	@Override
	protected void onModifierFinished(IEntity item) {
		super.onModifierFinished(item);
		// The touch areas are removed before the question hides, so its parts take no further
		// touch.
		scene.scene.unregisterTouchArea(scene.highlight);
		scene.scene.unregisterTouchArea(scene.yesButton);
		scene.questionLine1.setVisible(false);
		scene.questionLine2.setVisible(false);
		scene.highlight.setVisible(false);
		for (int i = 0; i < 5; ++i) {
			scene.stars[i].setVisible(false);
		}
		scene.yesButton.setVisible(false);

		// With a minRatingForReview of 4, four or five stars give the review page and one to three
		// the email page.
		if (scene.starCount >= scene.minRatingForReview) {
			scene.reviewLine1.setVisible(true);
			scene.reviewLine2.setVisible(true);
			scene.rateButton.setVisible(true);
			scene.scene.registerTouchArea(scene.rateButton);
		} else {
			scene.emailLine1.setVisible(true);
			scene.emailLine2.setVisible(true);
			scene.emailAddress.setVisible(true);
			scene.scene.registerTouchArea(scene.emailAddress);
		}
		// "No" closes either page.
		scene.noButton.setVisible(true);
		scene.scene.registerTouchArea(scene.noButton);
	}
}
