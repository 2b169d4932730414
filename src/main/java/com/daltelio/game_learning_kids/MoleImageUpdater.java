/*
 * Runnable that sets the mole ImageView for one step of its hit sequence. Stage 0 shows the hit
 * image, 1 the spin image and 2 the normal image. Any other stage hides the view with GONE. Each
 * case writes a debug log line.
 */
package com.daltelio.game_learning_kids;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

public final class MoleImageUpdater implements Runnable {
    public final int stage;
    public final ImageView imageView;


    @Override
    public final void run() {

        switch (stage) {
            case 0:
                imageView.setImageResource(R.drawable.mole_hamster_hit);

                Log.d("dsds","called 1");

                break;
            case 1:
                imageView.setImageResource(R.drawable.mole_hamster_spin);

                Log.d("dsds","called 2");

                break;
            case 2:
                imageView.setImageResource(R.drawable.mole_hamster_normal);

                Log.d("dsds","called 3");

                break;
            // Any stage outside 0 to 2, negatives included, lands here.
            default:
                imageView.setVisibility(View.GONE);

                Log.d("dsds","called 3");
                break;
        }
    }

    public MoleImageUpdater(ImageView imageView, int stage) {
        this.stage = stage;
        this.imageView = imageView;
    }
}
