/*
 * Drives the level menu with quick presses, drags and frame steps, checking which scene the engine
 * shows, the page the tile layer rests on, the settings toggles, the hint finger and the help and
 * home buttons. levelMenu seeds the saved settings so the menu opens without dialogs, with a
 * chosen number of unlocked rows and ads on or off. Several tests relaunch part way through to
 * prove that values were saved and read back. Tiles sit on a grid of 96-pixel cells, five across
 * and three rows a page, from y 130.
 */
package com.privanex.illusion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.MotionEvent;

import org.andengine.audio.music.Music;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The level menu: a tile opens its level, paging, the settings row, the hint finger, the buttons. */
@RunWith(RobolectricTestRunner.class)
public class LevelMenuTest extends GameTest {

	/**
	 * Arrow centres in scene coordinates: forward on the right at x 432, back on the left at x 48,
	 * both at y 452.
	 */
	static final float[] FORWARD = {432, 452}, BACK = {48, 452};

	/** A later start (terms answered, rate prompt done) with the given rows unlocked, then Play. */
	static MainActivity levelMenu(int rowsUnlocked, boolean showAds) {
		prefs().edit().putInt("consentMode", 1).putBoolean("firstLaunch", false)
				.putBoolean("feedbackShown", true).putInt("blockLevelUnlocked", rowsUnlocked)
				.putBoolean("showads", showAds).commit();
		// play waits 1.5 s for the start screen, then taps Play at 240,370.
		return play(Console.launch());
	}

	static MainActivity play(MainActivity activity) {
		Console.run(1.5);
		Console.tap(activity, 240, 370);
		assertEquals("menuScene", activity.currentSceneName);
		assertSame(activity.menuScene, activity.mEngine.getScene());
		return activity;
	}

	/** A quick tap: down and up, without waiting for the app's threads. */
	static void press(MainActivity activity, float x, float y) {
		// Only the two touch events are sent, so any effect that needs a frame waits for the next
		// onUpdate or Console.run.
		Console.touch(activity, MotionEvent.ACTION_DOWN, x, y);
		Console.touch(activity, MotionEvent.ACTION_UP, x, y);
	}

	static void press(MainActivity activity, float[] at) {
		press(activity, at[0], at[1]);
	}

	/** The tile of a slot on the page shown. */
	static void pressTile(MainActivity activity, int slot) {
		// Slot%5 picks the column and slot%15/5 the row of its page, e.g. slot 25 gives x 0*96+48
		// = 48 and y 130+2*96+48 = 370, the third row of the second page.
		press(activity, slot % 5 * 96 + 48, 130 + slot % 15 / 5 * 96 + 48);
	}

	@Test
	public void aTileOpensItsLevelTapToStartRunsItAndOnlyAFullSlideOfTheHandleLeaves() {
		MainActivity activity = levelMenu(0, true);

		// 48,178 is slot 0, and its level opens paused until tap to start, which isIgnoreUpdate
		// reports.
		Console.tap(activity, 48, 178);
		MenuScene2 level = activity.levelScenes[0];
		assertSame(level, activity.mEngine.getScene());
		assertEquals("gameScene", activity.currentSceneName);
		assertTrue(Console.screen(activity).contains("text \"Tap to start\""));
		assertTrue(level.isIgnoreUpdate());

		// Tap to start sits at 240,660; starting hides the marker, and after 1 s the countdown
		// label reads 13.
		Console.tap(activity, 240, 660);
		assertFalse(level.isIgnoreUpdate());
		assertEquals(0f, level.markerSprite.getAlpha(), 0f);
		Console.run(1);
		assertEquals("13", level.valueLabel.getText().toString());

		// 445,765 is the reset button, and right after it the marker's alpha lies between 0.5 and
		// 1 as it fades back in.
		Console.tap(activity, 445, 765);
		float fading = level.markerSprite.getAlpha();
		assertTrue("reset fades the hint in again: " + fading, fading > 0.5f && fading < 1f);

		// A 170-pixel pull on the handle falls short and springs back with titleSprite at
		// sceneHeight, while a 350-pixel pull to y 420 leaves for the menu.
		Console.drag(activity, 40, 770, 40, 600);
		assertSame(level, activity.mEngine.getScene());
		assertEquals(level.sceneHeight, level.titleSprite.getY(), 0f);

		Console.drag(activity, 40, 770, 40, 420);
		assertEquals("menuScene", activity.currentSceneName);
		assertSame(activity.menuScene, activity.mEngine.getScene());
	}

	@Test
	public void swipesAndArrowsPageWithinTheThreePagesTheDotsFollowAndLockedRowsStayShut() {
		MainActivity activity = levelMenu(1, true);
		LevelMenuScene menu = activity.menuScene;
		assertPage(menu, 0);

		// A right swipe on the first page has no page to go to.
		Console.drag(activity, 100, 250, 400, 250);
		assertPage(menu, 0);

		Console.drag(activity, 400, 250, 100, 250);
		assertEquals(1, menu.currentPage);
		// Right after the swipe the layer is still sliding, somewhere between half a page and a
		// page and a half to the left.
		assertTrue(menu.tileLayer.getX() < -240 && menu.tileLayer.getX() > -720);

		// Two forward presses with no frame between them still land on the third and last page.
		press(activity, FORWARD);
		press(activity, FORWARD);
		Console.run(0.5);
		assertPage(menu, 2);
		Console.drag(activity, 400, 250, 20, 250);
		assertPage(menu, 2);
		// a flick whose move comes in the touch's own millisecond comes to rest too
		Console.touch(activity, MotionEvent.ACTION_DOWN, 400, 250);
		Console.touch(activity, MotionEvent.ACTION_MOVE, 380, 250);
		Console.touch(activity, MotionEvent.ACTION_UP, 380, 250);
		for (int frame = 0; frame < 300; frame++) {
			activity.mEngine.onUpdate(0.016f);
		}
		// 300 frames of 16 ms, about 4.8 s, must bring the speed down to 5 or less, so a flick
		// measured over no time still settles.
		assertTrue(Math.abs(menu.tileLayer.velocity) <= 5);

		press(activity, BACK);
		Console.run(0.5);
		assertPage(menu, 1);
		// the first row of page 2 is open, the others lie under their lock panels
		assertEquals(10000, menu.levelButtons[0].getY(), 0f);
		for (int i = 1; i < menu.levelButtons.length; i++) {
			assertEquals(i % 3 * 96f, menu.levelButtons[i].getY(), 0f);
		}
		// Slot 25 lies in a locked row, so the menu stays and no level scene is built, while slot
		// 15 in the open row opens its level.
		pressTile(activity, 25);
		assertSame(menu, activity.mEngine.getScene());
		assertNull(activity.levelScenes[25]);
		pressTile(activity, 15);
		assertSame(activity.levelScenes[15], activity.mEngine.getScene());
	}

	static void assertPage(LevelMenuScene menu, int page) {
		assertEquals(page, menu.currentPage);
		// The layer sits at -480 per page within half a pixel; the left arrow parks at y 5000 on
		// the first page and the right one on the last, the others rest at restingY, and the
		// current dot is at scale 1 against 0.8 for the rest.
		assertEquals(-480f * page, menu.tileLayer.getX(), 0.5f);
		assertEquals(page == 0 ? 5000 : menu.restingY, menu.leftArrow.getY(), 0f);
		assertEquals(page == 2 ? 5000 : menu.restingY, menu.rightArrow.getY(), 0f);
		for (int i = 0; i < 3; i++) {
			assertEquals(i == page ? 1f : 0.8f, menu.pageIndicator.sprites[i].getScaleX(), 0f);
		}
	}

	@Test
	public void settingsTogglesStepAndWrapAndAreReadBackAtTheNextStartAndInTheLevels() {
		MainActivity activity = levelMenu(0, true);
		// the defaults: speed 2, brightness off, timer 15 s, red dot, music on
		press(activity, 60, 600);
		press(activity, 60, 600);
		press(activity, 180, 600);
		press(activity, 300, 600);
		press(activity, 300, 600);
		press(activity, 420, 600);
		press(activity, 420, 600);
		press(activity, 420, 600);
		press(activity, 420, 740);
		assertSettings(activity);

		// A fresh launch must read every toggle back, and the music tracks stay silent.
		activity = play(Console.launch());
		assertSettings(activity);
		for (Music track : activity.musicTracks) {
			assertEquals(0f, track.getVolume(), 0f);
		}

		Console.tap(activity, 48, 178);
		MenuScene2 level = activity.levelScenes[0];
		// Dot mode 3 hides the level's cursor, and timer mode 2 gives a 30-second countdown.
		assertFalse(level.cursor.isVisible());
		assertEquals("30", level.valueLabel.getText().toString());
		Console.tap(activity, 240, 660);
		// Max brightness sets the window to 1 once the level starts, and back restores -1, the
		// system default.
		assertEquals(1f, activity.getWindow().getAttributes().screenBrightness, 0f);
		Console.back(activity);
		assertEquals("menuScene", activity.currentSceneName);
		assertEquals(-1f, activity.getWindow().getAttributes().screenBrightness, 0f);
	}

	static void assertSettings(MainActivity activity) {
		LevelMenuScene menu = activity.menuScene;
		assertEquals(1, activity.speed);
		assertEquals(0, menu.difficultyToggle.getCurrentTileIndex());
		assertTrue(activity.maxBrightnessEnabled);
		assertEquals(0, menu.musicToggle.getCurrentTileIndex());
		assertEquals(2, activity.timerMode);
		assertEquals(2, menu.modeToggle.getCurrentTileIndex());
		assertEquals(3, activity.dotMode);
		assertEquals(3, menu.speedToggle.getCurrentTileIndex());
		assertFalse(activity.musicEnabled);
		assertEquals(1, menu.vibrationToggle.getCurrentTileIndex());
	}

	@Test
	public void theHintFingerPointsAtATileThenAtTheArrowAndIsGoneOnceFollowed() {
		MainActivity activity = levelMenu(0, true);
		LevelMenuScene menu = activity.menuScene;
		// On a fresh install the finger points at the first tile, at 40,180.
		assertTrue(menu.hintArrow.isVisible());
		assertEquals(40f, menu.hintArrow.getX(), 0f);
		assertEquals(180f, menu.hintArrow.getY(), 0f);

		Console.tap(activity, 48, 178);
		assertFalse(menu.hintArrow.isVisible());
		// Opening a level saves fingerStep 1 and hides the finger; back in the menu it points at
		// the forward arrow.
		assertEquals(1, prefs().getInt("fingerStep", 0));
		Console.drag(activity, 40, 770, 40, 420);
		assertTrue(menu.hintArrow.isVisible());
		assertTrue(menu.hintArrow.collidesWith(menu.rightArrow));

		press(activity, FORWARD);
		assertFalse(menu.hintArrow.isVisible());
		assertTrue(prefs().getBoolean("fingerClicked", false));
		// Pressing the arrow saves fingerClicked, so a relaunch no longer shows the finger.
		assertFalse(play(Console.launch()).menuScene.hintArrow.isVisible());
	}

	@Test
	public void infoAndTheInfoIconOpenTheHelpAndHomeGoesBackToTheStartScreen() {
		MainActivity activity = levelMenu(0, true);
		// Both the Info button at 300,740 and the info icon at 450,770 open the same help dialog.
		for (float[] at : new float[][] {{300, 740}, {450, 770}}) {
			Console.tap(activity, at[0], at[1]);
			assertEquals("alertDialogScene", activity.currentSceneName);
			assertEquals(activity.getString(R.string.helptext),
					shadowOf((AlertDialog) Console.openDialog()).getMessage().toString());
			assertTrue(Console.press("Ok"));
			assertNull(Console.openDialog());
			assertEquals("menuScene", activity.currentSceneName);
		}

		// 60,740 is the home button.
		Console.tap(activity, 60, 740);
		assertEquals("startScene", activity.currentSceneName);
		assertSame(activity.startScene, activity.mEngine.getScene());
	}
}
