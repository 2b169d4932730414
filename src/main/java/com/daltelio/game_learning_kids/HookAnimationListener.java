package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;

import com.daltelio.game_learning_kids.vehicles.VehicleGarageActivity;

/**
 * Animation listener for one view of a game screen (host). Kinds 0-3, 5 and 6 are the looping hint
 * hands and pointers, shown while they run; kind 4 is the fishing hook pulled off the screen;
 * kinds 8 and 9 pop in the garage's options and then its shadows one by one.
 */
public final class HookAnimationListener implements Animation.AnimationListener {
    public final Object host;
    public final View view;
    public final int kind;

    public HookAnimationListener(Object host, View view, int kind) {
        this.host = host;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (kind) {
            case 8:
            case 9:
                ((VehicleGarageActivity) host).soundPlayer.play(R.raw.wordpop);
                return;
            case 4:
                return;
            default:
                view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (kind) {
            case 4:
                // The hook left with the fish; it does not snap back into sight.
                view.setVisibility(View.INVISIBLE);
                return;
            case 8: {
                view.setVisibility(View.VISIBLE);
                VehicleGarageActivity activity = (VehicleGarageActivity) host;
                // All options shown: the shadows follow, from the first.
                if (++activity.currentIndex < activity.optionBackgroundIds.length) {
                    activity.animateOptionIn();
                } else {
                    activity.currentIndex = 0;
                    activity.animateShadowIn();
                }
                return;
            }
            case 9: {
                view.setVisibility(View.VISIBLE);
                VehicleGarageActivity activity = (VehicleGarageActivity) host;
                // All shadows shown: the hint on the sound button plays, then the shadows take
                // drops.
                if (++activity.currentIndex < activity.shadowIds.length) {
                    activity.animateShadowIn();
                } else {
                    activity.currentIndex = 0;
                    activity.uiHandler.postDelayed(new GameTaskRunnable(this, 6), 300L);
                    activity.uiHandler.postDelayed(new GameTaskRunnable(this, 7), 1000L);
                }
                return;
            }
            default:
                // A hint that was stopped leaves no hand behind.
                view.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        if (kind != 4 && kind != 8 && kind != 9) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
