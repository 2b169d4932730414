/*
 * Dismisses one of the IceCreamShopActivity hint views when it is touched: mode 0 the cone hint,
 * mode 1 the scoop hint, and any other mode the toppings hint. The hint's animation is cleared
 * before the view is hidden.
 */
package com.daltelio.game_learning_kids;

import android.view.MotionEvent;
import android.view.View;

import com.daltelio.game_learning_kids.foods.IceCreamShopActivity;

public final class IceCreamShopTouchListener implements View.OnTouchListener {
    public final int mode;
    public final IceCreamShopActivity activity;

    public IceCreamShopTouchListener(IceCreamShopActivity host, int action) {
        this.mode = action;
        this.activity = host;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int mode = this.mode;
        IceCreamShopActivity activity = this.activity;
        switch (mode) {
            case 0: {
                activity.hintCone.clearAnimation();
                activity.hintCone.setVisibility(View.INVISIBLE);
                // Returning true consumes every touch event, down, move and up alike, so the
                // view's own touch handling never runs, and each event hides the hint again.
                return true;
            }
            case 1: {
                activity.hintScoop.clearAnimation();
                activity.hintScoop.setVisibility(View.INVISIBLE);
                return true;
            }
            default: {
                activity.hintToppings.clearAnimation();
                activity.hintToppings.setVisibility(View.INVISIBLE);
                return true;
            }
        }
    }
}
