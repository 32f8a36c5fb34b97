/*
 * Opens the bubble mini-game through fixed screen taps, then writes GameBoard.grid directly to set
 * up positions. In that grid 0 is a free cell, 1 the player and 2 the computer, and each row has
 * eight cells. Moves are made either through touches on the tilted tiles or by calling
 * chooseMove() for the computer. The tests then check flips, turn hand-over through inputEnabled,
 * round ends, win counters, and coins in preferences. open() must run first, because it sets the
 * activity the touch helpers use.
 */
package dorvelio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.privanex.illusion.Console;
import com.privanex.illusion.GameTest;
import com.privanex.illusion.MainActivity;

/** The bubble-capture mini-game: a move, the computer's answer, the ends of a round. */
@RunWith(RobolectricTestRunner.class)
public class BubbleGameTest extends GameTest {

	MainActivity activity;

	/** A later start, then Play, the mini-games button and the bubble game. */
	DorveLioScene open() {
		// feedbackShown true keeps the startup rate prompt from covering the taps below.
		prefs().edit().putInt("consentMode", 1).putBoolean("firstLaunch", false).putBoolean("feedbackShown", true)
				.putBoolean("showads", false).commit();
		activity = Console.launch();
		Console.run(1.5);
		// These fixed screen points must hit Play, the mini-games button and the bubble game; the
		// startsWith check catches a missed tap.
		Console.tap(activity, 240, 370);
		Console.tap(activity, 180, 740);
		Console.tap(activity, 120, 550);
		assertTrue(Console.screen(activity).startsWith("scene: miniGameScene"));
		return (DorveLioScene) activity.getEngine().getScene();
	}

	/** A finger down and up on a board cell, where the tilted board shows it. */
	void tapCell(GameBoard board, int row, int col) {
		// Cells are found by row and column, then touched at their converted centre, because the
		// tilted board has no plain grid spacing. A cell that is not found gives no touch and no
		// error.
		for (BoardCell cell : board.tiles) {
			if (cell.row == row && cell.col == col) {
				float[] at = cell.convertLocalToSceneCoordinates(cell.getWidth() / 2, cell.getHeight() / 2);
				Console.touch(activity, MotionEvent.ACTION_DOWN, at[0], at[1]);
				Console.touch(activity, MotionEvent.ACTION_UP, at[0], at[1]);
			}
		}
	}

	/**
	 * Counts the cells equal to side; side 0 counts the free cells.
	 */
	static int count(GameBoard board, int side) {
		int n = 0;
		for (int[] row : board.grid) {
			for (int cell : row) {
				n += cell == side ? 1 : 0;
			}
		}
		return n;
	}

	@Test
	public void theTapFlipsTheCellsAroundItAndTheComputerAnswers() {
		DorveLioScene game = open();
		GameBoard board = game.board;
		board.grid[1][5] = 2;

		tapCell(board, 0, 0);
		// (0,0) has no player bubble beside it, so the tap is expected to do nothing.
		assertEquals("not beside a bubble of the player's", 0, board.grid[0][0]);
		tapCell(board, 1, 6);
		assertEquals(1, board.grid[1][6]);
		assertEquals("flipped", 1, board.grid[1][5]);
		assertEquals("3", game.scoreLabel.getText().toString());
		assertFalse(board.inputEnabled);

		// At 0.3 s the computer has not yet moved; by 1.3 s it has added one bubble and given
		// input back.
		Console.run(0.3);
		assertEquals("the computer thinks", 1, count(board, 2));
		Console.run(1);
		assertEquals(2, count(board, 2));
		assertEquals("2", game.countLabel.getText().toString());
		assertTrue(board.inputEnabled);
	}

	@Test
	public void aFullBoardEndsTheRoundTheWinnerIsPaidThenReplayAndBack() {
		DorveLioScene game = open();
		GameBoard board = game.board;
		for (int[] row : board.grid) {
			java.util.Arrays.fill(row, 1);
		}
		// Trace: 61 player cells, computer cells at (7,0) and (7,1), and (7,2) free. Taking (7,2)
		// and flipping (7,1) gives 63, with (7,0) left to the computer.
		board.grid[7][0] = 2;
		board.grid[7][1] = 2;
		board.grid[7][2] = 0;

		tapCell(board, 7, 2);
		assertTrue(board.turnEnded);
		assertEquals(63, count(board, 1));
		assertEquals(1, board.winsOne);
		// A player win is expected to pay 10 coins, stored as "coins" and shown as +10.
		assertEquals(10, prefs().getInt("coins", 0));
		assertEquals("+10", game.bonusLabel.getText().toString());
		Console.run(1);
		assertEquals("the award drops", game.awardStartY, game.awardSprite.getY(), 0f);

		// The replay tap hides the replay button at x 6000 and lifts the award 200 above its
		// start.
		Console.tap(activity, 440, 770);
		assertFalse(board.turnEnded);
		assertEquals(6000, game.replayButton.getX(), 0f);
		assertEquals(game.awardStartY - 200, game.awardSprite.getY(), 0f);
		Console.run(1.2);
		assertTrue("fresh board, the computer opening", count(board, 1) == 1 && count(board, 2) == 2);

		// Back is expected on the select screen, which shows the 10 coins.
		Console.tap(activity, 40, 770);
		String screen = Console.screen(activity);
		assertTrue(screen, screen.startsWith("scene: miniGameSelectScene") && screen.contains("text \"10\""));
	}

	@Test
	public void aSideWithNoFreeNeighbourLosesEveryFreeCell() {
		GameBoard board = open().board;
		board.grid[1][7] = 1;
		board.grid[0][6] = 2;
		board.grid[1][6] = 2;
		board.grid[2][6] = 2;

		// The computer's move to (2,7) is expected to end the round, give it every free cell (63)
		// and pay no coins.
		board.chooseMove();
		assertEquals(2, board.grid[2][7]);
		assertTrue(board.turnEnded);
		assertEquals(63, count(board, 2));
		assertEquals(1, board.winsTwo);
		assertEquals(0, prefs().getInt("coins", 0));
	}

	@Test
	public void sidesThatCanNoLongerMeetEachTakeTheFreeCellsOnTheirSide() {
		GameBoard board = open().board;
		for (int col = 0; col < 8; col++) {
			// Rows 4 and 5 wall the board, so neither side can reach the other; 40 is rows 0 to 4
			// at eight cells each.
			board.grid[4][col] = col < 7 ? 1 : 2;
			board.grid[5][col] = 2;
		}

		tapCell(board, 3, 7);
		assertTrue(board.turnEnded);
		assertArrayEquals(new int[] {1, 1, 1, 1, 1, 1, 1, 1}, board.grid[0]);
		assertArrayEquals(new int[] {2, 2, 2, 2, 2, 2, 2, 2}, board.grid[6]);
		assertEquals(40, count(board, 1));
		assertEquals(1, board.winsOne);
		assertEquals(10, prefs().getInt("coins", 0));
	}

	@Test
	public void theComputerTakesTheFreeCellThatFlipsMost() {
		GameBoard board = open().board;
		board.grid[5][0] = 1;
		board.grid[5][1] = 1;
		board.grid[5][2] = 1;
		board.grid[6][2] = 1;

		board.chooseMove();
		// (6,1) touches all four player bubbles, so it flips more than any other free cell;
		// afterwards input is expected back with the player.
		assertEquals(2, board.grid[6][1]);
		assertEquals(6, count(board, 2));
		assertArrayEquals(new int[] {2, 2, 2, 0, 0, 0, 0, 0}, board.grid[5]);
		assertTrue(board.inputEnabled);
	}
}
