/*
 * Staged animation listener for the cupcake game: stage picks what each callback does, and stages
 * chain by attaching a new listener. A stage other than 0, 1 or 2 plays coins, then hides its view
 * and slides the cake away with a stage 2 listener. Stage 2 ends the round, by either resetting it
 * or, on the third round, showing a reward. Stage 1 greets, then arms dragging and starts a
 * looping hand hint whose stage 0 listener only makes the hand visible. Sounds play only while the
 * activity is not paused.
 */
package com.daltelio.game_learning_kids;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.colors.CupCakeGameActivity;
import com.daltelio.game_learning_kids.stickerbook.StickerBookActivity;

public final class CupCakeAnimationListener implements Animation.AnimationListener {
    /**
     * Which of the stages above this listener runs for.
     */
    public final int stage;
    public final CupCakeGameActivity activity;
    /**
     * View the current animation runs on; the callbacks show or hide it.
     */
    public final ImageView view;

    public CupCakeAnimationListener(CupCakeGameActivity activity, ImageView view, int stage) {
        this.stage = stage;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (stage) {
            case 0:
                break;
            case 1:
                view.setVisibility(View.VISIBLE);
                // Shows the first value of hatPairs' first pair, so the list must not be empty or
                // get(0) throws.
                activity.animalChild.setImageResource(activity.hatPairs.get(0).first);

                // The fade animation is cleared and the button hidden a few lines later, so the
                // button ends enabled but invisible, with readyState raised by one.
                activity.readyButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in_out));
                activity.readyState++;
                activity.readyButton.setEnabled(true);
                activity.readyButton.clearAnimation();
                activity.readyButton.setVisibility(View.INVISIBLE);
                activity.cakeLayout.setOnTouchListener(new DragTouchListener3(activity, 10));
                activity.animalChild.clearAnimation();
                activity.animalChild.setEnabled(true);
                activity.animalChild.setVisibility(View.VISIBLE);
                activity.animalChild.setOnDragListener(new GameDragListener(activity, 9));
                Integer matchTag = 3;
                activity.cakeLayout.setTag(matchTag);
                activity.animalChild.setTag(matchTag);
                ImageView handView = activity.cakeEatHand;
                DisplayMetrics metrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // Hand slides a quarter of the screen width to the left, repeating
                TranslateAnimation handAnimation = new TranslateAnimation(0.0f, -metrics.widthPixels / 4.0f, 0.0f, 0.0f);
                AnimationHelper2.configure(handAnimation, 1500L, -1, -1);
                handView.startAnimation(handAnimation);
                handAnimation.setRepeatCount(-1);
                handAnimation.setAnimationListener(new CupCakeAnimationListener(activity, handView, 0));
                break;
            case 2:
                // Only the third round ends with applause and a reward; earlier rounds call
                // resetRound instead.
                if (activity.roundCount == 3) {
                    if (!activity.paused) {
                        activity.soundManager.playSound(R.raw.clap);
                    }
                    // Choice 1 opens the sticker book and 2 the diamond reward, each after storing
                    // an intent back to this game in GameConfig2.nextIntent and finishing. Any
                    // other value shows the balloon celebration, but only if the canvas exists and
                    // has finished its frame.
                    int choice = RandomUtil.nextInt(3);
                    if (choice == 1) {
                        GameConfig2.nextIntent = new Intent(activity.getApplicationContext(), CupCakeGameActivity.class);
                        activity.finish();
                        activity.startActivity(new Intent(activity, StickerBookActivity.class));
                    } else if (choice != 2) {
                        BalloonCelebrationView particleView2 = activity.gameCanvas;
                        if (particleView2 != null && particleView2.isFrameFinished()) {
                            AnimationHelper2.log(new StringBuilder("TempData.BALLOON_WIDTH: "), TempData.balloonWidth, "");
                            activity.balloonContainer.setVisibility(View.VISIBLE);
                            activity.gameCanvas.start(15);
                        }
                    } else {
                        GameConfig2.nextIntent = new Intent(activity.getApplicationContext(), CupCakeGameActivity.class);
                        activity.finish();
                        activity.startActivity(new Intent(activity, DiamonRewardActivity.class));
                    }
                } else {
                   activity.resetRound();
                }
                // Hides the slid-away view after either outcome.
                view.setVisibility(View.INVISIBLE);
                return;
            default:
                view.clearAnimation();
                view.setVisibility(View.INVISIBLE);

                ImageView cakeView = activity.animalChild;

                // Slides the cake 3000 px to the right over 1000 ms without keeping the final
                // position; when it ends, the stage 2 listener decides the round.
                TranslateAnimation translationAnimation = new TranslateAnimation(0.0f, 3000.0f, 0.0f, 0.0f);
                translationAnimation.setDuration(1000);
                translationAnimation.setFillAfter(false);
                cakeView.startAnimation(translationAnimation);
                translationAnimation.setAnimationListener(new CupCakeAnimationListener(activity, cakeView, 2));
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (stage) {
            case 0:
                view.setVisibility(View.VISIBLE);
                return;
            case 1:
                if (!activity.paused) {
                    activity.soundManager.playSound(R.raw.boy_hi);
                }
                return;
            case 2:
                return;
            default:
                if (!activity.paused) {
                    activity.soundManager.playSound(R.raw.coins);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
