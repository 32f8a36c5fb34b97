/*
 * Checks the startup rate prompt and the star overlay. Each test stores preferences, and some
 * first put remote values in the static FirebaseRemoteConfig.remoteValues. It then launches
 * through Console, runs the clock, and presses buttons or taps shapes. Finally it checks the open
 * dialog, activity.currentSceneName, the intent that was sent, and the stored "alertShown" and
 * "feedbackShown". The helpers unratedLaunch, rate, overlay and shown are shared by the overlay
 * tests. shown gives matches in tree order, so its get(n) indexes follow that walk.
 */
package com.privanex.illusion;

import static com.privanex.illusion.ConsentDialogsTest.nextIntent;
import static com.privanex.illusion.ConsentDialogsTest.tapOn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.rating.RatingScene;

/** The startup rate prompt (a dialog, or the star overlay when the remote review window is on) and the rate buttons. */
@RunWith(RobolectricTestRunner.class)
public class RatingTest extends GameTest {

	/**
	 * The data string expected on every store intent here; StartScreenTest's rate button test
	 * expects it too.
	 */
	static final String STORE = "market://details?id=com.privanex.illusion";

	@Test
	public void laterOnTheStartupPromptSavesAndTheNextLaunchSkipsIt() {
		// Zero launches left to skip, so this launch is expected to show the prompt.
		MainActivity activity = unratedLaunch(0);
		assertTrue(Console.screen(activity).contains("button: Later"));
		assertTrue(Console.press("Later"));
		assertNull(Console.openDialog());
		assertEquals("startScene", activity.currentSceneName);
		// Later is expected to store 2. The next launch below then shows activity.alertShown as 1
		// with no dialog.
		assertEquals(2, prefs().getInt("alertShown", 0));
		// The default true makes this fail unless false was actually written.
		assertFalse(prefs().getBoolean("feedbackShown", true));

		activity = Console.launch();
		Console.run(1.5);
		assertNull(Console.openDialog());
		assertEquals(1, activity.alertShown);
	}

	@Test
	public void rateOnTheStartupPromptOpensTheStoreAndNeverAsksAgain() {
		MainActivity activity = unratedLaunch(0);
		assertTrue(Console.press("Rate"));
		assertEquals(STORE, nextIntent(activity).getDataString());
		assertEquals("startScene", activity.currentSceneName);
		// The default false makes this pass only if true was written.
		assertTrue(prefs().getBoolean("feedbackShown", false));
		// With the skip count zeroed, only feedbackShown can keep the second launch from
		// prompting.
		prefs().edit().putInt("alertShown", 0).commit();

		Console.launch();
		Console.run(1.5);
		assertNull(Console.openDialog());
	}

	@Test
	public void fourStarsTurnTheOverlayToTheReviewPageWhoseButtonOpensTheStore() {
		// Put before the launch, so the startup prompt is expected as a RatingScene overlay on
		// alertDialogScene rather than as a dialog.
		FirebaseRemoteConfig.remoteValues.put("show_my_review_window", "true");
		MainActivity activity = unratedLaunch(0);
		RatingScene overlay = overlay(activity.mEngine.getScene());
		assertNull(Console.openDialog());
		assertEquals("alertDialogScene", activity.currentSceneName);

		rate(activity, overlay, 4);
		// Four stars are expected to show the review text, and that page's rate.png is the one
		// tapped next.
		assertEquals(1, shown(overlay, "a review on Google Play?").size());
		tapOn(activity, shown(overlay, "gfx/rate.png").get(0));
		assertEquals(STORE, nextIntent(activity).getDataString());
		assertClosed(activity, overlay, "startScene");
		assertTrue(prefs().getBoolean("feedbackShown", false));
	}

	@Test
	public void threeStarsTurnTheOverlayToTheEmailPageWhoseAddressOpensAMail() {
		FirebaseRemoteConfig.remoteValues.put("show_my_review_window", "true");
		MainActivity activity = unratedLaunch(0);
		RatingScene overlay = overlay(activity.mEngine.getScene());

		rate(activity, overlay, 3);
		// Three stars must not show the review text; the email address is shown instead, and
		// tapping it sends ACTION_SENDTO.
		assertTrue(shown(overlay, "a review on Google Play?").isEmpty());
		tapOn(activity, shown(overlay, "support@studio.example").get(0));
		Intent mail = nextIntent(activity);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:support@studio.example", mail.getDataString());
		assertClosed(activity, overlay, "startScene");
		assertTrue(prefs().getBoolean("feedbackShown", false));
	}

	@Test
	public void noOnTheOverlayAfterAnIllusionClosesItAndAsksAgainLater() {
		FirebaseRemoteConfig.remoteValues.put("ask_for_review_during_the_game", "true");
		// A count of 2 is expected to skip the startup prompt. The overlay is then looked for on
		// menuScene after Back leaves gameScene.
		MainActivity activity = unratedLaunch(2);
		assertNull("a pending later skips the startup prompt", Console.openDialog());
		tapOn(activity, activity.startScene.playButton);
		Console.tap(activity, 48, 178);
		assertEquals("gameScene", activity.currentSceneName);
		Console.back(activity);
		RatingScene overlay = overlay(activity.menuScene);

		rate(activity, overlay, 5);
		// Declining must close the overlay without writing feedbackShown as true, and the banner
		// ad must show again.
		tapOn(activity, shown(overlay, "gfx/rating_no.png").get(0));
		assertClosed(activity, overlay, "menuScene");
		assertFalse(prefs().getBoolean("feedbackShown", true));
		assertTrue(Console.screen(activity).contains("[banner ad]"));
	}

	@Test
	public void theStartupPromptIsSkippedWhenRatedOrOffline() {
		MainActivity activity = ConsentDialogsTest.laterLaunch(1);
		assertNull(Console.openDialog());
		assertEquals("startScene", activity.currentSceneName);

		// Cleared after the rated launch, so the next launch can be held back only by being
		// offline.
		prefs().edit().putBoolean("feedbackShown", false).commit();
		activity = Console.launch();
		// Clearing the network before running the clock means the startup check sees no
		// connection; alertShown is then expected as -1.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		Console.run(1.5);
		assertNull(Console.openDialog());
		assertEquals("startScene", activity.currentSceneName);
		assertEquals(-1, activity.alertShown);
	}

	/** A later launch not yet rated, with this many launches left to skip the prompt. */
	static MainActivity unratedLaunch(int alertShown) {
		// These values skip the first-launch terms. commit() writes synchronously, so the values
		// are stored before Console.launch() reads them.
		prefs().edit().putInt("consentMode", 1).putBoolean("firstLaunch", false).putInt("alertShown", alertShown)
				.commit();
		MainActivity activity = Console.launch();
		Console.run(2.5);
		return activity;
	}

	/** Picks this many stars on the overlay, confirms, and lets the stars' pulse turn the page. */
	static void rate(MainActivity activity, RatingScene overlay, int stars) {
		// Stars are counted in tree order, so 4 picks index 3. A count below 1 or above the shown
		// stars throws IndexOutOfBoundsException.
		tapOn(activity, shown(overlay, "gfx/star.png").get(stars - 1));
		tapOn(activity, shown(overlay, "gfx/rate.png").get(0));
		// After one second no star may still be visible, which shows the page has changed.
		Console.run(1);
		assertTrue(shown(overlay, "gfx/star.png").isEmpty());
	}

	static void assertClosed(MainActivity activity, RatingScene overlay, String sceneName) {
		assertFalse(overlay.hasParent());
		assertEquals(sceneName, activity.currentSceneName);
	}

	/**
	 * Only direct children are searched and the first RatingScene wins; none found fails the test
	 * with an AssertionError.
	 */
	static RatingScene overlay(Scene scene) {
		for (int i = 0; i < scene.getChildCount(); i++) {
			if (scene.getChildByIndex(i) instanceof RatingScene) {
				return (RatingScene) scene.getChildByIndex(i);
			}
		}
		throw new AssertionError("no rating overlay");
	}

	/** The overlay's shown pictures or texts with this name, as laid out. */
	static List<RectangularShape> shown(IEntity entity, String name) {
		List<RectangularShape> found = new ArrayList<>();
		for (int i = 0; i < entity.getChildCount(); i++) {
			IEntity child = entity.getChildByIndex(i);
			// An invisible child is skipped with its whole subtree.
			if (child.isVisible()) {
				// && binds tighter than ||, so either a sprite whose picture has this name or a
				// text with exactly this string matches.
				if (child instanceof Sprite && name.equals(Console.picture(((Sprite) child).getTextureRegion()))
						|| child instanceof Text && name.equals(((Text) child).getText().toString())) {
					found.add((RectangularShape) child);
				}
				// Recursing after adding the child keeps each parent ahead of its descendants.
				found.addAll(shown(child, name));
			}
		}
		return found;
	}
}
