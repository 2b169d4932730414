/*
 * Handles clicks on the two buttons of the single-player ant smasher dialog, with the action
 * chosen by phase. Both paths bounce the given image for 100 ms, show the red overlay and play a
 * click only while the activity is resumed. Phase 0 leaves the game by finishing the activity,
 * dismissing the dialog and running back handling. Any other phase dismisses the dialog and
 * restarts the game canvas animation.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.games.ant_smasher.AntSmasherSingleActivity;

public final class AntSmasherSingleClickListener implements View.OnClickListener {
    public final int phase;
    public final AntSmasherSingleActivity activity;
    /**
     * The image that gets the bounce; it is passed in separately from the clicked view v.
     */
    public final ImageView view;

    public AntSmasherSingleClickListener(AntSmasherSingleActivity activity, ImageView view, int phase) {
        this.phase = phase;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        switch (phase) {
            case 0 -> {
                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.bounce_low);
                // The 100 ms set here replaces the duration given in the animation resource,
                // keeping the bounce short.
                animation.setDuration(100);
                view.startAnimation(animation);
                activity.redOverlay.setVisibility(View.VISIBLE);
                // The click sound plays only while the activity is resumed.
                if (activity.resumed) {
                    activity.soundPlayer.playSound(R.raw.click);
                }
                activity.finish();
                activity.dialog.dismiss();
                activity.onBackPressed();
            }
            default -> {
                // The overlay sits in a ConstraintLayout, whose layout params this cast expects. Height
                // is set to bannerHeight before the overlay is shown.
                ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) activity.redOverlay.getLayoutParams();
                params.height = activity.bannerHeight;
                activity.redOverlay.setLayoutParams(params);
                activity.redOverlay.setVisibility(View.VISIBLE);
                Animation anim = AnimationUtils.loadAnimation(activity, R.anim.bounce_low);
                anim.setDuration(100);
                view.startAnimation(anim);
                if (activity.resumed) {
                    activity.soundPlayer.playSound(R.raw.click);
                }
                activity.dialog.dismiss();
                // gameCanvas may not exist yet, and the animation restarts only when it does.
                if (activity.gameCanvas != null) activity.gameCanvas.startAnimation();
            }
        }

    }


}
