package dorvelio;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * One board cell; a tap on it, when empty and next to one of the player's cells, is the player's move.
 */
final class BoardCell extends AnimatedSprite {

	final GameBoard board;
	final int row, col;
	/**
	 * 0 while empty; set to 1 when the player takes the cell.
	 */
	int owner = 0;
	boolean filled = false;

	float popDuration = 0.5f, brightenDuration = 0.5f;
	TileGrowModifier popModifier;
	TileFadeModifier dimModifier;
	AlphaModifier brightenModifier;

	BoardCell(float pX, float pY, float pWidth, float pHeight, int row, int col,
			TiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, GameBoard board) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
		this.row = row;
		this.col = col;
		this.board = board;

		popModifier = new TileGrowModifier(this, board.easeBack);
		dimModifier = new TileFadeModifier(this, board.easeOut);
		brightenModifier = new AlphaModifier(1, 1, 1);
	}

	@Override
	public final boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// Acts only on press, while input is on and the turn continues, on an empty cell next to a
		// player cell.
		if (pSceneTouchEvent.isActionDown() && board.inputEnabled && !board.turnEnded
				&& board.grid[row][col] == 0 && board.hasNeighbor(row, col, 1)) {
			owner = 1;
			// The computer moves next: the side panel turns to its side, and input waits for its move.
			board.playerTurn = false;
			board.inputEnabled = false;
			board.setCell(row, col, 1);
			// setCell may end the game, so the computer is not started then.
			if (!board.turnEnded) {
				// Set before the thread starts, so it is already true when that thread runs.
				board.aiRunning = true;
				new SpawnDelayThread(board).start();
			}
		}
		// Always consumes the touch, so sprites beneath never receive it.
		return true;
	}

}
