/*
 * Handles animator start and end events in one of two ways, chosen by kind. Kind 0 adds each
 * starting animator to the owning TransitionEffect's activeAnimators. When it ends, the animator
 * is removed from that set and from the AnimatorMap held as target. Any other kind treats owner as
 * the MathFootballActivity and target as the answer TextView the ball was kicked to. When that
 * kick ends, a correct answer starts the goal celebration and exit slides, and a wrong one sends
 * the ball back to its start.
 */
package com.daltelio.game_learning_kids;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.daltelio.game_learning_kids.mathmatic.MathFootball.MathFootballActivity;

public final class AnimationCallbackListener extends AnimatorListenerAdapter {
    /**
     * A value of 0 selects animator tracking, and every other value selects football result
     * handling. The casts of owner and target depend on this choice.
     */
    public final int kind;
    public final Object owner;
    public final Object target;

    public AnimationCallbackListener(int index, Object owner, Object tag) {
        this.kind = index;
        this.owner = owner;
        this.target = tag;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                ((TransitionEffect) this.owner).activeAnimators.add(animator);
                break;
            default:
                super.onAnimationStart(animator);
                break;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            // Removing the animator from both collections on end keeps them from holding finished
            // animators. A cancelled animator also reaches onAnimationEnd, so it is removed too.
            case 0:
                ((AnimatorMap) this.target).remove(animator);
                ((TransitionEffect) this.owner).activeAnimators.remove(animator);
                break;
            default:
                super.onAnimationEnd(animator);
                MathFootballActivity mathFootballActivity = (MathFootballActivity) this.owner;
                mathFootballActivity.ballView.clearAnimation();
                TextView textView = (TextView) this.target;
                // The tapped answer's text must parse as an integer, or parseInt throws
                // NumberFormatException. The parsed value is compared with correctAnswer to choose
                // between celebrating and retrying.
                if (Integer.parseInt(textView.getText().toString()) == mathFootballActivity.correctAnswer) {
                    mathFootballActivity.confettiView.setAnimation("confetti.json");
                    mathFootballActivity.confettiView.playAnimation();
                    if (!mathFootballActivity.paused) {
                        mathFootballActivity.soundPlayer.playSound(R.raw.clap);
                    }
                    mathFootballActivity.goalText.setVisibility(View.VISIBLE);
                    mathFootballActivity.goalText.startAnimation(AnimationUtils.loadAnimation(mathFootballActivity, R.anim.zoom_in));
                    // With a screenHeight of 1920, halfScreenHeight is 960. The first slide brings
                    // a view down from 960 px above its place, and the second lifts the equation
                    // 960 px up, each over 1500 ms.
                    int halfScreenHeight = mathFootballActivity.screenHeight / 2;
                    Animation translateAnimation = new TranslateAnimation(0.0f, 0.0f, -halfScreenHeight, 0.0f);
                    translateAnimation.setDuration(1500L);
                    Animation translateAnimation2 = new TranslateAnimation(0.0f, 0.0f, 0.0f, -halfScreenHeight);
                    translateAnimation2.setDuration(1500L);
                    // Indices 0 to 2 are read, so operatorViews needs at least three TextViews,
                    // each inside a CardView parent. The ball has the same zoom-out started again
                    // on each pass.
                    for (int i = 0; i < 3; i++) {
                        Animation loadAnimation2 = AnimationUtils.loadAnimation(mathFootballActivity, R.anim.zoom_out);
                        ((CardView) ((TextView) mathFootballActivity.operatorViews.get(i)).getParent()).startAnimation(loadAnimation2);
                        mathFootballActivity.ballView.startAnimation(loadAnimation2);
                    }
                    mathFootballActivity.equationLayout.startAnimation(translateAnimation2);
                    translateAnimation2.setAnimationListener(new MathFootballAnimationListener(mathFootballActivity, 1));
                    // translateAnimation is not started here; it is only handed to the fade-out
                    // listener.
                    mathFootballActivity.fadeOutAnimation.setAnimationListener(new ChainedAnimationListener(13, mathFootballActivity, translateAnimation));
                    translateAnimation.setAnimationListener(new MathFootballAnimationListener(mathFootballActivity, 0));
                    break;
                } else {
                    mathFootballActivity.ballView.clearAnimation();
                    mathFootballActivity.ballView.setVisibility(View.VISIBLE);
                    float x = mathFootballActivity.ballView.getX();
                    float y = mathFootballActivity.ballView.getY();
                    // On a wrong answer, the ball moves from its current x and y back to the
                    // stored ballX and ballY over 800 ms, while turning one full circle over 1000
                    // ms.
                    ValueAnimator ballMoveAnimator = ValueAnimator.ofFloat(x, mathFootballActivity.ballX);
                    ballMoveAnimator.addUpdateListener(new BallUpdateListener(mathFootballActivity, 0));
                    ValueAnimator ballMoveAnimatorY = ValueAnimator.ofFloat(y, mathFootballActivity.ballY);
                    ballMoveAnimatorY.addUpdateListener(new BallUpdateListener(mathFootballActivity, 1));
                    ballMoveAnimator.setDuration(800L);
                    ballMoveAnimatorY.setDuration(800L);
                    AnimationUtils.loadAnimation(mathFootballActivity, R.anim.rotate_ball);
                    ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(mathFootballActivity.ballView, "rotation", 0.0f, 360.0f);
                    rotationAnimator.setDuration(1000L);
                    AnimatorSet animatorSet = new AnimatorSet();
                    // play().with() starts all three animators together, so the set ends with the
                    // 1000 ms rotation. At that point MathFootballHolderB with code 11 is
                    // notified.
                    animatorSet.play(ballMoveAnimator).with(rotationAnimator).with(ballMoveAnimatorY);
                    animatorSet.start();
                    animatorSet.addListener(new MathFootballHolderB(mathFootballActivity, 11));
                    break;
                }
        }
    }
}
