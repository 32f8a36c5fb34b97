/*
 * Flood-fills its own rows × cols grid, sized from the owning GameBoard, outward from a starting
 * cell, recording in hitTarget whether the filled region touches a target cell. Open cells (0)
 * reached are set to 1 in both grid and visited before the fill recurses into them. Each open cell
 * is filled only once, and recursion depth grows with the number of open cells reached. The
 * starting cell itself is not marked, and hitTarget is set false only in the constructor, so
 * reusing one instance keeps an earlier true.
 */
package dorvelio;

public final class FloodFill {
	final GameBoard owner;
	/**
	 * Starts all zeros, that is every cell open, until something writes 1 or 2 into it.
	 */
	int grid[][];
	boolean hitTarget;
	/**
	 * Mirrors every cell the fill sets to 1 in grid; it is written but never read here.
	 */
	int visited[][];

	public FloodFill(GameBoard board) {
		owner = board;
		grid = new int[owner.rows][owner.cols];
		hitTarget = false;
		visited = new int[owner.rows][owner.cols];
	}

	// Visits all eight neighbours: open cells (0) are marked and explored,
	// reaching a target cell (2) sets hitTarget. Out-of-range cells are skipped.
	public final void floodFill(
			int y, int x) {
		
		// Only used to read the board's own grid at the current cell when a target is seen.
		GameBoard ref = owner;

		// Each neighbour has its own try, so an index past an edge (−1 or rows/cols) skips that
		// neighbour alone and the others are still checked.
		try{
			if(grid[y-1][x-1] == 0){
				// The cell is marked before recursing so the deeper call sees it as filled and
				// never comes back to it.
				grid[y-1][x-1] = 1;
				visited[y-1][x-1] = 1;
				floodFill(y-1, x-1);
			}
			else if(grid[y-1][x-1] == 2 && ref.grid[y][x] != 1){
				hitTarget = true;
			}
		}
		catch(ArrayIndexOutOfBoundsException e){
		}
		try{
			if(grid[y][x-1] == 0){
				grid[y][x-1] = 1;
				visited[y][x-1] = 1;
				floodFill(y, x-1);
			}
			else if(grid[y][x-1] == 2 && ref.grid[y][x] != 1){
				hitTarget = true;
			}
		}
		catch(ArrayIndexOutOfBoundsException e){
		}
		try{
			if(grid[y+1][x-1] == 0){
				grid[y+1][x-1] = 1;
				visited[y+1][x-1] = 1;
				floodFill(y+1, x-1);
			}
			else if(grid[y+1][x-1] == 2 && ref.grid[y][x] != 1){
				hitTarget = true;
			}
		}
		catch(ArrayIndexOutOfBoundsException e){
		}
		
		try{
			if(grid[y+1][x] == 0){
				grid[y+1][x] = 1;
				visited[y+1][x] = 1;
				floodFill(y+1, x);
			}
			else if(grid[y+1][x] == 2 && ref.grid[y][x] != 1){
				hitTarget = true;
			}
		}
		catch(ArrayIndexOutOfBoundsException e){
		}
		try{
			if(grid[y+1][x+1] == 0){
				grid[y+1][x+1] = 1;
				visited[y+1][x+1] = 1;
				floodFill( y+1, x+1);
			}
			else if(grid[y+1][x+1] == 2 && ref.grid[y][x] != 1){
				hitTarget = true;
			}
		}
		catch(ArrayIndexOutOfBoundsException e){
		}
		try{
			if(grid[y][x+1] == 0){
				grid[y][x+1] = 1;
				visited[y][x+1] = 1;
				floodFill(y, x+1);
			}
			else if(grid[y][x+1] == 2 && ref.grid[y][x] != 1){
				hitTarget = true;
			}
		}
		catch(ArrayIndexOutOfBoundsException e){
		}
			
		try{		
			if(grid[y-1][x+1] == 0){
				grid[y-1][x+1] = 1;
				visited[y-1][x+1] = 1;
				floodFill(y-1, x+1);
			}
			else if(grid[y-1][x+1] == 2 && ref.grid[y][x] != 1){
				hitTarget = true;
			}
		}
		catch(ArrayIndexOutOfBoundsException e){
		}
		
		try{
			if(grid[y-1][x] == 0){
				grid[y-1][x] = 1;
				visited[y-1][x] = 1;
				floodFill(y-1, x);
			}
			else if(grid[y-1][x] == 2 && ref.grid[y][x] != 1){
				hitTarget = true;
			}
		}
		catch(ArrayIndexOutOfBoundsException e){
		}
		
	}
}
