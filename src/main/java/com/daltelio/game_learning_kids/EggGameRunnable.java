/*
 * Carries out one step of the alphabet egg game, picked by an action code fixed at construction,
 * by reading and changing fields of the AlphabetEggGameActivity it holds: its round list, option
 * slots, hen images, counters, flags and sound player. Action 0 rewards an answer: it drops the
 * first round item, slides the four option slots back in, and moves one of five hens according to
 * correctInRound. At steps 10, 16 and 22 it posts another EggGameRunnable (actions 2, 3, 4) on
 * uiHandler 1000 ms later, matching the 1000 ms animations, to swap which hen is visible. Action
 * 10 ends the game by reporting progress, zeroing counters and opening a reward screen, while the
 * other codes re-enable inputs, play sounds or show the hint hand. It touches views and starts
 * ObjectAnimators, so it has to run on the main thread, where its follow-ups are posted.
 */
package com.daltelio.game_learning_kids;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.alphabets.AlphabetEggGameActivity;
import com.daltelio.game_learning_kids.stickerbook.StickerBookActivity;

public final class EggGameRunnable implements Runnable {
    /**
     * Selects the branch of run(); codes 0 to 10 each have a case, and any other value reaches the
     * default branch.
     */
    public final int action;
    /**
     * Held strongly and changed in place, so a delayed post keeps this activity reachable until
     * the runnable has run.
     */
    public final AlphabetEggGameActivity activity;

    public EggGameRunnable(AlphabetEggGameActivity mainActivity, int i) {
        this.action = i;
        this.activity = mainActivity;
    }

    /**
     * Every branch ends in a return, so exactly one action is carried out per call.
     */
    public final void run() {
        ImageView view;
        ObjectAnimator duration;
        ObjectAnimator objectAnimator;
        switch (this.action) {
            case 0:
                AlphabetEggGameActivity mainActivity = this.activity;
                // The guard keeps remove(0) from throwing IndexOutOfBoundsException when no letters
                // are left.
                if (!mainActivity.roundItems.isEmpty()) {
                    mainActivity.roundItems.remove(0);
                }
                // All four option slots are slid in before any hen moves, whatever the value of
                // correctInRound.
                mainActivity.slideInSlot(mainActivity.option1Layout);
                mainActivity.slideInSlot(mainActivity.option2Layout);
                mainActivity.slideInSlot(mainActivity.option3Layout);
                mainActivity.slideInSlot(mainActivity.option4Layout);
                // Cases 1 to 4 animate this first hen; later cases point view at hen2Image to
                // hen5Image instead.
                view = mainActivity.hen1Image;
                int screenWidth = mainActivity.screenSize[0];
                int screenHeight = mainActivity.screenSize[1];
                // Each step's X target is the screen width divided by a per-case divisor, so a
                // smaller divisor places the hen further right; with a width of 1080 px, case 1
                // gives 1080 / 2.9 ≈ 372.4 px.
                float f = (float) screenWidth;
                ObjectAnimator objectAnimator2;
                // Each correct answer moves the current hen one step; every sixth step hands over to the next hen.
                switch (mainActivity.correctInRound) {
                    case 1:
                        f /= 2.9f;
                        mainActivity.playHenAnimation(view);
                        duration = ObjectAnimator.ofFloat(view, View.X, f);
                        duration.setDuration(1000);
                        duration.start();
                        break;
                    // For a 1080 px width this step targets 1080 / 4.4 ≈ 245.5 px and the next one
                    // 1080 / 8.3 ≈ 130.1 px, so the first hen walks left step by step.
                    case 2:
                        f /= 4.4f;
                        mainActivity.playHenAnimation(view);
                        duration = ObjectAnimator.ofFloat(view, View.X, f);
                        duration.setDuration(1000);
                        duration.start();
                        break;
                    case 3:
                        f /= 8.3f;
                        mainActivity.playHenAnimation(view);
                        duration = ObjectAnimator.ofFloat(view, View.X, f);
                        duration.setDuration(1000);
                        duration.start();
                        break;
                    // X and Y are animated together, for example to 1080 / 1.7 ≈ 635.3 px and 1920
                    // / 5 = 384 px, and the follow-up is posted after 1000 ms so it starts when
                    // both animations finish.
                    case 4:
                        f /= 1.7f;
                        duration = ObjectAnimator.ofFloat(view, View.X, f);
                        duration.setDuration(1000);
                        duration.start();
                        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, View.Y, screenHeight / 5.0f);
                        ofFloat.setDuration(1000);
                        ofFloat.start();
                        mainActivity.uiHandler.postDelayed(new SwitchRunnable(13,mainActivity, view), 1000);
                        break;
                    // Hens two to five share one divisor series, 2.1, 2.75, 4.0, 7.5 and 45; for a
                    // 1080 px width the targets are about 514.3, 392.7, 270, 144 and 24 px, moving
                    // each hen left.
                    case 5:
                        f /= 2.1f;
                        view = mainActivity.hen2Image;
                        mainActivity.playHenAnimation(view);
                        objectAnimator = duration = ObjectAnimator.ofFloat(view, View.X, f);
                        duration.setDuration(1000);
                        objectAnimator.start();
                        break;
                    case 6:
                        f /= 2.75f;
                        view = mainActivity.hen2Image;
                        mainActivity.playHenAnimation(view);
                        objectAnimator = duration = ObjectAnimator.ofFloat(view, View.X, f);
                        duration.setDuration(1000);
                        objectAnimator.start();
                        break;
                    case 7:
                        f /= 4.0f;
                        view = mainActivity.hen2Image;
                        mainActivity.playHenAnimation(view);
                        objectAnimator = duration = ObjectAnimator.ofFloat(view, View.X, f);
                        duration.setDuration(1000);
                        objectAnimator.start();
                        break;
                    case 8:
                        f /= 7.5f;
                        view = mainActivity.hen2Image;
                        mainActivity.playHenAnimation(view);
                        objectAnimator = duration = ObjectAnimator.ofFloat(view, View.X, f);
                        duration.setDuration(1000);
                        objectAnimator.start();
                        break;
                    case 9:
                        f /= 45.0f;
                        view = mainActivity.hen2Image;
                        mainActivity.playHenAnimation(view);
                        objectAnimator = duration = ObjectAnimator.ofFloat(view, View.X, f);
                        duration.setDuration(1000);
                        objectAnimator.start();
                        break;
                    // Last step for the second hen: it moves to width / 1.7 and height / 2.5 (768
                    // px for a 1920 px height), and action 2 is posted so the hen swap happens
                    // once this 1000 ms move ends.
                    case 10:
                        f /= 1.7f;
                        mainActivity.playHenAnimation(mainActivity.hen2Image);
                        duration = ObjectAnimator.ofFloat(mainActivity.hen2Image, View.X, f);
                        duration.setDuration(1000);
                        duration.start();
                        objectAnimator2 = ObjectAnimator.ofFloat(mainActivity.hen2Image, View.Y, (float) (screenHeight / 2.5f));
                        objectAnimator2.setDuration(1000);
                        objectAnimator2.start();
                        mainActivity.uiHandler.postDelayed(new EggGameRunnable(mainActivity, 2), 1000);
                        break;
                    // Same divisor series as the second hen, now applied to hen3Image.
                    case 11:
                        f /= 2.1f;
                        view = mainActivity.hen3Image;
                        mainActivity.playHenAnimation(view);
                        objectAnimator = duration = ObjectAnimator.ofFloat(view, View.X, f);
                        duration.setDuration(1000);
                        objectAnimator.start();
                        break;
                    case 12:
                        f /= 2.75f;
                        view = mainActivity.hen3Image;
                        mainActivity.playHenAnimation(view);
                        objectAnimator = duration = ObjectAnimator.ofFloat(view, View.X, f);
                        duration.setDuration(1000);
                        objectAnimator.start();
                        break;
                    case 13:
                        f /= 4.0f;
                        view = mainActivity.hen3Image;
                        mainActivity.playHenAnimation(view);
                        objectAnimator = duration = ObjectAnimator.ofFloat(view, View.X, f);
                        duration.setDuration(1000);
                        objectAnimator.start();
                        break;
                    case 14:
                        f /= 7.5f;
                        view = mainActivity.hen3Image;
                        mainActivity.playHenAnimation(view);
                        objectAnimator = duration = ObjectAnimator.ofFloat(view, View.X, f);
                        duration.setDuration(1000);
                        objectAnimator.start();
                        break;
                    case 15:
                        f /= 45.0f;
                        view = mainActivity.hen3Image;
                        mainActivity.playHenAnimation(view);
                        objectAnimator = duration = ObjectAnimator.ofFloat(view, View.X, f);
                        duration.setDuration(1000);
                        objectAnimator.start();
                        break;
                    // Last step for the third hen, with a Y target of height / 2 (960 px for 1920
                    // px), and action 3 posted 1000 ms later to bring in the fourth hen.
                    case 16:
                        f /= 1.7f;
                        mainActivity.playHenAnimation(mainActivity.hen3Image);
                        duration = ObjectAnimator.ofFloat(mainActivity.hen3Image, View.X, f);
                        duration.setDuration(1000);
                        duration.start();
                        objectAnimator2 = ObjectAnimator.ofFloat(mainActivity.hen3Image, View.Y, screenHeight / 2.0f);
                        objectAnimator2.setDuration(1000);
                        objectAnimator2.start();
                        mainActivity.uiHandler.postDelayed(new EggGameRunnable(mainActivity, 3), 1000);
                        break;
                    case 17:
                        f /= 2.1f;
                        view = mainActivity.hen4Image;
                        mainActivity.playHenAnimation(view);
                        objectAnimator = duration = ObjectAnimator.ofFloat(view, View.X, f);
                        duration.setDuration(1000);
                        objectAnimator.start();
                        break;
                    case 18:
                        f /= 2.75f;
                        view = mainActivity.hen4Image;
                        mainActivity.playHenAnimation(view);
                        objectAnimator = duration = ObjectAnimator.ofFloat(view, View.X, f);
                        duration.setDuration(1000);
                        objectAnimator.start();
                        break;
                    case 19:
                        f /= 4.0f;
                        view = mainActivity.hen4Image;
                        mainActivity.playHenAnimation(view);
                        objectAnimator = duration = ObjectAnimator.ofFloat(view, View.X, f);
                        duration.setDuration(1000);
                        objectAnimator.start();
                        break;
                    case 20:
                        f /= 7.5f;
                        view = mainActivity.hen4Image;
                        mainActivity.playHenAnimation(view);
                        objectAnimator = duration = ObjectAnimator.ofFloat(view, View.X, f);
                        duration.setDuration(1000);
                        // Same divisor series as the earlier hens, applied to hen4Image.
                        objectAnimator.start();
                        break;
                    case 21:
                        f /= 45.0f;
                        view = mainActivity.hen4Image;
                        mainActivity.playHenAnimation(view);
                        objectAnimator = duration = ObjectAnimator.ofFloat(view, View.X, f);
                        duration.setDuration(1000);
                        objectAnimator.start();
                        break;
                    // Last step for the fourth hen, with a Y target of height / 1.3 (about 1476.9
                    // px for 1920 px), and action 4 posted 1000 ms later to reveal the fifth hen.
                    case 22:
                        f /= 1.7f;
                        mainActivity.playHenAnimation(mainActivity.hen4Image);
                        duration = ObjectAnimator.ofFloat(mainActivity.hen4Image, View.X, f);
                        duration.setDuration(1000);
                        duration.start();
                        objectAnimator2 = ObjectAnimator.ofFloat(mainActivity.hen4Image, View.Y, (float) (screenHeight / 1.3f));
                        objectAnimator2.setDuration(1000);
                        objectAnimator2.start();
                        mainActivity.uiHandler.postDelayed(new EggGameRunnable(mainActivity, 4), 1000);
                        break;
                    // The fifth hen runs through the same five divisors in cases 23 to 27.
                    case 23:
                        f /= 2.1f;
                        view = mainActivity.hen5Image;
                        mainActivity.playHenAnimation(view);
                        objectAnimator = duration = ObjectAnimator.ofFloat(view, View.X, f);
                        duration.setDuration(1000);
                        objectAnimator.start();
                        break;
                    case 24:
                        f /= 2.75f;
                        mainActivity.playHenAnimation(mainActivity.hen5Image);
                        duration = ObjectAnimator.ofFloat(mainActivity.hen5Image, View.X, f);
                        duration.setDuration(1000);
                        duration.start();
                        break;
                    case 25:
                        f /= 4.0f;
                        mainActivity.playHenAnimation(mainActivity.hen5Image);
                        duration = ObjectAnimator.ofFloat(mainActivity.hen5Image, View.X, f);
                        duration.setDuration(1000);
                        duration.start();
                        break;
                    case 26:
                        f /= 7.5f;
                        mainActivity.playHenAnimation(mainActivity.hen5Image);
                        duration = ObjectAnimator.ofFloat(mainActivity.hen5Image, View.X, f);
                        duration.setDuration(1000);
                        duration.start();
                        break;
                    case 27:
                        f /= 45.0f;
                        mainActivity.playHenAnimation(mainActivity.hen5Image);
                        duration = ObjectAnimator.ofFloat(mainActivity.hen5Image, View.X, f);
                        duration.setDuration(1000);
                        duration.start();
                        break;
                    // No divisor is applied, so the X target is the full screen width, and
                    // playHenAnimation is called twice in this case.
                    case 28:
                        mainActivity.playHenAnimation(mainActivity.hen5Image);
                        duration = ObjectAnimator.ofFloat(mainActivity.hen5Image, View.X, f);
                        duration.setDuration(1000);
                        duration.start();
                        mainActivity.playHenAnimation(mainActivity.hen5Image);
                        duration = ObjectAnimator.ofFloat(mainActivity.hen5Image, View.Y, f);
                        duration.setDuration(1000);
                        duration.start();
                        break;
                }
                // The hint sound plays only after steps 8, 14 and 20, each the step before a hen's
                // 45-divisor step, and only when sound is not muted.
                if (mainActivity.correctInRound == 8 || mainActivity.correctInRound == 14 || mainActivity.correctInRound == 20) {
                    if (!mainActivity.isMuted) {
                        mainActivity.soundPlayer.playHint();
                        return;
                    }
                    return;
                }
                return;
            // Re-enables all four option slots so they accept taps again; action 7 below does the
            // same.
            case 1:
                this.activity.option4Layout.setEnabled(true);
                this.activity.option1Layout.setEnabled(true);
                this.activity.option2Layout.setEnabled(true);
                this.activity.option3Layout.setEnabled(true);
                return;
            case 2:
                // The finished hen is hidden before the next one appears.
                this.activity.hen2Image.setVisibility(View.INVISIBLE);
                this.activity.hen3Image.setVisibility(View.VISIBLE);
                return;
            // Same swap as action 2, for hens three and four; it is posted by step 16.
            case 3:
                this.activity.hen3Image.setVisibility(View.INVISIBLE);
                this.activity.hen4Image.setVisibility(View.VISIBLE);
                return;
            // Same swap for hens four and five, posted by step 22.
            case 4:
                this.activity.hen4Image.setVisibility(View.INVISIBLE);
                this.activity.hen5Image.setVisibility(View.VISIBLE);
                return;
            // finish() only queues the activity's teardown, so the sound player is still stopped
            // on this same instance afterwards.
            case 5:
                this.activity.finish();
                this.activity.soundPlayer.stop();
                return;
            case 6:
                // handShown makes the hint hand appear only once: later posts of action 6 do
                // nothing while it stays true.
                if (!this.activity.handShown) {
                    AlphabetEggGameActivity mainActivity2 = this.activity;
                    Animation loadAnimation = AnimationUtils.loadAnimation(mainActivity2.getApplicationContext(), R.anim.zoom_in_out_low);
                    // The loaded zoom animation has its duration overridden to 500 ms, and any
                    // playing sound is stopped before the hand is shown.
                    loadAnimation.setDuration(500);
                    mainActivity2.soundPlayer.stop();
                    mainActivity2.hintHandImage.startAnimation(loadAnimation);
                    mainActivity2.hintHandImage.setVisibility(View.VISIBLE);
                    mainActivity2.handShown = true;
                    return;
                }
                return;
            case 7:
                this.activity.option4Layout.setEnabled(true);
                this.activity.option1Layout.setEnabled(true);
                this.activity.option2Layout.setEnabled(true);
                this.activity.option3Layout.setEnabled(true);
                return;
            // Actions 8 and 9 each play a single sound effect, and do nothing while isMuted is
            // true.
            case 8:
                if (!this.activity.isMuted) {
                    this.activity.soundPlayer.playSound(R.raw.egg_crack);
                    return;
                }
                return;
            case 9:
                if (!this.activity.isMuted) {
                    this.activity.soundPlayer.playSound(R.raw.chick);
                    return;
                }
                return;
            case 10:
                AlphabetEggGameActivity mainActivity3 = this.activity;

                // Progress is reported before the counters are zeroed; doing it the other way
                // round would report zero rounds and zero correct answers.
                mainActivity3.progressReporter.reportProgress(mainActivity3.roundCount, mainActivity3.correctCount, mainActivity3.getString(R.string.col_practice),false);

                mainActivity3.correctCount = 0;
                mainActivity3.roundCount = 0;

                // Either branch stores a relaunch intent for this activity in
                // GameConfig2.nextIntent, finishes the game, then opens the sticker book or the
                // diamond reward screen.
                if (RandomUtil.randomInt(2, 1) == 1) {
                    GameConfig2.nextIntent = new Intent(mainActivity3.getApplicationContext(), AlphabetEggGameActivity.class);
                    mainActivity3.finish();
                    Intent intentStickBook = new Intent(mainActivity3, StickerBookActivity.class);
                    mainActivity3.startActivity(intentStickBook);
                } else {
                    GameConfig2.nextIntent = new Intent(mainActivity3.getApplicationContext(), AlphabetEggGameActivity.class);
                    mainActivity3.finish();
                    Intent intentDiamondReward = new Intent(mainActivity3, DiamonRewardActivity.class);
                    mainActivity3.startActivity(intentDiamondReward);

                }

                // This still runs after finish() and startActivity(), because both only queue
                // work, so the clap is heard as the reward screen opens.
                mainActivity3.soundPlayer.stop();
                if (!mainActivity3.isMuted) {
                    mainActivity3.soundPlayer.playSound(R.raw.clap);
                    return;
                }
                return;
            // Any code outside 0 to 10 only sets canCheckRhymes to true.
            default:
                this.activity.canCheckRhymes = true;
                return;
        }
    }
}
