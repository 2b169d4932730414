/*
 * Runs one of many deferred UI steps for the game screens, chosen by the int kind given at
 * construction. run() switches on kind and casts target to the object that branch expects, either
 * a screen activity or a listener or task object that holds one. Most branches write fields of
 * those activities, start animations and sounds, and call the activities' static helpers; kinds 15
 * and 23 also read or change static GameConfig2 values at run time. Kind 2 posts a new kind-1
 * instance whose target is the running instance, so kind 1 reaches the egg game activity through
 * two levels of target; the default branch likewise wraps this instance in a ListenerAdapter.
 */
package com.daltelio.game_learning_kids;

import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.ToyStore.StoreActivity;
import com.daltelio.game_learning_kids.alphabets.AlphabetEggGameActivity;
import com.daltelio.game_learning_kids.alphabets.AlphabetsWordBuilder;
import com.daltelio.game_learning_kids.alphabets.LetterSeqActivity;
import com.daltelio.game_learning_kids.animals.AnimalFlashCardsActivity;
import com.daltelio.game_learning_kids.animals.AnimalHalfMatchActivity;
import com.daltelio.game_learning_kids.animals.AnimalMatchActivity;
import com.daltelio.game_learning_kids.animals.AnimalPracticeActivity;
import com.daltelio.game_learning_kids.animals.FarmGameActivity;
import com.daltelio.game_learning_kids.animals.FarmvsjungleActivity;
import com.daltelio.game_learning_kids.animals.FishTrashGameActivity;
import com.daltelio.game_learning_kids.animals.MagicHatActivity;
import com.daltelio.game_learning_kids.calendar.CalendarDaysActivity;
import com.daltelio.game_learning_kids.calendar.CalendarMonthsActivity;
import com.daltelio.game_learning_kids.coloringbook.DrawingPicture;
import com.daltelio.game_learning_kids.colors.ColorTreatActivity;

import java.util.ArrayList;
import java.util.Collections;

// Deferred UI action for several screens; "kind" selects which action runs on "target".
public final class ActionRunnable2 implements Runnable {
    /**
     * Selects the branch of run(): kinds 0 to 28 each have their own case, and any other value
     * runs the default branch. Kinds 6 to 9 share the same work, and so do 16, 25 and 26 on
     * different activities.
     */
    public final int kind;
    /**
     * The object run() acts on. Its required type depends on kind, and a pairing that does not
     * match makes the cast in run() throw ClassCastException when the runnable fires, not when it
     * is built.
     */
    public final Object target;


    /**
     * Arguments come in the order target, kind, the reverse of the field order; both are stored
     * unchanged and nothing is checked here.
     */
    public ActionRunnable2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Each case ends in a break and the default comes last, so one branch runs per call. No
        // branch catches exceptions, so a wrong target type or a null view field stops the run at
        // that line, and the earlier steps of the branch stay applied.
        switch (kind) {

            // Kind 0 only swaps the shop owner's picture on the StoreActivity target to the bunny
            // hat drawable.
            case 0:
                ((StoreActivity)target).shopOwnerImage.setImageResource(R.drawable.hat_bunny_a);
                break;
            // Kind 1 expects target to be another ActionRunnable2 whose own target is the
            // AlphabetEggGameActivity, which is how kind 2 builds it. It clears any view animation
            // on hen5Image and hides it.
            case 1:
                ((AlphabetEggGameActivity)((ActionRunnable2)target).target).hen5Image.clearAnimation();
                ((AlphabetEggGameActivity)((ActionRunnable2)target).target).hen5Image.setVisibility(View.INVISIBLE);
                break;
            // Kind 2 moves the egg game to its next stage. It pulses the crack hint, hides and
            // disables the four answer options, shows and enables the big hen, hides the small hen
            // and the option area, and zeroes nextDelayMs. It then rewires all 28 egg slots, sets
            // the eggs rotating, slides hen5Image and schedules kind 1 to run 500 ms later.
            case 2:

                (((AlphabetEggGameActivity)target).crackHintView).setVisibility(View.VISIBLE);
                // The loaded zoom animation's duration is forced to 500 ms, whatever the resource
                // declares.
                Animation scale = AnimationUtils.loadAnimation(((AlphabetEggGameActivity)target).getApplicationContext(), R.anim.zoom_in_out_low);
                scale.setDuration(500);
                ((AlphabetEggGameActivity)target).crackHintView.startAnimation(scale);
                ((AlphabetEggGameActivity)target).playHenAnimation(((AlphabetEggGameActivity)target).hen5Image);
                ((AlphabetEggGameActivity)target).option1Layout.clearAnimation();
                ((AlphabetEggGameActivity)target).option2Layout.clearAnimation();
                ((AlphabetEggGameActivity)target).option3Layout.clearAnimation();
                ((AlphabetEggGameActivity)target).option4Layout.clearAnimation();

                (((AlphabetEggGameActivity)target).option1Layout).setVisibility(View.INVISIBLE);
                (((AlphabetEggGameActivity)target).option2Layout).setVisibility(View.INVISIBLE);
                ((AlphabetEggGameActivity)target).option3Layout.setVisibility(View.INVISIBLE);
                ((AlphabetEggGameActivity)target).option4Layout.setVisibility(View.INVISIBLE);

                ((AlphabetEggGameActivity)target).disableOptions();
                ((AlphabetEggGameActivity)target).bigHenImage.clearAnimation();
                (((AlphabetEggGameActivity)target).bigHenImage).setVisibility(View.VISIBLE);
                (((AlphabetEggGameActivity)target).bigHenImage).setEnabled(true);
                ((AlphabetEggGameActivity)target).hen5Image.setVisibility(View.INVISIBLE);
                ((AlphabetEggGameActivity)target).optionLayout.setVisibility(View.INVISIBLE);
                ((AlphabetEggGameActivity)target).nextDelayMs=0;
                // Only the praise sound depends on isPaused; every view change in this branch
                // happens whether or not the game is paused.
                if (!((AlphabetEggGameActivity)target).isPaused) {
                    ((AlphabetEggGameActivity)target).soundPlayer.play(R.raw.wow_you_are_such_a_good_kid);
                }
                ((AlphabetEggGameActivity)target).slotLayouts = new ConstraintLayout[]{((AlphabetEggGameActivity)target).slot1Layout, ((AlphabetEggGameActivity)target).slot2Layout, ((AlphabetEggGameActivity)target).slot3Layout,
                        ((AlphabetEggGameActivity)target).slot4Layout, ((AlphabetEggGameActivity)target).slot5Layout, ((AlphabetEggGameActivity)target).slot6Layout, ((AlphabetEggGameActivity)target).slot7Layout, ((AlphabetEggGameActivity)target).slot8Layout,
                        ((AlphabetEggGameActivity)target).slot9Layout, ((AlphabetEggGameActivity)target).slot10Layout, ((AlphabetEggGameActivity)target).slot11Layout, ((AlphabetEggGameActivity)target).slot12Layout, ((AlphabetEggGameActivity)target).slot13Layout, ((AlphabetEggGameActivity)target).slot14Layout,
                        ((AlphabetEggGameActivity)target).slot15Layout, ((AlphabetEggGameActivity)target).slot16Layout, ((AlphabetEggGameActivity)target).slot17Layout, ((AlphabetEggGameActivity)target).slot18Layout, ((AlphabetEggGameActivity)target).slot19Layout, ((AlphabetEggGameActivity)target).slot20Layout, ((AlphabetEggGameActivity)target).slot21Layout, ((AlphabetEggGameActivity)target).slot22Layout, ((AlphabetEggGameActivity)target).slot23Layout, ((AlphabetEggGameActivity)target).slot24Layout, ((AlphabetEggGameActivity)target).slot25Layout, ((AlphabetEggGameActivity)target).slot26Layout, ((AlphabetEggGameActivity)target).slot27Layout, ((AlphabetEggGameActivity)target).slot28Layout};
                // slotLayouts is rebuilt from the 28 slot fields on each run, so the array has 28
                // entries in slot order. Each slot gets a fresh click listener carrying its index
                // i, from 0 to 27, and the value 2.
                for (int i = 0; i < ((AlphabetEggGameActivity)target).slotLayouts.length; i++) {
                    ((AlphabetEggGameActivity)target).slotLayouts[i].setOnClickListener(new AlphabetEggSlotClickListener(i, 2, (AlphabetEggGameActivity) target));
                    // Child 2 of every slot layout must be an ImageView and child 3 a TextView.
                    // Another order makes the cast throw, and too few children give null and then
                    // a NullPointerException on startAnimation.
                    ImageView eggImage = (ImageView) ((AlphabetEggGameActivity)target).slotLayouts[i].getChildAt(2);
                    TextView letterLabel = (TextView) ((AlphabetEggGameActivity)target).slotLayouts[i].getChildAt(3);
                    // A new eggrotation animation is loaded for each slot and started on both the
                    // egg and its letter, so the two turn together.
                    Animation anim = AnimationUtils.loadAnimation((AlphabetEggGameActivity) target, R.anim.eggrotation);
                    eggImage.startAnimation(anim);
                    letterLabel.startAnimation(anim);
                }
                // Animates hen5Image's X property to the absolute position 50 px over 1000 ms. The
                // kind-1 instance posted next runs at 500 ms, halfway through, and hides
                // hen5Image.
                ObjectAnimator animator = ObjectAnimator.ofFloat(((AlphabetEggGameActivity)target).hen5Image, View.X, 50.0f);
                animator.setDuration(1000);
                animator.start();
                ((AlphabetEggGameActivity)target).uiHandler.postDelayed(new ActionRunnable2(this,1), 500);
                break;

            // Kind 3 counts one more hint on the word builder and resets dropOffset to 0. Both
            // branches of the parity test play the drawer sound and call startNewRound on the same
            // builder, so odd and even counts behave alike.
            case 3:
                WordBuilderStepListener wordBuilderStepListener = (WordBuilderStepListener)target;
                AlphabetsWordBuilder alphabetsWordBuilder = (wordBuilderStepListener).builder;
                // Pre-increment updates the field first, and the local holds the new count, so a
                // count of 3 becomes 4 and takes the even branch.
                int hintCount = ++alphabetsWordBuilder.hintCount;
                alphabetsWordBuilder.dropOffset = 0;
                if(hintCount % 2 == 0) {
                    alphabetsWordBuilder.soundPlayer.play(R.raw.drawer);
                    alphabetsWordBuilder.startNewRound();
                }
                else
                {
                    alphabetsWordBuilder.soundPlayer.play(R.raw.drawer);
                    wordBuilderStepListener.builder.startNewRound();

                }
                break;
            // Kind 4 makes both the drag and the drop containers visible, plays the boing sound,
            // then hands the builder to the static playDragZoomAnimation helper.
            case 4:
                WordBuilderStepListener wordBuilderStepListener2 = (WordBuilderStepListener)target;
                (wordBuilderStepListener2).builder.dragContainer.setVisibility(View.VISIBLE);
                AlphabetsWordBuilder alphabetsWordBuilder2 = (wordBuilderStepListener2).builder;
                alphabetsWordBuilder2.dropContainer.setVisibility(View.VISIBLE);
                alphabetsWordBuilder2.soundPlayer.play(R.raw.random_anim_boing);
                AlphabetsWordBuilder.playDragZoomAnimation(alphabetsWordBuilder2);
                break;
            // Kind 5 resets the letter sequence screen for a new round. It re-enables lionView,
            // zeroes counter, makes the cage, its top and the four open parts visible again,
            // starts the round, and only then plays the prompt sound.
            case 5:
                ((ActivityHolder)target).activity.lionView.setEnabled(true);
                LetterSeqActivity activity2 = ((ActivityHolder)target).activity;
                // counter is zeroed before startNewRound is called, so it already holds 0 when the
                // round starts.
                activity2.counter = 0;
                // The cage's first bar is restored with the other cage parts.
                activity2.firstOpenImage.setVisibility(View.VISIBLE);
                activity2.cageImage.setVisibility(View.VISIBLE);
                activity2.cageTopImage.setVisibility(View.VISIBLE);
                activity2.secondOpenImage.setVisibility(View.VISIBLE);
                activity2.thirdOpenImage.setVisibility(View.VISIBLE);
                activity2.fourthOpenImage.setVisibility(View.VISIBLE);
                LetterSeqActivity.startNewRound(activity2);
                activity2.soundPlayer.play(R.raw.which_one_is_missing);
                break;
            // Kinds 6, 7, 8 and 9 are identical: each starts a new letter sequence round on the
            // activity reached through the listener's parent.
            case 6:
                LetterSeqActivity.startNewRound(((LetterSeqAnimationListener)target).parent.activity);
                break;
            case 7:
                LetterSeqActivity.startNewRound(((LetterSeqAnimationListener)target).parent.activity);
                break;
            case 8:
                LetterSeqActivity.startNewRound(((LetterSeqAnimationListener)target).parent.activity);
                break;
            case 9:
                LetterSeqActivity.startNewRound(((LetterSeqAnimationListener)target).parent.activity);
                break;
            // Kind 10 plays the clap sound and disables lionView, so taps on the lion are ignored
            // until something enables it again, as kind 5 does.
            case 10:
                LetterSeqAnimationListener letterSeqAnimationListener = (LetterSeqAnimationListener)target;
                letterSeqAnimationListener.parent.activity.soundPlayer.play(R.raw.clap);
                letterSeqAnimationListener.parent.activity.lionView.setEnabled(false);
                break;
            // Kinds 11 to 14 each hide one balloon, count one more step and call shakeAndAdvance.
            // Kind 11 reaches the AnimationHolderActivity through an AnimationStartTask's target.
            // stepCount is raised before the call, so shakeAndAdvance sees the new count; for
            // example, 0 becomes 1 first.
            case 11:
                ((AnimationHolderActivity)((AnimationStartTask)target).target).firstBalloon.setVisibility(View.INVISIBLE);
                ((AnimationHolderActivity)((AnimationStartTask)target).target).stepCount++;
                AnimationHolderActivity.shakeAndAdvance((AnimationHolderActivity)((AnimationStartTask)target).target);
                break;
            // Kind 12 hides the second balloon and reaches the activity through a
            // BalloonHideTask's holder; otherwise it works as kind 11.
            case 12:
                ((BalloonHideTask)target).holder.secondBalloon.setVisibility(View.INVISIBLE);
                ((BalloonHideTask)target).holder.stepCount++;
                AnimationHolderActivity.shakeAndAdvance(((BalloonHideTask)target).holder);
                break;
            // Kind 13 works as kind 12, but for the third balloon.
            case 13:
                ((BalloonHideTask)target).holder.thirdBalloon.setVisibility(View.INVISIBLE);
                ((BalloonHideTask)target).holder.stepCount++;
                AnimationHolderActivity.shakeAndAdvance(((BalloonHideTask)target).holder);
                break;
            // Kind 14 works as kind 12, but for the fourth balloon.
            case 14:
                ((BalloonHideTask)target).holder.fourthBalloon.setVisibility(View.INVISIBLE);
                ((BalloonHideTask)target).holder.stepCount++;
                AnimationHolderActivity.shakeAndAdvance(((BalloonHideTask)target).holder);
                break;
            case 15:
                // The hintController of the LeafAnimationListener's owner may be null, and the
                // check below treats null as nothing to do.
                GameCallback gameHandler = ((LeafAnimationListener)target).owner.hintController;
                // The shared GameConfig2.currentIndex advances only when a handler is attached. With no
                // handler this run changes nothing.
                if (gameHandler != null) {
                    // The index is raised before onPause2 runs, so the handler already sees the
                    // next value. Because the field is static, every reader of GameConfig2 sees
                    // the change.
                    GameConfig2.currentIndex++;
                    gameHandler.onPause2();
                }
                break;
            // Kind 16 passes the pager's current item back to its page change listener, which
            // repeats that listener's work for the page on screen without moving the pager.
            case 16:
                AnimalFlashCardsActivity animalFlashCardsActivity = (AnimalFlashCardsActivity)target;
                animalFlashCardsActivity.pageChangeListener.onPageSelected(animalFlashCardsActivity.pager.getCurrentItem());
                break;
            // Kind 17 needs the listener's payload to be a TranslateAnimation and its target to be
            // an AnimalHalfMatchActivity; it starts that animation on happyMonkeyImage.
            case 17:
                ChainedAnimationListener chainedAnimationListener = (ChainedAnimationListener)target;
                ((AnimalHalfMatchActivity)chainedAnimationListener.target).happyMonkeyImage.startAnimation((TranslateAnimation) (chainedAnimationListener.payload));

                break;
            // Kind 18 starts the smoke frame animation, then slides the train layout and attaches
            // an AnimalMatchAnimationListener with kind 4. The smoke view's drawable must be an
            // AnimationDrawable, or the cast throws.
            case 18:
                MathMoleClickListener mathMoleClickListener = (MathMoleClickListener)target;
                AnimalMatchActivity animalMatchActivity = (AnimalMatchActivity)mathMoleClickListener.host;
                AnimationDrawable anim = (AnimationDrawable) (animalMatchActivity).smokeView.getDrawable();
                anim.start();


                // These absolute values are pixel offsets from the view's laid-out position: the
                // train moves 3000 px right over 2500 ms with no vertical change. Since fillAfter
                // is not set, the train returns to its laid-out place when the animation ends.
                TranslateAnimation trainAnimation = new TranslateAnimation(0.00f, 3000f, 0.00f, 0.00f);
                trainAnimation.setDuration(2500);
                animalMatchActivity.layTrain.startAnimation(trainAnimation);
                trainAnimation.setAnimationListener(new AnimalMatchAnimationListener(animalMatchActivity,4));
                break;
            // Kind 19 hides the dragged item and then detaches it from its parent, so it no longer
            // takes part in layout; the parent check skips removeView when the view is already
            // detached.
            case 19:
                MathMoleClickListener mathMoleClickListener1 = (MathMoleClickListener)target;
                (((AnimalPracticeActivity)mathMoleClickListener1.host)).draggedItem.setVisibility(View.INVISIBLE);
                AnimalPracticeActivity animalPlantActivity = (AnimalPracticeActivity)mathMoleClickListener1.host;
                View view = animalPlantActivity.draggedItem;
                if (view != null) {
                    ViewParent parent = view.getParent();
                    if (parent != null) {
                        ((ViewGroup) parent).removeView(view);
                    }
                }
                break;
            // Kind 20 restarts the farm game. It unpauses, shrinks itemView to 40% scale and calls
            // resetScene, then sets each view's visibility and enabled state, and calls startRound
            // last. Because these writes follow resetScene, they are the values the views hold
            // when startRound begins.
            case 20:
                MathMoleClickListener mathMoleClickListener2 = (MathMoleClickListener)target;
                FarmGameActivity farmGameActivity = (FarmGameActivity) mathMoleClickListener2.host;
                farmGameActivity.isPaused = false;
                (farmGameActivity.itemView).setScaleX(0.4f);
                (farmGameActivity.itemView).setScaleY(0.4f);
                farmGameActivity.resetScene();
                (farmGameActivity.overlayView).setVisibility(View.VISIBLE);
                (farmGameActivity.hintView).setVisibility(View.GONE);
                (farmGameActivity.itemView).setEnabled(false);
                (farmGameActivity.progressView).setVisibility(View.INVISIBLE);
                farmGameActivity.backView.setVisibility(View.VISIBLE);
                farmGameActivity.itemView.setVisibility(View.VISIBLE);
                ((FarmGameActivity) mathMoleClickListener2.host).startRound();
                break;
            case 21:
                // Kind 21 reaches the FarmvsjungleActivity through its train listener; for
                // example, a sigleLeft of 9 shows the next animal.
                FarmvsjungleActivity farmvsjungleActivity = ((FarmvsjungleTrainListener)target).activity;
                // A sigleLeft of 10 stops the next animal from being shown.
                if (farmvsjungleActivity.sigleLeft != 10) {
                    farmvsjungleActivity.showNextAnimal();
                }

                break;
            case 22:
                // Kind 22 calls setupItems and then setupDragListeners, in that order, on the
                // FishTrashGameActivity held as the listener's primary.
                FishTrashGameActivity animalsfarmActivity = (FishTrashGameActivity)((SwitchClickListener)target).primary;
                animalsfarmActivity.setupItems();
                ((FishTrashGameActivity)((SwitchClickListener)target).primary).setupDragListeners();
                break;
            case 23:
                // Kind 23 sets up a Magic Hat card round. It stops the AnimationDrawable in the
                // task's first slot and hides the ImageView in its second, then works on the
                // MagicHatActivity in its third: it plays a sound unless paused, hides the wand
                // and fills a fresh cardList.
                DispatchTask dispatchTask = (DispatchTask)target;
                ((AnimationDrawable) dispatchTask.first).stop();
                ((ImageView) dispatchTask.second).setVisibility(View.INVISIBLE);



            // Only the sound depends on isPaused; isPaused is set to false further down in either
            // layout.
            if(!((MagicHatActivity)((DispatchTask)target).third).isPaused) {
               ((MagicHatActivity)((DispatchTask)target).third).soundPlayer.play(R.raw.aabraakadaabraa);
            }
            ((MagicHatActivity)((DispatchTask)target).third).cardGrid = (GridLayout)((MagicHatActivity)((DispatchTask)target).third).findViewById(R.id.grid_board);
            ((MagicHatActivity)((DispatchTask)target).third).wand.setVisibility(View.INVISIBLE);
            ((MagicHatActivity)((DispatchTask)target).third).cardList = new ArrayList<>();
            ((MagicHatActivity)((DispatchTask)target).third).cardList.clear();
            // addCardPair is called 13 times, once per animal, each time with an animal picture
            // and its smile face drawable, and appends to cardList. Entries are later read through
            // their first and second values.
            StateCheck.addCardPair(R.drawable.hat_lion_a, R.drawable.hat_lion_smile_face, ((MagicHatActivity)((DispatchTask)target).third).cardList);
            StateCheck.addCardPair(R.drawable.hat_tiger_a, R.drawable.hat_tiger_smile_face, ((MagicHatActivity)((DispatchTask)target).third).cardList);
            StateCheck.addCardPair(R.drawable.hat_elephant_a, R.drawable.hat_elephant_smile_face, ((MagicHatActivity)((DispatchTask)target).third).cardList);
            StateCheck.addCardPair(R.drawable.hat_giraffe_a, R.drawable.hat_girafe_smile_face, ((MagicHatActivity)((DispatchTask)target).third).cardList);



            StateCheck.addCardPair(R.drawable.hat_monkey_a, R.drawable.hat_monkey_smile_face, ((MagicHatActivity)((DispatchTask)target).third).cardList);
            StateCheck.addCardPair(R.drawable.hat_panda_a, R.drawable.hat_panda_smile_face, ((MagicHatActivity)((DispatchTask)target).third).cardList);
            StateCheck.addCardPair(R.drawable.hat_bear_a, R.drawable.hat_bear_smile_face, ((MagicHatActivity)((DispatchTask)target).third).cardList);
            StateCheck.addCardPair(R.drawable.hat_zebra_a, R.drawable.hat_zebra_smile_face, ((MagicHatActivity)((DispatchTask)target).third).cardList);
            StateCheck.addCardPair(R.drawable.hat_fox_a, R.drawable.hat_fox_smile_face, ((MagicHatActivity)((DispatchTask)target).third).cardList);
            StateCheck.addCardPair(R.drawable.hat_koala_a, R.drawable.hat_koala_smile_face, ((MagicHatActivity)((DispatchTask)target).third).cardList);
            StateCheck.addCardPair(R.drawable.hat_racoon_a, R.drawable.hat_racoon_smile_face, ((MagicHatActivity)((DispatchTask)target).third).cardList);
            StateCheck.addCardPair(R.drawable.hat_bunny_a, R.drawable.hat_bunny_smile_face, ((MagicHatActivity)((DispatchTask)target).third).cardList);
            StateCheck.addCardPair(R.drawable.hat_lama_a, R.drawable.hat_lama_smile_face, ((MagicHatActivity)((DispatchTask)target).third).cardList);

            // Shuffling cardList decides which animals appear this round, since only its first six
            // or first four entries are used below.
            Collections.shuffle(((MagicHatActivity)((DispatchTask)target).third).cardList);
            ((MagicHatActivity)((DispatchTask)target).third).phase = 1;
            ((MagicHatActivity)((DispatchTask)target).third).isPaused = false;
            // GameConfig2.level is read when this runs, so a level change before the post fires
            // changes the layout built.
            if (GameConfig2.level == 2) {
                // Level 2: six pairs on a 6 x 2 grid
                ((MagicHatActivity)((DispatchTask)target).third).selectedCards.clear();
                ((MagicHatActivity)((DispatchTask)target).third).selectedCards.add(((MagicHatActivity)((DispatchTask)target).third).cardList.get(0));
                ((MagicHatActivity)((DispatchTask)target).third).selectedCards.add(((MagicHatActivity)((DispatchTask)target).third).cardList.get(1));
                ((MagicHatActivity)((DispatchTask)target).third).selectedCards.add(((MagicHatActivity)((DispatchTask)target).third).cardList.get(2));
                ((MagicHatActivity)((DispatchTask)target).third).selectedCards.add(((MagicHatActivity)((DispatchTask)target).third).cardList.get(3));
                ((MagicHatActivity)((DispatchTask)target).third).selectedCards.add(((MagicHatActivity)((DispatchTask)target).third).cardList.get(4));
                ((MagicHatActivity)((DispatchTask)target).third).selectedCards.add(((MagicHatActivity)((DispatchTask)target).third).cardList.get(5));
                ((MagicHatActivity)((DispatchTask)target).third).selectedCards.add(((MagicHatActivity)((DispatchTask)target).third).cardList.get(0));
                ((MagicHatActivity)((DispatchTask)target).third).selectedCards.add(((MagicHatActivity)((DispatchTask)target).third).cardList.get(1));
                ((MagicHatActivity)((DispatchTask)target).third).selectedCards.add(((MagicHatActivity)((DispatchTask)target).third).cardList.get(2));
                ((MagicHatActivity)((DispatchTask)target).third).selectedCards.add(((MagicHatActivity)((DispatchTask)target).third).cardList.get(3));
                ((MagicHatActivity)((DispatchTask)target).third).selectedCards.add(((MagicHatActivity)((DispatchTask)target).third).cardList.get(4));
                ((MagicHatActivity)((DispatchTask)target).third).selectedCards.add(((MagicHatActivity)((DispatchTask)target).third).cardList.get(5));
                // Each of the first six entries was added twice, making 12 cards in six matching
                // pairs. This second shuffle mixes their places; without it, entry k would sit at
                // positions k and k + 6.
                Collections.shuffle(((MagicHatActivity)((DispatchTask)target).third).selectedCards);

                // Card sizes come from the screen width in pixels, read from the default display
                // into DisplayMetrics.
                DisplayMetrics displayMetrics3 = new DisplayMetrics();
                ((MagicHatActivity)((DispatchTask)target).third).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics3);
                // One fifth of the screen width sets the scale for every size below; for example,
                // 1920 px gives an itemWidth of 384.
                int itemWidth = displayMetrics3.widthPixels / 5;


                ((MagicHatActivity)((DispatchTask)target).third).cardGrid = (GridLayout)((MagicHatActivity)((DispatchTask)target).third).findViewById(R.id.grid_board);
                ((MagicHatActivity)((DispatchTask)target).third).cardGrid.removeAllViews();

                // With itemWidth 384, integer division gives 384/6 = 64 and 384/10 = 38, so each
                // card frame is 384 - 64 - 50 = 270 px wide and 38 + 384 = 422 px high, with 20 px
                // margins on every side.
                LinearLayout.LayoutParams cardLayout = new LinearLayout.LayoutParams((itemWidth - (itemWidth / 6)) - 50, itemWidth / 10 + itemWidth);
                cardLayout.weight = 1;
                cardLayout.setMargins(20, 20, 20, 20);
                cardLayout.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                ((MagicHatActivity)((DispatchTask)target).third).cardGrid.setColumnCount(6);
                ((MagicHatActivity)((DispatchTask)target).third).cardGrid.setRowCount(2);
                ((MagicHatActivity)((DispatchTask)target).third).cardGrid.setAlignmentMode(GridLayout.ALIGN_BOUNDS);

                // Builds 12 frames, one per selected card. Each holds the animal image, added
                // first, and the hat image, added second, which a FrameLayout draws on top.
                for (int idx1 = 0; idx1 < 12; idx1++) {
                    ((MagicHatActivity)((DispatchTask)target).third).cardGrid.setOnClickListener(((MagicHatActivity)((DispatchTask)target).third));
                    FrameLayout frame = new FrameLayout(((MagicHatActivity)((DispatchTask)target).third));
                    FrameLayout.LayoutParams clickableParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    FrameLayout.LayoutParams clickableParams2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    clickableParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                    // For itemWidth 384, the hat is 384 - 128 + 10 = 266 px high and the animal
                    // image beneath it 384 - 128 - 10 = 246 px. Both are 270 px wide and sit
                    // bottom-centred in the frame.
                    clickableParams.height = (itemWidth - (itemWidth / 3)) + 10;
                    clickableParams.width = (itemWidth - (itemWidth / 6)) - 50;

                    // front card params
                    clickableParams2.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                    clickableParams2.height = (itemWidth - (itemWidth / 3)) - 10;
                    clickableParams2.width = (itemWidth - (itemWidth / 6)) - 50;
                    ImageView imgBack = new ImageView(((MagicHatActivity)((DispatchTask)target).third));
                    imgBack.setOnClickListener(((MagicHatActivity)((DispatchTask)target).third));
                    // The animal image shows the entry's second drawable and is tagged with its
                    // first value, so the two cards from one entry carry equal tags. The activity
                    // itself is the click listener.
                    imgBack.setImageResource((((MagicHatActivity)((DispatchTask)target).third).selectedCards).get(idx1).second);
                    imgBack.setTag((((MagicHatActivity)((DispatchTask)target).third).selectedCards).get(idx1).first);
                    imgBack.setLayoutParams(clickableParams2);
                    ImageView imgFace = new ImageView(((MagicHatActivity)((DispatchTask)target).third));
                    imgFace.setImageResource(R.drawable.hat);
                    imgFace.setLayoutParams(clickableParams);
                    frame.setLayoutParams(cardLayout);
                    frame.addView(imgBack);
                    frame.addView(imgFace);
                    frame.setVisibility(View.INVISIBLE);

                    ((MagicHatActivity)((DispatchTask)target).third).cardGrid.addView(frame);
                }
            } else {
                // Other levels: four pairs on a 4 x 2 grid
                ((MagicHatActivity)((DispatchTask)target).third).selectedCards.clear();
                ((MagicHatActivity)((DispatchTask)target).third).selectedCards.add(((MagicHatActivity)((DispatchTask)target).third).cardList.get(0));
                ((MagicHatActivity)((DispatchTask)target).third).selectedCards.add(((MagicHatActivity)((DispatchTask)target).third).cardList.get(1));
                ((MagicHatActivity)((DispatchTask)target).third).selectedCards.add(((MagicHatActivity)((DispatchTask)target).third).cardList.get(2));
                ((MagicHatActivity)((DispatchTask)target).third).selectedCards.add(((MagicHatActivity)((DispatchTask)target).third).cardList.get(3));
                ((MagicHatActivity)((DispatchTask)target).third).selectedCards.add(((MagicHatActivity)((DispatchTask)target).third).cardList.get(0));
                ((MagicHatActivity)((DispatchTask)target).third).selectedCards.add(((MagicHatActivity)((DispatchTask)target).third).cardList.get(1));
                ((MagicHatActivity)((DispatchTask)target).third).selectedCards.add(((MagicHatActivity)((DispatchTask)target).third).cardList.get(2));
                ((MagicHatActivity)((DispatchTask)target).third).selectedCards.add(((MagicHatActivity)((DispatchTask)target).third).cardList.get(3));
                // On other levels, the first four shuffled entries are each used twice for 8
                // cards, then shuffled so that matching cards do not sit at positions k and k + 4.
                // After the grid is built, this branch also sets attempts to 1; the 12-card branch
                // leaves attempts unchanged.
                Collections.shuffle(((MagicHatActivity)((DispatchTask)target).third).selectedCards);
                DisplayMetrics displayMetrics1 = new DisplayMetrics();
                ((MagicHatActivity)((DispatchTask)target).third).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics1);
                // The width sets card widths as in the 12-card layout, while half the screen
                // height sets the frame height; for example, 1920 x 1080 gives an itemWidth1 of
                // 384 and an itemHeight_dummy of 540.
                int itemWidth1 = displayMetrics1.widthPixels / 5;
                int itemHeight_dummy = displayMetrics1.heightPixels / 2;

                ((MagicHatActivity)((DispatchTask)target).third).cardGrid.removeAllViews();

                // For 1920 x 1080, each frame is 270 px wide and 540 - 54 = 486 px high, so its
                // height follows the screen height rather than the width.
                LinearLayout.LayoutParams cardLayout1 = new LinearLayout.LayoutParams((itemWidth1 - (itemWidth1 / 6)) - 50, itemHeight_dummy - (itemHeight_dummy / 10));
                cardLayout1.weight = 1;
                cardLayout1.setMargins(20, 20, 20, 20);
                cardLayout1.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                ((MagicHatActivity)((DispatchTask)target).third).cardGrid.setColumnCount(4);
                ((MagicHatActivity)((DispatchTask)target).third).cardGrid.setRowCount(2);
                ((MagicHatActivity)((DispatchTask)target).third).cardGrid.setAlignmentMode(GridLayout.ALIGN_BOUNDS);

                // Builds frames as the 12-card loop does, except that for itemWidth1 384 the hat
                // is 384 - 128 + 15 = 271 px high and the animal image 266 px, and the grid itself
                // gets no click listener here.
                for (int idx3 = 0; idx3 < 8; idx3++) {
                    FrameLayout frame1 = new FrameLayout(((MagicHatActivity)((DispatchTask)target).third));
                    FrameLayout.LayoutParams clickableParams1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    FrameLayout.LayoutParams clickableParams21 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    clickableParams1.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                    clickableParams1.height = (itemWidth1 - (itemWidth1 / 3)) + 15;
                    clickableParams1.width = (itemWidth1 - (itemWidth1 / 6)) - 50;

                    // front card params
                    clickableParams21.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                    clickableParams21.height = (itemWidth1 - (itemWidth1 / 3)) + 10;
                    clickableParams21.width = (itemWidth1 - (itemWidth1 / 6)) - 50;
                    ImageView imgBack2 = new ImageView(((MagicHatActivity)((DispatchTask)target).third));
                    imgBack2.setOnClickListener(((MagicHatActivity)((DispatchTask)target).third));
                    imgBack2.setImageResource(((MagicHatActivity)((DispatchTask)target).third).selectedCards.get(idx3).second);
                    imgBack2.setTag(((MagicHatActivity)((DispatchTask)target).third).selectedCards.get(idx3).first);
                    imgBack2.setLayoutParams(clickableParams21);
                    ImageView imgFace2 = new ImageView(((MagicHatActivity)((DispatchTask)target).third));
                    imgFace2.setImageResource(R.drawable.hat);
                    imgFace2.setLayoutParams(clickableParams1);
                    frame1.setLayoutParams(cardLayout1);
                    frame1.addView(imgBack2);
                    frame1.addView(imgFace2);
                    frame1.setVisibility(View.INVISIBLE);

                    ((MagicHatActivity)((DispatchTask)target).third).cardGrid.addView(frame1);
                }

                ((MagicHatActivity)((DispatchTask)target).third).attempts = 1;
            }
            // Logs the number of frames built: 12 on level 2, 8 otherwise.
            Log.d("CHILD_COUNT", "COUNT: " + ((MagicHatActivity)((DispatchTask)target).third).cardGrid.getChildCount());
            // Each frame in the grid is set non-clickable before animateCardZoom is called.
            for(int i=0; i<((MagicHatActivity)((DispatchTask)target).third).cardGrid.getChildCount(); i++) {
                ((MagicHatActivity)((DispatchTask)target).third).cardGrid.getChildAt(i).setClickable(false);
            }
            MagicHatActivity.animateCardZoom((MagicHatActivity)((DispatchTask)target).third);
                break;
            // Kind 24 sets phase back to 1 when currentIndex is 7 and attempts is 1, which also
            // enables all cards, or when currentIndex is 11, which does not enable them. 7 and 11
            // are the last positions of the 8-card and 12-card grids built by kind 23, and only
            // the 8-card path sets attempts to 1. Any other index changes nothing.
            case 24:
                MagicHatAnimationListener magicHatAnimationListener = (MagicHatAnimationListener)target;
                int idx4 = magicHatAnimationListener.activity.currentIndex;
                if (idx4 == 7 && magicHatAnimationListener.activity.attempts == 1) {
                    magicHatAnimationListener.activity.phase = 1;
                    MagicHatActivity.enableAllCards(magicHatAnimationListener.activity);
                    break;
                } else if (idx4 == 11) {
                    magicHatAnimationListener.activity.phase = 1;
                    break;
                }
                break;
            // Kind 25 does what kind 16 does, for the days calendar: the current page is passed
            // again to its page change listener.
            case 25:
                CalendarDaysActivity calendarDaysActivity = (CalendarDaysActivity)target;
                calendarDaysActivity.pageChangeListener.onPageSelected(calendarDaysActivity.pager.getCurrentItem());
                break;
            // Kind 26 does the same for the months calendar.
            case 26:
                CalendarMonthsActivity calendarMonthsActivity = (CalendarMonthsActivity)target;
                calendarMonthsActivity.pageChangeListener.onPageSelected(calendarMonthsActivity.pager.getCurrentItem());
                break;
            // Kind 27 only sets the drawing's finished flag.
            case 27:
                ((DrawingPicture)target).finished = true;
                break;
            // Kind 28 plays the whish sound and starts the jelly animation on monster2Layout, with
            // a DampedCosineInterpolator built from 0.3 and 30.0.
            case 28:
                ColorTreatAnimRunnable colorTreatAnimRunnable = (ColorTreatAnimRunnable)target;
                colorTreatAnimRunnable.activity.soundPlayer.play(R.raw.random_whish);
                ColorTreatActivity colorTreatActivity = colorTreatAnimRunnable.activity;
                Animation jelly = AnimationUtils.loadAnimation(colorTreatActivity, R.anim.jelly);
                jelly.setInterpolator(new DampedCosineInterpolator(0.3, 30.0));
                colorTreatActivity.monster2Layout.startAnimation(jelly);
                break;
            // Any kind not listed above, 29 or more or below 0, runs this branch. It applies the
            // same jelly effect to monster3Layout, then attaches a ListenerAdapter with kind 8
            // that wraps this runnable, right after the animation starts.
            default:
                ColorTreatAnimRunnable colorTreatAnimRunnable1 = (ColorTreatAnimRunnable)target;
                colorTreatAnimRunnable1.activity.soundPlayer.play(R.raw.random_whish);
                ColorTreatActivity colorTreatActivity1 = colorTreatAnimRunnable1.activity;
                Animation jelly1 = AnimationUtils.loadAnimation(colorTreatActivity1, R.anim.jelly);
                jelly1.setInterpolator(new DampedCosineInterpolator(0.3, 30.0));
                colorTreatActivity1.monster3Layout.startAnimation(jelly1);
                jelly1.setAnimationListener(new ListenerAdapter(this,8));
        }
        }



    }
