package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.games.duel_fish.DuelFishingGameActivity;

import java.util.ArrayList;

/**
 * Timed steps of the fishing duel, all posted on the activity's handler. 5: the boats sail in.
 * 8: the fish are dealt into the pond (tag 1 fish belong to the left boat, tag 2 fish to the right
 * one) and the left player is introduced; the right player's introduction follows (DelayedTask2
 * steps 7 and 6). 6: after a catch, a boat holding five fish earns its player a star, and the
 * third star wins. 7 and 9: after a wrong drop, the left or right boat's catch is emptied. 0 and 1:
 * the shaken left or right boat bobs again.
 */
public final class FishingStepTask implements Runnable {
    public final DuelFishingGameActivity activity;
    public final int step;

    public FishingStepTask(DuelFishingGameActivity activity, int step) {
        this.activity = activity;
        this.step = step;
    }

    @Override
    public final void run() {
        DuelFishingGameActivity activity = this.activity;
        switch (step) {
            case 5: {
                // The left boat comes in from 3000 px to the left; its listener brings the right
                // boat in when it arrives.
                Animation animation = new TranslateAnimation(-3000.0F, 0.0F, 0.0F, 0.0F);
                animation.setDuration(2000L);
                animation.setFillAfter(true);
                animation.setAnimationListener(new DuelFishingAnimationListener(activity, activity.boatButton1, 0));
                activity.boatButton1.startAnimation(animation);
                return;
            }
            case 8: {
                dealFish(activity);
                activity.player1.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.zoom_in));
                if (!activity.paused) {
                    activity.soundPlayer.playSound(R.raw.this_is_your_area);
                }
                activity.handler.postDelayed(new FishingOpponentIntroTask(activity, 8), 1500L);
                return;
            }
            case 6:
                if (activity.tapCount1 == 5) {
                    activity.player1Count++;
                    awardStar(activity, activity.leftSlotIds, activity.player1Count);
                    activity.tapCount1 = 0;
                    activity.timeCounter1.setImageResource(R.drawable.pr_0);
                    clearCatch(activity.fish1, activity.fish2, activity.fish3, activity.fish4, activity.fish5);
                    releaseFish(activity, 1);
                }
                if (activity.tapCount2 == 5) {
                    activity.player2Count++;
                    awardStar(activity, activity.rightSlotIds, activity.player2Count);
                    activity.tapCount2 = 0;
                    activity.timeCounter2.setImageResource(R.drawable.pr_0);
                    clearCatch(activity.fish6, activity.fish7, activity.fish8, activity.fish9, activity.fish10);
                    releaseFish(activity, 2);
                }
                if (activity.player1Count == 3 || activity.player2Count == 3) {
                    DuelFishingGameActivity.showWinner(activity);
                }
                return;
            case 7:
                clearCatch(activity.fish1, activity.fish2, activity.fish3, activity.fish4, activity.fish5);
                return;
            case 9:
                clearCatch(activity.fish6, activity.fish7, activity.fish8, activity.fish9, activity.fish10);
                return;
            case 0:
                activity.boatButton1.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.move_boat));
                return;
            default:
                activity.boatButton2.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.move_boat));
                return;
        }
    }

    /**
     * Every child of the pond becomes a fish: even positions are the left player's (tag 1, the
     * left boat's fish), odd ones the right player's (tag 2). The fish pop in, stay disabled until
     * DelayedTask2 step 6 enables them, and start swimming when the last one is in.
     */
    public static void dealFish(DuelFishingGameActivity activity) {
        activity.boat1.setTag(1);
        activity.boat2.setTag(2);
        activity.boat1.setOnDragListener(new DuelDragListener(activity));
        activity.boat2.setOnDragListener(new DuelDragListener(activity));
        activity.slotViews = new ArrayList<>();
        int count = activity.fishLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            ImageView fish = (ImageView) activity.fishLayout.getChildAt(i);
            int player = i % 2 == 0 ? 1 : 2;
            fish.setTag(player);
            fish.setImageResource(player == 1 ? R.drawable.fish8 : R.drawable.fish2);
            fish.setEnabled(false);
            fish.setOnTouchListener(new DragTouchListener3(activity, 23));
            activity.slotViews.add(fish);
            Animation appear = AnimationUtils.loadAnimation(activity, R.anim.zoom_in);
            // The last fish's listener starts the swimming; the others only show their fish.
            appear.setAnimationListener(new DuelFishAppearListener(activity, fish, i == count - 1 ? 0 : 2));
            fish.startAnimation(appear);
        }
    }

    /** Fills the next of a player's three star slots; stars is the player's new count. */
    public static void awardStar(DuelFishingGameActivity activity, int[] slotIds, int stars) {
        if (stars >= 1 && stars <= slotIds.length) {
            ((ImageView) activity.findViewById(slotIds[stars - 1])).setImageResource(R.drawable.star);
        }
        if (!activity.paused) {
            activity.soundPlayer.playSound(R.raw.clap);
        }
    }

    /** Empties the caught-fish places of one boat. */
    public static void clearCatch(ImageView... caught) {
        for (ImageView view : caught) {
            view.setImageResource(0);
        }
    }

    /** The player's caught fish swim in the pond again. */
    public static void releaseFish(DuelFishingGameActivity activity, int player) {
        for (ImageView fish : activity.slotViews) {
            if (fish.getTag().equals(player) && fish.getVisibility() != View.VISIBLE) {
                fish.setVisibility(View.VISIBLE);
                activity.animateFishView(fish);
            }
        }
    }
}
