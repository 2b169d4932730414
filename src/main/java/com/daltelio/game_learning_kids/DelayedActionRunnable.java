/*
 * Delayed step for BeachAndRoomSceneFragment: mode 0 hides the umbrella view and calls the
 * callback's onStart; any other mode plays the hiding-place prompt unless muted.
 */
package com.daltelio.game_learning_kids;

import android.view.View;

public final class DelayedActionRunnable implements Runnable {

    public final int mode;

    public final BeachAndRoomSceneFragment target;

    public DelayedActionRunnable(BeachAndRoomSceneFragment fragment, int mode) {
        this.mode = mode;
        this.target = fragment;
    }

    @Override
    public final void run() {
        int i = mode;
        BeachAndRoomSceneFragment fragment = this.target;
        switch (i) {
            case 0: {
                fragment.umbrellaView.setVisibility(View.GONE);
                fragment.callback.onStart();
                break;
            }
            default: {
                if (!fragment.muted) {
                    fragment.sound.play(R.raw.touch_a_hiding_place_to_look_for);
                }
                // Clicks are enabled whether or not the fragment is muted.
                fragment.enableClicks();
                break;
            }
        }
    }
}
