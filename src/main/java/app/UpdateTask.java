/*
 * Timer task that calls tick on the given SudokuCanvas each time it runs.
 */
package app;

import java.util.TimerTask;

final class UpdateTask extends TimerTask {
    private SudokuCanvas board;

    public UpdateTask(SudokuCanvas board) {
        this.board = board;
    }

    public final void run() {
        this.board.tick();
    }
}
