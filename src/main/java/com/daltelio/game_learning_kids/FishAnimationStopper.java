/*
 * Runnable that stops an AnimationDrawable and returns either the trash bin view or the walrus
 * view of FishTrashGameActivity to its normal image, then makes that view clickable again.
 */
package com.daltelio.game_learning_kids;

import android.graphics.drawable.AnimationDrawable;

import com.daltelio.game_learning_kids.animals.FishTrashGameActivity;

public final class FishAnimationStopper implements Runnable {

    /** 0 resets the trash bin, anything else resets the walrus. */
    public final int type;

    public final FishTrashGameActivity activity;

    public final AnimationDrawable drawable;

    public FishAnimationStopper(FishTrashGameActivity fishTrashGameActivity, AnimationDrawable animationDrawable, int i) {
        this.type = i;
        this.activity = fishTrashGameActivity;
        this.drawable = animationDrawable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        FishTrashGameActivity activity = this.activity;
        AnimationDrawable drawable = this.drawable;
        switch (i) {
            case 0:
                // The drawable is stopped before the image is swapped, and clickability is
                // restored last, so the view only takes taps again once it is back at rest.
                drawable.stop();
                activity.trashView.setImageResource(R.drawable.fish_sorting_trash_normal);
                activity.trashView.setClickable(true);
                return;
            default:
                drawable.stop();
                activity.walrusView.setImageResource(R.drawable.fish_sorting_walrus_normal);
                activity.walrusView.setClickable(true);
                return;
        }
    }
}
