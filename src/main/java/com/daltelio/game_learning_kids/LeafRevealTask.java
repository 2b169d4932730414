/*
 * Delayed step for IcySceneFragment, chosen by kind. Kind 0 hides the animal image and calls the
 * game callback's onStart. Any other kind plays the hiding-place prompt, unless the round is
 * already answered, and then makes the children of bgFrame clickable.
 */
package com.daltelio.game_learning_kids;

import android.view.View;

public final class LeafRevealTask implements Runnable {

    // 0 hides the animal, any other value re-enables the hiding places
    public final int kind;
    public final IcySceneFragment host;

    public LeafRevealTask(IcySceneFragment host, int i) {
        this.kind = i;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                IcySceneFragment icySceneFragment = this.host;
                icySceneFragment.animalImage.setVisibility(View.GONE);
                icySceneFragment.gameCallback.onStart();
                break;
            default:
                IcySceneFragment fragment = this.host;
                // The spoken prompt is skipped once answered is set, but the children are still
                // made clickable.
                if (!fragment.answered) {
                    fragment.soundPlayer.play(R.raw.touch_a_hiding_place_to_look_for);
                }

                // The index advances through ViewGroupHelper.nextIndex rather than i++, and the
                // loop ends once it reaches bgFrame's child count.
                for (int i = 0; i < fragment.bgFrame.getChildCount(); i = ViewGroupHelper.nextIndex(fragment.bgFrame, i, true, i, 1)) {
                    View child = fragment.bgFrame.getChildAt(i);
                    child.setClickable(true);
                }
                break;
        }
    }
}
