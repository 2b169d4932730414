/*
 * Each instance holds an integer code, a receiver object and an argument object, and run()
 * switches on the code to carry out one short UI step on that pair. The steps include stopping a
 * frame animation and swapping an image, starting a view animation, and restoring views after a
 * drag ends. The receiver and argument have no fixed type: each case casts them to the types it
 * expects, so a code paired with the wrong objects throws ClassCastException when run. Some cases
 * chain further work by posting new tasks built from this instance with a 500 ms delay. The
 * hide-and-seek cases read the shared static GameConfig2.animalType to choose which animal image
 * to show.
 */
package com.daltelio.game_learning_kids;

import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.view.DragEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.ToyStore.StoreActivity;
import com.daltelio.game_learning_kids.alphabets.AlphabetsWordBuilder;
import com.daltelio.game_learning_kids.alphabets.LetterSeqActivity;
import com.daltelio.game_learning_kids.animals.AnimalMatchActivity;
import com.daltelio.game_learning_kids.animals.FarmGameActivity;
import com.daltelio.game_learning_kids.colors.ColPracticeActivity;
import com.daltelio.game_learning_kids.colors.ColorTreatActivity;
import com.daltelio.game_learning_kids.colors.SeaAnimalColorActivity;
import com.daltelio.game_learning_kids.environment.MakePairActivity;
import com.daltelio.game_learning_kids.environment.WhichOneActivity;
import com.daltelio.game_learning_kids.foods.IceCreamShopActivity;
import com.daltelio.game_learning_kids.foods.MunchingMonsterActivity;
import com.daltelio.game_learning_kids.games.hide_n_seek.HideandSeekActivity;

/**
 * Runs one of several small UI actions, chosen by the action code, on the given
 * receiver with the given argument.
 */
public final class AnimationStartTask extends RunnableDispatcher {
    /**
     * Selects the switch branch in run(): codes 0 to 28 have their own cases, and any other value
     * falls to default.
     */
    public final int action;
    /**
     * The activity, fragment or listener the chosen case acts on; which type it must be depends
     * entirely on action.
     */
    public final Object receiver;
    /**
     * The second operand for the chosen case, which casts it to an AnimationDrawable, an
     * Animation, a View, an ImageView, a DragEvent or a String.
     */
    public final Object argument;

    /**
     * Passes the same three values to the superclass and keeps its own final copies, so a task's
     * code and targets cannot change after construction.
     */
    public AnimationStartTask(int action, Object receiver, Object argument) {
        super(action, receiver, argument);
        this.action = action;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // These are declared up front so that cases 2 and 9 can assign them inside their if
        // conditions.
        View view;
        View view3;
        switch (this.action) {
            // The frame animation is stopped first, then a fixed image is set, so the cash
            // register shows that still image rather than whichever frame was current.
            case 0:
                ((AnimationDrawable) this.argument).stop();
                ((StoreActivity) this.receiver).cashRegisterImage.setImageResource(R.drawable.pss_cash_register0);
                return;
            case 1:
                ((AlphabetsWordBuilder) this.receiver).boxLid.startAnimation((TranslateAnimation) this.argument);
                return;
            case 2:
                // Relies on && short-circuiting: hintView is read only when isDragRejected returns
                // true, and a null hint view is skipped instead of being made visible.
                if (((MathMoleClickListener) this.receiver).isDragRejected((DragEvent) this.argument) && (view = ((AlphabetsWordBuilder) ((MathMoleClickListener) this.receiver).host).hintView) != null) {
                    view.setVisibility(View.VISIBLE);
                }
                // Runs whatever isDragRejected returned, so every child of dragContainer is
                // enabled again after each drag; the child count is re-read on each pass.
                for (int i = 0; i < ((AlphabetsWordBuilder) ((MathMoleClickListener) this.receiver).host).dragContainer.getChildCount(); i++) {
                    ((AlphabetsWordBuilder) ((MathMoleClickListener) this.receiver).host).dragContainer.getChildAt(i).setEnabled(true);
                }
                return;
            case 3:
                ((LetterSeqActivity) this.receiver).lionView.startAnimation((TranslateAnimation) this.argument);
                return;
            case 4:
                ((ImageView) this.argument).clearAnimation();
                return;
            case 5:
                ((AnimationDrawable) this.argument).stop();
                return;
            // Pops the first balloon by showing the popped image, then disables the tapped view so
            // it cannot fire again. It also plays the blast sound, hides the text and animates the
            // giraffe. Finally it schedules a StageDelayedTask built from this task with code 11,
            // to run 500 ms later.
            case 6:
                ((AnimationHolderActivity) this.receiver).firstBalloon.setImageResource(R.drawable.pop_1);
                ((View) this.argument).setEnabled(false);
                ((AnimationHolderActivity) this.receiver).soundPlayer.playSound(R.raw.baloon_blast);
                ((AnimationHolderActivity) this.receiver).alphaText1.setVisibility(View.INVISIBLE);
                AnimationHolderActivity.animateGiraffe((AnimationHolderActivity) this.receiver);
                ((AnimationHolderActivity) this.receiver).handler.postDelayed(new StageDelayedTask(this, 11), 500);
                return;
            case 7:
                ((AnimationDrawable) this.argument).stop();
                ((CookieFragment) this.receiver).dogView.setImageResource(R.drawable.cookie_happy2);
                return;
            case 8:
                ((AnimationDrawable) this.argument).stop();
                return;
            case 9:
                // Uses the same short-circuit pattern as case 2: only when isDragRejected is true
                // and draggedItem is non-null is the item shown again and passed to showShadow.
                if (((MathMoleClickListener) this.receiver).isDragRejected((DragEvent) this.argument) && (view3 = ((AnimalMatchActivity) ((MathMoleClickListener) this.receiver).host).draggedItem) != null) {
                    view3.setVisibility(View.VISIBLE);
                    AnimalMatchActivity.showShadow((AnimalMatchActivity) ((MathMoleClickListener) this.receiver).host, ((AnimalMatchActivity) ((MathMoleClickListener) this.receiver).host).draggedItem);
                }
                // Runs outside the if, so the buttons are enabled again whatever the drag's
                // outcome.
                AnimalMatchActivity.enableButtons((AnimalMatchActivity) ((MathMoleClickListener) this.receiver).host);
                return;
            case 10:
                ((View) this.argument).setVisibility(View.VISIBLE);
                return;
            case 11:
                // Sets the unlocked flag that case 12 reads, and shows farmView, only when
                // isDragRejected returns true.
                if (((MathMoleClickListener) this.receiver).isDragRejected((DragEvent) this.argument)) {
                    ((FarmGameActivity) ((MathMoleClickListener) this.receiver).host).unlocked = true;
                    ((FarmGameActivity) ((MathMoleClickListener) this.receiver).host).farmView.setVisibility(View.VISIBLE);
                }
                return;
            case 12:
                // Here the receiver is a DragTouchListener3 whose target is the farm activity. The
                // argument view is shown and enabled only while unlocked is false, so after case
                // 11 has set the flag this case leaves the view untouched.
                if (!((FarmGameActivity) ((DragTouchListener3) this.receiver).target).unlocked) {
                    ((View) this.argument).setVisibility(View.VISIBLE);
                    ((View) this.argument).setEnabled(true);
                }
                return;
            case 13:
                // getIdentifier returns 0 when no raw resource named "touch" exists, and the check
                // below skips playback in that case.
                int identifier2 = ((ColPracticeActivity) this.receiver).getBaseContext().getResources().getIdentifier("touch", "raw", ((ColPracticeActivity) this.receiver).getBaseContext().getPackageName());
                if (identifier2 != 0) {
                    ((ColPracticeActivity) this.receiver).soundManager.playSound(identifier2);
                }
                // Builds the resource name from the lowercased argument, so "Red" looks up raw
                // "red". The result, which is 0 if no such resource exists, is passed to a
                // UiDispatchTask with code 4. That task is posted 500 ms later, so its sound
                // follows the touch sound.
                int identifier3 = ((ColPracticeActivity) this.receiver).getBaseContext().getResources().getIdentifier(((String) this.argument).toLowerCase(), "raw", ((ColPracticeActivity) this.receiver).getBaseContext().getPackageName());
                ((ColPracticeActivity) this.receiver).uiHandler.postDelayed(new UiDispatchTask(identifier3, 4, this), 500);
                return;
            case 14:
                ((ImageView) this.argument).setImageResource(R.drawable.monster_idle);
                return;
            case 15:
                ((ColorTreatActivity) this.receiver).soundPlayer.playSound(R.raw.random_whish);
                ((ColorTreatActivity) this.receiver).monster1Layout.startAnimation((Animation) this.argument);
                return;
            case 16:
                // Shows the placeholder only when isDragRejected returns true; otherwise the case
                // does nothing.
                if (((MathMoleClickListener) this.receiver).isDragRejected((DragEvent) this.argument)) {
                    ((SeaAnimalColorActivity) ((MathMoleClickListener) this.receiver).host).placeholderView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 17:
                Log.i("tag", "drag ended" + ((MakePairActivity) ((MathMoleClickListener) this.receiver).host).ospareView);
                // Before visibility is decided, a fresh DragTouchListener3 built from this task
                // with code 16 is attached to ospareView, provided the view is non-null.
                if (((MakePairActivity) ((MathMoleClickListener) this.receiver).host).ospareView != null) {
                    ((MakePairActivity) ((MathMoleClickListener) this.receiver).host).ospareView.setOnTouchListener(new DragTouchListener3(this, 16));
                }
                Log.i("tag", "handling status" + ((MakePairActivity) ((MathMoleClickListener) this.receiver).host).isDrop);
                MakePairActivity pairActivity = (MakePairActivity) ((MathMoleClickListener) this.receiver).host;
                // A matched drop (isDrop) leaves the dragged card hidden
                if (!((DragEvent) this.argument).getResult() || !pairActivity.isDrop) {
                    // The view is shown when the drop failed (getResult false) or when it
                    // succeeded without isDrop being set; the null check keeps a missing view from
                    // throwing.
                    if (pairActivity.ospareView != null) {
                        pairActivity.ospareView.setVisibility(View.VISIBLE);
                    }
                }
                return;
            case 18:
                ((AnimationDrawable) this.argument).stop();
                ((WhichOneActivity) this.receiver).owl.setImageResource(R.drawable.owl_tap2);
                return;
            case 19:
                ((View) this.argument).setVisibility(View.VISIBLE);
                return;
            case 20:
                ((AnimationDrawable) this.argument).stop();
                ((IceCreamShopActivity) this.receiver).bearImage.setImageResource(R.drawable.bear_looking_right);
                return;
            case 21:
                ((MunchingMonsterActivity) this.receiver).monsterLayout.startAnimation((ScaleAnimation) this.argument);
                return;
            case 22:
                ((AnimationDrawable) this.argument).stop();
                return;
            case 23:
                ((ImageView) this.argument).setVisibility(View.VISIBLE);
                return;
            case 24:
                ((AnimationDrawable) this.argument).stop();
                ((HideandSeekActivity) ((ListenerAdapter) this.receiver).target).tapHand.clearAnimation();
                ((HideandSeekActivity) ((ListenerAdapter) this.receiver).target).tapHand.setVisibility(View.GONE);
                return;
            case 25:
                // Cases 25 to 28 and default share one sequence. Each plays the count sound unless
                // a flag is set, stops the frame animation, clears the view's animation, and picks
                // an image by animalType: 1 gives bunny, 2 gives puppy and any other value gives
                // kitten. In this case the flag is muted and the view is umbrellaView.
                if (!((BeachAndRoomSceneFragment) this.receiver).muted) {
                    ((BeachAndRoomSceneFragment) this.receiver).sound.playSound(R.raw.close_your_eye_and_countto3);
                }
                ((AnimationDrawable) this.argument).stop();
                ((BeachAndRoomSceneFragment) this.receiver).umbrellaView.clearAnimation();
                // With animalType 2, the first test fails and the second sets the puppy image; a
                // value of 0 or 3 falls through to the kitten image.
                if (GameConfig2.animalType == 1) {
                    ((BeachAndRoomSceneFragment) this.receiver).umbrellaView.setImageResource(R.drawable.hns_bunny1);
                    return;
                } else if (GameConfig2.animalType == 2) {
                    ((BeachAndRoomSceneFragment) this.receiver).umbrellaView.setImageResource(R.drawable.hns_puppy1);
                    return;
                } else {
                    ((BeachAndRoomSceneFragment) this.receiver).umbrellaView.setImageResource(R.drawable.hns_kitten1);
                    return;
                }
            case 26:
                // Cases 26 and 28 wrap their sequence in a catch for NullPointerException. A null
                // field or argument there stops the remaining steps, prints the stack trace and
                // returns normally; case 25, case 27 and default have no such catch.
                try {
                    // In this case the flag that suppresses the sound is soundSuppressed, and the
                    // view is theAnimalImage.
                    if (!((HideAndSeekSceneFragment) this.receiver).soundSuppressed) {
                        ((HideAndSeekSceneFragment) this.receiver).soundPlayer.playSound(R.raw.close_your_eye_and_countto3);
                    }
                    ((AnimationDrawable) this.argument).stop();
                    ((HideAndSeekSceneFragment) this.receiver).theAnimalImage.clearAnimation();
                    if (GameConfig2.animalType == 1) {
                        ((HideAndSeekSceneFragment) this.receiver).theAnimalImage.setImageResource(R.drawable.hns_bunny1);
                        return;
                    } else if (GameConfig2.animalType == 2) {
                        ((HideAndSeekSceneFragment) this.receiver).theAnimalImage.setImageResource(R.drawable.hns_puppy1);
                        return;
                    } else {
                        ((HideAndSeekSceneFragment) this.receiver).theAnimalImage.setImageResource(R.drawable.hns_kitten1);
                        return;
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    return;
                }
            case 27:
                // In this case the sound is played only while answered is false, and the image
                // goes to animalImage.
                if (!((GameSession) this.receiver).answered) {
                    ((GameSession) this.receiver).soundPlayer.playSound(R.raw.close_your_eye_and_countto3);
                }
                ((AnimationDrawable) this.argument).stop();
                ((GameSession) this.receiver).animalImage.clearAnimation();
                if (GameConfig2.animalType == 1) {
                    ((GameSession) this.receiver).animalImage.setImageResource(R.drawable.hns_bunny1);
                    return;
                } else if (GameConfig2.animalType == 2) {
                    ((GameSession) this.receiver).animalImage.setImageResource(R.drawable.hns_puppy1);
                    return;
                } else {
                    ((GameSession) this.receiver).animalImage.setImageResource(R.drawable.hns_kitten1);
                    return;
                }
            case 28:
                try {
                    // In this case the sound is played only while paused is false; like case 26,
                    // any NullPointerException is caught below.
                    if (!((ParkRoomAndSnowSceneFragment) this.receiver).paused) {
                        ((ParkRoomAndSnowSceneFragment) this.receiver).soundPlayer.playSound(R.raw.close_your_eye_and_countto3);
                    }
                    ((AnimationDrawable) this.argument).stop();
                    ((ParkRoomAndSnowSceneFragment) this.receiver).animalImage.clearAnimation();
                    if (GameConfig2.animalType == 1) {
                        ((ParkRoomAndSnowSceneFragment) this.receiver).animalImage.setImageResource(R.drawable.hns_bunny1);
                        return;
                    } else if (GameConfig2.animalType == 2) {
                        ((ParkRoomAndSnowSceneFragment) this.receiver).animalImage.setImageResource(R.drawable.hns_puppy1);
                        return;
                    } else {
                        ((ParkRoomAndSnowSceneFragment) this.receiver).animalImage.setImageResource(R.drawable.hns_kitten1);
                        return;
                    }
                } catch (NullPointerException e2) {
                    e2.printStackTrace();
                    return;
                }
            // Every code not listed above, including negative ones, lands here. It expects a
            // BeachAndRoomSceneFragment and an AnimationDrawable, and it resets animalView where
            // action 25 resets umbrellaView.
            default:
                // Follows the same sequence as case 25 and is gated by the same muted flag, so
                // muting silences both branches.
                if (!((BeachAndRoomSceneFragment) this.receiver).muted) {
                    ((BeachAndRoomSceneFragment) this.receiver).sound.playSound(R.raw.close_your_eye_and_countto3);
                }
                ((AnimationDrawable) this.argument).stop();
                ((BeachAndRoomSceneFragment) this.receiver).animalView.clearAnimation();
                if (GameConfig2.animalType == 1) {
                    ((BeachAndRoomSceneFragment) this.receiver).animalView.setImageResource(R.drawable.hns_bunny1);
                    return;
                } else if (GameConfig2.animalType == 2) {
                    ((BeachAndRoomSceneFragment) this.receiver).animalView.setImageResource(R.drawable.hns_puppy1);
                    return;
                } else {
                    ((BeachAndRoomSceneFragment) this.receiver).animalView.setImageResource(R.drawable.hns_kitten1);
                    return;
                }
        }
    }
}
