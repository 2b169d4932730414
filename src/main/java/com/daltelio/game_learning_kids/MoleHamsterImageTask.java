/*
 * Runnable that swaps one ImageView's drawable according to an integer state fixed at
 * construction, and logs which branch ran.
 */
package com.daltelio.game_learning_kids;

import android.util.Log;
import android.widget.ImageView;

public final class MoleHamsterImageTask implements Runnable {
    public final int state;
    public final ImageView imageView;

    public MoleHamsterImageTask(ImageView imageView, int state) {
        this.state = state;
        this.imageView = imageView;
    }

    @Override
    public final void run() {
        // State 0 shows the hit image and 1 the spin image; any other value, negatives included,
        // falls to the normal image.
        switch (this.state) {
            case 0:
                this.imageView.setImageResource(R.drawable.mole_hamster_hit);
                Log.d("dsds", "called 1");
                return;
            case 1:
                this.imageView.setImageResource(R.drawable.mole_hamster_spin);
                Log.d("dsds", "called 2");
                return;
            default:
                this.imageView.setImageResource(R.drawable.mole_hamster_normal);
                Log.d("dsds", "called 3");
                return;
        }
    }
}
