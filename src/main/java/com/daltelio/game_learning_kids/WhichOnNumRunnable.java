/*
 * Runnable for WhichOnNumActivity that either clears both number boards, hides one check mark and
 * plays the wordpop sound, or starts the next round through startRound.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import com.daltelio.game_learning_kids.numbers.WhichOnNumActivity;

public final class WhichOnNumRunnable implements Runnable {

    /** Even values clear the boards, odd values start the next round. */
    public final int type;

    public final WhichOnNumActivity activity;

    public WhichOnNumRunnable(WhichOnNumActivity whichOnNumActivity, int type) {
        this.type = type;
        this.activity = whichOnNumActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            // Cases 0 and 2 hide check2View, while cases 4 and 6 hide check1View;
            // setImageResource(0) leaves each board with no image.
            case 0:
                this.activity.board1View.setImageResource(0);
                this.activity.board2View.setImageResource(0);
                this.activity.check2View.setVisibility(View.GONE);
                this.activity.soundPlayer.play(R.raw.wordpop);
                return;
            case 1: {
                // Cases 1, 3 and 5 call startRound, and so does the default branch. Because the
                // default also takes any negative value or any value above 6, an even value such
                // as 8 starts a round too.
                int counter = WhichOnNumActivity.DEFAULT_INDEX;
                this.activity.startRound();
                return;
            }
            case 2:
                this.activity.board1View.setImageResource(0);
                this.activity.board2View.setImageResource(0);
                this.activity.check2View.setVisibility(View.GONE);
                this.activity.soundPlayer.play(R.raw.wordpop);
                return;
            case 3: {
                int counter = WhichOnNumActivity.DEFAULT_INDEX;
                this.activity.startRound();
                return;
            }
            case 4:
                this.activity.board1View.setImageResource(0);
                this.activity.board2View.setImageResource(0);
                this.activity.check1View.setVisibility(View.GONE);
                this.activity.soundPlayer.play(R.raw.wordpop);
                return;
            case 5: {
                int counter = WhichOnNumActivity.DEFAULT_INDEX;
                this.activity.startRound();
                return;
            }
            case 6:
                this.activity.board1View.setImageResource(0);
                this.activity.board2View.setImageResource(0);
                this.activity.check1View.setVisibility(View.GONE);
                this.activity.soundPlayer.play(R.raw.wordpop);
                return;
            default: {
                int counter = WhichOnNumActivity.DEFAULT_INDEX;
                this.activity.startRound();
                return;
            }
        }
    }
}
