package com.daltelio.game_learning_kids;

/**
 * The steps the shopping screen runs when the kid has slid in (posted by its animation listener):
 * the same steps as {@link FoodsShoppingStepTask} with that kind, 0 saying the wanted item and 1 letting
 * the items take taps.
 */
public final class ShoppingStepRunnable implements Runnable {
    public final FoodAnimationListener listener;
    public final int kind;

    public ShoppingStepRunnable(FoodAnimationListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void run() {
        new FoodsShoppingStepTask(listener.activity, kind).run();
    }
}
