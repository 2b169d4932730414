package com.daltelio.game_learning_kids;

import com.daltelio.game_learning_kids.foods.FruitTruckActivity;

/**
 * Posted half a second after a fruit drop: the dog's happy (kind 0) or sad (kind 1) face goes back
 * to its normal face.
 */
public final class FruitTruckRunnable implements Runnable {
    public final FruitTruckActivity activity;
    public final int kind;

    public FruitTruckRunnable(FruitTruckActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        activity.dog.setImageResource(R.drawable.dog_1);
        if (kind == 1) {
            activity.dog.setEnabled(true);
        }
    }
}
