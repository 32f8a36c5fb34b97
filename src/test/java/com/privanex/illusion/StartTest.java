package com.privanex.illusion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: terms on a first launch, then the start screen; settings that survive a restart. */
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
		assertFalse(prefs().getBoolean("firstLaunch", true));
	}

	@Test
	public void aLaterLaunchGoesStraightToTheStartScreen() {
		MainActivity activity = ConsentDialogsTest.laterLaunch(2);
		assertNull(Console.openDialog());
		assertEquals("startScene", activity.currentSceneName);
		assertSame(activity.startScene, activity.mEngine.getScene());
		assertEquals(2, activity.consentMode);
	}

	@Test
	public void savedSettingsAreReadBackAtTheNextStart() {
		MainActivity first = Console.launch();
		first.speed = 3;
		first.dotMode = 2;
		first.timerMode = 0;
		first.maxBrightnessEnabled = true;
		first.musicEnabled = false;
		first.coins = 42;
		first.blockLevelUnlocked = 2;
		first.savePreferences();

		MainActivity second = Console.launch();
		assertEquals(3, second.speed);
		assertEquals(2, second.dotMode);
		assertEquals(0, second.timerMode);
		assertTrue(second.maxBrightnessEnabled);
		assertFalse(second.musicEnabled);
		assertEquals(42, second.coins);
		assertEquals(2, second.blockLevelUnlocked);
	}
}
