package app.rating;

/**
 * Receives the number of stars the user chose.
 */
public interface RatingListener {

	public abstract void onRatingChosen(int rating);
}
