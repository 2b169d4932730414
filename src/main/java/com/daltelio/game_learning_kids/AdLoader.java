package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Loads the banner of an activity's ad container. The ad service is not part of this build: a
 * banner request gets no fill, so the container is hidden instead of showing an empty frame.
 */
public final class AdLoader {
    public final Activity activity;
    /** The banner width asked for, in dp; 0 until a banner was requested. */
    public int adWidthDp;
    public boolean requested;

    public AdLoader(Activity activity) {
        this.activity = activity;
    }

    /**
     * Asks for a banner as wide as container (the screen width when the container has not been
     * laid out yet). With no ad service there is no fill, and the container is hidden.
     */
    public void loadBanner(FrameLayout container) {
        DisplayMetrics metrics = this.activity.getResources().getDisplayMetrics();
        float widthPixels = container.getWidth();
        if (widthPixels == 0) {
            widthPixels = metrics.widthPixels;
        }
        this.adWidthDp = (int) (widthPixels / metrics.density);
        this.requested = true;
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }
}
