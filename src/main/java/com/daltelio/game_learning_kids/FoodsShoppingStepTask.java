package com.daltelio.game_learning_kids;

import com.daltelio.game_learning_kids.foods.FoodsShoppingActivity;

/**
 * Delayed steps of the shopping screen. Kind 0 says the name of the item the kid wants, kind 1
 * lets the three items take taps, and kind 2, posted after every tap, lets the round take the next
 * answer.
 */
public final class FoodsShoppingStepTask implements Runnable {
    public final FoodsShoppingActivity activity;
    public final int kind;

    public FoodsShoppingStepTask(FoodsShoppingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                activity.soundManager.play(activity.targetItems.get(0).count);
                return;
            case 1:
                activity.fruit1.setClickable(true);
                activity.fruit2.setClickable(true);
                activity.fruit3.setClickable(true);
                return;
            default:
                activity.isClicked = false;
                return;
        }
    }
}
