package com.privanex.illusion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: terms on a first launch, then the start screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends GameTest {

	@Test
	public void firstLaunchAcceptsTheTermsThenShowsTheStartScreen() {
		MainActivity activity = Console.launch();
		Console.run(3);
		AlertDialog terms = (AlertDialog) Console.openDialog();
		assertNotNull(terms);
		assertEquals("Terms and Privacy", org.robolectric.Shadows.shadowOf(terms).getTitle().toString());
		assertNotSame(activity.startScene, activity.mEngine.getScene());

		assertTrue(Console.press("I accept"));

		assertEquals("startScene", activity.currentSceneName);
		assertSame(activity.startScene, activity.mEngine.getScene());
		String screen = Console.screen(activity);
		assertTrue(screen, screen.contains("text \"ILLUSION\""));
		assertTrue(screen, screen.contains("text \"Play\""));
		assertTrue(screen, screen.contains("text \"More\""));
		assertEquals(1, prefs().getInt("consentMode", 0));
		// The default true makes this pass only if false was written.
		assertFalse(prefs().getBoolean("firstLaunch", true));
	}
}
