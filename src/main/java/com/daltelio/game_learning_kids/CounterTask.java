/*
 * A timer task that advances the Santa activity's pos counter and plays a pop sound when
 * isBackground is true. It then posts ActionRunnable code 7 to the UI thread.
 */
package com.daltelio.game_learning_kids;

import com.daltelio.game_learning_kids.puzzles.MySantaActivity;

import java.util.TimerTask;

public final class CounterTask extends TimerTask {
    public final MySantaActivity activity;
    public final int itemIndex;

    public CounterTask(MySantaActivity mySantaActivity, int i) {
        this.activity = mySantaActivity;
        this.itemIndex = i;
    }

    @Override
    public final void run() {
        MySantaActivity mySantaActivity = this.activity;
        mySantaActivity.pos++;
        if (mySantaActivity.isBackground) {
            mySantaActivity.soundPlayer.playSound(R.raw.wordpop);
        }
        // TimerTask runs on the Timer's own thread, so view work is posted to the UI thread.
        mySantaActivity.runOnUiThread(new ActionRunnable(this, 7));
    }
}
