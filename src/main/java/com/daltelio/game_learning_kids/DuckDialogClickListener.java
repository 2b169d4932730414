/*
 * Click handler for the duck game's dialog buttons: index 0 leaves the screen, and any other index
 * starts a new round. Both paths first run the click animation on the button's image, and they
 * play the click sound only while the activity is resumed.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.games.duck_shoot_single_dual.SingleDuckActivity;

public final class DuckDialogClickListener implements View.OnClickListener {
    public final int index;
    public final SingleDuckActivity activity;
    public final ImageView view;

    public DuckDialogClickListener(SingleDuckActivity sigleDuckActivity, ImageView imageView, int i) {
        this.index = i;
        this.activity = sigleDuckActivity;
        this.view = imageView;
    }

    @Override
    public void onClick(View clickedView) {
        // The dialog is dismissed and countAnimator ended before startCountdown. end() also runs that
        // animator's end listeners, so they fire before the new game starts.
        if (this.index != 0) {
            this.activity.animateClick(this.view);
            if (this.activity.resumed) {
                this.activity.soundPlayer.playSound(R.raw.click);
            }
            this.activity.dialog.dismiss();
            this.activity.countAnimator.end();
            this.activity.startCountdown();
            return;
        }
        // Exit path: the activity is finished, its dialog dismissed and its back handling run, in
        // that order.
        this.activity.animateClick(this.view);
        if (this.activity.resumed) {
            this.activity.soundPlayer.playSound(R.raw.click);
        }
        this.activity.finish();
        this.activity.dialog.dismiss();
        this.activity.onBackPressed();
    }
}
