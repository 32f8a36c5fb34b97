/*
 * Presses every start-screen icon at its centre and checks the intent each sends and, for More and
 * the promos, the analytics value logged. more_button_mode is put before the launch, and the test
 * expects it echoed in the event value. press turns a shape's centre into scene coordinates for
 * LevelMenuTest.press. lastEvent reads the static FirebaseAnalytics.loggedEvents.
 */
package com.privanex.illusion;

import static com.privanex.illusion.ConsentDialogsTest.nextIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.andengine.entity.shape.RectangularShape;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/** The start screen's icon row, its More button and its nine promo icons. */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest extends GameTest {

	/**
	 * The data string expected from More and from all nine promo icons.
	 */
	static final String APPS = "https://studio.example/apps";

	@Test
	public void eachIconOpensWhatItShowsAndTheButtonsLogTheirClicks() {
		FirebaseRemoteConfig.remoteValues.put("more_button_mode", "1");
		MainActivity activity = ConsentDialogsTest.laterLaunch(1);
		MenuScene start = activity.startScene;
		// Cleared first, so the later check proves the rate button writes it.
		prefs().edit().putBoolean("feedbackShown", false).commit();

		// Go by the asserts, not the names: this field is expected to open a web page, and
		// musicToggleButton a second one.
		press(activity, start.soundToggleButton);
		assertEquals("https://www.facebook.com/pages/ExampleStudio/1000000000000000",
				nextIntent(activity).getDataString());
		press(activity, start.musicToggleButton);
		assertEquals("http://instagram.com/examplestudio", nextIntent(activity).getDataString());
		press(activity, start.shareButton);
		// The press sends a wrapper intent; the ACTION_SEND with the store link is carried in its
		// EXTRA_INTENT.
		Intent share = nextIntent(activity).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.privanex.illusion",
				share.getStringExtra(Intent.EXTRA_TEXT));
		press(activity, start.rateButton);
		assertEquals(RatingTest.STORE, nextIntent(activity).getDataString());
		assertTrue("rated: never asked again", prefs().getBoolean("feedbackShown", false));

		// The label hangs under the More button, so it moves with it.
		assertSame(start.optionsButton, start.adLabel.getParent());
		press(activity, start.optionsButton);
		assertEquals(APPS, nextIntent(activity).getDataString());
		assertEquals("moreButtonMode_=_1", lastEvent("more_button_clicked"));

		RectangularShape[] promos = {start.themeButton1, start.themeButton2, start.themeButton3, start.themeButton4,
				start.themeButton5, start.themeButton6, start.themeButton7, start.themeButton8, start.themeButton9};
		for (RectangularShape promo : promos) {
			// Cleared for each promo, so a press that logs nothing gives null instead of an
			// earlier press's value.
			FirebaseAnalytics.loggedEvents.clear();
			press(activity, promo);
			assertEquals(APPS, nextIntent(activity).getDataString());
			assertEquals("directButtonMode_=_0", lastEvent("direct_button_clicked"));
		}
		// None of the presses is expected to leave the start scene.
		assertEquals("startScene", activity.currentSceneName);
	}

	/** A finger down and up on the shape's centre. */
	static void press(MainActivity activity, RectangularShape shape) {
		// Halving the width and height gives the local centre; for a 100 by 60 shape that is (50,
		// 30), mapped through every parent's transform.
		LevelMenuTest.press(activity, shape.convertLocalToSceneCoordinates(shape.getWidth() / 2, shape.getHeight() / 2));
	}

	/**
	 * Keeps overwriting, so it returns the "value" of the last matching event in log order, or
	 * null when none matches.
	 */
	static String lastEvent(String name) {
		String value = null;
		for (FirebaseAnalytics.Event event : FirebaseAnalytics.loggedEvents) {
			if (event.name.equals(name)) {
				value = event.params.getString("value");
			}
		}
		return value;
	}
}
