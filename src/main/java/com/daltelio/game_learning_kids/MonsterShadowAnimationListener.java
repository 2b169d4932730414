/*
 * Drives a view around one animation of the shadow game. In mode 0 the view appears at the start;
 * at the end it is hidden and the platform image goes back to the table. Any other mode shows the
 * view and turns the platform into the hole at the start. The first such start while
 * activity.ready is set also launches the looping hint-hand slide. Both modes play the match sound
 * at the end unless the activity is paused.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.games.shadow.MonsterShadowActivity;

public final class MonsterShadowAnimationListener implements Animation.AnimationListener {
    public final int mode;
    public final MonsterShadowActivity activity;
    public final ConstraintLayout view;

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.mode) {
            case 0:
                view.setVisibility(View.INVISIBLE);
                activity.platformHole.setImageResource(R.drawable.sd_platfrom_table);
                // No sound while the game is paused.
                if (!activity.paused) {
                    activity.soundManager.play(R.raw.fishmatch);
                }
                break;

            default:
                view.setVisibility(View.VISIBLE);
                if (!activity.paused) {
                    activity.soundManager.play(R.raw.fishmatch);
                }
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        Animation translateAnim;

        switch (this.mode) {
            case 0:
                view.setVisibility(View.VISIBLE);
                break;

            default:
                view.setVisibility(View.VISIBLE);
                activity.platformHole.setImageResource(R.drawable.sd_platform_hole);
                // Clearing ready first means only one start launches the hint; later starts leave
                // the running hand alone.
                if (activity.ready) {
                    activity.ready = false;
                    // Slides the hand 150 pixels left of its place over 800 ms. A repeat count of
                    // -1 repeats it without end.
                    translateAnim = new TranslateAnimation(0f, -150f, 0f, 0f);
                    translateAnim.setDuration(800);
                    translateAnim.setRepeatCount(-1);
                    activity.hintHand.startAnimation(translateAnim);
                    translateAnim.setAnimationListener(new ActivityAnimationListener(activity, 17));
                }
                break;
        }

    }

    public MonsterShadowAnimationListener(MonsterShadowActivity activity, ConstraintLayout view, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.view = view;
    }
}
