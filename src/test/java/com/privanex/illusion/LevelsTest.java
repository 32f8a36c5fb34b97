/*
 * Opens every level slot from its tile with both texture sizes, checking that a level holds still
 * until tap to start, then changes what it shows, and logs no AndEngine warning while loading and
 * unloading its art. It also times a started level until it ends on the look-away scene, with the
 * settings toggle moving the limit between 15 s, off and 30 s, and checks the look-away buttons
 * and back navigation. Frames are stepped by calling the engine's onUpdate directly.
 */
package com.privanex.illusion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import android.util.Log;
import android.view.KeyEvent;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The illusion levels: every slot from its tile, and the look-away countdown. */
@RunWith(RobolectricTestRunner.class)
public class LevelsTest extends GameTest {

	/**
	 * These slots have no level, so their tiles leave the menu in place.
	 */
	static final List<Integer> UNFILLED = Arrays.asList(2, 23, 24);

	@Test
	public void everyFilledSlotLoadsBothTextureSizesWaitsForTapToStartThenAnimates() throws InterruptedException {
		// Five unlocked rows make every slot on all three pages openable, and with ads off none
		// interrupt.
		MainActivity activity = LevelMenuTest.levelMenu(5, false);
		for (boolean large : new boolean[] {false, true}) {
			// The flag is set before the slots are opened, so each level loads its art at that
			// size.
			activity.use2048Textures = large;
			for (int slot = 0; slot < activity.levelCount; slot++) {
				String what = "slot " + slot + (large ? " (2048)" : "");
				// Clearing the log for each slot lets the warning check see only that slot's
				// messages.
				ShadowLog.clear();
				LevelMenuTest.pressTile(activity, slot);
				MenuScene2 level = activity.levelScenes[slot];
				if (UNFILLED.contains(slot)) {
					assertNull(what, level);
					assertSame(what, activity.menuScene, activity.mEngine.getScene());
				} else {
					assertSame(what, level, activity.mEngine.getScene());
					String still = picture(level);
					// One second of frames before the tap must not change the picture.
					activity.mEngine.onUpdate(1);
					assertEquals(what + " waits for tap to start", still, picture(level));
					LevelMenuTest.press(activity, 240, 660);
					boolean moved = false;
					// Up to 30 frames of 0.1 s each, with a 2 ms sleep so real time also passes
					// between them.
					for (int frame = 0; frame < 30; frame++) {
						activity.mEngine.onUpdate(0.1f);
						moved |= !still.equals(picture(level));
						Thread.sleep(2);
					}
					assertTrue(what + " animates", moved);
					assertEquals(what, "gameScene", activity.currentSceneName);
					// Back is sent through onKeyDown directly, and the menu must be showing at
					// once.
					activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
					assertSame(what, activity.menuScene, activity.mEngine.getScene());
				}
				// Only AndEngine entries at WARN or above count, and the list must print as "[]".
				assertEquals(what + " loads and unloads its art", "[]", ShadowLog.getLogsForTag("AndEngine").stream()
						.filter(log -> log.type >= Log.WARN).map(log -> log.msg).collect(Collectors.toList()).toString());
				// After the last slot of a page the forward arrow moves on, e.g. after slot 14 to
				// the second page and after slot 29 to the third.
				if (slot % 15 == 14) {
					LevelMenuTest.press(activity, LevelMenuTest.FORWARD);
					slide(activity);
				}
			}
			// Two back presses return to the first page before the large-texture pass.
			for (int page = 2; page > 0; page--) {
				LevelMenuTest.press(activity, LevelMenuTest.BACK);
				slide(activity);
			}
		}
	}

	/** Lets the menu slide to the page an arrow picked (the page number follows a frame later). */
	static void slide(MainActivity activity) {
		// 0.5 s lets the slide run, and the extra 0.1 s frame lets currentPage catch up.
		activity.mEngine.onUpdate(0.5f);
		activity.mEngine.onUpdate(0.1f);
	}

	/** What a level itself shows: its entities (not the shared controls) and the ring shader's radius. */
	static String picture(MenuScene2 level) {
		// The shared controls appear in every level, so they are left out and only the level's own
		// entities decide whether it moved.
		List<IEntity> shared = Arrays.asList(level.titleSprite, level.animatedSprite, level.buttonSprite,
				level.handleSprite, level.backdropSprite, level.titleLabel2, level.markerSprite, level.firstLabel,
				level.secondLabel, level.valueLabel);
		// The ring shader's radius is static and is written first, so a change in it counts even
		// when no entity moves.
		StringBuilder out = new StringBuilder().append(RingShaderProgram.radius);
		for (int i = 0; i < level.getChildCount(); i++) {
			if (!shared.contains(level.getChildByIndex(i))) {
				describe(level.getChildByIndex(i), out);
			}
		}
		return out.toString();
	}

	static void describe(IEntity entity, StringBuilder out) {
		// Position, rotation, scale, alpha and visibility, plus the tile index of an animated
		// sprite, then each child in order, so a change in any of them alters the string.
		out.append(' ').append(entity.getX()).append(',').append(entity.getY()).append(',').append(entity.getRotation())
				.append(',').append(entity.getScaleX()).append(',').append(entity.getScaleY()).append(',')
				.append(entity.getAlpha()).append(',').append(entity.isVisible());
		if (entity instanceof AnimatedSprite) {
			out.append('#').append(((AnimatedSprite) entity).getCurrentTileIndex());
		}
		for (int i = 0; i < entity.getChildCount(); i++) {
			describe(entity.getChildByIndex(i), out);
		}
	}

	@Test
	public void theCountdownEndsALevelOnTheLookAwaySceneAfter15Or30SecondsAndNeverWhenOff() {
		MainActivity activity = LevelMenuTest.levelMenu(0, true);
		startLevel(activity);
		// 14.9 s keeps the level, and 0.2 s more, 15.1 s in all, ends it on the look-away scene.
		step(activity, 14.9f);
		assertEquals("gameScene", activity.currentSceneName);
		step(activity, 0.2f);
		assertEquals("lookAwayScene", activity.currentSceneName);
		assertSame(activity.lookAwayScene, activity.mEngine.getScene());
		// 120,710 is the look-away scene's button back to the menu.
		Console.tap(activity, 120, 710);
		assertSame(activity.menuScene, activity.mEngine.getScene());

		// One press turns the timer from 15 s to off, so the level has no countdown label and 60 s
		// change nothing.
		LevelMenuTest.press(activity, 300, 600);
		assertNull(startLevel(activity).valueLabel);
		step(activity, 60);
		assertEquals("gameScene", activity.currentSceneName);
		Console.back(activity);

		// A second press moves it on to 30 s.
		LevelMenuTest.press(activity, 300, 600);
		assertEquals("30", startLevel(activity).valueLabel.getText().toString());
		step(activity, 29.9f);
		assertEquals("gameScene", activity.currentSceneName);
		step(activity, 0.2f);
		assertSame(activity.lookAwayScene, activity.mEngine.getScene());
		// With feedbackShown false, the rate button at 360,710 opens the store page and saves
		// feedbackShown true.
		prefs().edit().putBoolean("feedbackShown", false).commit();
		Console.tap(activity, 360, 710);
		assertEquals("market://details?id=com.privanex.illusion",
				shadowOf(activity).getNextStartedActivity().getDataString());
		assertTrue(prefs().getBoolean("feedbackShown", false));
	}

	@Test
	public void backLeavesTheLookAwaySceneAndTheMiniGameMenuForTheLevelMenu() {
		MainActivity activity = LevelMenuTest.levelMenu(0, false);
		startLevel(activity);
		// 15.1 s is just past the 15-second default.
		step(activity, 15.1f);
		assertSame(activity.lookAwayScene, activity.mEngine.getScene());
		Console.back(activity);
		assertSame(activity.menuScene, activity.mEngine.getScene());

		// Opens the mini-game menu, then leaves it with back.
		Console.tap(activity, 180, 740);
		Console.back(activity);
		assertSame(activity.menuScene, activity.mEngine.getScene());
		assertEquals("menuScene", activity.currentSceneName);
	}

	/** Opens the first level and taps "tap to start", with no time passing. */
	static MenuScene2 startLevel(MainActivity activity) {
		LevelMenuTest.pressTile(activity, 0);
		MenuScene2 level = activity.levelScenes[0];
		LevelMenuTest.press(activity, 240, 660);
		assertSame(level, activity.mEngine.getScene());
		return level;
	}

	static void step(MainActivity activity, float seconds) {
		// Math.round turns seconds into 0.1 s frames, e.g. 14.9 gives 149 frames and 0.2 gives 2.
		for (int frame = 0; frame < Math.round(seconds * 10); frame++) {
			activity.mEngine.onUpdate(0.1f);
		}
	}
}
