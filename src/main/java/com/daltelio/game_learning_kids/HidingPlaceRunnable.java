/*
 * Deferred step of a hiding-place scene, chosen by mode. Mode 0 hides the animal and starts the
 * answer tracker. Any other mode prompts the player by sound and makes the background frame's
 * children clickable so a hiding place can be touched.
 */
package com.daltelio.game_learning_kids;

import android.view.View;

public final class HidingPlaceRunnable implements Runnable {
    public final SceneFragment host;
    public final int mode;

    public HidingPlaceRunnable(SceneFragment sceneFragment, int mode) {
        this.mode = mode;
        this.host = sceneFragment;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        SceneFragment sceneFragment = this.host;
        switch (mode) {
            case 0:
                // The animal also gives up its layout space.
                sceneFragment.theAnimalView.setVisibility(View.GONE);
                MoveAndTouchTracker progressTracker3 = sceneFragment.answerTracker;
                progressTracker3.start();
                break;
            default:
                // While the scene is paused the prompt is skipped, but the children are still made
                // clickable.
                if (!sceneFragment.paused) {
                    sceneFragment.sound.play(R.raw.touch_a_hiding_place_to_look_for);
                }
                // The next index comes from ChildViews.advance, and getChildCount is re-read on
                // each pass.
                for (int i = 0; i < sceneFragment.bgFrame.getChildCount(); i = ChildViews.advance(sceneFragment.bgFrame, i, true, i, 1)) {
                    sceneFragment.bgFrame.getChildAt(i).setClickable(true);
                }
                break;
        }
    }
}
