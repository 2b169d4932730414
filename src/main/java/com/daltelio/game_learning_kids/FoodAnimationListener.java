/*
 * Drives the intro of FoodsShoppingActivity with two kinds of listener. A type 0 listener runs on
 * each fruit's zoom: its start shows the current fruit, and its end either replays the zoom for
 * the next index or, after the last fruit, slides the kid's parent view in with a type 1 listener.
 * The type 1 listener blocks kid and cart taps while the slide runs. When the slide ends it
 * re-enables those taps, turns fruit clicks off and schedules two ShoppingStepRunnable steps on
 * the activity's handler.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.daltelio.game_learning_kids.foods.FoodsShoppingActivity;

public final class FoodAnimationListener implements Animation.AnimationListener {

    /** 0 reveals the fruits one by one, anything else handles the kid sliding in. */
    public final int type;

    public final FoodsShoppingActivity activity;

    public FoodAnimationListener(FoodsShoppingActivity foodsShoppingActivity, int i) {
        this.type = i;
        this.activity = foodsShoppingActivity;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        switch (this.type) {
            case 0:
                // The index advances at each zoom end. While it is below imageViews.length another
                // zoom plays, so each fruit appears once, in order.
                int i = this.activity.currentImageIndex + 1;
                this.activity.currentImageIndex = i;
                // With three image views, the zoom ends at index 0 and 1 replay the zoom. The end
                // at index 2 moves the index to 3, fails this test and starts the slide.
                if (i < this.activity.imageViews.length) {
                    this.activity.playZoomAnimation();
                    return;
                }
                View view = (View) this.activity.kidImageView.getParent();
                // The slide starts 2000 pixels left of the view's laid-out position and moves to
                // it over 1.5 seconds; fill-after keeps the view at the end position.
                TranslateAnimation translateAnimation = new TranslateAnimation(-2000.0f, 0.0f, 0.0f, 0.0f);
                translateAnimation.setDuration(1500L);
                translateAnimation.setFillAfter(true);
                view.startAnimation(translateAnimation);
                translateAnimation.setAnimationListener(new FoodAnimationListener(this.activity, 1));
                // The fruits become clickable and enabled as the slide begins; the type 1 end
                // handler clears their clickable flag again but leaves them enabled.
                this.activity.fruit1.setClickable(true);
                this.activity.fruit1.setEnabled(true);
                this.activity.fruit2.setClickable(true);
                this.activity.fruit2.setEnabled(true);
                this.activity.fruit3.setClickable(true);
                this.activity.fruit3.setEnabled(true);
                return;
            default:
                this.activity.kidImageView.setClickable(true);
                this.activity.cartImageView.setClickable(true);
                this.activity.fruit1.setClickable(false);
                this.activity.fruit2.setClickable(false);
                this.activity.fruit3.setClickable(false);
                this.activity.soundManager.play(R.raw.touch);
                // Both steps get this listener and run 700 ms and 1000 ms after the slide ends, so
                // step 0 runs before step 1.
                this.activity.handler.postDelayed(new ShoppingStepRunnable(this, 0), 700L);
                this.activity.handler.postDelayed(new ShoppingStepRunnable(this, 1), 1000L);
                return;
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        switch (this.type) {
            case 0:
                this.activity.soundManager.play(R.raw.wordpop);
                // Shows the fruit at the current index as its zoom starts. The index must be below
                // imageViews.length.
                this.activity.imageViews[this.activity.currentImageIndex].setVisibility(View.VISIBLE);
                return;
            default:
                ((View) this.activity.kidImageView.getParent()).setVisibility(View.VISIBLE);
                this.activity.soundManager.play(R.raw.random_anim_boing);
                this.activity.cartFruitsImageview.setVisibility(View.INVISIBLE);
                this.activity.kidImageView.setClickable(false);
                this.activity.cartImageView.setClickable(false);
                return;
        }
    }
}
