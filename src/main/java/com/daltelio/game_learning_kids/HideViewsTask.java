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
        int i = this.mode;
        View view = this.container;
        ImageView view2 = this.imageView;
        switch (i) {
            case 0:
                view2.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                Log.d("", "called 3");
                return;
            default:
                view2.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                Log.d("", "called 3");
                return;
        }
    }
}
