/*
 * Gives AnimalMatchActivity two callbacks. Exiting closes the activity with a slide-out-left
 * animation and no enter animation. invoke restarts play by zeroing dropCount before calling
 * startRound.
 */
package com.daltelio.game_learning_kids;

import com.daltelio.game_learning_kids.animals.AnimalMatchActivity;

public final class AnimalMatchNavigator implements ExitListener, Action2 {
    public final AnimalMatchActivity activity;

    @Override
    public final void onExit() {
        AnimalMatchActivity itemsShapesAndSizesActivity = this.activity;
        itemsShapesAndSizesActivity.finish();
        itemsShapesAndSizesActivity.overridePendingTransition(0, R.anim.slide_out_left);
    }

    public AnimalMatchNavigator(AnimalMatchActivity activity) {
        this.activity = activity;

    }


    @Override
    public final void invoke() {
        AnimalMatchActivity itemListActivity = this.activity;
        // Zeroed before startRound so the new round counts drops from scratch.
        itemListActivity.dropCount = 0;
        itemListActivity.startRound();
    }
}
