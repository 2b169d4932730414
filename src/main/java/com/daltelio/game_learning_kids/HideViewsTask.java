/*
 * A Runnable that hides an image view and a container layout, then writes a debug log line; both
 * branches of the mode switch do exactly the same thing.
 */
package com.daltelio.game_learning_kids;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class HideViewsTask implements Runnable {

    public final int mode;

    public final ImageView imageView;

    public final ConstraintLayout container;

    public HideViewsTask(ImageView imageView, ConstraintLayout constraintLayout, int i) {
        this.mode = i;
        this.imageView = imageView;
        this.container = constraintLayout;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        View container = this.container;
        ImageView imageView = this.imageView;
        switch (mode) {
            case 0:
                // GONE removes the views from layout, so they also stop taking up space, unlike
                // INVISIBLE.
                imageView.setVisibility(View.GONE);
                container.setVisibility(View.GONE);
                Log.d("", "called 3");
                return;
            default:
                imageView.setVisibility(View.GONE);
                container.setVisibility(View.GONE);
                Log.d("", "called 3");
                return;
        }
    }
}
