/*
 * Places the board's target at a grid column and row, or puts a copy of itself on the board's
 * pending task list while the board has no game session.
 */
package com.daltelio.game_learning_kids;

public final class DeferredPlacementTask implements VoidAction {
    public final int column;
    public final int row;
    public final Drawable2 board;

    public DeferredPlacementTask(Drawable2 board, int column, int row) {
        this.board = board;
        this.column = column;
        this.row = row;
    }

    @Override
    public final void run() {
        Drawable2 board = this.board;
        GameSession gameSession = board.session;
        int column = this.column;
        int row = this.row;
        if (gameSession == null) {
            // No session yet: queue the placement until one exists.
            board.pendingTasks.add(new DeferredPlacementTask(board, column, row));
        } else {
            // The row is passed with 0.99 added as a float, so row 3 becomes 3.99.
            board.target.placeAt(column, ((float) row) + 0.99f);
        }
    }
}
