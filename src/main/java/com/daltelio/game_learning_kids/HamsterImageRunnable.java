/*
 * Sets one frame of a hamster sequence on an ImageView, chosen by step: 0 shows the hit image, 1
 * the spin, 2 the normal image, and any other value hides the view; each case logs a debug line.
 */
package com.daltelio.game_learning_kids;

public final class HamsterImageRunnable implements java.lang.Runnable {
    public final int step;
    public final android.widget.ImageView imageView;

    @Override
    public final void run() {
        switch (step) {
            case 0:
                imageView.setImageResource(R.drawable.mole_hamster_hit);
                android.util.Log.d("dsds", "called 1");
                return;
            case 1:
                imageView.setImageResource(R.drawable.mole_hamster_spin);
                android.util.Log.d("dsds", "called 2");
                return;
            case 2:
                imageView.setImageResource(R.drawable.mole_hamster_normal);
                android.util.Log.d("dsds", "called 3");
                return;
            default:
                // GONE also frees the view's layout space, unlike INVISIBLE.
                imageView.setVisibility(android.view.View.GONE);
                android.util.Log.d("dsds", "called 3");
                return;
        }
    }

    public HamsterImageRunnable(android.widget.ImageView imageView, int step) {
        this.step = step;
        this.imageView = imageView;
    }
}
