/*
 * One animation listener shared by several screens: the kind fixed at construction decides how the
 * four Object targets are cast and what runs at start and end. Kinds 0 and 1 post a follow-up task
 * to a ViewGroup, kind 2 re-enables three images, kind 3 plays a sound and swaps Lottie animations
 * in the dots activity, kinds 4 to 6 chain text animations in counting fragments, and other kinds
 * toggle images around a frame animation. A slot of the wrong type fails with ClassCastException
 * only when a callback fires.
 */
package com.daltelio.game_learning_kids;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.daltelio.game_learning_kids.mathmatic.ConnectDots.MathCountDotsActivity;

public final class ViewAnimationListener implements Animation.AnimationListener {
    // Selects which behaviour this listener runs and how the targets are interpreted.
    public final int kind;
    public final Object firstTarget;
    public final Object secondTarget;
    public final Object thirdTarget;
    public final Object fourthTarget;

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        // Only kind 3 and the default branch act at start; the other kinds wait for the end.
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                MathCountDotsActivity mathCountDotsActivity = (MathCountDotsActivity) this.fourthTarget;
                // Direction 0 picks girl_yay and any other direction yayy; nothing plays while
                // muted.
                if (mathCountDotsActivity.animationDirection == 0) {
                    if (!mathCountDotsActivity.muted) {
                        mathCountDotsActivity.soundManager.playSound(R.raw.girl_yay);
                        return;
                    }
                    return;
                }
                if (!mathCountDotsActivity.muted) {
                    mathCountDotsActivity.soundManager.playSound(R.raw.yayy);
                    return;
                }
                return;
            case 4:
                return;
            case 5:
                return;
            case 6:
                return;
            // Needs an ImageView in the first slot and an AnimationDrawable in the third, as the
            // three-argument constructor builds for a kind such as 7.
            default:
                ((ImageView) this.firstTarget).setVisibility(View.VISIBLE);
                ((AnimationDrawable) this.thirdTarget).start();
                return;
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        int i = 0;
        switch (this.kind) {
            // Kinds 0 and 1 post the same task type with crossed arguments: kind 0 passes 1 and
            // kind 1 passes 0; posting defers it until after this callback returns.
            case 0:
                ((ViewGroup) this.firstTarget).post(new DispatchTask2(this, 1));
                return;
            case 1:
                ((ViewGroup) this.firstTarget).post(new DispatchTask2(this, i));
                return;
            case 2:
                ((ImageView) this.firstTarget).setClickable(true);
                ((ImageView) this.secondTarget).setClickable(true);
                ((ImageView) this.thirdTarget).setClickable(true);
                return;
            case 3:
                LottieAnimationView firstAnimation = (LottieAnimationView) this.firstTarget;
                firstAnimation.clearAnimation();
                firstAnimation.setVisibility(View.INVISIBLE);
                LottieAnimationView secondAnimation = (LottieAnimationView) this.thirdTarget;
                secondAnimation.setVisibility(View.VISIBLE);
                secondAnimation.playAnimation();
                ((View) this.secondTarget).setVisibility(View.INVISIBLE);
                MathCountDotsActivity holder = (MathCountDotsActivity) this.fourthTarget;
                // Only direction 0 moves the cannon to its middle views; other directions leave
                // the cannon views unchanged.
                if (holder.animationDirection == 0) {
                    holder.cannonLeftFull.setVisibility(View.INVISIBLE);
                    holder.cannonMiddle.setVisibility(View.VISIBLE);
                    holder.cannonMiddleFull.setVisibility(View.VISIBLE);
                }
                // After 500 ms a delayed task tied to this listener runs on the activity's
                // handler.
                holder.handler.postDelayed(new DelayedTask2(this, 22), 500L);
                return;
            // Kinds 4 to 6 share one shape: stop the first animation, clear the second slot's text
            // view, then start the third animation on a label owned by the fragment, chaining one
            // text animation into the next.
            case 4:
                ((Animation) this.firstTarget).cancel();
                ((TextView) this.secondTarget).clearAnimation();
                ((AntCountingFragment) this.fourthTarget).tick2Tv.startAnimation((Animation) this.thirdTarget);
                return;
            case 5:
                ((Animation) this.firstTarget).cancel();
                ((TextView) this.secondTarget).clearAnimation();
                ((BeeCountingFragment) this.fourthTarget).tvTickOne.startAnimation((Animation) this.thirdTarget);
                return;
            case 6:
                ((Animation) this.firstTarget).cancel();
                ((TextView) this.secondTarget).clearAnimation();
                ((FishCountingFragment) this.fourthTarget).tickLabel2.startAnimation((Animation) this.thirdTarget);
                return;
            default:
                ((ImageView) this.firstTarget).setVisibility(View.INVISIBLE);
                ((ImageView) this.secondTarget).setVisibility(View.VISIBLE);
                ((AnimationDrawable) this.thirdTarget).stop();
                return;
        }
    }

    /**
     * Builds kind 1 only; kind 0 can come only from the general constructors.
     */
    public ViewAnimationListener(ViewGroup viewGroup, BaseFragment baseFragment, CallbackDispatcher callbackDispatcher, EventArgs eventArgs) {
        this.kind = 1;
        this.firstTarget = viewGroup;
        this.secondTarget = baseFragment;
        this.thirdTarget = callbackDispatcher;
        this.fourthTarget = eventArgs;
    }

    /**
     * Kind 3 stores the plain view in the second slot and the second Lottie view in the third,
     * matching the casts in both callbacks.
     */
    public ViewAnimationListener(MathCountDotsActivity holder, LottieAnimationView firstAnimation, LottieAnimationView secondAnimation, View view) {
        this.kind = 3;
        this.fourthTarget = holder;
        this.firstTarget = firstAnimation;
        this.thirdTarget = secondAnimation;
        this.secondTarget = view;
    }

    /**
     * The caller's kind decides how these slots are cast later, and nothing here checks that they
     * fit.
     */
    public ViewAnimationListener(Object fourthTarget, Object firstObject, View view, Object thirdObject, int kind) {
        this.kind = kind;
        this.fourthTarget = fourthTarget;
        this.firstTarget = firstObject;
        this.secondTarget = view;
        this.thirdTarget = thirdObject;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    /**
     * A hint view that stays shown while it moves and then hides; a frame animation set as its
     * image runs alongside (a still image runs none).
     */
    public ViewAnimationListener(Object owner, View view, int kind) {
        // The first slot is the given view and the second a new, unattached ImageView, so making
        // it visible at the end shows nothing; the third reuses the view's AnimationDrawable when
        // it has one, else an empty one.
        this(owner, view, new ImageView(view.getContext()), view instanceof ImageView && ((ImageView) view).getDrawable() instanceof AnimationDrawable
                ? ((ImageView) view).getDrawable() : new AnimationDrawable(), kind);
    }
}
