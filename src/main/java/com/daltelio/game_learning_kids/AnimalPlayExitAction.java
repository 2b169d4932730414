/*
 * Exit callback for the animal play screen: it finishes the activity and plays the slide-out-left
 * animation with no enter animation.
 */
package com.daltelio.game_learning_kids;

import com.daltelio.game_learning_kids.animals.AnimalPlayActivity;

public final class AnimalPlayExitAction
implements GameExitListener {
    public final AnimalPlayActivity activity;
    public final int mode;

    public AnimalPlayExitAction(AnimalPlayActivity animalPlayActivity, int n) {
        this.mode = n;
        this.activity = animalPlayActivity;
    }

    @Override
    public final void onExit() {
        // Both branches do the same thing, so the mode given at construction never changes the
        // result.
        switch (this.mode){
            default: {
                this.activity.finish();
                this.activity.overridePendingTransition(0, R.anim.slide_out_left);
                return;
            }
            case 0: {
                this.activity.finish();
                this.activity.overridePendingTransition(0, R.anim.slide_out_left);
            }
        }
    }
}
