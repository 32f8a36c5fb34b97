/*
 * Opens the mini-games from the level menu and steers the bouncing balls by setting their position
 * and velocity directly, then runs frames so the wall, its gap and the win check act on them. The
 * first test drags the gap in the middle wall to let one stray ball across, wins the first game
 * and checks the coins, the best time and the next-round and back controls. The second wins the
 * three-colour game only once each ball lies in its own third. Scores and coins are checked both
 * on the activity and in the saved settings.
 */
package com.privanex.illusion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The colour-balls mini-game: the walls and their gaps, the win check, the award. */
@RunWith(RobolectricTestRunner.class)
public class ColourBallsTest extends GameTest {

	/** The mini-game menu's game at this point, from the level menu. */
	static AwardScene open(float x, float y) {
		// No rows unlocked and ads off, so no ad interrupts the scene changes.
		MainActivity activity = LevelMenuTest.levelMenu(0, false);
		// 180,740 is the mini-game button in the level menu's bottom row.
		Console.tap(activity, 180, 740);
		assertEquals("miniGameSelectScene", activity.currentSceneName);
		Console.tap(activity, x, y);
		assertEquals("miniGameScene", activity.currentSceneName);
		return (AwardScene) activity.mEngine.getScene();
	}

	/** Every ball of the round stopped at an x on its own colour's side, at its own height. */
	static void sortBalls(AwardScene game, float... xByColour) {
		BouncingSprite[] balls = game.awardContent.particles;
		for (int i = 0; i < balls.length; i++) {
			// Each ball's colour index picks its x from xByColour, and i spaces the balls 35 apart
			// from y 40, e.g. the third ball rests at y 110, so none overlap.
			move(balls[i], xByColour[balls[i].index], 40 + 35 * i, 0);
		}
	}

	static void move(BouncingSprite ball, float x, float y, float velocityX) {
		ball.setPosition(x, y);
		ball.velocityX = velocityX;
		ball.velocityY = 0;
		// The physics handler gets the same velocity as the sprite's own fields, so both agree
		// from the next frame on.
		ball.physicsHandler.setVelocity(velocityX, 0);
	}

	@Test
	public void aBallPassesOnlyThroughTheDraggedGapAndTheWonRoundPaysAndSavesTheBestTime() {
		AwardScene game = open(120, 350);
		MainActivity activity = game.activity;
		assertTrue(game.locked);
		sortBalls(game, 50, 0, 400);
		BouncingSprite stray = game.awardContent.particles[0];
		// The stray starts right of the wall at 300,600 and moves left at 150 per second.
		move(stray, 300, 600, -150);

		// Dragging the handle from y 400 to 100 takes the gap away from the stray's height, so
		// within 0.5 s it bounces back right of x 245 and the round stays locked.
		Console.drag(activity, 240, 400, 240, 100);
		Console.run(0.5);
		assertTrue("the wall turns it back", stray.getX() > 245 && stray.velocityX > 0);
		assertTrue(game.locked);

		// Dragging to 610 lines the gap up with the stray's y of 600, so it crosses to the left
		// and the round is won.
		Console.drag(activity, 240, 100, 240, 610);
		Console.run(3);
		assertTrue("through the gap", stray.getX() < 235);
		assertFalse(game.locked);
		assertTrue(game.awardContent.timeLabel.isVisible());
		int seconds = activity.minigame1BestScore;
		assertTrue(seconds > 0 && seconds < 10);
		// The best time, under 10 seconds, shows as minutes and two-digit seconds, e.g. 4 seconds
		// reads BEST: 0:04.
		assertEquals("BEST: 0:0" + seconds, game.awardContent.bestLabel.getText().toString());
		assertEquals("+10", game.bonusText.getText().toString());
		assertEquals(10, activity.coins);
		assertEquals(10, prefs().getInt("coins", 0));
		assertEquals(seconds, prefs().getInt("minigame1BestScore", 0));
		assertEquals(410, game.nextButton.getX(), 0f);

		// 440,770 is the next button, which starts a new round in the same scene.
		Console.tap(activity, 440, 770);
		assertTrue("next round", game.locked);
		assertFalse(game.awardContent.timeLabel.isVisible());
		assertSame(game, activity.mEngine.getScene());

		// 40,770 goes back to the mini-game menu, which then shows the 10 coins earned.
		Console.tap(activity, 40, 770);
		assertEquals("miniGameSelectScene", activity.currentSceneName);
		assertTrue(Console.screen(activity).contains("text \"10\""));
	}

	@Test
	public void threeColoursWinOnlyWhenEveryBallIsInItsOwnThird() {
		AwardScene game = open(360, 350);
		MainActivity activity = game.activity;
		sortBalls(game, 50, 220, 400);
		// Ball 7 is moved to x 400 in the right third, out of its own middle third, so 1.5 s of
		// frames leaves the round locked.
		move(game.awardContent.particles[7], 400, 40 + 35 * 7, 0);
		Console.run(1.5);
		assertTrue("a middle ball on the right", game.locked);

		// Back in the middle third the round is won within 0.2 s and pays 15 coins.
		move(game.awardContent.particles[7], 220, 40 + 35 * 7, 0);
		Console.run(0.2);
		assertFalse(game.locked);
		assertEquals("+15", game.bonusText.getText().toString());
		assertEquals(15, activity.coins);
		assertEquals(activity.minigame2BestScore, prefs().getInt("minigame2BestScore", 0));
		// The first game, never won here, keeps Integer.MAX_VALUE as its saved best time.
		assertEquals(Integer.MAX_VALUE, prefs().getInt("minigame1BestScore", 0));
	}
}
