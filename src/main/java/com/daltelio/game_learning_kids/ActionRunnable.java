/*
 * Runs one UI step for one of the app's mini-games, picked by the action code: codes 0 to 28 each
 * have a branch, and every other code takes the crocodile branch in default. The target is cast to
 * the type that code expects, so pairing a code with the wrong target throws ClassCastException.
 * Code 3 re-posts itself, code 7 posts code 6 and code 11 posts code 10, each wrapping the current
 * runnable as the new target. Many branches start animations whose listeners carry their own
 * codes, and the Santa branches share that activity's pos, roundCount and tmrUpdate state.
 */
package com.daltelio.game_learning_kids;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.music.Piano2Activity;
import com.daltelio.game_learning_kids.numbers.rocket_launch.RocketLaunchingActivity;
import com.daltelio.game_learning_kids.puzzles.KidSudokuActivity;
import com.daltelio.game_learning_kids.puzzles.MemoryMatchActivity;
import com.daltelio.game_learning_kids.puzzles.MySantaActivity;
import com.daltelio.game_learning_kids.puzzles.OddOneOutActivity;
import com.daltelio.game_learning_kids.puzzles.SortingGamePuzzle;
import com.daltelio.game_learning_kids.puzzles.WhichDoesNotBelongActivity;
import com.daltelio.game_learning_kids.puzzles.WhichDoesNotBelongsShelvesActivity;
import com.daltelio.game_learning_kids.puzzles.WindowPuzzleActivity;
import com.daltelio.game_learning_kids.scene_design.SceneDesignerActivity;
import com.daltelio.game_learning_kids.settings.SettingsActivity;
import com.daltelio.game_learning_kids.shapes.ShapeCarActivity;
import com.daltelio.game_learning_kids.shapes.ShapeChickenActivity;
import com.daltelio.game_learning_kids.shapes.ShapeCrocodileActivity;
import com.daltelio.game_learning_kids.stickerbook.StickerBookActivity;

import java.util.Collections;
import java.util.Timer;

/**
 * Runnable that performs one of several delayed UI actions, selected by the action code.
 */
public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run(); it is fixed for the life of the instance, so a re-posted
     * runnable repeats the same step.
     */
    public final int action;
    /**
     * Its type depends on action; for codes 6 and 10 it is another ActionRunnable, so those
     * branches reach their real object through two casts.
     */
    public final Object target;

    /**
     * The target comes first and the action code second.
     */
    public ActionRunnable(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    /**
     * Code 12 step: the target is an OddOneOutAnimationListener2 holding the activity, the item
     * view and an earlier animation.
     */
    private void processAlienAnimCompletion() {
        OddOneOutActivity oddOneOutActivity = ((OddOneOutAnimationListener2) this.target).activity;
        // getClass() only dereferences the activity, so a null activity fails here with
        // NullPointerException before any view changes.
        oddOneOutActivity.getClass();
        View itemView = ((OddOneOutAnimationListener2) this.target).itemView;
        // Shrinks the item to 60 percent before it flies up.
        itemView.setScaleX(0.6f);
        itemView.setScaleY(0.6f);
        // Moves the item 1000 px up from its place over 2500 ms; with no fill-after set, the view
        // returns to its place when the animation ends.
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, -1000.0f);
        translateAnimation.setDuration(2500L);
        itemView.startAnimation(translateAnimation);
        // The new listener, mode 1, gets the previous listener's translateAnimation rather than
        // this one, so the next stage works with that earlier animation.
        translateAnimation.setAnimationListener(new OddOneOutAnimationListener2(oddOneOutActivity, itemView, ((OddOneOutAnimationListener2) this.target).translateAnimation, 1));
    }

    /**
     * Dispatches on action; every branch returns, so only one step runs per call.
     */
    @Override
    public final void run() {
        Intent intent;
        switch (this.action) {
            // Code 0: closes the music list dialog.
            case 0:
                ((MusicListDialog) this.target).dismiss();
                return;
            case 1:
                // Code 1: swaps the note view's image to the resource the listener carries.
                final NoteAnimationListener noteAnimationListener = (NoteAnimationListener) this.target;
                noteAnimationListener.noteView.setImageResource(noteAnimationListener.imageResId);
                return;
            case 2:
                ((Piano2Activity) this.target).showSongChooser();
                return;
            // Code 3: burns fuel once per second. If fuelCount is still nonzero after consumeFuel,
            // this same runnable is re-posted on the activity's handler 1000 ms later; once it
            // reads 0 the loop stops with no further post.
            case 3:
                RocketLaunchingActivity rocketLaunchingActivity = (RocketLaunchingActivity) this.target;
                rocketLaunchingActivity.consumeFuel();
                if (rocketLaunchingActivity.fuelCount != 0) {
                    rocketLaunchingActivity.handler.postDelayed(this, 1000L);
                    return;
                }
                return;
            case 4:
                ((KidSudokuActivity) this.target).container.removeAllViews();
                return;
            case 5:
                // Code 5: resets the memory board.
                MemoryMatchActivity memoryMatchActivity = (MemoryMatchActivity) this.target;
                memoryMatchActivity.resetBoard();
                return;
            // Code 6: posted by code 7 two seconds after the clap, with that code 7 runnable as
            // target, so the CounterTask sits one level down. Restarts the Santa game for a new
            // set of rounds.
            case 6:
                MySantaActivity mySantaActivity = ((CounterTask) ((ActionRunnable) this.target).target).activity;
                // Stops all sound and restores the layers to the distributor stage: shadow and
                // distributor shown, collector gone, kid and toy maker hidden.
                mySantaActivity.soundPlayer.stopAll();
                mySantaActivity.layerShadow.setVisibility(View.VISIBLE);
                mySantaActivity.distributorLayer.setVisibility(View.VISIBLE);
                mySantaActivity.collectorLayer.setVisibility(View.GONE);
                mySantaActivity.kidImage.setVisibility(View.INVISIBLE);
                mySantaActivity.layerToyMaker.setVisibility(View.INVISIBLE);
                // Each toy inside the toy maker is made visible again for the new rounds.
                for (int i = 0; i < mySantaActivity.layerToyMaker.getChildCount(); i++) {
                    mySantaActivity.layerToyMaker.getChildAt(i).setVisibility(View.VISIBLE);
                }
                // roundCount restarts at 0, the counter code 11 raises toward 5; the item and
                // index lists are reshuffled so the next rounds come in a new order before
                // updateKidDisplay reads them.
                mySantaActivity.roundCount = 0;
                Collections.shuffle(mySantaActivity.imgItems);
                Collections.shuffle(mySantaActivity.idxList);
                mySantaActivity.updateKidDisplay();
                mySantaActivity.bg_bubble.setVisibility(View.INVISIBLE);
                // Two 1500 ms slides: the first brings the toy maker in from 2000 px left; the
                // second, from 2000 px right, is not started here but handed to the
                // ChainedAnimationListener (code 28) together with the activity.
                TranslateAnimation translateAnimation = new TranslateAnimation(-2000.0f, 0.0f, 0.0f, 0.0f);
                translateAnimation.setDuration(1500L);
                TranslateAnimation translateAnimation2 = new TranslateAnimation(2000.0f, 0.0f, 0.0f, 0.0f);
                translateAnimation2.setDuration(1500L);
                mySantaActivity.layerToyMaker.startAnimation(translateAnimation);
                translateAnimation.setAnimationListener(new ChainedAnimationListener(28, mySantaActivity, translateAnimation2));
                // When the second slide ends, LeverAnimationListener runs its code 3.
                translateAnimation2.setAnimationListener(new LeverAnimationListener(mySantaActivity, 3));
                return;
            case 7:
                // Code 7: called with a CounterTask from the Santa timer; activity.pos selects the
                // stage and itemIndex the variant.
                CounterTask counterTask = (CounterTask) this.target;
                int step = counterTask.activity.pos;
                int itemIndex = counterTask.itemIndex;
                MySantaActivity mySantaActivity2 = counterTask.activity;
                // Stage 1: itemIndex 0 shows the goblin and turns it on; any other index turns it
                // off and hides it. The kids' shadow is hidden either way.
                if (step == 1) {
                    if (itemIndex == 0) {
                        mySantaActivity2.kidsShadow.setVisibility(View.INVISIBLE);
                        mySantaActivity2.goblinImage.setVisibility(View.VISIBLE);
                        mySantaActivity2.manageGoblin(true);
                    } else {
                        mySantaActivity2.manageGoblin(false);
                        mySantaActivity2.kidsShadow.setVisibility(View.INVISIBLE);
                        mySantaActivity2.goblinImage.setVisibility(View.INVISIBLE);
                    }
                }
                // Stage 2 passes itemIndex straight in as a visibility constant: 0 shows the
                // layout, 4 hides it and 8 removes it from layout, matching View.VISIBLE,
                // INVISIBLE and GONE.
                if (mySantaActivity2.pos == 2) {
                    mySantaActivity2.progressLayout.setVisibility(itemIndex);
                }
                // Stage 3 ends the timer cycle: tmrUpdate is cancelled so no further CounterTask
                // ticks arrive. itemIndex 0 lifts the shadow and plays the collect-gifts prompt;
                // any other index plays the clap and schedules code 6 to restart the game 2000 ms
                // later. Sounds play only while isBackground is true.
                if (mySantaActivity2.pos == 3) {
                    mySantaActivity2.tmrUpdate.cancel();
                    if (itemIndex == 0) {
                        mySantaActivity2.layerShadow.setVisibility(View.GONE);
                        if (mySantaActivity2.isBackground) {
                            mySantaActivity2.soundPlayer.playSound(R.raw.help_santa_to_collect_gifts);
                        }
                    } else {
                        if (mySantaActivity2.isBackground) {
                            mySantaActivity2.soundPlayer.playSound(R.raw.clap);
                        }
                        // Passes this runnable, not the CounterTask, as target; code 6 unwraps it
                        // through this.target.
                        mySantaActivity2.threadContinue.postDelayed(new ActionRunnable(this, 6), 2000L);
                    }
                    // Same visibility mapping as stage 2, so the toy maker is shown for itemIndex
                    // 0.
                    mySantaActivity2.toyMaker.setVisibility(itemIndex);
                    return;
                }
                return;
            case 8:
                ((LeverAnimationListener) this.target).activity.bg_bubble.setVisibility(View.VISIBLE);
                ((LeverAnimationListener) this.target).activity.layerShadow.setVisibility(View.GONE);
                return;
            case 9:
                // Target chain: SwitchRunnable2, then MySantaDragListener, then the activity.
                MySantaActivity mySantaActivity3 = ((MySantaDragListener) ((SwitchRunnable2) this.target).target).activity;
                // Code 9 starts a fresh stage cycle: shadow on, pos back to 0 and a new Timer
                // firing a CounterTask every 500 ms after a 500 ms wait. The new timer goes into
                // tmrUpdate, the field code 7 cancels at stage 3.
                mySantaActivity3.layerShadow.setVisibility(View.VISIBLE);
                mySantaActivity3.pos = 0;
                mySantaActivity3.tmrUpdate = new Timer();
                mySantaActivity3.tmrUpdate.scheduleAtFixedRate(new CounterTask(mySantaActivity3, 4), 500L, 500L);
                return;
            case 10:
                // Reached only from code 11 after the fifth level. The target is that
                // ActionRunnable, whose target is the MySantaDragListener.
                MySantaActivity mySantaActivity4 = ((MySantaDragListener) ((ActionRunnable) this.target).target).activity;
                // Records status and surpriseRoundStart under the Santa game's name, then zeroes
                // both so the next level starts counting from scratch.
                mySantaActivity4.subscription.recordScore(mySantaActivity4.status, mySantaActivity4.surpriseRoundStart, mySantaActivity4.getString(R.string.pu_my_santa), false);
                mySantaActivity4.surpriseRoundStart = 0;
                mySantaActivity4.status = 0;
                mySantaActivity4.soundPlayer.playSound(R.raw.clap);
                // getMetrics fills displayMetrics with the default display's size in pixels.
                DisplayMetrics displayMetrics = new DisplayMetrics();
                ((WindowManager) mySantaActivity4.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
                int heightPixels = displayMetrics.heightPixels;
                int widthPixels = displayMetrics.widthPixels;
                // The placeholder MATCH_PARENT values are overwritten with the real display size
                // in pixels.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                layoutParams.height = heightPixels;
                layoutParams.width = widthPixels;
                layoutParams.gravity = Gravity.CENTER;
                try {
                    final Dialog dialog = new Dialog(mySantaActivity4, R.style.AlertDialogCustom);
                    // The dialog is shown while not focusable with
                    // the immersive, fullscreen and hide-navigation UI flags (5894) applied. The
                    // flag is cleared after show() so the dialog can take input.
                    dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                    dialog.getWindow().getDecorView().setSystemUiVisibility(5894);
                    dialog.setContentView(R.layout.dialog_next_game);
                    ((FrameLayout) dialog.findViewById(R.id.bg_dialog)).setLayoutParams(layoutParams);
                    // Close uses MySantaDialogClickListener mode 0 and next uses mode 1; both
                    // receive the activity and the dialog.
                    dialog.findViewById(R.id.close).setOnClickListener(new MySantaDialogClickListener(mySantaActivity4, dialog, 0));
                    dialog.findViewById(R.id.next).setOnClickListener(new MySantaDialogClickListener(mySantaActivity4, dialog, 1));
                    dialog.show();
                    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                    // Cancelling the dialog, as with the back key, goes to DialogCancelListener
                    // mode 6 instead of either button.
                    dialog.setOnCancelListener(new DialogCancelListener(mySantaActivity4, 6));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 11:
                // Code 11: one kid served. roundCount is raised before the check, so five calls
                // make one level: values 1 to 4 send the current kid away, and the fifth call
                // (roundCount 5) ends the level.
                MySantaDragListener dragListener4 = (MySantaDragListener) this.target;
                MySantaActivity mySantaActivity5 = dragListener4.activity;
                int roundCount = mySantaActivity5.roundCount + 1;
                mySantaActivity5.roundCount = roundCount;
                if (roundCount < 5) {
                    mySantaActivity5.layerShadow.setVisibility(View.VISIBLE);
                    // The kid slides 2000 px right over 1500 ms; LeverAnimationListener code 0
                    // takes over when it ends.
                    TranslateAnimation translateAnimation3 = new TranslateAnimation(0.0f, 2000.0f, 0.0f, 0.0f);
                    translateAnimation3.setDuration(1500L);
                    mySantaActivity5.kidImage.startAnimation(translateAnimation3);
                    translateAnimation3.setAnimationListener(new LeverAnimationListener(mySantaActivity5, 0));
                    return;
                }
                mySantaActivity5.updateProgress();
                // Shows the end-of-round dialog (code 10) 700 ms after updating progress, passing
                // this runnable so code 10 can reach the MySantaDragListener.
                dragListener4.activity.threadContinue.postDelayed(new ActionRunnable(this, 10), 700L);
                return;
            case 12:
                // Code 12: the alien completion step in processAlienAnimCompletion.
                processAlienAnimCompletion();
                return;
            case 13:
                // Code 13 ends an odd-one-out game: closes every eye image, records totalAttempts
                // and correctCount, then zeroes both.
                OddOneOutAnimationListener oddOneOutAnimationListener = (OddOneOutAnimationListener) this.target;
                for (int i = 0; i < oddOneOutAnimationListener.activity.eyeViews.size(); i++) {
                    ((ImageView) oddOneOutAnimationListener.activity.eyeViews.get(i)).setImageResource(R.drawable.alien_eye_close);
                }
                OddOneOutActivity oddOneOutActivity = oddOneOutAnimationListener.activity;
                oddOneOutActivity.resultDialog.recordScore(oddOneOutActivity.totalAttempts, oddOneOutActivity.correctCount, oddOneOutActivity.getString(R.string.pu_odd_one), false);
                oddOneOutActivity.correctCount = 0;
                oddOneOutActivity.totalAttempts = 0;
                // The random value picks the reward: 1 opens the sticker book, 2 the diamond
                // reward, and any other value stays here with the balloon.
                int nextRandomInt = RandomUtil.nextRandomInt(3);
                if (nextRandomInt != 1) {
                    if (nextRandomInt != 2) {
                        // spareCounter is zeroed only on the balloon path. The balloon runs only
                        // when balloonView exists and its previous run has finished; otherwise the
                        // branch ends with nothing started.
                        oddOneOutActivity.spareCounter = 0;
                        if (oddOneOutActivity.balloonView == null || !oddOneOutActivity.balloonView.isFinished()) {
                            return;
                        }
                        StringBuilder sb = new StringBuilder("TempData.BALLOON_WIDTH: ");
                        sb.append(TempData.balloonWidth);
                        Log.d("dsds", sb.toString());
                        oddOneOutActivity.balloonContainer.setVisibility(View.VISIBLE);
                        oddOneOutActivity.balloonView.begin(10);
                        return;
                    }
                    // GameConfig2.nextIntent is set to a new OddOneOutActivity intent before
                    // leaving. finish() only asks the activity to close, so startActivity on it
                    // still launches the reward screen.
                    GameConfig2.nextIntent = new Intent(oddOneOutActivity.getApplicationContext(), (Class<?>) OddOneOutActivity.class);
                    oddOneOutActivity.finish();
                    intent = new Intent(oddOneOutActivity, (Class<?>) DiamonRewardActivity.class);
                    oddOneOutActivity.startActivity(intent);
                    return;
                }
                // Same hand-off as value 2, but to the sticker book.
                GameConfig2.nextIntent = new Intent(oddOneOutActivity.getApplicationContext(), (Class<?>) OddOneOutActivity.class);
                oddOneOutActivity.finish();
                intent = new Intent(oddOneOutActivity, (Class<?>) StickerBookActivity.class);
                oddOneOutActivity.startActivity(intent);
                return;
            case 14:
                ((OddOneOutActivity) this.target).mouthImage.setImageResource(R.drawable.alien_mouth_close);
                return;
            case 15:
                // Code 15: shows and pulses the hint image only when all three objects are
                // visible; if any is hidden or gone, nothing happens.
                RoundRunnable roundRunnable = (RoundRunnable) this.target;
                if (roundRunnable.puzzle.firstObject.getVisibility() == View.VISIBLE && roundRunnable.puzzle.secondObject.getVisibility() == View.VISIBLE && roundRunnable.puzzle.thirdObject.getVisibility() == View.VISIBLE) {
                    roundRunnable.puzzle.hintImage.setVisibility(View.VISIBLE);
                    roundRunnable.puzzle.hintImage.startAnimation(roundRunnable.puzzle.zoomAnimation);
                    return;
                }
                return;
            case 16:
                // Code 16: hides the first child of the ball frame at index counter, then calls
                // enableInteraction so the player can act again.
                SortingGamePuzzle sortingGamePuzzle = ((PuzzleTouchListener) this.target).puzzle;
                ((ConstraintLayout) sortingGamePuzzle.ballFrames.get(sortingGamePuzzle.counter)).getChildAt(0).setVisibility(View.INVISIBLE);
                SortingGamePuzzle.enableInteraction(((PuzzleTouchListener) this.target).puzzle);
                return;
            case 17:
                // Code 17: the correct-answer celebration.
                WhichDoesNotBelongAnimationListener whichDoesNotBelongAnimationListener = (WhichDoesNotBelongAnimationListener) this.target;
                whichDoesNotBelongAnimationListener.activity.lightBeam5.setVisibility(View.VISIBLE);
                WhichDoesNotBelongActivity whichDoesNotBelongActivity = whichDoesNotBelongAnimationListener.activity;
                View view = whichDoesNotBelongActivity.pickItem;
                // pickItem drops from half the screen height above into its place over 1000 ms;
                // with screenHeight 1600 it starts 800 px up. fillAfter keeps the end position,
                // and listener mode 4 handles the end.
                TranslateAnimation translateAnimation4 = new TranslateAnimation(0.0f, 0.0f, -(whichDoesNotBelongActivity.screenHeight / 2.0f), 0.0f);
                translateAnimation4.setDuration(1000L);
                translateAnimation4.setFillAfter(true);
                view.startAnimation(translateAnimation4);
                translateAnimation4.setAnimationListener(new WhichDoesNotBelongAnimationListener(whichDoesNotBelongAnimationListener.activity, 4));
                ImageView greenAlien = whichDoesNotBelongAnimationListener.activity.alien1;
                ImageView redAlien = whichDoesNotBelongAnimationListener.activity.alien2;
                // All sounds stop first so the cheer plays alone; the cheer is skipped while
                // paused.
                whichDoesNotBelongAnimationListener.activity.soundManager.stopAll();
                if (!whichDoesNotBelongAnimationListener.activity.isPaused) {
                    whichDoesNotBelongAnimationListener.activity.soundManager.playSound(R.raw.girl_yay);
                }
                // Both aliens switch to frame animations; getDrawable is cast to
                // AnimationDrawable, so these resources must be animation lists or the cast
                // throws.
                greenAlien.setImageResource(R.drawable.alien_green_happy_anim);
                AnimationDrawable animationDrawable = (AnimationDrawable) greenAlien.getDrawable();
                animationDrawable.start();
                redAlien.setImageResource(R.drawable.alien_red_happy_anim);
                AnimationDrawable animationDrawable2 = (AnimationDrawable) redAlien.getDrawable();
                animationDrawable2.start();
                // ImageRunnable code 8 receives both drawables and runs 1500 ms later; if the
                // handler is null it is never posted.
                ImageRunnable imageRunnable = new ImageRunnable(whichDoesNotBelongAnimationListener.activity, animationDrawable, animationDrawable2, 8);
                Handler handler = whichDoesNotBelongAnimationListener.activity.handler;
                if (handler != null) {
                    handler.postDelayed(imageRunnable, 1500L);
                }
                // Marks progress: for each i below answerCount, the star at starIds[i] becomes a
                // smiley, so answerCount 3 fills the first three. The spark source is chosen by
                // answerCount, not i, and an answerCount outside 1 to 5 gives no sparks.
                for (int i = 0; i < whichDoesNotBelongAnimationListener.activity.starIds.length; i++) {
                    if (i < whichDoesNotBelongAnimationListener.activity.answerCount) {
                        ImageView sparkStar = whichDoesNotBelongAnimationListener.activity.answerCount == 1 ? whichDoesNotBelongAnimationListener.activity.star1 : whichDoesNotBelongAnimationListener.activity.answerCount == 2 ? whichDoesNotBelongAnimationListener.activity.star2 : whichDoesNotBelongAnimationListener.activity.answerCount == 3 ? whichDoesNotBelongAnimationListener.activity.star3 : whichDoesNotBelongAnimationListener.activity.answerCount == 4 ? whichDoesNotBelongAnimationListener.activity.star4 : whichDoesNotBelongAnimationListener.activity.answerCount == 5 ? whichDoesNotBelongAnimationListener.activity.star5 : null;
                        if (sparkStar != null) {
                            ParticleEmitter particleEmitter = new ParticleEmitter(whichDoesNotBelongAnimationListener.activity, 100, R.drawable.spark, 600L);
                            particleEmitter.addVelocityRange(0.15f, 0.5f);
                            particleEmitter.start(sparkStar, 10);
                        }
                        ((ImageView) whichDoesNotBelongAnimationListener.activity.findViewById(whichDoesNotBelongAnimationListener.activity.starIds[i])).setImageResource(R.drawable.smiley_1);
                    }
                }
                return;
            case 18:
                // Code 18: the listener's host is cast to WhichDoesNotBelongActivity. After the
                // UFO sound, skipped while paused, the whole scene slides 3000 px right over 1500
                // ms, and fillAfter keeps it there until listener mode 1 takes over.
                WhichDoesNotBelongActivity whichDoesNotBelongActivity2 = (WhichDoesNotBelongActivity) ((AnimationEndStartListener) this.target).host;
                whichDoesNotBelongActivity2.soundManager.stopAll();
                if (!whichDoesNotBelongActivity2.isPaused) {
                    whichDoesNotBelongActivity2.soundManager.playSound(R.raw.alien_ufo);
                }
                View sceneLayout = ((WhichDoesNotBelongActivity) ((AnimationEndStartListener) this.target).host).sceneLayout;
                TranslateAnimation translateAnimation5 = new TranslateAnimation(0.0f, 3000.0f, 0.0f, 0.0f);
                translateAnimation5.setDuration(1500L);
                translateAnimation5.setFillAfter(true);
                sceneLayout.startAnimation(translateAnimation5);
                translateAnimation5.setAnimationListener(new WhichDoesNotBelongAnimationListener(whichDoesNotBelongActivity2, 1));
                return;
            case 19:
                // Code 19 runs after a question: answerCount 5 ends the game, and any other count
                // resets the scene for the next question.
                WhichDoesNotBelongAnimationListener whichDoesNotBelongAnimationListener2 = (WhichDoesNotBelongAnimationListener) this.target;
                if (whichDoesNotBelongAnimationListener2.activity.answerCount == 5) {
                    whichDoesNotBelongAnimationListener2.activity.soundManager.stopAll();
                    if (!whichDoesNotBelongAnimationListener2.activity.isPaused) {
                        whichDoesNotBelongAnimationListener2.activity.soundManager.playSound(R.raw.clap);
                    }
                    // Records correctAnswers and wrongAnswers, then zeroes both.
                    whichDoesNotBelongAnimationListener2.activity.scoreDialog.recordScore(whichDoesNotBelongAnimationListener2.activity.correctAnswers, whichDoesNotBelongAnimationListener2.activity.wrongAnswers, whichDoesNotBelongAnimationListener2.activity.getString(R.string.pu_odd_one2), false);
                    whichDoesNotBelongAnimationListener2.activity.wrongAnswers = 0;
                    whichDoesNotBelongAnimationListener2.activity.correctAnswers = 0;
                    // Same reward choice as code 13: 1 sticker book, 2 diamond reward, otherwise
                    // the balloon, which starts only if balloonView exists and isFrameFinished
                    // reports true.
                    int choice = RandomUtil.nextRandomInt(3);
                    if (choice == 1) {
                        GameConfig2.nextIntent = new Intent(whichDoesNotBelongAnimationListener2.activity.getApplicationContext(), (Class<?>) WhichDoesNotBelongActivity.class);
                        whichDoesNotBelongAnimationListener2.activity.finish();
                        whichDoesNotBelongAnimationListener2.activity.startActivity(new Intent(whichDoesNotBelongAnimationListener2.activity, (Class<?>) StickerBookActivity.class));
                        return;
                    }
                    if (choice == 2) {
                        GameConfig2.nextIntent = new Intent(whichDoesNotBelongAnimationListener2.activity.getApplicationContext(), (Class<?>) WhichDoesNotBelongActivity.class);
                        whichDoesNotBelongAnimationListener2.activity.finish();
                        whichDoesNotBelongAnimationListener2.activity.startActivity(new Intent(whichDoesNotBelongAnimationListener2.activity, (Class<?>) DiamonRewardActivity.class));
                        return;
                    }
                    if (whichDoesNotBelongAnimationListener2.activity.balloonView == null || !whichDoesNotBelongAnimationListener2.activity.balloonView.isFrameFinished()) {
                        return;
                    }
                    Log.d("dsds", "TempData.BALLOON_WIDTH: " + TempData.balloonWidth);
                    whichDoesNotBelongAnimationListener2.activity.balloonContainer.setVisibility(View.VISIBLE);
                    whichDoesNotBelongAnimationListener2.activity.balloonView.start(10);
                    return;
                }
                // Back to the first scene: the second scene is hidden, and clearAnimation drops
                // any animation attached to the ground before it is hidden.
                whichDoesNotBelongAnimationListener2.activity.secondScene.setVisibility(View.INVISIBLE);
                whichDoesNotBelongAnimationListener2.activity.ground.clearAnimation();
                whichDoesNotBelongAnimationListener2.activity.ground.setVisibility(View.INVISIBLE);
                // Resource 0 leaves pickItem with no image until the next item is set.
                whichDoesNotBelongAnimationListener2.activity.pickItem.setImageResource(0);
                whichDoesNotBelongAnimationListener2.activity.firstScene.setVisibility(View.VISIBLE);
                whichDoesNotBelongAnimationListener2.activity.f1.setVisibility(View.VISIBLE);
                whichDoesNotBelongAnimationListener2.activity.f2.setVisibility(View.VISIBLE);
                whichDoesNotBelongAnimationListener2.activity.f3.setVisibility(View.VISIBLE);
                whichDoesNotBelongAnimationListener2.activity.f4.setVisibility(View.VISIBLE);
                whichDoesNotBelongAnimationListener2.activity.spaceLayout5.setVisibility(View.INVISIBLE);
                whichDoesNotBelongAnimationListener2.activity.hideAllSprites();
                return;
            case 20:
                // Code 20: ends the scratch intro. The drag hint pulses only before the round has
                // started; then the prompt plays unless paused, and all four items become
                // clickable again.
                final ShelvesAnimationListener shelvesAnimationListener = (ShelvesAnimationListener) this.target;
                shelvesAnimationListener.activity.scratchLayout.setVisibility(View.GONE);
                WhichDoesNotBelongsShelvesActivity shelvesActivity = shelvesAnimationListener.activity;
                if (!shelvesActivity.roundStarted) {
                    shelvesActivity.dragHint.startAnimation(AnimationUtils.loadAnimation(shelvesActivity, R.anim.zoom_in_out_low));
                }
                shelvesActivity.soundPlayer.stopAll();
                if (!shelvesActivity.isPaused) {
                    shelvesActivity.soundPlayer.playSound(R.raw.find_the_odd_one);
                }
                shelvesActivity.itemImage1.setClickable(true);
                shelvesActivity.itemImage2.setClickable(true);
                shelvesActivity.itemImage3.setClickable(true);
                shelvesActivity.itemImage4.setClickable(true);
                return;
            case 21:
                // Code 21: plays the click and the prompt unless paused; the windows are closed
                // and then enabled whether or not the game is paused.
                WindowPuzzleActivity windowPuzzleActivity = (WindowPuzzleActivity) this.target;
                if (!windowPuzzleActivity.paused) {
                    windowPuzzleActivity.mSoundManager.playSound(R.raw.button_click);
                    windowPuzzleActivity.mSoundManager.playSound(R.raw.can_you_find_the_hidden_items);
                }
                windowPuzzleActivity.closeWindows();
                WindowPuzzleActivity.enableWindows(windowPuzzleActivity);
                return;
            case 22:
                ((OppositesLineMatchView) this.target).multiTouch = false;
                return;
            case 23:
                // Code 23: the AnimationRunnable's target field is the game activity; after the
                // pattern prompt, skipped while paused, the three options are enabled.
                AnimationRunnable animationRunnable = (AnimationRunnable) this.target;
                animationRunnable.target.soundPlayer.stopAll();
                if (!animationRunnable.target.paused) {
                    animationRunnable.target.soundPlayer.playSound(R.raw.complete_the_pattern);
                }
                animationRunnable.target.option1.setEnabled(true);
                animationRunnable.target.option2.setEnabled(true);
                animationRunnable.target.option3.setEnabled(true);
                return;
            case 24:
                ((SceneDesignerActivity) this.target).cameraFrame.setVisibility(View.GONE);
                return;
            case 25:
                ((SettingsActivity) this.target).playerSelectionLocked = false;
                return;
            case 26:
                ShapeCarActivity shapeCar2Activity = (ShapeCarActivity) this.target;
                // Code 26: slides the car in and shows all six shape images, three per car.
                ShapeCarActivity.slideCarIn(shapeCar2Activity);
                shapeCar2Activity.car1Shape1Image.setVisibility(View.VISIBLE);
                shapeCar2Activity.car1Shape2Image.setVisibility(View.VISIBLE);
                shapeCar2Activity.car1Shape3Image.setVisibility(View.VISIBLE);
                shapeCar2Activity.car2Shape1Image.setVisibility(View.VISIBLE);
                shapeCar2Activity.car2Shape2Image.setVisibility(View.VISIBLE);
                shapeCar2Activity.car2Shape3Image.setVisibility(View.VISIBLE);
                return;
            case 27:
                ((ChickenAnimListener) this.target).activity.eggFull1.setEnabled(true);
                ShapeChickenActivity shapeChickenActivity = ((ChickenAnimListener) this.target).activity;
                shapeChickenActivity.eggFull2.setEnabled(true);
                shapeChickenActivity.eggFull3.setEnabled(true);
                shapeChickenActivity.hand1Button.setVisibility(View.VISIBLE);
                shapeChickenActivity.hand1Button.startAnimation(AnimationUtils.loadAnimation(shapeChickenActivity.getApplicationContext(), R.anim.zoomin_zoomout_coloringbook));
                shapeChickenActivity.setupRound();
                return;
            case 28:
                ((CrocodileTrainListener) this.target).owner.handButton.setVisibility(View.VISIBLE);
                View handButton = ((CrocodileTrainListener) this.target).owner.handButton;
                TranslateAnimation translateAnimation6 = new TranslateAnimation(0.0f, -500.0f, 0.0f, 0.0f);
                // The repeat count is Animation.INFINITE, so the hand keeps sliding 500 px left
                // until its animation is cleared.
                AnimationHelper2.configureAnimation(translateAnimation6, 1000L, -1, -1);
                handButton.startAnimation(translateAnimation6);
                translateAnimation6.setRepeatCount(Animation.INFINITE);
                translateAnimation6.setAnimationListener(new HookAnimationListener(((CrocodileTrainListener) this.target).owner, handButton, 2));
                return;
            default:
                // Any code not listed above, not only 29, lands here and is cast to
                // ShapeCrocodileActivity: the crocodile slides in and its nine shape images are
                // shown.
                ShapeCrocodileActivity shapeCrocodileActivity = (ShapeCrocodileActivity) this.target;
                ShapeCrocodileActivity.slideInCrocodile(shapeCrocodileActivity);
                shapeCrocodileActivity.cro1Shape1.setVisibility(View.VISIBLE);
                shapeCrocodileActivity.cro1Shape2.setVisibility(View.VISIBLE);
                shapeCrocodileActivity.cro1Shape3.setVisibility(View.VISIBLE);
                shapeCrocodileActivity.cro2Shape1.setVisibility(View.VISIBLE);
                shapeCrocodileActivity.cro2Shape2.setVisibility(View.VISIBLE);
                shapeCrocodileActivity.cro2Shape3.setVisibility(View.VISIBLE);
                shapeCrocodileActivity.cro3Shape1.setVisibility(View.VISIBLE);
                shapeCrocodileActivity.cro3Shape1.setVisibility(View.VISIBLE);
                shapeCrocodileActivity.cro3Shape2.setVisibility(View.VISIBLE);
                shapeCrocodileActivity.cro3Shape3.setVisibility(View.VISIBLE);
                return;
        }
    }
}
