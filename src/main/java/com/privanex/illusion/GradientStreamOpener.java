/*
 * Serves two kinds of owner. As a rating listener it expects a MainActivity: choices 0 and 1 set
 * feedbackShown, choices 0 to 2 save preferences, and every choice refreshes ads and sets
 * currentSceneName to "menuScene". As a stream opener it expects an AwardScene and opens
 * MiniGameColorBalls/gradient.png through that scene's activity.
 */
package com.privanex.illusion;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

import app.rating.RatingListener;

final class GradientStreamOpener implements RatingListener, IInputStreamOpener {
    final Object owner;

    public GradientStreamOpener(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onRatingChosen(int i) {
		if (i == 0) {
			((MainActivity) owner).feedbackShown = true;
			((MainActivity) owner).savePreferences();
		} else if (i == 1) {
			((MainActivity) owner).feedbackShown = true;
			((MainActivity) owner).savePreferences();
		} else if (i == 2) {
			((MainActivity) owner).savePreferences();
		}

		MainActivity activity = (MainActivity) owner;
		activity.refreshAds();
		activity.currentSceneName = "menuScene";

	}

    @Override
    public final InputStream open() throws IOException {
        return (((AwardScene) this.owner).activity.getAssets().open("MiniGameColorBalls/gradient.png"));
    }
}
