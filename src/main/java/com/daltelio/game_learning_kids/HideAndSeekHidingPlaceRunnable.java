/*
 * Runs one of two queued steps on a HideAndSeekSceneFragment, chosen by mode. Mode 0 hides the
 * animal image and starts the reward controller. Any other mode plays the hiding-place prompt
 * unless sound is suppressed, then re-enables clicks.
 */
package com.daltelio.game_learning_kids;

import android.view.View;

public final class HideAndSeekHidingPlaceRunnable implements Runnable {
    @Override
    public final void run() {
        int i = this.mode;
        HideAndSeekSceneFragment fragment = this.owner;
        switch (i) {
            case 0:
                fragment.theAnimalImage.setVisibility(View.GONE);
                fragment.rewardController.onStart();
                return;
            default:
                // Clicks are re-enabled even when the prompt is skipped, so muting sound does not
                // leave the scene stuck.
                if (!fragment.soundSuppressed) {
                    fragment.soundPlayer.playSound(R.raw.touch_a_hiding_place_to_look_for);
                }
                fragment.enableAllClicks();
                return;
        }
    }

    public HideAndSeekHidingPlaceRunnable(HideAndSeekSceneFragment fragment, int mode) {
        this.mode = mode;
        this.owner = fragment;
    }

    public final int mode;

    public final HideAndSeekSceneFragment owner;
}
