/*
 * Advances the piggy-bank counting game each time an animation it listens to ends, with kind
 * choosing the action. Kind 0 hides the choice controls, drops slotLayout4 into place and slides
 * one of three animals in from the right, then hands the next step to a CatBankSlideOutListener.
 * Any other kind hides the animals, restores the equation controls and either sets up another
 * round or, once roundCount reaches 4, closes the session with a clap, a possible reward, saved
 * progress and reset counters. All state it reads and writes lives in the activity's public
 * fields.
 */
package com.daltelio.game_learning_kids;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.view.View;
import android.view.animation.TranslateAnimation;

import com.daltelio.game_learning_kids.mathmatic.MathCatBank.CatBankActivity;
import com.daltelio.game_learning_kids.stickerbook.StickerBookActivity;

import java.util.Random;

public final class CatBankAnimationListener extends AnimatorListenerAdapter {

    /**
     * Kind 0 selects the animal-entrance step; every other value selects the end-of-round step in
     * onAnimationEnd.
     */
    public final int kind;
    public final CatBankActivity activity;
    public final View view;

    public CatBankAnimationListener(CatBankActivity catBankActivity, View v, int i) {
        this.kind = i;
        this.activity = catBankActivity;
        this.view = v;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        int i = this.kind;
        CatBankActivity catBankActivity = this.activity;
        View view = this.view;
        switch (i) {
            case 0:
                view.clearAnimation();
                catBankActivity.choiceBar.setVisibility(View.GONE);
                catBankActivity.vanishLayout.setVisibility(View.GONE);

                // Moves slotLayout4 from 100 px above its place to 10 px below it over 1.5 s;
                // ActivityAnimationListener kind 18 takes over when it ends.
                TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, -100.0f, 10.0f);
                translateAnimation.setDuration(1500L);
                catBankActivity.slotLayout4.startAnimation(translateAnimation);
                translateAnimation.setAnimationListener(
                        new ActivityAnimationListener(catBankActivity, 18));

                // 0, 1 or 2 picks the elephant, lion or hippo, and the same index goes to
                // CatBankSlideOutListener so it acts on the animal that was shown.
                int animalIndex = new Random().nextInt(3);
                // Starts 300 px to the right and ends at the view's own position, so the animal
                // slides in leftward.
                TranslateAnimation translateAnimation2 = new TranslateAnimation(300.0f, 0.0f, 0.0f, 0.0f);
                translateAnimation2.setDuration(1500L);

                if (animalIndex == 0) {
                    catBankActivity.elephantAnim.startAnimation(translateAnimation2);
                } else if (animalIndex == 1) {
                    catBankActivity.lionAnim.startAnimation(translateAnimation2);
                } else if (animalIndex == 2) {
                    catBankActivity.hippoAnim.startAnimation(translateAnimation2);
                }

                translateAnimation2.setAnimationListener(new CatBankSlideOutListener(catBankActivity, animalIndex, 0));
                return;

            // Resets the stage for the next question: all three animals are hidden, the animated
            // view and the answer controls are shown, and the collected answerTags are emptied.
            default:
                catBankActivity.elephantAnim.setVisibility(View.INVISIBLE);
                catBankActivity.lionAnim.setVisibility(View.INVISIBLE);
                catBankActivity.hippoAnim.setVisibility(View.INVISIBLE);
                view.setVisibility(View.VISIBLE);

                catBankActivity.choiceBar.setVisibility(View.VISIBLE);
                catBankActivity.vanishLayout.setVisibility(View.VISIBLE);
                catBankActivity.equationLayout.setVisibility(View.VISIBLE);
                catBankActivity.answerTags.clear();

                int rounds = catBankActivity.roundCount;
                // Allows four more rounds: starting from roundCount 0, setupRound runs at 0, 1, 2
                // and 3, and the call that finds 4 ends the session. Neither roundCount nor
                // mistakes is reset here.
                if (rounds < 4) {
                    catBankActivity.setupRound();
                    catBankActivity.roundCount++;
                    catBankActivity.mistakes++;
                    AnimationHelper2.logValue(new StringBuilder("shValue: "), catBankActivity.mistakes, "sh");
                } else {
                    catBankActivity.equationLayout.setVisibility(View.GONE);
                    catBankActivity.choiceBar.setVisibility(View.GONE);
                    catBankActivity.vanishLayout.setVisibility(View.GONE);

                    catBankActivity.soundPlayer.playSound(R.raw.clap);

                    int total = catBankActivity.mistakes;
                    // A reward comes only when mistakes is a nonzero even number: with 4 one is
                    // drawn, with 3 or 0 none is.
                    if (total != 0 && total % 2 == 0) {
                        // Results 1 and 2 leave the game for a reward screen; any other result
                        // shows balloons instead.
                        int reward = RandomUtil.randomInt(3);

                        if (reward == 1) {
                            // nextIntent records a fresh CatBankActivity so the reward screen can
                            // come back here; the current activity is finished before the reward
                            // starts.
                            GameConfig2.nextIntent = new Intent(catBankActivity.getApplicationContext(), CatBankActivity.class);
                            catBankActivity.finish();

                            Intent intent = new Intent(catBankActivity, StickerBookActivity.class);
                            catBankActivity.startActivity(intent);
                        } else if (reward == 2) {
                            GameConfig2.nextIntent = new Intent(catBankActivity.getApplicationContext(), CatBankActivity.class);
                            catBankActivity.finish();

                            Intent intent2 = new Intent(catBankActivity, DiamonRewardActivity.class);
                            catBankActivity.startActivity(intent2);
                        } else {
                            BalloonView balloonView = catBankActivity.balloonView;
                            // Balloons start only when a balloon view exists and its previous run
                            // has finished, so a running balloon animation is not restarted.
                            if (balloonView != null && balloonView.isFinished()) {
                                AnimationHelper2.logValue(new StringBuilder("TempData.BALLOON_WIDTH: "), TempData.balloonWidth, "dsds");

                                catBankActivity.balloonContainer.setVisibility(View.VISIBLE);
                                catBankActivity.balloonView.begin(10);
                            }
                        }
                    }

                    // Progress is saved with this session's correct count and score before both
                    // are zeroed.
                    catBankActivity.billingHelper.saveProgress(
                            catBankActivity.correctCount,
                            catBankActivity.score,
                            catBankActivity.getString(R.string.math_pigybank),
                            false);

                    catBankActivity.correctCount = 0;
                    catBankActivity.score = 0;
                }
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Kind 0 ignores the start; other kinds defer to the adapter's default.
        switch (this.kind) {
            case 0:
                break;
            default:
                super.onAnimationStart(animator);
                break;
        }
    }
}
