/*
 * Holds the state of an 8 by 8 two-color capture board and keeps its sprites in step with it. grid
 * is the source of truth, with 0 for empty and 1 or 2 for the owning color, while tiles and
 * markers are per-cell sprites whose owner and state fields are updated to match it. A move goes
 * through setCell, which claims the cell, converts adjacent opposing pieces and refreshes scores.
 * setCell then ends the round on a full board, on a side with no empty neighbor, or on a
 * flood-fill test. chooseMove scores moves greedily for color 2 and feeds its pick to setCell;
 * newGame resets everything and, when playerTurn is false, disables input and starts a
 * SpawnDelayThread.
 */
package dorvelio;

import java.util.ArrayList;
import java.util.Iterator;

import util.RandomUtil;
import org.andengine.entity.sprite.batch.SpriteGroup;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.ease.EaseBackOut;
import org.andengine.util.modifier.ease.EaseCubicIn;
import org.andengine.util.modifier.ease.EaseCubicOut;

public final class GameBoard extends SpriteGroup {

	/**
	 * The starting value of 3 is replaced by 8 in the constructor before grid is sized, so every
	 * loop runs over 8 rows and 8 columns.
	 */
	int rows = 3;
	int cols = 3;

	/**
	 * Filled in the same row-major loop as markers, so index i in both lists refers to the same
	 * cell; the methods here still match entries by row and col rather than by index.
	 */
	ArrayList<BoardCell> tiles = new ArrayList<>();

	ArrayList<AnimatedBubble> markers = new ArrayList<>();

	EaseCubicOut easeOut = EaseCubicOut.getInstance();

	EaseBackOut easeBack = EaseBackOut.getInstance();

	EaseCubicIn easeIn = EaseCubicIn.getInstance();

	/**
	 * false means color 2 is to move; chooseMove sets it back to true after playing color 2, and
	 * newGame disables input instead of waiting for touches while it is false.
	 */
	public boolean playerTurn = true;

	public boolean enabled = true;

	public boolean inputEnabled = true;

	/**
	 * Set by endTurn; newGame clears it, together with aiRunning, before deciding whether to start
	 * a SpawnDelayThread.
	 */
	public boolean turnEnded = false;

	public boolean aiRunning = false;

	public boolean started = false;

	/**
	 * Each score is the count of grid cells owned by its color, recomputed by updateScores;
	 * newGame sets both to 1 for the two starting corners.
	 */
	public int scoreOne = 0;

	public int scoreTwo = 0;

	/**
	 * Round wins are never reset by newGame, so they accumulate across games; a tie increments
	 * neither.
	 */
	public int winsOne = 0;

	public int winsTwo = 0;

	public DorveLioScene scene;

	/**
	 * grid[r][c] holds 0 for empty or 1 or 2 for the owning color; the first index also sets the
	 * cell's sprite x position.
	 */
	int[][] grid;

	public GameBoard(final BuildableBitmapTextureAtlas pTexture, final VertexBufferObjectManager pVertexBufferObjectManager, DorveLioScene scene) {
		super(0, 0, pTexture, 240, pVertexBufferObjectManager);

		this.scene = scene;

		rows = 8;
		cols = 8;

		// 480 / 8 gives 60 pixels per cell, so the board spans 480 by 480.
		final float cellSize = ((float) 480 / rows);

		grid = new int[rows][cols];
		for (int r = 0; r < rows; r++) {
			for (int c = 0; c < cols; c++) {
				// The row index drives the x coordinate and the column drives y, matching the
				// grid[x][y] indexing used in hasNeighbor and setCell.
				BoardCell tile = new BoardCell(r * cellSize, c * cellSize, cellSize, cellSize, r, c, scene.bubbleTiles, scene.activity.getVertexBufferObjectManager(), this);
				tile.setCurrentTileIndex(0);
				tile.setZIndex(0);
				this.attachChild(tile);
				tiles.add(tile);
				scene.registerTouchArea(tile);

				// Each marker sits exactly over its tile and starts on frame 3; zIndex 1 places it
				// above the tiles at zIndex 0.
				AnimatedBubble marker = new AnimatedBubble(r * cellSize, c * cellSize, cellSize, cellSize, r, c, scene.bubbleTiles, scene.activity.getVertexBufferObjectManager());
				marker.setCurrentTileIndex(3);
				marker.setZIndex(1);
				this.attachChild(marker);
				markers.add(marker);
			}
		}

		// Applies the zIndex values set above to the child draw order.
		this.sortChildren();

		new SpawnMoveModifier(this, easeIn);
		new BubbleMoveModifier(this, easeIn);
		new SpawnScaleModifier(this, easeOut);
		new BubbleScaleModifier(this, easeBack);
	}

	/**
	 * Returns true as soon as any of the eight surrounding cells holds color, otherwise false. An
	 * out-of-range index throws ArrayIndexOutOfBoundsException, which is caught, so edge and
	 * corner cells simply test fewer neighbors; for (0,0) only (1,0), (0,1) and (1,1) are checked.
	 */
	public final boolean hasNeighbor(int x, int y, int color) {
		boolean hasNeighbor = false;
		try {
			if (grid[x + 1][y] == color) {
				return true;
			}
		} catch (ArrayIndexOutOfBoundsException ex) {
		}
		try {
			if (grid[x - 1][y] == color) {
				return true;
			}
		} catch (ArrayIndexOutOfBoundsException ex) {
		}
		try {
			if (grid[x][y + 1] == color) {
				return true;
			}
		} catch (ArrayIndexOutOfBoundsException ex) {
		}
		try {
			if (grid[x][y - 1] == color) {
				return true;
			}
		} catch (ArrayIndexOutOfBoundsException ex) {
		}

		try {
			if (grid[x + 1][y + 1] == color) {
				return true;
			}
		} catch (ArrayIndexOutOfBoundsException ex) {
		}
		try {
			if (grid[x - 1][y - 1] == color) {
				return true;
			}
		} catch (ArrayIndexOutOfBoundsException ex) {
		}
		try {
			if (grid[x - 1][y + 1] == color) {
				return true;
			}
		} catch (ArrayIndexOutOfBoundsException ex) {
		}
		try {
			if (grid[x + 1][y - 1] == color) {
				return true;
			}
		} catch (ArrayIndexOutOfBoundsException ex) {
		}

		return hasNeighbor;
	}

	/**
	 * Returns false at the first cell of color that has an empty cell among its eight neighbors.
	 * Otherwise color has no free neighbor, including when it owns no cells at all, and before
	 * returning true the method hands every empty cell to the other color through fillEmpty. For a
	 * color other than 1 or 2 it returns true without changing the board, so callers must treat a
	 * true result as having already changed grid.
	 */
	public final boolean isSurrounded(int color) {
		for (int r = 0; r < rows; r++) {
			for (int c = 0; c < cols; c++) {
				if (grid[r][c] == color) {
					try {
						if (grid[r + 1][c] == 0) {
							return false;
						}
					} catch (ArrayIndexOutOfBoundsException e) {
					}
					try {
						if (grid[r - 1][c] == 0) {
							return false;
						}
					} catch (ArrayIndexOutOfBoundsException e) {
					}
					try {
						if (grid[r][c + 1] == 0) {
							return false;
						}
					} catch (ArrayIndexOutOfBoundsException e) {
					}
					try {
						if (grid[r][c - 1] == 0) {
							return false;
						}
					} catch (ArrayIndexOutOfBoundsException e) {
					}

					try {
						if (grid[r + 1][c + 1] == 0) {
							return false;
						}
					} catch (ArrayIndexOutOfBoundsException e) {
					}
					try {
						if (grid[r - 1][c - 1] == 0) {
							return false;
						}
					} catch (ArrayIndexOutOfBoundsException e) {
					}
					try {
						if (grid[r - 1][c + 1] == 0) {
							return false;
						}
					} catch (ArrayIndexOutOfBoundsException e) {
					}
					try {
						if (grid[r + 1][c - 1] == 0) {
							return false;
						}
					} catch (ArrayIndexOutOfBoundsException e) {
					}
				}
			}
		}
		if (color == 1) {
			fillEmpty(2);
		} else if (color == 2) {
			fillEmpty(1);
		}
		return true;
	}

	/**
	 * Resets flags, grid and sprites to the starting position: color 2 at (7,0), color 1 at (0,7),
	 * and every other cell empty.
	 */
	public final void newGame() {

		inputEnabled = true;
		turnEnded = false;
		aiRunning = false;
		started = true;

		for (int r = 0; r < rows; r++) {
			for (int c = 0; c < cols; c++) {
				if (r == 7 && c == 0) {
					grid[r][c] = 2;
				} else if (r == 0 && c == 7) {
					grid[r][c] = 1;
				} else {
					grid[r][c] = 0;
				}
			}
		}

		for (Iterator<BoardCell> it = tiles.iterator(); it.hasNext();) {
			BoardCell tile = it.next();

			// The pop modifier is always unregistered first, so registering it again below does
			// not add it twice; it is played again only on tiles that were showing a non-zero
			// frame.
			tile.unregisterEntityModifier(tile.popModifier);

			if (tile.getCurrentTileIndex() != 0) {
				tile.setCurrentTileIndex(0);
				tile.popModifier.reset(tile.popDuration, 0, 1, 0, 1);
				tile.registerEntityModifier(tile.popModifier);
			}
			tile.setScale(1);
			tile.filled = false;
			tile.owner = 0;
			tile.unregisterEntityModifier(tile.dimModifier);
			tile.unregisterEntityModifier(tile.brightenModifier);
			tile.setAlpha(1);
			tile.setColor(1, 1, 1);

			// tile.owner mirrors grid for the two starting corners; every other tile is left at 0,
			// so fillEmpty and setCell's fill loop treat it as unclaimed.
			if (tile.row == 7 && tile.col == 0) {
				tile.owner = 2;
			} else if (tile.row == 0 && tile.col == 7) {
				tile.owner = 1;
			}
		}

		for (Iterator<AnimatedBubble> it = markers.iterator(); it.hasNext();) {
			AnimatedBubble marker = it.next();
			// Each marker's state must end up matching grid, or later updates in setCell will skip or
			// redraw it.
			marker.state = 0;
			if (marker.row == 7 && marker.col == 0) {
				if (marker.getCurrentTileIndex() != 2) {
					marker.shrinkOut(2);
				} else {
					marker.setCurrentTileIndex(2);
				}
			} else if (marker.row == 0 && marker.col == 7) {
				if (marker.getCurrentTileIndex() != 1) {
					marker.shrinkOut(1);
				} else {
					marker.setCurrentTileIndex(1);
				}
			} else {
				marker.shrinkOut(0);
			}

			// Assigned after the shrinkOut calls so corner markers end with state equal to their
			// grid value, whatever those calls do to state.
			if (marker.row == 7 && marker.col == 0) {
				marker.state = 2;
			} else if (marker.row == 0 && marker.col == 7) {
				marker.state = 1;
			}
		}

		// Each side owns exactly one starting cell, so both scores are set to 1 without scanning
		// the board.
		scoreOne = 1;
		scoreTwo = 1;
		scene.scoreLabel.applyText(0, Integer.toString(scoreOne));
		scene.countLabel.applyText(2, Integer.toString(scoreTwo));

		scene.turnArrow.updatePosition();

		// started was just set true and turnEnded and aiRunning were just cleared, so this branch
		// runs exactly when playerTurn is false; input is turned off so touches cannot play while
		// the color 2 turn is pending.
		if (started && !playerTurn && !turnEnded && !aiRunning) {
			aiRunning = true;
			inputEnabled = false;
			new SpawnDelayThread(this).start();
		}
	}

	/**
	 * Recounts owners from grid instead of tracking changes, so captures and fills are reflected
	 * with no extra bookkeeping; empty cells count for neither side.
	 */
	public final void updateScores() {
		int one = 0;
		int two = 0;

		for (int r = 0; r < rows; r++) {
			for (int c = 0; c < cols; c++) {
				int owner = grid[r][c];
				if (owner == 1) {
					one++;
				} else if (owner == 2) {
					two++;
				}
			}
		}

		scoreOne = one;
		scoreTwo = two;

		scene.scoreLabel.applyText(0, Integer.toString(scoreOne));
		scene.countLabel.applyText(2, Integer.toString(scoreTwo));
	}

	/**
	 * Writes color into every empty grid cell, then grows markers whose state is still 0 and marks
	 * unowned tiles as filled by color. Markers are selected by their state field, not by grid, so
	 * this relies on state having tracked grid up to now.
	 */
	public final void fillEmpty(int color) {
		for (int r = 0; r < rows; r++) {
			for (int c = 0; c < cols; c++) {
				if (grid[r][c] == 0) {
					grid[r][c] = color;
				}
			}
		}
		for (Iterator<AnimatedBubble> it = markers.iterator(); it.hasNext();) {
			AnimatedBubble marker = it.next();

			if (marker.state == 0) {
				marker.growIn(color);
			}
		}
		for (Iterator<BoardCell> it = tiles.iterator(); it.hasNext();) {
			BoardCell tile = it.next();

			if (tile.owner == 0) {
				tile.owner = color;
				tile.filled = true;
			}
		}
	}

	/**
	 * Scores are recounted before anything else so the winner comparison uses the final grid.
	 */
	public final void endTurn() {
		turnEnded = true;
		updateScores();

		// Only a color 1 win shows the +10 bonus, plays the award animation and calls onRoundWon;
		// a color 2 win only increments winsTwo, and a tie changes nothing.
		if (scoreOne > scoreTwo) {
			winsOne++;
			scene.bonusLabel.applyText(2, "+" + Integer.toString(10));
			// Unregistering before reset restarts the award animation from its beginning rather
			// than registering awardMover a second time while it may still be running.
			scene.awardSprite.unregisterEntityModifier(scene.awardMover);
			scene.awardMover.reset(0.5f, scene.awardSprite.getX(), scene.awardSprite.getX(), scene.awardStartY - 200, scene.awardStartY);
			scene.awardSprite.registerEntityModifier(scene.awardMover);
			scene.activity.onRoundWon();
		} else if (scoreOne < scoreTwo) {
			winsTwo++;
		}

		scene.winsOneLabel.applyText(0, Integer.toString(winsOne));
		scene.winsTwoLabel.applyText(2, Integer.toString(winsTwo));

		// Blocks further touches; newGame sets it back to true.
		inputEnabled = false;

		scene.replayButton.setX(scene.screenWidth - 70);
	}

	/**
	 * Picks the move for color 2. A cell is a candidate if it is empty and any of its eight
	 * neighbors holds 2, and its value is 1 plus the number of adjacent color 1 cells that setCell
	 * would convert. An empty cell touching one 2 and three 1s scores 4.
	 */
	public final void chooseMove() {

		int[][] moves = new int[rows][cols];

		// gather all blank tiles that can be captured in one move
		for (int r = 0; r < rows; r++) {
			for (int c = 0; c < cols; c++) {
				moves[r][c] = 0;
				if (grid[r][c] == 0) {
					try {
						if (grid[r + 1][c] == 2) {
							moves[r][c] = 1;
						}
					} catch (ArrayIndexOutOfBoundsException ex) {
					}
					try {
						if (grid[r - 1][c] == 2) {
							moves[r][c] = 1;
						}
					} catch (ArrayIndexOutOfBoundsException ex) {
					}
					try {
						if (grid[r][c + 1] == 2) {
							moves[r][c] = 1;
						}
					} catch (ArrayIndexOutOfBoundsException ex) {
					}
					try {
						if (grid[r][c - 1] == 2) {
							moves[r][c] = 1;
						}
					} catch (ArrayIndexOutOfBoundsException ex) {
					}
					try {
						if (grid[r + 1][c + 1] == 2) {
							moves[r][c] = 1;
						}
					} catch (ArrayIndexOutOfBoundsException ex) {
					}
					try {
						if (grid[r - 1][c - 1] == 2) {
							moves[r][c] = 1;
						}
					} catch (ArrayIndexOutOfBoundsException ex) {
					}
					try {
						if (grid[r - 1][c + 1] == 2) {
							moves[r][c] = 1;
						}
					} catch (ArrayIndexOutOfBoundsException ex) {
					}
					try {
						if (grid[r + 1][c - 1] == 2) {
							moves[r][c] = 1;
						}
					} catch (ArrayIndexOutOfBoundsException ex) {
					}
				}
			}
		}

		// calculate the worth of each move by adding the neighbor pieces that can be converted
		for (int r = 0; r < rows; r++) {
			for (int c = 0; c < cols; c++) {
				if (moves[r][c] > 0) {
					try {
						if (grid[r + 1][c] == 1) {
							moves[r][c]++;
						}
					} catch (ArrayIndexOutOfBoundsException ex) {
					}
					try {
						if (grid[r - 1][c] == 1) {
							moves[r][c]++;
						}
					} catch (ArrayIndexOutOfBoundsException ex) {
					}
					try {
						if (grid[r][c + 1] == 1) {
							moves[r][c]++;
						}
					} catch (ArrayIndexOutOfBoundsException ex) {
					}
					try {
						if (grid[r][c - 1] == 1) {
							moves[r][c]++;
						}
					} catch (ArrayIndexOutOfBoundsException ex) {
					}
					try {
						if (grid[r + 1][c + 1] == 1) {
							moves[r][c]++;
						}
					} catch (ArrayIndexOutOfBoundsException ex) {
					}
					try {
						if (grid[r - 1][c - 1] == 1) {
							moves[r][c]++;
						}
					} catch (ArrayIndexOutOfBoundsException ex) {
					}
					try {
						if (grid[r - 1][c + 1] == 1) {
							moves[r][c]++;
						}
					} catch (ArrayIndexOutOfBoundsException ex) {
					}
					try {
						if (grid[r + 1][c - 1] == 1) {
							moves[r][c]++;
						}
					} catch (ArrayIndexOutOfBoundsException ex) {
					}
				}
			}
		}

		// count the moves with the same (highest) score
		int bestScore = 0;
		int bestCount = 0;
		// Cells that are not candidates hold 0; the first positive value resets bestCount to 1,
		// which discards any zero ties counted before it. For values 2, 4, 4 this ends with
		// bestScore 4 and bestCount 2.
		for (int r = 0; r < rows; r++) {
			for (int c = 0; c < cols; c++) {
				if (moves[r][c] > bestScore) {
					bestScore = moves[r][c];
					bestCount = 1;
				} else if (moves[r][c] == bestScore) {
					bestCount += 1;
				}
			}
		}

		// pick one from the best moves
		int executedCount = 0;
		// pick is matched against executedCount, which numbers the tied cells from 0 in row-major
		// order; with ties at (1,2) and (5,0), pick 1 selects (5,0).
		int pick = RandomUtil.nextInt(bestCount);
		for (int r = 0; r < rows; r++) {
			for (int c = 0; c < cols; c++) {
				if (moves[r][c] == bestScore) {
					if (executedCount == pick) {
						// The matching tile is found by row and col. Its owner is set here because
						// setCell updates grid and markers but does not set the owner of the
						// played tile.
						for (Iterator<BoardCell> it = tiles.iterator(); it.hasNext();) {
							BoardCell tile = it.next();
							if (tile.row == r && tile.col == c) {
								tile.owner = 2;
								playerTurn = true;
								setCell(r, c, 2);
								inputEnabled = true;
							}
						}
					}
					executedCount++;
				}
			}
		}
	}

	/**
	 * Hides the board, stops its updates and unregisters every tile's touch area so the hidden
	 * tiles no longer receive touches.
	 */
	public final void hide() {
		setVisible(false);
		setIgnoreUpdate(true);
		for (Iterator<BoardCell> it = tiles.iterator(); it.hasNext();) {
			scene.unregisterTouchArea(it.next());
		}
	}

	/**
	 * Plays color at grid[x][y] and resolves the move in order: claim the cell, convert adjacent
	 * opposing pieces, resync markers, recount scores, shrink the turn arrow, and finally test
	 * whether the round is over.
	 */
	public final void setCell(int x, int y, int color) {

		grid[x][y] = color;

		for (Iterator<AnimatedBubble> it = markers.iterator(); it.hasNext();) {
			AnimatedBubble marker = it.next();
			if (marker.row == x && marker.col == y) {
				marker.growIn(color);
			}
		}
		// Conversion goes one step only: each of the eight neighbors holding the opposing color
		// flips, but flipped pieces do not flip their own neighbors. Playing 1 at (3,3) with 2 at
		// (2,3) and (4,4) turns both to 1 and leaves a 2 at (5,5) alone. Off-board neighbors are
		// skipped through the caught exception, and a color other than 1 or 2 claims the cell with
		// no conversion.
		if (color == 1) {
			try {
				if (grid[x + 1][y] == 2)
					grid[x + 1][y] = 1;
			} catch (ArrayIndexOutOfBoundsException ex) {
			}
			try {
				if (grid[x - 1][y] == 2)
					grid[x - 1][y] = 1;
			} catch (ArrayIndexOutOfBoundsException ex) {
			}
			try {
				if (grid[x][y + 1] == 2)
					grid[x][y + 1] = 1;
			} catch (ArrayIndexOutOfBoundsException ex) {
			}
			try {
				if (grid[x][y - 1] == 2)
					grid[x][y - 1] = 1;
			} catch (ArrayIndexOutOfBoundsException ex) {
			}
			try {
				if (grid[x + 1][y + 1] == 2)
					grid[x + 1][y + 1] = 1;
			} catch (ArrayIndexOutOfBoundsException ex) {
			}
			try {
				if (grid[x - 1][y - 1] == 2)
					grid[x - 1][y - 1] = 1;
			} catch (ArrayIndexOutOfBoundsException ex) {
			}
			try {
				if (grid[x - 1][y + 1] == 2)
					grid[x - 1][y + 1] = 1;
			} catch (ArrayIndexOutOfBoundsException ex) {
			}
			try {
				if (grid[x + 1][y - 1] == 2)
					grid[x + 1][y - 1] = 1;
			} catch (ArrayIndexOutOfBoundsException ex) {
			}
		} else if (color == 2) {
			try {
				if (grid[x + 1][y] == 1)
					grid[x + 1][y] = 2;
			} catch (ArrayIndexOutOfBoundsException ex) {
			}
			try {
				if (grid[x - 1][y] == 1)
					grid[x - 1][y] = 2;
			} catch (ArrayIndexOutOfBoundsException ex) {
			}
			try {
				if (grid[x][y + 1] == 1)
					grid[x][y + 1] = 2;
			} catch (ArrayIndexOutOfBoundsException ex) {
			}
			try {
				if (grid[x][y - 1] == 1)
					grid[x][y - 1] = 2;
			} catch (ArrayIndexOutOfBoundsException ex) {
			}
			try {
				if (grid[x + 1][y + 1] == 1)
					grid[x + 1][y + 1] = 2;
			} catch (ArrayIndexOutOfBoundsException ex) {
			}
			try {
				if (grid[x - 1][y - 1] == 1)
					grid[x - 1][y - 1] = 2;
			} catch (ArrayIndexOutOfBoundsException ex) {
			}
			try {
				if (grid[x - 1][y + 1] == 1)
					grid[x - 1][y + 1] = 2;
			} catch (ArrayIndexOutOfBoundsException ex) {
			}
			try {
				if (grid[x + 1][y - 1] == 1)
					grid[x + 1][y - 1] = 2;
			} catch (ArrayIndexOutOfBoundsException ex) {
			}
		}

		// Each marker whose state differs from a non-zero grid value, which includes the pieces
		// just converted, gets shrinkOut with its new color; the inner scan only locates
		// grid[marker.row][marker.col].
		for (Iterator<AnimatedBubble> it = markers.iterator(); it.hasNext();) {
			AnimatedBubble marker = it.next();

			for (int r = 0; r < rows; r++) {
				for (int c = 0; c < cols; c++) {

					if (marker.row == r && marker.col == c) {
						if (marker.state != grid[r][c] && grid[r][c] > 0) {
							marker.shrinkOut(grid[r][c]);
						}
					}
				}
			}
		}

		// Checked after the conversions, which never create empty cells, so only the cell count
		// matters.
		boolean fullBoard = true;

		for (int r = 0; r < rows; r++) {
			for (int c = 0; c < cols; c++) {
				if (grid[r][c] == 0) {
					fullBoard = false;
				}
			}
		}

		updateScores();

		// Both arrow modifiers are removed before the shrink is reset and registered, so a grow
		// still in progress is stopped rather than running alongside the shrink.
		scene.turnArrow.unregisterEntityModifier(scene.turnArrow.shrinkModifier);
		scene.turnArrow.unregisterEntityModifier(scene.turnArrow.growModifier);
		scene.turnArrow.shrinkModifier.reset(scene.turnArrow.game2.shrinkDuration, 1, 0, 1, 0);
		scene.turnArrow.registerEntityModifier(scene.turnArrow.shrinkModifier);

		// End checks run in order: a full board, then a side with no empty neighbor, where
		// isSurrounded also hands the remaining empties to the other color. isSurrounded(2) runs
		// only when isSurrounded(1) returned false. The flood-fill test comes last.
		if (fullBoard) {
			endTurn();
		} else if (isSurrounded(1) || isSurrounded(2)) {
			endTurn();
		} else {
			// These loops read flood.owner's size and grid; floodFill starts from every color 1
			// cell, and its results are read from visited and hitTarget.
			FloodFill flood = new FloodFill(this);

			for (int r = 0; r < flood.owner.rows; r++) {
				for (int c = 0; c < flood.owner.cols; c++) {
					flood.grid[r][c] = flood.owner.grid[r][c];
				}
			}

			for (int r = 0; r < flood.owner.rows; r++) {
				for (int c = 0; c < flood.owner.cols; c++) {
					if (flood.owner.grid[r][c] == 1) {
						flood.floodFill(r, c);
					}
				}
			}

			for (int r = 0; r < flood.owner.rows; r++) {
				for (int c = 0; c < flood.owner.cols; c++) {
					if (flood.owner.grid[r][c] == 1 || flood.owner.grid[r][c] == 2) {
						flood.grid[r][c] = flood.owner.grid[r][c];
					} else {
						flood.grid[r][c] = 0;
					}
				}
			}

			for (int r = 0; r < flood.owner.rows; r++) {
				for (int c = 0; c < flood.owner.cols; c++) {
					flood.grid[r][c] = flood.owner.grid[r][c];
				}
			}

			// When hitTarget stays false, the round is decided now: empty cells visited from color
			// 1 go to 1 and every other empty cell goes to 2. Markers still at state 0 then grow
			// into that color, and unowned tiles take their grid owner before endTurn.
			if (!flood.hitTarget) {
				for (int r = 0; r < rows; r++) {
					for (int c = 0; c < cols; c++) {
						if (grid[r][c] == 0) {
							if (flood.visited[r][c] == 1) {
								grid[r][c] = 1;
							} else {
								grid[r][c] = 2;
							}
						}
					}
				}

				for (Iterator<AnimatedBubble> it = markers.iterator(); it.hasNext();) {
					AnimatedBubble marker = it.next();

					if (marker.state == 0) {
						marker.growIn(grid[marker.row][marker.col]);
					}
				}

				for (Iterator<BoardCell> it = tiles.iterator(); it.hasNext();) {
					BoardCell tile = it.next();

					if (tile.owner == 0) {
						tile.owner = grid[tile.row][tile.col];
						tile.filled = true;
					}
				}

				endTurn();
			}
		}

		// sound effect
		try {
			// nextInt(5) selects one of the five pop sounds.
			int pick = RandomUtil.nextInt(5);
			// Any exception from RandomUtil or play() is swallowed, so a sound failure never
			// aborts a move already applied to grid.
			if (pick == 0) {
				scene.bubblePopSound1.play();
			} else if (pick == 1) {
				scene.bubblePopSound2.play();
			} else if (pick == 2) {
				scene.bubblePopSound3.play();
			} else if (pick == 3) {
				scene.bubblePopSound4.play();
			} else if (pick == 4) {
				scene.bubblePopSound5.play();
			}
		} catch (Exception ignored) {
		}
	}
}
