package com.privanex.illusion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.andengine.entity.shape.RectangularShape;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/** The terms dialog of a first launch, and the settings and help dialogs behind the start screen's icons. */
@RunWith(RobolectricTestRunner.class)
public class ConsentDialogsTest extends GameTest {

	@Test
	public void theTermsLineChoosesNonPersonalisedAdsAndTheTermsLinksOpenTheirPages() {
		MainActivity activity = Console.launch();
		Console.run(3);
		// Back is pressed while the terms dialog is open, to show that it stays.
		Console.back(activity);
		assertNotNull("a first launch's terms block until answered", Console.openDialog());

		// Each link starts a view intent and leaves the terms dialog open.
		assertTrue(Console.press("Privacy Policy"));
		assertEquals("https://studio.example/privacy", nextIntent(activity).getDataString());
		assertTrue(Console.press("EULA"));
		assertEquals("https://studio.example/terms", nextIntent(activity).getDataString());
		assertNotNull(Console.openDialog());

		// The terms line, found by its R.string.terms text, is itself a button, and it chooses
		// non-personalised ads.
		assertTrue(Console.press(activity.getString(R.string.terms)));
		Console.run(1);
		assertNull(Console.openDialog());
		assertEquals("startScene", activity.currentSceneName);
		assertEquals(activity.startScene, activity.mEngine.getScene());
		assertEquals(2, activity.consentMode);
		assertSavedConsent(2, "Non-personalised ads");
	}

	@Test
	public void settingsWithdrawAndGiveConsentSwitchTheAdsAndSurviveARestart() {
		MainActivity activity = laterLaunch(1);
		// tapOn aims at the icon's centre converted to scene coordinates, so the test does not
		// depend on where the icon is laid out.
		tapOn(activity, activity.startScene.infoButton);
		String settings = Console.screen(activity);
		assertTrue(settings, settings.contains("title: Settings"));
		assertTrue(settings, settings.contains("Consent status: personalised ads"));
		// With personalised ads only Withdraw Consent is offered; after withdrawing, only Give
		// Consent is.
		assertFalse(settings, settings.contains("Give Consent"));

		assertTrue(Console.press("Withdraw Consent"));
		assertTrue(Console.screen(activity).contains("title: Withdraw consent"));
		assertTrue(Console.press("Withdraw"));
		assertNull(Console.openDialog());
		assertEquals("startScene", activity.currentSceneName);
		assertSavedConsent(2, "Non-personalised ads");

		// Relaunching without clearing the settings shows that mode 2 was read back.
		activity = Console.launch();
		Console.run(1.5);
		tapOn(activity, activity.startScene.infoButton);
		settings = Console.screen(activity);
		assertTrue(settings, settings.contains("Consent status: non-personalised ads"));
		assertFalse(settings, settings.contains("Withdraw Consent"));
		assertTrue(Console.press("Give Consent"));
		String terms = Console.screen(activity);
		assertTrue(terms, terms.contains("title: Terms and Privacy"));
		assertTrue("reopened terms can be cancelled", terms.contains("button: Cancel"));
		assertTrue(Console.press("I accept"));
		assertNull(Console.openDialog());
		assertEquals("startScene", activity.currentSceneName);
		assertSavedConsent(1, "I accept");
	}

	@Test
	public void cancellingTheWithdrawDialogKeepsPersonalisedAds() {
		MainActivity activity = laterLaunch(1);
		tapOn(activity, activity.startScene.infoButton);
		assertTrue(Console.press("Withdraw Consent"));
		// Cancel keeps mode 1 both in memory and in the saved settings.
		assertTrue(Console.press("Cancel"));
		assertNull(Console.openDialog());
		assertEquals("startScene", activity.currentSceneName);
		assertEquals(1, activity.consentMode);
		assertEquals(1, prefs().getInt("consentMode", 0));
	}

	@Test
	public void privacyOptionsClosesSettingsAndShowsTheConsentSdksForm() {
		// When privacy options are required, settings offers Privacy Options in place of Withdraw
		// Consent.
		ConsentInformation.privacyOptionsRequired = true;
		MainActivity activity = laterLaunch(1);
		tapOn(activity, activity.startScene.infoButton);
		String settings = Console.screen(activity);
		assertFalse(settings, settings.contains("Withdraw Consent"));

		assertTrue(Console.press("Privacy Options"));
		// Settings closes and the consent SDK's form is shown exactly once.
		assertNull(Console.openDialog());
		assertEquals(1, UserMessagingPlatform.privacyFormsShown);
		assertEquals("startScene", activity.currentSceneName);
	}

	@Test
	public void theHelpIconShowsTheHelpTextUntilOk() {
		MainActivity activity = laterLaunch(1);
		tapOn(activity, activity.startScene.helpLabel);
		String help = Console.screen(activity);
		assertTrue(help, help.contains("title: Help"));
		// The first 20 characters of the help text are enough to tell this dialog from the others.
		assertTrue(help, help.contains(activity.getString(R.string.helptext).substring(0, 20)));
		// An open dialog is tracked as a scene name of its own.
		assertEquals("alertDialogScene", activity.currentSceneName);

		assertTrue(Console.press("Ok"));
		assertNull(Console.openDialog());
		assertEquals("startScene", activity.currentSceneName);
	}

	/** A launch after the first, with this consent mode, past the startup rate prompt. */
	static MainActivity laterLaunch(int consentMode) {
		// firstLaunch false skips the terms, feedbackShown true skips the rate prompt, and commit
		// writes them before the launch reads them.
		prefs().edit().putInt("consentMode", consentMode).putBoolean("firstLaunch", false)
				.putBoolean("feedbackShown", true).commit();
		MainActivity activity = Console.launch();
		Console.run(1.5);
		return activity;
	}

	/** The consent choice as saved for the next start. */
	static void assertSavedConsent(int consentMode, String consentResult) {
		assertEquals(consentMode, prefs().getInt("consentMode", 0));
		// The null default means a missing result fails against any expected text.
		assertEquals(consentResult, prefs().getString("consentResult", null));
	}

	static void tapOn(MainActivity activity, RectangularShape shape) {
		// The centre is given in the shape's local coordinates, and the conversion yields the
		// scene point that Console.tap expects.
		float[] centre = shape.convertLocalToSceneCoordinates(shape.getWidth() / 2, shape.getHeight() / 2);
		Console.tap(activity, centre[0], centre[1]);
	}

	static Intent nextIntent(MainActivity activity) {
		// The Robolectric shadow takes the next started intent off its queue, so successive calls
		// see each link's intent in turn.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertNotNull("an intent was started", intent);
		return intent;
	}
}
