/*
 * Drives the screen changes that run when view animations start and end, for many game screens
 * from a single listener class. The int kind, fixed at construction, picks one switch branch in
 * each callback and the runtime type that target is cast to, so a mismatched pair throws
 * ClassCastException on the first callback. Start branches mostly reveal views, play a sound or
 * begin a hint pulse. End branches hide views, re-enable input, start the next round, or post
 * follow-up work on a Handler. Kinds 20, 23, 26 and 27 share one reward path that runs after a
 * clap sound.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.daltelio.game_learning_kids.alphabets.AlphabetGridPuzzle;
import com.daltelio.game_learning_kids.animals.AnimalHalfMatchActivity;
import com.daltelio.game_learning_kids.animals.PickAnimalActivity;
import com.daltelio.game_learning_kids.environment.RoomCleaningActivity;
import com.daltelio.game_learning_kids.games.ant_smasher.AntSmasherSingleActivity;
import com.daltelio.game_learning_kids.games.hide_n_seek.HideandSeekActivity;
import com.daltelio.game_learning_kids.games.shadow.MonsterShadowActivity;
import com.daltelio.game_learning_kids.mathmatic.MathCatBank.CatBankActivity;
import com.daltelio.game_learning_kids.mathmatic.MathLab.LabAddActivity;
import com.daltelio.game_learning_kids.mathmatic.MathLab.LabSubTraActivity;
import com.daltelio.game_learning_kids.mathmatic.MathSubmar.SubMarActivity;
import com.daltelio.game_learning_kids.mathmatic.MathTrainPra.TrainPraActivity;
import com.daltelio.game_learning_kids.numbers.NumFishingActivity;
import com.daltelio.game_learning_kids.stickerbook.StickerBookActivity;

// Shared animation listener; kind selects which screen's target is handled.
public final class ActivityAnimationListener extends ListenerAdapter {
    /**
     * Receiver of every change made here; its required type depends on kind (for example
     * DiamonRewardActivity for 0, GameDragListener for the default). It is also handed to the
     * superclass.
     */
    public final Object target;
    /**
     * Branch selector: 0 to 28 have named cases, and any other value, negative ones included, goes
     * to default in both callbacks.
     */
    public final int kind;

    /**
     * Stores receiver and kind unchecked; a wrong pairing only fails when a callback casts target.
     */
    public ActivityAnimationListener(Object receiver, int kind) {
        super(receiver, kind);
        this.kind = kind;
        this.target = receiver;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        int mode = kind;
        switch (mode) {
            case 0: {
                DiamonRewardActivity activity = (DiamonRewardActivity) target;
                activity.diamondMoveImage.setVisibility(View.VISIBLE);
                activity.diamondBoxImage.setVisibility(View.INVISIBLE);
                activity.countText.setVisibility(View.INVISIBLE);
                activity.soundPlayer.stop();
                activity.soundPlayer.playSound(R.raw.coins);
                // The moving diamond replaces the closed box and the counter while the coin sound
                // restarts. A CupCakeDelayedTask of kind 6 is posted for one second later on the
                // activity's own handler.
                activity.handler.postDelayed(new CupCakeDelayedTask(this, 6), 1000L);
            }
            // This return sits outside the braces but is reached right after case 0's block, so
            // control never falls into case 1.
            return;
            // Kinds with no start work return here; most of them act only in onAnimationEnd, and
            // 13, 16 and 28 do nothing in either callback.
            case 1:
                return;
            case 2: {
                AlphabetGridPuzzle puzzle = (AlphabetGridPuzzle) target;
                puzzle.soundPlayer.playSound(R.raw.fishmatch);
                return;
            }
            case 3: {
                // Cases 3, 4 and 5 are the same for three fragment types: show the hint hand and
                // start the low zoom pulse on it. requireContext throws IllegalStateException if
                // the fragment is not attached when the animation starts.
                BalloonFragment fragment = (BalloonFragment) target;
                fragment.hintHandView.setVisibility(View.VISIBLE);
                fragment.hintHandView.startAnimation(AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.zoom_in_out_low));
                return;
            }
            case 4: {
                CookieFragment fragment = (CookieFragment) target;
                fragment.hintHandView.setVisibility(View.VISIBLE);
                fragment.hintHandView.startAnimation(AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.zoom_in_out_low));
                return;
            }
            case 5: {
                EggFragment fragment = (EggFragment) target;
                fragment.hintHandImage.setVisibility(View.VISIBLE);
                fragment.hintHandImage.startAnimation(AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.zoom_in_out_low));
                return;
            }
            case 6:
                return;
            case 7:
                return;
            case 8:
                return;
            case 9: {
                // The router's own target must be a MakePairViewHolder. Its animView is shown here
                // and hidden again in onAnimationEnd case 9.
                ClickRouter2 router = (ClickRouter2) target;
                MakePairViewHolder holder = (MakePairViewHolder) router.target;
                holder.animView.setVisibility(View.VISIBLE);
                // A new Handler() binds to the looper of the calling thread. A DispatchRunnable of
                // kind 8 built on this listener runs one second later.
                Handler handler = new Handler();
                DispatchRunnable destructor = new DispatchRunnable(this, 8);
                handler.postDelayed(destructor, 1000L);
                return;
            }
            case 10:
                return;
            case 11: {
                RoomCleaningActivity activity = (RoomCleaningActivity) target;
                activity.soundManager.playSound(R.raw.clap);
                return;
            }
            case 12:
                return;
            case 13:
                return;
            case 14:
                return;
            case 15: {
                // The first four closed-eye views go as the animation begins; closeEye13 and
                // closeEye23 are hidden only when it ends, in case 15 below.
                HideandSeekActivity activity = (HideandSeekActivity) target;
                activity.closeEye11.setVisibility(View.INVISIBLE);
                activity.closeEye21.setVisibility(View.INVISIBLE);
                activity.closeEye12.setVisibility(View.INVISIBLE);
                activity.closeEye22.setVisibility(View.INVISIBLE);
                return;
            }
            case 16:
                return;
            case 17: {
                MonsterShadowActivity activity = (MonsterShadowActivity) target;
                activity.hintHand.setVisibility(View.VISIBLE);
                return;
            }
            case 18: {
                // Slot 4's child at index 1 must be a TextView, or the cast throws. It is
                // recoloured while the slot is shown, and onAnimationEnd case 18 hides the slot
                // again.
                CatBankActivity activity = (CatBankActivity) target;
                activity.slotLayout4.setVisibility(View.VISIBLE);
                TextView textView2 = (TextView) activity.slotLayout4.getChildAt(1);
                int color = activity.getResources().getColor(R.color.vColor);
                textView2.setTextColor(color);
                activity.soundPlayer.playSound(R.raw.coins);
                activity.equationLayout.setVisibility(View.GONE);
                return;
            }
            case 19: {
                // Kinds 19 and 20 share this start sound and differ only at the end: 19 starts a
                // new round, and 20 goes to the reward path.
                LabAddAnimationListener listener = (LabAddAnimationListener) target;
                listener.activity.soundPlayer.playSound(R.raw.random_gone);
                return;
            }
            case 20: {
                LabAddAnimationListener listener = (LabAddAnimationListener) target;
                listener.activity.soundPlayer.playSound(R.raw.random_gone);
                return;
            }
            case 21:
                return;
            case 22: {
                // Kinds 22 and 23 mirror 19 and 20 for the subtraction lab, reached through an
                // AnimatorEndListener.
                AnimatorEndListener listener = (AnimatorEndListener) target;
                listener.activity.soundPlayer.playSound(R.raw.random_gone);
                return;
            }
            case 23: {
                AnimatorEndListener listener = (AnimatorEndListener) target;
                listener.activity.soundPlayer.playSound(R.raw.random_gone);
                return;
            }
            case 24:
                return;
            case 25:
                return;
            case 26: {
                SubMarAnimationListener listener = (SubMarAnimationListener) target;
                listener.activity.showFishWithDelay(4, 0);
                return;
            }
            case 27:
                return;
            case 28:
                return;
            default: {
                // Every unmatched kind lands here. The listener's host must be a
                // NumFishingActivity; it is cast again on each access, but it is the same object
                // each time.
                GameDragListener listener = (GameDragListener) target;
                NumFishingActivity activity = (NumFishingActivity) listener.host;
                activity.soundManager.playSound(R.raw.random_anim_boing);
                NumFishingActivity activity2 = (NumFishingActivity) listener.host;
                activity2.flyingFishImage.setVisibility(View.VISIBLE);
                return;
            }
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        int mode = kind;
        switch (mode) {
            case 0: {
                // The close button is re-enabled only after the diamond has finished moving,
                // together with hiding the diamond and the collect button.
                DiamonRewardActivity activity = (DiamonRewardActivity) target;
                activity.diamondMoveImage.setVisibility(View.INVISIBLE);
                activity.collectButton.setVisibility(View.INVISIBLE);
                activity.closeButton.setEnabled(true);
                return;
            }
            case 1: {
                // A fresh code is generated each time this dialog's animation ends.
                ParentLockDialog parentLockDialog = (ParentLockDialog) target;
                parentLockDialog.generateCode();
                return;
            }
            case 2: {
                // Once the letter animation ends, the pop hand appears with its zoom animation,
                // loaded from the application context.
                AlphabetGridPuzzle cntnrLetters = (AlphabetGridPuzzle) target;
                cntnrLetters.popHand.setVisibility(View.VISIBLE);
                cntnrLetters.popHand.startAnimation(AnimationUtils.loadAnimation(cntnrLetters.getApplicationContext(), R.anim.zoomin_zoomout_coloringbook));
                return;
            }
            case 3:
                return;
            case 4:
                return;
            case 5:
                return;
            case 6: {
                // The callback's target must be an AnimalHalfMatchActivity. clearAnimation drops
                // any animation still set on the monkey before the view is hidden.
                AnimationCallback2 callback = (AnimationCallback2) target;
                ((AnimalHalfMatchActivity) callback.target).happyMonkeyImage.clearAnimation();
                ((AnimalHalfMatchActivity) callback.target).happyMonkeyImage.setVisibility(View.INVISIBLE);
                return;
            }
            case 7: {
                // The word-pop sound is skipped while the activity is paused.
                PickAnimalActivity activity = (PickAnimalActivity) target;
                boolean paused = activity.isPaused;
                if (!paused)
                    activity.soundPlayer.playSound(R.raw.wordpop);
                return;
            }
            case 8: {
                ActionRunnable2 task = (ActionRunnable2) target;
                // task.target must be a ColorTreatAnimRunnable. The food and the three monsters
                // stay hidden or disabled until the last monster's intro animation ends.
                ColorTreatAnimRunnable runnable = (ColorTreatAnimRunnable) task.target;
                // Each line re-reads and re-casts task.target; every cast yields the same
                // runnable.
                runnable.activity.dragItem.setVisibility(View.VISIBLE);
                runnable = (ColorTreatAnimRunnable) task.target;
                runnable.activity.soundPlayer.playSound(R.raw.feed_the_hungry_jelly_monsters);
                runnable = (ColorTreatAnimRunnable) task.target;
                runnable.activity.monster1Layout.setEnabled(true);
                runnable = (ColorTreatAnimRunnable) task.target;
                runnable.activity.monster2Layout.setEnabled(true);
                runnable = (ColorTreatAnimRunnable) task.target;
                runnable.activity.monster3Layout.setEnabled(true);
                return;
            }
            case 9: {
                ClickRouter2 router = (ClickRouter2) target;
                MakePairViewHolder holder = (MakePairViewHolder) router.target;
                holder.animView.setVisibility(View.INVISIBLE);
                return;
            }
            case 10: {
                // The listener's owner holds the animView, which is hidden when this blink
                // animation ends.
                BlinkLongClickListener listener = (BlinkLongClickListener) target;
                listener.owner.animView.setVisibility(View.INVISIBLE);
                return;
            }
            case 11: {
                // Each end shows the room-clean message and increments spareFlag by one. Both
                // parity branches post the same RoomCleaningStep of kind 1 after 1000 ms, so an
                // odd or even count changes nothing that runs.
                RoomCleaningActivity activity = (RoomCleaningActivity) target;
                activity.dialogHelper.showMessage(1, 1, activity.getString(R.string.mw_room_clean), false);
                ++activity.spareFlag;
                int parity = activity.spareFlag % 2;
                if (parity == 0) {
                    Handler handler = activity.handler;
                    RoomCleaningStep step = new RoomCleaningStep(activity, 1);
                    handler.postDelayed(step, 1000L);
                } else {
                    Handler handler = activity.handler;
                    RoomCleaningStep step = new RoomCleaningStep(activity, 1);
                    handler.postDelayed(step, 1000L);
                }
                return;
            }
            case 12: {
                // Kind 12 does nothing at start. At the end it hands off to a DispatchRunnable of
                // kind 17 half a second later.
                Handler handler = new Handler();
                DispatchRunnable destructor = new DispatchRunnable(this, 17);
                handler.postDelayed(destructor, 500L);
                return;
            }
            case 13:
                return;
            case 14: {
                // GONE, unlike INVISIBLE, also gives up the banner's layout space.
                AntSmasherSingleActivity activity = (AntSmasherSingleActivity) target;
                activity.bugBanner.setVisibility(View.GONE);
                return;
            }
            case 15: {
                // The tapHand drawable must be an AnimationDrawable, or the cast throws. Its frame
                // animation is started here, and the same drawable is passed to a
                // RunnableDispatcher of kind 24 that runs one second later.
                HideandSeekActivity activity = (HideandSeekActivity) target;
                activity.closeEye13.setVisibility(View.INVISIBLE);
                activity.closeEye23.setVisibility(View.INVISIBLE);
                activity.tapHand.setVisibility(View.VISIBLE);
                AnimationDrawable tapHandFrame = (AnimationDrawable) activity.tapHand.getDrawable();
                tapHandFrame.start();
                Handler handler = new Handler();
                RunnableDispatcher task = new RunnableDispatcher(24, this, tapHandFrame);
                handler.postDelayed(task, 1000L);
                return;
            }
            case 16:
                return;
            case 17:
                return;
            case 18: {
                CatBankActivity activity = (CatBankActivity) target;
                activity.slotLayout4.setVisibility(View.INVISIBLE);
                return;
            }
            case 19: {
                // dropTargetTags is cleared before setupRound, so the new round does not inherit
                // the previous round's tags.
                LabAddAnimationListener listener = (LabAddAnimationListener) target;
                listener.activity.dropTargetTags.clear();
                listener.activity.setupRound();
                return;
            }
            case 20: {
                // Reward path: the upper layout is hidden and a clap plays. Only when
                // correctStreak is non-zero and even is RandomUtil.nextInt(3) drawn: 1 opens the
                // sticker book, 2 opens the diamond reward, and any other value shows balloons.
                // For example, a streak of 4 draws, while a streak of 3 or 0 stops after the clap.
                LabAddAnimationListener listener = (LabAddAnimationListener) target;
                listener.activity.upperLayout.setVisibility(View.INVISIBLE);
                LabAddActivity labAddActivity = listener.activity;
                labAddActivity.soundPlayer.playSound(R.raw.clap);
                int correctStreak = listener.activity.correctStreak;
                if (correctStreak != 0) {
                    int remainder = correctStreak % 2;
                    if (remainder == 0) {
                        int choice = RandomUtil.nextInt(3);
                        Intent intent;
                        if (choice != 1) {
                            if (choice != 2) {
                                BalloonView view = listener.activity.effectView;
                                // Balloons start only if effectView exists and reports isFinished,
                                // so an effect already running is not restarted. completeLayout
                                // becomes clickable only in that case.
                                if (view != null && view.isFinished()) {
                                    String message = "TempData.BALLOON_WIDTH: " + TempData.BALLOON_WIDTH;
                                    Log.d("dsds", message);
                                    listener.activity.balloonContainer.setVisibility(View.VISIBLE);
                                    listener.activity.effectView.begin(10);
                                    listener.activity.completeLayout.setClickable(true);
                                }
                            } else {
                                // An Intent back to LabAddActivity is left in the static
                                // GameConfig2.pendingIntent. finish() does not destroy the
                                // activity at once, so it can still serve as the Context that
                                // starts DiamonRewardActivity.
                                GameConfig2.pendingIntent = new Intent(listener.activity.getApplicationContext(), LabAddActivity.class);
                                listener.activity.finish();
                                Context context = listener.activity;
                                intent = new Intent(context, DiamonRewardActivity.class);

                                Context context2 = listener.activity;
                                context2.startActivity(intent);
                            }
                        } else {
                            GameConfig2.pendingIntent = new Intent(listener.activity.getApplicationContext(), LabAddActivity.class);
                            listener.activity.finish();
                            Context context = listener.activity;
                            intent = new Intent(context, StickerBookActivity.class);
                            Context context2 = listener.activity;
                            context2.startActivity(intent);
                        }
                    }
                }
                return;
            }
            case 21: {
                // Drag touch is re-enabled on every end. The hint hand appears only while
                // dropCount is 0. It slides from its place to 200 px left and 280 px up over 1.2 s
                // and repeats indefinitely.
                LabAddActivity activity = (LabAddActivity) target;
                activity.enableDragTouch();
                int dropCount = activity.dropCount;
                if (dropCount == 0) {
                    final TranslateAnimation handAnim = new TranslateAnimation(
                            0F,
                            -200F,
                            0F,
                            -280F
                    );
                    handAnim.setDuration(1200L);
                    handAnim.setRepeatCount(Animation.INFINITE);
                    activity.handButton.setVisibility(View.VISIBLE);
                    activity.handButton.startAnimation(handAnim);
                }
            }
            // Reached only after case 21's block, since the return sits outside its braces.
            return;
            case 22: {
                AnimatorEndListener listener = (AnimatorEndListener) target;
                // answerValues is emptied before setupNewRound, in the same order as case 19.
                listener.activity.answerValues.clear();
                listener.activity.setupNewRound();
                return;
            }
            case 23: {
                // Mirrors case 20 for LabSubTraActivity: streakCount is the even, non-zero gate,
                // and overlayView is the balloon effect.
                AnimatorEndListener listener = (AnimatorEndListener) target;
                listener.activity.upperLayout.setVisibility(View.INVISIBLE);
                LabSubTraActivity labSubTraActivity = listener.activity;
                labSubTraActivity.soundPlayer.playSound(R.raw.clap);
                int correctStreak = listener.activity.streakCount;
                if (correctStreak != 0) {
                    int remainder = correctStreak % 2;
                    if (remainder == 0) {
                        int choice = RandomUtil.nextInt(3);
                        Intent intent;
                        if (choice != 1) {
                            if (choice != 2) {
                                BalloonView view = listener.activity.overlayView;
                                if (view != null && view.isFinished()) {
                                    String message = "TempData.BALLOON_WIDTH: " + TempData.BALLOON_WIDTH;
                                    Log.d("dsds", message);
                                    listener.activity.balloonContainer.setVisibility(View.VISIBLE);
                                    listener.activity.overlayView.begin(10);
                                    listener.activity.completeLayout.setClickable(true);
                                }
                            } else {
                                GameConfig2.pendingIntent = new Intent(listener.activity.getApplicationContext(), LabSubTraActivity.class);
                                listener.activity.finish();
                                Context context = listener.activity;
                                intent = new Intent(context, DiamonRewardActivity.class);
                                Context context2 = listener.activity;
                                context2.startActivity(intent);
                            }
                        } else {
                            GameConfig2.pendingIntent = new Intent(listener.activity.getApplicationContext(), LabSubTraActivity.class);
                            listener.activity.finish();
                            Context context = listener.activity;
                            intent = new Intent(context, StickerBookActivity.class);
                            Context context2 = listener.activity;
                            context2.startActivity(intent);
                        }
                    }
                }
                return;
            }
            case 24: {
                // Mirrors case 21: cell touch is re-enabled, and the repeating hand hint shows
                // only while attemptCount is 0.
                LabSubTraActivity activity = (LabSubTraActivity) target;
                activity.enableCellTouch();
                int attempts = activity.attemptCount;
                if (attempts == 0) {
                    final TranslateAnimation handAnim = new TranslateAnimation(
                            0F,
                            -200F,
                            0F,
                            -280F
                    );
                    handAnim.setDuration(1200L);
                    handAnim.setRepeatCount(Animation.INFINITE);
                    activity.handButton.setVisibility(View.VISIBLE);
                    activity.handButton.startAnimation(handAnim);
                }
                return;
            }
            case 25:
                // Runtime.gc only asks the VM to collect; there is no guarantee it runs.
                Runtime.getRuntime().gc();
                return;
            case 26: {
                SubMarAnimationListener listener = (SubMarAnimationListener) target;
                // With dragAttempts at 0 and no other increments, four ends set up new rounds (0
                // to 1, up to 3 to 4), and the fifth end, with the counter at 4, takes the reward
                // path.
                int attempts = listener.activity.dragAttempts;
                if (attempts < 4) {
                    boolean paused = listener.activity.isPaused;
                    if (!paused)
                        listener.activity.soundPlayer.playSound(R.raw.lets_try_another_one);
                    // expectedTags is cleared before setupRound, and the counter rises only after
                    // the round is set up.
                    listener.activity.expectedTags.clear();
                    listener.activity.setupRound();
                    ++listener.activity.dragAttempts;
                    Integer print = listener.activity.dragAttempts;
                    String message = "onAnimationEnd: " + print;
                    Log.d("gameState", message);
                } else {
                    SubMarActivity subMarActivity = listener.activity;
                    subMarActivity.soundPlayer.playSound(R.raw.clap);
                    // The reward gate here is totalCorrect and not dragAttempts: an even, non-zero
                    // count draws one of the three outcomes, as in case 20.
                    int count = listener.activity.totalCorrect;
                    if (count != 0) {
                        int remainder = count % 2;
                        if (remainder == 0) {
                            int choice = RandomUtil.nextInt(3);
                            Intent intent;
                            if (choice != 1) {
                                if (choice != 2) {
                                    BalloonView view = listener.activity.balloonLayer;
                                    if (view != null && view.isFinished()) {
                                        String message = "TempData.BALLOON_WIDTH: " + TempData.BALLOON_WIDTH;
                                        Log.d("dsds", message);
                                        listener.activity.balloonContainer.setVisibility(View.VISIBLE);
                                        listener.activity.balloonLayer.begin(10);
                                        listener.activity.completeLayout.setClickable(true);
                                    }
                                } else {
                                    GameConfig2.pendingIntent = new Intent(listener.activity.getApplicationContext(), SubMarActivity.class);
                                    listener.activity.finish();
                                    Context context = listener.activity;
                                    intent = new Intent(context, DiamonRewardActivity.class);
                                    Context context2 = listener.activity;
                                    context2.startActivity(intent);
                                }
                            } else {
                                GameConfig2.pendingIntent = new Intent(listener.activity.getApplicationContext(), SubMarActivity.class);
                                listener.activity.finish();
                                Context context = listener.activity;
                                intent = new Intent(context, StickerBookActivity.class);
                                Context context2 = listener.activity;
                                context2.startActivity(intent);
                            }
                        }
                    }
                }
                return;
            }
            case 27: {
                // Unlike cases 20, 23 and 26, the clap here is skipped while paused. In the
                // balloon outcome handButton, not completeLayout, is made clickable.
                TrainPraSlideListener listener = (TrainPraSlideListener) target;
                listener.layout.setVisibility(View.INVISIBLE);
                boolean paused = listener.activity.paused;
                if (!paused) {
                    listener.activity.soundPlayer.playSound(R.raw.clap);
                }
                int count = listener.activity.totalCorrect;
                if (count != 0) {
                    int remainder = count % 2;
                    if (remainder == 0) {
                        int choice = RandomUtil.nextInt(3);
                        Intent intent;
                        if (choice != 1) {
                            if (choice != 2) {
                                BalloonView view = listener.activity.balloonView;
                                if (view != null && view.isFinished()) {
                                    String message = "TempData.BALLOON_WIDTH: " + TempData.BALLOON_WIDTH;
                                    Log.d("dsds", message);
                                    listener.activity.balloonContainer.setVisibility(View.VISIBLE);
                                    listener.activity.balloonView.begin(10);
                                    listener.activity.handButton.setClickable(true);
                                }
                            } else {
                                GameConfig2.pendingIntent = new Intent(listener.activity.getApplicationContext(), TrainPraActivity.class);
                                listener.activity.finish();
                                Context context = listener.activity;
                                intent = new Intent(context, DiamonRewardActivity.class);
                                Context context2 = listener.activity;
                                context2.startActivity(intent);
                            }
                        } else {
                            GameConfig2.pendingIntent = new Intent(listener.activity.getApplicationContext(), TrainPraActivity.class);
                            listener.activity.finish();
                            Context context = listener.activity;
                            intent = new Intent(context, StickerBookActivity.class);
                            Context context2 = listener.activity;
                            context2.startActivity(intent);
                        }
                    }
                }
                return;
            }
            case 28:
                return;
            default: {
                // The fishing cast is reset: the drop frame, hook and rope are hidden and the cat
                // gets its normal face. ropeImage ends INVISIBLE, since that later call overrides
                // the GONE set just before.
                GameDragListener listener = (GameDragListener) target;
                NumFishingActivity activity = (NumFishingActivity) listener.host;
                activity.ropeImage.setVisibility(View.GONE);
                NumFishingActivity activity2 = (NumFishingActivity) listener.host;
                activity2.dropFrame.setVisibility(View.INVISIBLE);
                NumFishingActivity activity3 = (NumFishingActivity) listener.host;
                activity3.hookImage.setVisibility(View.INVISIBLE);
                NumFishingActivity activity4 = (NumFishingActivity) listener.host;
                activity4.ropeImage.setVisibility(View.INVISIBLE);
                NumFishingActivity activity5 = (NumFishingActivity) listener.host;
                Drawable normalFace = activity5.getResources().getDrawable(R.drawable.catnormalface);
                activity5.catFace.setImageDrawable(normalFace);
                Handler handler = new Handler();
                // A FishingTask of kind 0 built on this listener runs 1.2 s later on the current
                // thread's looper.
                FishingTask task = new FishingTask(this, 0);
                handler.postDelayed(task, 1200L);
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
