package com.daltelio.game_learning_kids;

import android.os.AsyncTask;
import android.view.View;

import com.daltelio.game_learning_kids.numbers.Scratch_n_CountActivity;

/**
 * Runs once a scratch card has been scratched (the first finger lift): counts the grid cells the
 * finger went over off the UI thread, then lets the screen go on. For a ScratchView the listener
 * is told (ActivityDispatcher.onStart: the puzzle or the sticker is revealed); for the
 * scratch-and-count card (ScratchCountView) the answer options pop in one by one.
 */
public final class ScratchSaveTask extends AsyncTask<Void, Void, Integer> {
    public final View view;
    public final int kind;

    public ScratchSaveTask(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    protected final Integer doInBackground(Void... params) {
        boolean[][] cells = this.view instanceof ScratchCountView ? ((ScratchCountView) this.view).revealedCells : ((ScratchView) this.view).revealed;
        int revealed = 0;
        if (cells != null) {
            for (boolean[] row : cells) {
                for (boolean cell : row) {
                    if (cell) {
                        revealed++;
                    }
                }
            }
        }
        return revealed;
    }

    @Override
    protected final void onPostExecute(Integer revealed) {
        if (this.view instanceof ScratchCountView) {
            Scratch_n_CountActivity activity = (Scratch_n_CountActivity) ((ScratchCountView) this.view).context;
            activity.currentIndex = 0;
            new ActivityActionRunnable(new ZoomAnimationListener(activity, this.kind), 13).run();
            return;
        }
        ActivityDispatcher listener = ((ScratchView) this.view).listener;
        if (listener != null) {
            listener.onStart();
        }
    }
}
