/*
 * Runs the staged intro and the round ending of the animal matching screen by reacting to view
 * animations on AnimalMatchActivity. Each animation gets its own listener, and the stage number
 * picks what happens when that animation starts and ends. Stages 0 to 2 reveal the three animals
 * and their shadows. Stage 2 also launches the train slide, which is given a stage 3 listener. Any
 * other stage closes a round. The listener changes the activity's public views and counters
 * directly, so those fields are state shared by both classes.
 */
package com.daltelio.game_learning_kids;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.daltelio.game_learning_kids.animals.AnimalMatchActivity;
import com.daltelio.game_learning_kids.stickerbook.StickerBookActivity;

public final class AnimalMatchAnimationListener implements Animation.AnimationListener {
    /**
     * Activity whose views, sounds and counters every branch reads or changes.
     */
    public final AnimalMatchActivity activity;
    /**
     * Picks the branch in both callbacks; 0 to 3 have their own cases, and any other value takes
     * the round-ending default.
     */
    public final int stage;

    @Override
    public final void onAnimationEnd(Animation animation) {
        int stage = this.stage;
        final AnimalMatchActivity animalMatchActivity = this.activity;
        switch (stage) {
            case 0:
                animalMatchActivity.shadowView1.setVisibility(View.VISIBLE);
                animalMatchActivity.soundManager.play(R.raw.wordpop);
                return;
            case 1:
                animalMatchActivity.shadowView2.setVisibility(View.VISIBLE);
                animalMatchActivity.soundManager.play(R.raw.wordpop);
                return;
            case 2:
                animalMatchActivity.shadowView3.setVisibility(View.VISIBLE);
                animalMatchActivity.soundManager.play(R.raw.wordpop);
                ((AnimationDrawable) animalMatchActivity.smokeView.getDrawable()).start();
                // Starts the train 3000 pixels left of its laid-out position and slides it back in
                // over 2.5 seconds.
                TranslateAnimation translateAnimation = new TranslateAnimation(-3000.0f, 0.0f, 0.0f, 0.0f);
                translateAnimation.setDuration(2500L);
                animalMatchActivity.layTrain.startAnimation(translateAnimation);
                // The stage 3 listener makes the train visible when the slide starts and plays the
                // instruction sound when it ends.
                translateAnimation.setAnimationListener(new AnimalMatchAnimationListener(animalMatchActivity, 3));
                return;
            case 3:
                animalMatchActivity.soundManager.play(R.raw.match_the_correct_shadow);
                return;
            default:
                // Default stage: the round is over, so its score is reported and the per-round
                // counts are cleared before the next step is chosen.
                animalMatchActivity.layTrain.setVisibility(View.INVISIBLE);
                animalMatchActivity.dropCount++;
                animalMatchActivity.resultReporter.report(animalMatchActivity.correctCount, animalMatchActivity.correctAttempts, animalMatchActivity.getString(R.string.an_match), false);
                animalMatchActivity.correctAttempts = 0;
                animalMatchActivity.correctCount = 0;
                // Each finished round adds one to dropCount, so rounds 1 to 4 start another round;
                // after the fifth, dropCount goes from 4 to 5, 5 < 5 fails, and the reward choice
                // below runs.
                if (animalMatchActivity.dropCount < 5) {
                    animalMatchActivity.startRound();
                    return;
                }
                // The random value picks the reward: 1 opens the sticker book, 2 opens the diamond
                // reward, and any other value shows balloons on this screen.
                int nextInt = RandomUtil.nextInt(3);
                if (nextInt == 1) {
                    // The return target is stored in GameConfig2.nextIntent before this
                    // activity finishes.
                    GameConfig2.nextIntent = new Intent(animalMatchActivity.getApplicationContext(), AnimalMatchActivity.class);
                    animalMatchActivity.finish();
                    animalMatchActivity.startActivity(new Intent(animalMatchActivity, StickerBookActivity.class));
                    return;
                }
                if (nextInt != 2) {
                    // Only this branch keeps the activity open, so dropCount is reset here and the
                    // next five rounds count from zero.
                    animalMatchActivity.dropCount = 0;
                    animalMatchActivity.balloonContainer.setVisibility(View.VISIBLE);
                    BalloonView balloonView = animalMatchActivity.balloonView;
                    // begin is called only when the balloon view has finished its previous run, so
                    // a running celebration is not restarted.
                    if (balloonView != null && balloonView.isFinished()) {
                        balloonView.begin(10);
                    }
                    animalMatchActivity.soundManager.play(R.raw.clap);
                    animalMatchActivity.soundManager.stop();
                    return;
                }
                // Same hand-off as the sticker book branch, but to the diamond reward screen.
                GameConfig2.nextIntent = new Intent(animalMatchActivity.getApplicationContext(), AnimalMatchActivity.class);
                animalMatchActivity.finish();
                animalMatchActivity.startActivity(new Intent(animalMatchActivity, DiamonRewardActivity.class));
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        int stage = this.stage;
        final AnimalMatchActivity animalMatchActivity = this.activity;
        switch (stage) {
            case 0:
                animalMatchActivity.leftAnimal.setVisibility(View.VISIBLE);
                return;
            case 1:
                animalMatchActivity.middleAnimal.setVisibility(View.VISIBLE);
                return;
            case 2:
                animalMatchActivity.rightAnimal.setVisibility(View.VISIBLE);
                return;
            case 3:
                animalMatchActivity.layTrain.setVisibility(View.VISIBLE);
                animalMatchActivity.soundManager.play(R.raw.train_anim);
                return;
            // Stages above 3 play the train sound without changing any visibility.
            default:
                animalMatchActivity.soundManager.play(R.raw.train_anim);
                return;
        }
    }

    public AnimalMatchAnimationListener(AnimalMatchActivity animalMatchActivity, int stage) {
        this.stage = stage;
        this.activity = animalMatchActivity;
    }
}
