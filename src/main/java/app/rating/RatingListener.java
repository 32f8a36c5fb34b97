/*
 * Callback through which a chosen integer rating is passed to its receiver.
 */
package app.rating;

public interface RatingListener {

	void onRatingChosen(int rating);
}
