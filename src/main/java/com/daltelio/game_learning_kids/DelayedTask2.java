/*
 * Delayed step that games post to a Handler: each instance carries a target object and an integer
 * type, and run() casts the target to the class that type expects and performs one UI step on it.
 * The steps include ant-race drop animations, resetting a fishing duel, closing hide-and-seek
 * scenes, the jigsaw completion dialog, rebuilding counting answers and launching the mole-game
 * screens. Some steps chain further work: types 0 and 2 install new drop listeners, type 7 posts a
 * type 6 task that wraps itself, and types 8 and 26 post follow-up tasks. The second constructor
 * binds a ParkRoomAndSnowSceneFragment instead and sends run() to runSceneStep. A target that does
 * not match its type fails with ClassCastException when the task runs.
 */
package com.daltelio.game_learning_kids;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltelio.game_learning_kids.games.antracinggame.AntRacingGameActivity;
import com.daltelio.game_learning_kids.games.arrowNballoon.ArrowBalloonActivity;
import com.daltelio.game_learning_kids.games.duck_shoot_single_dual.SingleDuckActivity;
import com.daltelio.game_learning_kids.games.duel_fish.DuelFishingGameActivity;
import com.daltelio.game_learning_kids.games.hide_n_seek.HideandSeekActivity;
import com.daltelio.game_learning_kids.games.shadow.MonsterShadowActivity;
import com.daltelio.game_learning_kids.jigsaw_puzzle.JigsawPuzzleActivity;
import com.daltelio.game_learning_kids.mathmatic.ConnectDots.MathCountDotsActivity;
import com.daltelio.game_learning_kids.mathmatic.MathFootball.MathFootballActivity;
import com.daltelio.game_learning_kids.mathmatic.MathMole.MathMoleEasyActivity;
import com.daltelio.game_learning_kids.mathmatic.MathMole.MathMoleHardActivity;
import com.daltelio.game_learning_kids.mathmatic.MathMole.SelActivity;
import com.daltelio.game_learning_kids.mathmatic.parMath.ParaMathActivity;

import java.util.ArrayList;
import java.util.Collections;

// Delayed UI step shared by several games; the type selects which step runs on the target.
public final class DelayedTask2 implements Runnable {

    /**
     * Selects the switch case in run(). The scene constructor sets it to -1, but run() never
     * reaches the switch for that constructor.
     */
    public final int type;
    /**
     * Object the chosen case acts on. Its runtime class must be the one that case casts to,
     * checked only when run() executes.
     */
    public final Object target;

    /**
     * Builds a switch-driven task. The controller stays null so that run() takes the switch, and
     * index is unused on this path.
     */
    public DelayedTask2(Object target, int type) {
        this.type = type;
        this.target = target;
        this.controller = null;
        this.index = 0;
    }

    /** A timed step of the snow scene: index 0 hides the animal and starts the round, 1 prompts. */
    public final ParkRoomAndSnowSceneFragment controller;
    /**
     * Read only by runSceneStep: 0 starts the round and any other value takes the prompt branch.
     * run() declares a local of the same name that shadows it.
     */
    public final int index;

    /**
     * The resId argument is stored as the step index, not used as a resource. Because controller
     * is non-null, run() returns before the switch, so type -1 never needs a matching case.
     */
    public DelayedTask2(ParkRoomAndSnowSceneFragment controller, int resId) {
        this.index = resId;
        this.controller = controller;
        this.type = -1;
        this.target = controller;
    }

    @Override
    public final void run() {
        // Only the scene constructor sets controller, so this test alone splits the two kinds of
        // task.
        if (controller != null) {
            runSceneStep();
            return;
        }
        // Loop counter shared by cases 6, 9 and 22. It starts at 0 on every run, and in case 22
        // only one of the two loops that use it executes.
        int index = 0;
        switch (type) {
            case 0: {
                // The target is a drop listener whose activity owns both ants. The ants are
                // stopped and hidden before the red hill and flag fall in.
                AntRaceDropListener listener = (AntRaceDropListener) target;
                listener.activity.redAnt2.clearAnimation();
                AntRacingGameActivity activity = listener.activity;
                activity.redAnt2.setVisibility(View.INVISIBLE);
                activity.redAnt1.clearAnimation();
                activity.redAnt1.setVisibility(View.INVISIBLE);
                View hillLayout = activity.redHillLayout;
                View flag = activity.redFlag;
                // Slides from 2000 px above the laid-out position down to it. Both views share
                // this one Animation, so they fall in lockstep, and fillAfter keeps them at the
                // end point.
                Animation dropAnimation = new TranslateAnimation(0.0F, 0.0F, -2000.0F, 0.0F);
                dropAnimation.setDuration(1000L);
                dropAnimation.setFillAfter(true);
                hillLayout.startAnimation(dropAnimation);
                flag.startAnimation(dropAnimation);
                // Code 1 selects what the listener does when the drop ends. It is attached after
                // startAnimation, before the next frame is drawn, so its callbacks still fire.
                dropAnimation.setAnimationListener(new AntRaceDropListener(activity, 1));
                return;
            }
            case 1: {
                // Re-arms the replay state: the replay button becomes clickable, the race views
                // are reset, and only then is the ready button enabled.
                AntRacingReplayChoiceListener listener = (AntRacingReplayChoiceListener) target;
                listener.activity.replayButton.setClickable(true);
                AntRacingGameActivity activity = listener.activity;
                activity.resetRaceViews();
                activity.readyButton.setEnabled(true);
                return;
            }
            case 2: {
                // Same drop as case 0, but for the black hill and flag, and the end listener uses
                // code 5.
                AntRacingGameActivity activity = ((AntRaceDropListener) target).activity;
                View hillLayout = activity.blackHillLayout;
                View flag = activity.blackFlag;
                Animation dropAnimation = new TranslateAnimation(0.0F, 0.0F, -2000.0F, 0.0F);
                dropAnimation.setDuration(1000L);
                dropAnimation.setFillAfter(true);
                hillLayout.startAnimation(dropAnimation);
                flag.startAnimation(dropAnimation);
                dropAnimation.setAnimationListener(new AntRaceDropListener(activity, 5));
                return;
            }
            case 3: {
                // Starts the countdown, hides both rainbows, plays the CPU dialog's hide animation
                // and re-enables the restart button.
                ArrowBalloonClickListener holder = (ArrowBalloonClickListener) target;
                holder.activity.showCountdown();
                ArrowBalloonActivity activity = holder.activity;
                activity.rainbowOne.setVisibility(View.GONE);
                activity.rainbowTwo.setVisibility(View.GONE);
                activity.cpuDialog.startAnimation(activity.createHideAnimation());
                activity.restartButton.setEnabled(true);
                return;
            }
            case 4: {
                // Same sequence as type 3 on the same activity fields.
                ArrowBalloonClickListener holder = (ArrowBalloonClickListener) target;
                holder.activity.showCountdown();
                ArrowBalloonActivity activity = holder.activity;
                activity.rainbowOne.setVisibility(View.GONE);
                activity.rainbowTwo.setVisibility(View.GONE);
                activity.cpuDialog.startAnimation(activity.createHideAnimation());
                activity.restartButton.setEnabled(true);
                return;
            }
            case 5: {
                // The timer's owner field must be a SingleDuckActivity. The tick sound plays only
                // while the activity is flagged as resumed, but the timed animation runs either
                // way.
                GameCountdownTimer holder = (GameCountdownTimer) target;
                ((SingleDuckActivity) holder.owner).runTimedAnimation(1000);
                SingleDuckActivity activity = (SingleDuckActivity) holder.owner;
                if (activity.resumed) {
                    activity.tickPlayer.playTick();
                }
                return;
            }
            case 6: {
                // This case expects another DelayedTask2 as its target, namely the type 7 task
                // that posts itself below. Its own target must be a FishingOpponentIntroTask.
                DelayedTask2 task = (DelayedTask2) target;
                // The target reaches this activity through two casts: this task's target is a
                // DelayedTask2 whose own target is a FishingOpponentIntroTask.
                DuelFishingGameActivity activity = ((FishingOpponentIntroTask) task.target).activity;
                // The loop body is empty. Each pass calls GameUtils.enableChild, whose return
                // value becomes the next index, so that return must grow each time or the loop
                // never reaches the child count and never ends.
                for (; index < activity.fishLayout.getChildCount();
                        index = GameUtils.enableChild(activity.fishLayout, index, true, index, 1)) {
                }
                DuelFishingGameActivity fishingActivity = ((FishingOpponentIntroTask) task.target).activity;
                ImageView hintHand = fishingActivity.hintHand;
                DisplayMetrics metrics = new DisplayMetrics();
                fishingActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // Half the screen height, negated, so the hint hand moves upward. For example, a
                // display 1920 px tall gives -960 px.
                float distance = -metrics.heightPixels / 2.0F;
                TranslateAnimation moveAnimation = new TranslateAnimation(0.0F, 0.0F, 0.0F, distance);
                AnimationHelper.applyAnimationSettings(moveAnimation, 2000L, -1, -1);
                hintHand.startAnimation(moveAnimation);
                // The move repeats forever, until the listener or a clearAnimation stops it.
                moveAnimation.setRepeatCount(Animation.INFINITE);
                // Code 2 selects how this listener reacts to the hand's animation events.
                moveAnimation.setAnimationListener(new DuelFishingAnimationListener(fishingActivity, hintHand, 2));
                return;
            }
            case 7: {
                FishingOpponentIntroTask holder = (FishingOpponentIntroTask) target;
                DuelFishingGameActivity activity = holder.activity;
                // Zooms in the second player's area. The voice line naming the opponent's area
                // plays only when the game is not paused.
                activity.player2.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(),
                        R.anim.zoom_in));
                DuelFishingGameActivity fishingActivity = holder.activity;
                if (!fishingActivity.paused) {
                    fishingActivity.soundPlayer.playSound(R.raw.this_is_your_opponents_area);
                }
                // Passing this task as the target is what lets case 6 unwrap task.target one
                // second later.
                fishingActivity.handler.postDelayed(new DelayedTask2(this, 6), 1000L);
                return;
            }
            case 8: {
                FishingRoundResetTask holder = (FishingRoundResetTask) target;
                // Resets the whole round: winner banner, boat scale, four counters, the ten fish
                // images, stars, timers and slot views.
                DuelFishingGameActivity activity = (DuelFishingGameActivity) holder.activity;
                activity.winnerLayout.setVisibility(View.INVISIBLE);
                activity.boatButton1.setScaleY(1.0F);
                activity.boatButton2.setScaleY(1.0F);
                activity.player1Count = 0;
                activity.player2Count = 0;
                activity.tapCount1 = 0;
                activity.tapCount2 = 0;
                activity.fish1.setImageResource(0);
                activity.fish2.setImageResource(0);
                activity.fish3.setImageResource(0);
                activity.fish4.setImageResource(0);
                activity.fish5.setImageResource(0);
                activity.fish6.setImageResource(0);
                activity.fish7.setImageResource(0);
                activity.fish8.setImageResource(0);
                activity.fish9.setImageResource(0);
                activity.fish10.setImageResource(0);
                // Animates each boat's absolute y property to 0, which is the top of its parent,
                // over 200 ms.
                ObjectAnimator animator = ObjectAnimator.ofFloat(activity.boatButton1, "y", new float[]{0.0F});
                animator.setDuration(200L);
                animator.start();
                ObjectAnimator animator2 = ObjectAnimator.ofFloat(activity.boatButton2, "y", new float[]{0.0F});
                animator2.setDuration(200L);
                animator2.start();

                // Every star slot on both sides goes back to the blank star, whatever the lengths
                // of the two id arrays.
                for (int i = 0; i < activity.leftSlotIds.length; i++) {
                    ((ImageView) activity.findViewById(activity.leftSlotIds[i])).setImageResource(R.drawable.rat_blank_star);
                }

                for (int i = 0; i < activity.rightSlotIds.length; i++) {
                    ((ImageView) activity.findViewById(activity.rightSlotIds[i])).setImageResource(R.drawable.rat_blank_star);
                }

                activity.timeCounter1.setImageResource(R.drawable.pr_0);
                activity.timeCounter2.setImageResource(R.drawable.pr_0);

                // slotViews is indexed by fishLayout's child count, so it must hold at least that
                // many views or get() throws.
                for (int i = 0; i < activity.fishLayout.getChildCount(); i++) {
                    ImageView slotView = activity.slotViews.get(i);
                    slotView.clearAnimation();
                    slotView.setImageResource(0);
                }

                // One second after the reset, a FishingStepTask with code 8 starts the next stage.
                activity.handler.postDelayed(new FishingStepTask(activity, 8), 1000L);
                return;
            }
            case 9: {
                // Re-enables every fish child using the same enableChild loop as case 6, with no
                // hint animation.
                DuelFishingGameActivity activity = (DuelFishingGameActivity) ((FishingEnableFishTask) target).activity;
                for (; index < activity.fishLayout.getChildCount();
                        index = GameUtils.enableChild(activity.fishLayout, index, true, index, 1)) {
                }
                return;
            }
            case 10: {
                // Cases 10 to 19 share one pattern: show the found animal, close the current
                // scene, and hide the fragment container. They differ only in the holder class and
                // the class the scene is cast to. Because the cast comes after showFoundAnimal, a
                // mismatched scene type throws after the animal is shown.
                HideAndSeekSceneCallback holder = (HideAndSeekSceneCallback) target;
                holder.activity.showFoundAnimal();
                ((SceneFragment) holder.scene).closeScene();
                holder.activity.fragmentContainer.setVisibility(View.GONE);
                return;
            }
            case 11: {
                HideAndSeekSceneCallback2 holder = (HideAndSeekSceneCallback2) target;
                holder.activity.showFoundAnimal();
                ((BeachAndRoomSceneFragment) holder.scene).closeScene();
                holder.activity.fragmentContainer.setVisibility(View.GONE);
                return;
            }
            case 12: {
                HideAndSeekSceneCallback3 holder = (HideAndSeekSceneCallback3) target;
                holder.activity.showFoundAnimal();
                ((SceneFragment) holder.scene).closeScene();
                holder.activity.fragmentContainer.setVisibility(View.GONE);
                return;
            }
            case 13: {
                HideAndSeekSceneCallback4 holder = (HideAndSeekSceneCallback4) target;
                holder.activity.showFoundAnimal();
                ((ClosableScene) holder.scene).closeScene();
                holder.activity.fragmentContainer.setVisibility(View.GONE);
                return;
            }
            case 14: {
                HideAndSeekSceneCallback holder = (HideAndSeekSceneCallback) target;
                holder.activity.showFoundAnimal();
                ((SceneFragment) holder.scene).closeScene();
                holder.activity.fragmentContainer.setVisibility(View.GONE);
                return;
            }
            case 15: {
                HideAndSeekSceneCallback2 holder = (HideAndSeekSceneCallback2) target;
                holder.activity.showFoundAnimal();
                ((ClosableScene2) holder.scene).closeScene();
                holder.activity.fragmentContainer.setVisibility(View.GONE);
                return;
            }
            case 16: {
                HideAndSeekSceneCallback3 holder = (HideAndSeekSceneCallback3) target;
                holder.activity.showFoundAnimal();
                ((SceneFragment) holder.scene).closeScene();
                holder.activity.fragmentContainer.setVisibility(View.GONE);
                return;
            }
            case 17: {
                HideAndSeekSceneCallback holder = (HideAndSeekSceneCallback) target;
                holder.activity.showFoundAnimal();
                ((BeachAndRoomSceneFragment) holder.scene).closeScene();
                holder.activity.fragmentContainer.setVisibility(View.GONE);
                return;
            }
            case 18: {
                // Here the holder's pendingItems field carries the HideandSeekActivity and its
                // host field carries the scene.
                AdImagePreloader holder = (AdImagePreloader) target;
                ((HideandSeekActivity) holder.pendingItems).showFoundAnimal();
                ((HideAndSeekSceneFragment) holder.host).closeScene();
                ((HideandSeekActivity) holder.pendingItems).fragmentContainer.setVisibility(View.GONE);
                return;
            }
            case 19: {
                // Here the secondary field is the activity and the primary field is an
                // IcySceneFragment.
                CacheStrategy holder = (CacheStrategy) target;
                ((HideandSeekActivity) holder.secondary).showFoundAnimal();
                ((IcySceneFragment) holder.primary).closeScene();
                ((HideandSeekActivity) holder.secondary).fragmentContainer.setVisibility(View.GONE);
                return;
            }
            case 20: {
                // The left tap hand's drawable must be an AnimationDrawable. It is made visible
                // before its frame animation starts.
                MonsterShadowActivity activity = (MonsterShadowActivity) target;
                activity.tapHandLeft.setVisibility(View.VISIBLE);
                ((AnimationDrawable) activity.tapHandLeft.getDrawable()).start();
                return;
            }
            case 21: {
                JigsawPuzzleActivity activity = (JigsawPuzzleActivity) target;
                // The clap plays only while the activity is flagged active, but the popup and
                // dialog are shown regardless.
                if (activity.active) {
                    activity.soundManager.playSound(R.raw.clap);
                }

                activity.adHelper.showPopup(1, 1, activity.getString(R.string.jigsaw), false);
                ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                        .getMetrics(new DisplayMetrics());

                // Any exception while building or showing the dialog is printed and swallowed,
                // leaving no dialog on screen.
                try {
                    Dialog dialog = new Dialog(activity, R.style.AlertDialogCustom);
                    // The window is made non-focusable before show() and has flags cleared right
                    // after it.
                    dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                    dialog.getWindow().getDecorView().setSystemUiVisibility(5894);
                    dialog.setContentView(R.layout.dialog_jigsaw_complete_pop);
                    RelativeLayout background = dialog.findViewById(R.id.bg_dialog);
                    ImageView nextImage = dialog.findViewById(R.id.next_img);
                    View playButton = dialog.findViewById(R.id.play);
                    View nextButton = dialog.findViewById(R.id.next);
                    View prevButton = dialog.findViewById(R.id.prev);
                    playButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.zoom_in_out_low));
                    // The preview loads the picture at the index returned by
                    // JigsawPuzzleActivity.nextLevel() into the dialog's image.
                    Glide.with(activity).load(AppConstants.jigsawImages[JigsawPuzzleActivity.nextLevel()])
                            .into(nextImage);
                    dialog.findViewById(R.id.close).setOnClickListener(new JigsawCloseClickListener(activity, 18));
                    // The play button and the preview image both use the next-level listener with
                    // the dialog, with codes 0 and 1. The next and previous buttons share one
                    // preview listener class, with codes 0 and 1.
                    playButton.setOnClickListener(new JigsawNextLevelClickListener(activity, dialog, 0));
                    nextButton.setOnClickListener(new JigsawPreviewClickListener(activity, nextImage, 0));
                    prevButton.setOnClickListener(new JigsawPreviewClickListener(activity, nextImage, 1));
                    nextImage.setOnClickListener(new JigsawNextLevelClickListener(activity, dialog, 1));
                    dialog.show();
                    dialog.getWindow().clearFlags(8);
                    dialog.setOnCancelListener(new JigsawDialogCancelListener(activity, 1));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 22: {
                ViewAnimationListener listener = (ViewAnimationListener) target;
                // The listener's fourthTarget must be the MathCountDotsActivity.
                // animationDirection flips between the two phases: 0 moves to the right cannon and
                // enables the answers, and any other value rebuilds the question.
                MathCountDotsActivity activity = (MathCountDotsActivity) listener.fourthTarget;
                if (activity.animationDirection == 0) {
                    activity.cannonLeftTagLayout.setVisibility(View.GONE);
                    activity.cannonMiddle.setVisibility(View.INVISIBLE);
                    activity.cannonMiddleFull.setVisibility(View.INVISIBLE);
                    activity.cannonRightChild.setVisibility(View.VISIBLE);
                    activity.cannonRightTagLayout.setVisibility(View.VISIBLE);
                    // Sets the direction to 1, so the next run of this task takes the rebuild
                    // branch.
                    activity.animationDirection++;

                    for (; index < activity.answerTexts.size(); index++) {
                        ((TextView) activity.answerTexts.get(index)).setEnabled(true);
                    }
                } else {
                    activity.cannonBelowLayout.setVisibility(View.GONE);
                    activity.constraintLayout4.setVisibility(View.GONE);
                    activity.constraintLayout3.setVisibility(View.GONE);
                    activity.items2Container.setVisibility(View.VISIBLE);

                    for (int i = 0; i < activity.answerTexts.size(); i++) {
                        ((TextView) activity.answerTexts.get(i)).setVisibility(View.INVISIBLE);
                    }

                    // The rebuild returns the direction to 0 and hides the previous answers before
                    // new options are made.
                    activity.animationDirection = 0;
                    activity.itemList = new ArrayList<>();
                    activity.itemList.clear();
                    // pendingList is reused as the set of numbers already taken. It is seeded with
                    // the correct answer so that no distractor can repeat it.
                    ArrayList usedNumbers = activity.pendingList;
                    usedNumbers.clear();
                    usedNumbers.add(Integer.valueOf(activity.answerCount));
                    activity.itemList.add(Integer.valueOf(activity.answerCount));

                    // Pick three more distinct numbers between the random bounds.
                    for (int i = 0; i < 3; i++) {
                        int number;
                        do {
                            // Retries until a value not yet used is drawn, so randomInt(6, 1) must
                            // be able to yield three values other than answerCount or this never
                            // ends. For example, with answer 3, draws of 3, 5, 1, 5 and 2 give
                            // itemList [3, 5, 1, 2] before shuffling.
                            number = GameUtils.randomInt(6, 1);
                        } while (usedNumbers.contains(number));
                        usedNumbers.add(Integer.valueOf(number));
                        activity.itemList.add(Integer.valueOf(number));
                        Log.d("selectedNumber", "selectedNumber " + activity.itemList);
                    }

                    Collections.shuffle(activity.itemList);
                    // Shuffled independently of itemList, so an option's background does not
                    // follow its number.
                    Collections.shuffle(activity.backgroundImages);
                    ViewGroup optionRow = (LinearLayout) activity.option2Layout.getChildAt(0);

                    // Each option reads itemList and backgroundImages at its own index. The
                    // row must therefore have no more children than either list, and
                    // itemList holds 4.
                    for (; index < optionRow.getChildCount(); index++) {
                        TextView option = (TextView) optionRow.getChildAt(index);
                        GameUtils.bindSlot(activity.itemList, index, option);
                        // Each option's tag holds its number and the activity receives the click.
                        option.setTag(activity.itemList.get(index));
                        option.setBackgroundResource((Integer) activity.backgroundImages.get(index));
                        option.setOnClickListener(activity);
                    }

                    // Once the options are bound, the next dot animation starts.
                    activity.animateNextDot();
                }
                return;
            }
            case 23:
                ((MathFootballAnimationListener) target).activity.disableView.setVisibility(View.GONE);
                return;
            case 24:
                ((MathFootballActivity) ((MathFootballHolderB) target).activity).disableView.setVisibility(View.GONE);
                return;
            case 25:
                ((MathFootballActivity) target).inputLocked = false;
                return;
            case 26: {
                MathMoleEasyActivity activity = ((MathMoleStepTask) target).activity;
                // Posts another mole step with code 0 on the activity's delayHandler after 500 ms.
                activity.delayHandler.postDelayed(new MathMoleStepTask(activity, 0), 500L);
                return;
            }
            case 27: {
                SelButtonClickListener holder = (SelButtonClickListener) target;
                // The transition is overridden before the easy mode starts, and finish() removes
                // the selection screen once it is launched.
                holder.activity.overridePendingTransition(0, R.anim.slide_down);
                SelActivity activity = holder.activity;
                Context applicationContext = activity.getApplicationContext();
                activity.startActivity(new Intent(applicationContext, MathMoleEasyActivity.class));
                activity.finish();
                return;
            }
            case 28: {
                SelButtonClickListener holder = (SelButtonClickListener) target;
                // Mirrors type 27, but uses a slide-up exit and opens the hard mode.
                holder.activity.overridePendingTransition(0, R.anim.slide_up);
                SelActivity activity = holder.activity;
                Context applicationContext = activity.getApplicationContext();
                activity.startActivity(new Intent(applicationContext, MathMoleHardActivity.class));
                activity.finish();
                return;
            }
            default: {
                // Any type not listed above, including values outside 0 to 28, treats the target
                // as a ParaMathActivity. The "let's solve" prompt plays only when it is not
                // paused.
                ParaMathActivity activity = (ParaMathActivity) target;
                if (!activity.paused) {
                    activity.soundManager.playSound(R.raw.lets_solve);
                }
                return;
            }
        }
    }

    private void runSceneStep() {
        // Index 0 hides the animal and starts the round. Any other index re-enables clicks and
        // plays the prompt only while not paused.
        switch (index) {
        case 0:
        // The animal is hidden before progressTracker.onStart begins the round.
        controller.animalImage.setVisibility(View.GONE);

        controller.progressTracker.onStart();
        break;

        default:
            if (!controller.paused) {
                controller.soundPlayer.playSound(R.raw.touch_a_hiding_place_to_look_for);
            }

            // Enable user interactions again
            controller.enableClicks();
        }
    }
}
