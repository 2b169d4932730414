/*
 * Runs one step of the shelves game on the given activity, chosen by action, and reads and changes
 * that activity's fields directly. Action 0 closes a round: it either queues a new shelves game
 * and leaves for a reward screen, or claps and replays the balloons. Action 1 opens the scratch
 * scene with sliding curtains, counts the round and sets up the next one. Action 2 shows the
 * scratch scene again, 3 plays a spoken prompt, 4 shows the shelf slots, 5 slides the tray in, and
 * any other value stops sound and slides the right curtain.
 */
package com.daltelio.game_learning_kids;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.daltelio.game_learning_kids.puzzles.WhichDoesNotBelongsShelvesActivity;
import com.daltelio.game_learning_kids.stickerbook.StickerBookActivity;

import java.util.Random;

public final class ShelvesActionRunnable implements Runnable {
    public final WhichDoesNotBelongsShelvesActivity activity;
    public final int action;

    public ShelvesActionRunnable(WhichDoesNotBelongsShelvesActivity context, int action) {
        this.action = action;
        this.activity = context;
    }

    @Override
    public final void run() {
        Intent intent;
        switch (action) {
            case 0:
                activity.soundPlayer.stop();
                Random random2 = new Random();
                // nextInt(3) gives 0, 1 or 2, so each outcome below has one chance in three: 2
                // leads to the diamond reward, 1 to the sticker book and 0 to the clap.
                int random3 = random2.nextInt(3);
                switch(random3) {
                    case 2:
                        // A fresh shelves intent is stored in GameConfig2.nextIntent before this
                        // activity finishes. The reward screen is then started from the finishing
                        // activity.
                        intent = new Intent(activity.getApplicationContext(),
                                WhichDoesNotBelongsShelvesActivity.class);
                        GameConfig2.nextIntent = intent;
                        activity.finish();
                        intent = new Intent(activity, DiamonRewardActivity.class);
                        break;
                    case 1:
                        intent = new Intent(activity.getApplicationContext(),
                                WhichDoesNotBelongsShelvesActivity.class);
                        GameConfig2.nextIntent = intent;
                        activity.finish();
                        intent = new Intent(activity, StickerBookActivity.class);
                        break;
                    default:
                        // This branch returns, so it starts no activity and leaves this one open.
                        activity.soundPlayer.play(R.raw.clap);
                        // The balloons restart only when the view exists and its last run has
                        // finished, so a run that is still going is not begun again.
                        if (activity.balloonView != null && activity.balloonView.isFinished()) {
                            Log.d("dsds", "TempData.BALLOON_WIDTH: " + TempData.balloonWidth);
                            activity.balloonContainer.setVisibility(View.VISIBLE);
                            activity.balloonView.begin(10);
                        }
                        return;
                }
                // Only cases 1 and 2 reach this line, and both assign intent before it.
                activity.startActivity(intent);
                break;
            case 1:
                activity.layerContainer.setVisibility(View.INVISIBLE);
                activity.scratchContainer.setVisibility(View.VISIBLE);
                activity.scratchLayout.setVisibility(View.VISIBLE);

                // The left curtain slides in from 400 pixels to its left over one second and, with
                // fill-after, stays where it stops.
                Animation curtainOut = new TranslateAnimation(-400, 0, 0, 0);
                curtainOut.setDuration(1000);
                curtainOut.setFillAfter(true);
                activity.curtainLeft.startAnimation(curtainOut);
                curtainOut.setAnimationListener(new ShelvesAnimationListener(activity, 2));
                WhichDoesNotBelongsShelvesActivity.slideInFromTop(activity, activity.curtainRight);

                // The round count goes up before showScratchScene runs, so that call sees the new
                // value.
                activity.roundType = activity.roundType+1;
                WhichDoesNotBelongsShelvesActivity.showScratchScene(activity);

                activity.skipFeedback = false;
                activity.itemImage1.setClickable(true);
                activity.itemImage2.setClickable(true);
                activity.itemImage3.setClickable(true);
                activity.itemImage4.setClickable(true);
                // Any variantIndex other than 1, 2 or 3 leaves the items clickable but sets up no
                // round.
                if (activity.variantIndex == 1) {
                    activity.setupRoundVariantA();
                } else if (activity.variantIndex == 2) {
                    activity.setupRoundVariantB();
                } else if (activity.variantIndex == 3) {
                    activity.setupRoundVariantC();
                }
                break;
            case 2:
                WhichDoesNotBelongsShelvesActivity.showScratchScene(activity);
                break;
            case 3:
                // The first call while active and not paused clears isActive and always plays the
                // scratch prompt; every later call, and any call while paused, plays one of three
                // prompts at random.
                if (!activity.isPaused && activity.isActive) {
                    activity.isActive = false;
                    activity.soundPlayer.play(R.raw.scratch_the_card);
                    break;
                }
                final int playRandomDB = RandomUtil.nextInt(3);
                switch (playRandomDB) {
                    case 0:
                        activity.soundPlayer.play(R.raw.one_more_time);
                        break;
                    case 1:
                        activity.soundPlayer.play(R.raw.scratch_the_card);
                        break;
                    default:
                        activity.soundPlayer.play(R.raw.now_lets_start_again);
                        break;
                }
                break;
            case 4:
                activity.soundPlayer.stop();
                if (!activity.isPaused) activity.shelfSlot11.setVisibility(View.VISIBLE);
                activity.shelfSlot21.setVisibility(View.VISIBLE);
                activity.shelfSlot31.setVisibility(View.VISIBLE);
                break;
            case 5:
                // The tray starts 3500 pixels to the left and slides into place over one second,
                // and fill-after keeps it there.
                Animation outRightAnim = new TranslateAnimation(-3500, 0, 0, 0);
                outRightAnim.setDuration(1000);
                outRightAnim.setFillAfter(true);
                activity.trayLayout.startAnimation(outRightAnim);
                outRightAnim.setAnimationListener(new ShelvesAnimationListener(activity, 0));
                break;
            // Action 6 and every other value not handled above land here.
            default:
                activity.soundPlayer.stop();
                WhichDoesNotBelongsShelvesActivity.slideInFromTop(activity, activity.curtainRight);
                break;
        }
    }
}
