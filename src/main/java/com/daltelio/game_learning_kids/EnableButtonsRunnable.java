/*
 * Deferred task that re-enables controls of the farm game held by the host callback. Mode 0
 * enables every option view and then plays the shadow-matching prompt, while any other mode
 * enables only the action button.
 */
package com.daltelio.game_learning_kids;

import com.daltelio.game_learning_kids.animals.FarmGameActivity;

public final class EnableButtonsRunnable implements Runnable {
    public final int mode;
    public final AnimationCallback2 host;

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // The host's target is cast to FarmGameActivity in every branch, so a target of
                // another type throws ClassCastException.
                FarmGameActivity farmGameActivity = (FarmGameActivity) host.target;
                for (int i : farmGameActivity.optionViewIds) {
                    farmGameActivity.findViewById(i).setEnabled(true);
                }
                FarmGameActivity farmGameActivity2 = (FarmGameActivity) host.target;
                farmGameActivity2.soundPlayer.playSound(R.raw.match_the_correct_shadow);
                break;
            default:
                ((FarmGameActivity) host.target).actionButton.setEnabled(true);
                break;
        }
    }

    public EnableButtonsRunnable(AnimationCallback2 animationCallback2, int i) {
        mode = i;
        host = animationCallback2;
    }
}
