package com.daltelio.game_learning_kids;

import com.daltelio.game_learning_kids.foods.FruitTruckActivity;

/**
 * Posted half a second after the fruit truck's dog barks (the screen posts kind 2): the dog closes
 * its mouth again.
 */
public final class DogBarkRunnable implements Runnable {
    public final FruitTruckActivity activity;
    public final int kind;

    public DogBarkRunnable(FruitTruckActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        activity.dog.setImageResource(R.drawable.dog_tongue);
    }
}
