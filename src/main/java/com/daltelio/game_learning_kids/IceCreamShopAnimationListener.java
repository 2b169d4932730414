/*
 * Reacts to the ice cream shop's animations, with kind choosing the behaviour. On start, kinds 0
 * and default turn the bear left with a boing and kind 1 plays a twitch. On end, kind 0 hides the
 * kid and either schedules the next step or closes the round. The default kind shows the dialog,
 * plays a greeting and opens the order menu. All work is done on fields of the shared activity, so
 * its views and counters must exist before the animations run.
 */
package com.daltelio.game_learning_kids;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;

import com.daltelio.game_learning_kids.foods.IceCreamShopActivity;
import com.daltelio.game_learning_kids.stickerbook.StickerBookActivity;

import java.util.Random;

public final class IceCreamShopAnimationListener implements Animation.AnimationListener {

    // selects which of the shop's animations this listener reacts to
    public final int kind;
    public final IceCreamShopActivity activity;

    public IceCreamShopAnimationListener(IceCreamShopActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

        @Override
        public void onAnimationStart(Animation animation) {
            switch (kind) {
                case 0:
                    activity.bearImage.setImageResource(R.drawable.bear_looking_left);
                    activity.soundManager.play(R.raw.random_anim_boing);
                    return;
                case 1:
                    activity.soundManager.play(R.raw.random_twitch);
                    return;
                default:
                    // The default kind shows the kid layout as its animation begins; kind 0 hides
                    // it again when its own animation ends.
                    activity.kidLayout.setVisibility(View.VISIBLE);
                    activity.bearImage.setImageResource(R.drawable.bear_looking_left);
                    activity.soundManager.play(R.raw.random_anim_boing);
                    return;
            }
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            switch (kind) {
                case 0:
                    activity.kidLayout.setVisibility(View.INVISIBLE);
                    // While kidIndex is below 5, DispatchRunnable(this, 18) is posted 500 ms
                    // later. From 5 on, the round ends.
                    if (activity.kidIndex < 5) {
                        activity.handler.postDelayed(new DispatchRunnable(this, 18), 500L);
                    } else {
                        // The round's right answers and score are stored under the frozen-treat
                        // label, then both are reset to zero so the next round starts from
                        // nothing.
                        activity.sessionTracker.recordSession(activity.rightAnswers, activity.score,
                                activity.getString(R.string.f_frozen_treat), false);
                        activity.score = 0;
                        activity.rightAnswers = 0;
                        Random random = new Random();
                        // shuffle is drawn here but only read when the coin flip below comes out
                        // 0.
                        int shuffle = random.nextInt(3);
                        // Odds of each ending: nextInt(2) == 1 gives the sticker book with chance
                        // 1/2. Otherwise shuffle == 2 gives the diamond reward with chance 1/2 ×
                        // 1/3 = 1/6. The remaining 1/3 stays on this screen with balloons and a
                        // clap.
                        if (random.nextInt(2) == 1) {
                            // GameConfig2.nextIntent is pointed at this shop before it
                            // finishes, so the shop is not left on the back stack.
                            GameConfig2.nextIntent = new Intent(activity.getApplicationContext(), IceCreamShopActivity.class);
                            activity.finish();
                            Intent intent = new Intent(activity, StickerBookActivity.class);
                            activity.startActivity(intent);
                        } else {
                            if (shuffle == 2) {
                                GameConfig2.nextIntent = new Intent(activity.getApplicationContext(), IceCreamShopActivity.class);
                                activity.finish();
                                Intent intent = new Intent(activity, DiamonRewardActivity.class);
                                activity.startActivity(intent);
                            } else {
                                // Balloons start only when the overlay exists and its last run has
                                // finished, so a run still in progress is not restarted.
                                if (activity.overlayView != null) {
                                    if (activity.overlayView.isFinished()) {
                                        LogUtils.appendAndLog(new StringBuilder("TempData.BALLOON_WIDTH: "), TempData.BALLOON_WIDTH, "dsds");
                                        activity.balloonContainer.setVisibility(View.VISIBLE);
                                        activity.overlayView.begin(20);
                                    }
                                }
                                activity.soundManager.play(R.raw.clap);
                                activity.soundManager.stop();
                            }
                        }

                    }
                    return;
                case 1:
                    return;
                default:
                    activity.dialogImage.setVisibility(View.VISIBLE);
                    activity.bearImage.setImageResource(R.drawable.bear_looking_right);
                    int greetingSound;
                    // The kid image's tag picks the voice: a tag that reads "boy" after trimming
                    // plays boy_hi, and any other tag plays girl_hi.
                    if (activity.kidImage.getTag().toString().trim().equals("boy")) {
                        greetingSound = R.raw.boy_hi;
                    } else {
                        greetingSound = R.raw.girl_hi;
                    }
                    activity.soundManager.play(greetingSound);
                    // The order for the current layer is picked before the dialog pops in.
                    activity.showMenuForLayer(activity.layerIndex);
                    activity.animateDialogIn();
                    return;
            }

        }

        @Override
        public void onAnimationRepeat(Animation animation) {


        }
    }
