/*
 * Background thread that waits 850 ms and then calls the board's chooseMove on this thread, not
 * the caller's.
 */
package dorvelio;

final class SpawnDelayThread extends Thread {
    final GameBoard owner;

    SpawnDelayThread(GameBoard board) {
        super();
        this.owner = board;
    }

    @Override
    public final void run() {
        try {
            Thread.sleep(850L);
            this.owner.chooseMove();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
