/*
 * Handles the end of the mole animations in the single-player whack-a-mole game, chosen by kind.
 * Even kinds 0, 2 and 4 start the fall animation of mole 1, 2 or 3 while the game runs, and hide
 * that mole once it has stopped. Odd kinds 1, 3 and 5 act only if that mole was not hit, and
 * rotate to the next mole in the order 1 to 2, 2 to 3, 3 to 1. Any other kind hides the banner.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;

import com.daltelio.game_learning_kids.games.wackamole.WakaMoleSingleActivity;

public final class WakaMoleSingleAnimationListener implements Animation.AnimationListener {
    public final int kind;
    public final WakaMoleSingleActivity activity;

    @Override
    public final void onAnimationEnd(Animation animation) {
        int mode = this.kind;
        WakaMoleSingleActivity game = this.activity;
        switch(mode) {
            // While running, the fall starts only for a non-negative index. Once stopped, the mole
            // is hidden instead.
            case 0:
                if (game.running) {
                    int index = game.activeMole1;
                    if (index >= 0) {
                        game.moles[index].startAnimation(game.moleFallAnimation1);
                    }
                } else {
                    game.moles[game.activeMole1].setVisibility(View.GONE);
                }
                break;
            case 1:
                // On a miss the mole is hidden, the next mole is set up, and the gauge grows by
                // one. For example, kind 3 with secondMoleHit false hides moles[activeMole2],
                // calls updateThirdMole, raises gaugeProgress from 4 to 5, then refreshes the
                // gauge.
                if (!game.firstMoleHit) {
                    game.moles[game.activeMole1].setVisibility(View.GONE);
                    game.updateSecondMole();
                    ++game.gaugeProgress;
                    game.updateGauge();
                }
                break;
            case 2:
                if (game.running) {
                    int index = game.activeMole2;
                    if (index >= 0) {
                        game.moles[index].startAnimation(game.moleFallAnimation2);
                    }
                } else {
                    game.moles[game.activeMole2].setVisibility(View.GONE);
                }
                break;
            case 3:
                if (!game.secondMoleHit) {
                    game.moles[game.activeMole2].setVisibility(View.GONE);
                    game.updateThirdMole();
                    ++game.gaugeProgress;
                    game.updateGauge();
                }
                break;
            case 4:
                if (game.running) {
                    int index = game.activeMole3;
                    if (index >= 0) {
                        game.moles[index].startAnimation(game.moleFallAnimation3);
                    }
                } else {
                    game.moles[game.activeMole3].setVisibility(View.GONE);
                }
                break;
            case 5:
                if (!game.thirdMoleHit) {
                    game.moles[game.activeMole3].setVisibility(View.GONE);
                    game.updateFirstMole();
                    ++game.gaugeProgress;
                    game.updateGauge();
                }
                break;
            default:
                // Kinds 6 and above, and negative kinds, reach this branch.
                game.banner.setVisibility(View.GONE);
        }

    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    /**
     * The activity is shared state: running, the active mole indexes, the hit flags and the gauge
     * are read and written on every animation end.
     */
    public WakaMoleSingleAnimationListener(WakaMoleSingleActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
