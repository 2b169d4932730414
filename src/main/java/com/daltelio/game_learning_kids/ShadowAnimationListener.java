/*
 * Updates the shadow game screen as its animations start and end, with mode choosing hide (0) or
 * show handling. It writes the activity's object image, platform image and isReady flag, and plays
 * the boing sound only while the activity isn't paused; the end-of-show prompt depends on isReady
 * alone.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.games.shadow.ShadowGameActivity;

public final class ShadowAnimationListener implements Animation.AnimationListener {

    public final ShadowGameActivity activity;
    public final ConstraintLayout layout;
    public final int mode;

    public ShadowAnimationListener(ShadowGameActivity shadowGameActivity, ConstraintLayout constraintLayout, int mode) {
        this.mode = mode;
        this.activity = shadowGameActivity;
        this.layout = constraintLayout;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        // Mode 0 is the hide animation and any other mode is the show animation.
        switch (this.mode) {
            case 0:
                // INVISIBLE keeps the layout's space while GONE drops the object image from
                // layout, and the platform shows the table image again.
                this.layout.setVisibility(View.INVISIBLE);
                this.activity.objectImage.setVisibility(View.GONE);
                this.activity.platformHole.setImageResource(R.drawable.sd_platfrom_table);
                return;
            default:
                this.layout.setVisibility(View.VISIBLE);
                ShadowGameActivity shadowGameActivity = this.activity;
                // isReady makes the prompt one-shot: it is cleared before playing, so later show
                // animations skip it until it is set true again.
                if (shadowGameActivity.isReady) {
                    shadowGameActivity.isReady = false;
                    shadowGameActivity.soundManager.playSound(R.raw.find_the_item_that_matches_the_shadow);
                    return;
                }
                return;
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        switch (this.mode) {
            case 0:
                // The layout and object are made visible at the start so the hide animation has
                // something to show.
                this.layout.setVisibility(View.VISIBLE);
                this.activity.objectImage.setVisibility(View.VISIBLE);
                if (!this.activity.isPaused) {
                    this.activity.soundManager.playSound(R.raw.random_anim_boing);
                    return;
                }
                return;
            default:
                this.layout.setVisibility(View.VISIBLE);
                // The platform switches to the hole image as the show animation begins; the end of
                // a hide puts the table back.
                this.activity.platformHole.setImageResource(R.drawable.sd_platform_hole);
                if (!this.activity.isPaused) {
                    this.activity.soundManager.playSound(R.raw.random_anim_boing);
                    return;
                }
                return;
        }
    }
}
