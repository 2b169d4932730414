/*
 * Runs a missing-letter game. Each round draws three consecutive letter numbers, hides one behind
 * a question mark, and the child taps one of four bottom images to fill it. onCreate binds the
 * views and sets up the first round, and the static startNewRound repeats the same steps for later
 * rounds. Within a round, buildChoices must run before showLetterSlots and buildShuffledChoices,
 * because it fixes middleValue and correctValue, which both read. drawableForLetter turns letter
 * numbers 1 to 26 into drawables and playLetterSound turns drawable ids into sounds, while timed
 * Handler posts and animation listeners built with small integer codes drive the steps between
 * taps.
 */
package com.daltelio.game_learning_kids.alphabets;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.ActionCallback;
import com.daltelio.game_learning_kids.AnimationStepListener2;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.LetterSeqAnimListener;
import com.daltelio.game_learning_kids.LetterSeqRunnable;
import com.daltelio.game_learning_kids.LetterSequenceRunnable;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.RunnableDispatcher;
import com.daltelio.game_learning_kids.ScreenHelper;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.SoundPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Letter sequence activity: shows three letters in a row with one slot replaced
 * by a question mark. The child picks the missing letter from four bottom choices.
 */
public class LetterSeqActivity extends Activity implements View.OnClickListener {
  /**
   * optionRow holds the four bottom choices; lockRow is bound to the view with id lock, which only
   * bounces when tapped.
   */
  public LinearLayout optionRow, lockRow;
  /**
   * topImage1 to topImage3 sit above the three top slots; showLetterSlots leaves visible only the
   * one above the missing letter.
   */
  public ImageView topImage1, topImage2, topImage3, bottomImage4;
  public ImageView cagedAnimalImage, cageImage, firstOpenImage;
  /**
   * The three top letter slots; the one picked by middleValue shows the question mark.
   */
  public ImageView letterSlot1, letterSlot2, letterSlot3;
  public ImageView bottomImage3;
  public ImageView bottomImage1, cageTopImage, bottomImage2;
  public LottieAnimationView lionView;
  public ImageView backButton;
  public ImageView insideImage1, insideImage2, insideImage3, insideImage4;
  /**
   * pendingImage is the question-mark slot, set by showLetterSlots and filled with the right
   * letter by checkAnswer; pendingOverlay is the last wrong choice tapped, kept for the steps
   * posted after it.
   */
  public ImageView pendingImage, pendingOverlay;
  public Animation zoomAnim;
  public Animation zoomInOutAnim;
  public Animation floatAnimOne, floatAnimTwo, floatAnimThree, floatAnimFour;
  public Animation shakeAnim;
  public int topbarValue;
  public static final int zeroValue = 0;

  public SoundPlayer soundPlayer;


  /**
   * Drawable ids of the four bottom choices of the current round
   */
  public final ArrayList bottomLetterIds = new ArrayList<Integer>();
  /**
   * Drawable ids of the top letter row; 0 marks the missing slot
   */
  public final ArrayList letterChoices = new ArrayList<Integer>();

  /**
   * middleValue is the 1-based position, 1 to 3, of the missing letter in the top row; startLetter
   * is the first of the three letter numbers, from 1 to 24.
   */
  public int middleValue, startLetter;
  /**
   * Position, 1 to 4, of the last wrong bottom choice, saved by checkAnswer together with
   * pendingOverlay.
   */
  public int pendingPosition;
  /**
   * Letter number, not drawable id, of the missing letter; bottom images carry letter numbers as
   * tags so checkAnswer can compare them with it.
   */
  public int correctValue;
  /**
   * letterRange gets the round's three consecutive letter numbers, bottomChoices the four shuffled
   * choice numbers, and randomLetters the distinct random numbers that fillers are taken from.
   */
  public ArrayList letterRange, bottomChoices, randomLetters;
  public SettingsStore2 subscriptionPrefs;

  public Integer counter = 0;
  /**
   * The score of the current round: up one for a right choice, down one for a wrong one. It is
   * saved and cleared after each right choice.
   */
  public int spareIndex;
  /**
   * Set true in onPause and onStop and back to false in onResume.
   */
  public Boolean isPaused = false;

  /**
   * Spins the filled slot after a right answer; onCreate gives it listener code 3.
   */
  public Animation clockwiseAnim;

  /**
   * Plays the fox looking-up clip once, since the repeat count is 0, and hands its events to a
   * listener built with code 0.
   */
  public static void playLookingUpAnimation(LetterSeqActivity activity) {
    activity.cagedAnimalImage.setVisibility(View.VISIBLE);
    activity.lionView.setImageAssetsFolder("images");
    activity.lionView.setAnimation("fox_pos/fox_looking_up.json");
    activity.lionView.setRepeatCount(0);
    activity.lionView.playAnimation();
    activity.lionView.removeAllAnimatorListeners(); // each listener is for the animation just started
    activity.lionView.addAnimatorListener(new LetterSeqAnimListener(activity, 0));
  }


  /**
   * Sets up a fresh round on an existing activity with the same steps onCreate uses for the first
   * round: new lists, a new start letter, a new hidden slot and new fillers.
   * prepareRoundAnimations disables the top letters again right after enableLetterImages, so both
   * rows are disabled when this returns.
   */
  public static void startNewRound(LetterSeqActivity activity) {
    activity.enableLetterImages();
    activity.disableBottomImages();
    activity.prepareRoundAnimations();

    activity.topLayout.setVisibility(View.VISIBLE);
    activity.letterSlot1.setVisibility(View.VISIBLE);
    activity.letterSlot2.setVisibility(View.VISIBLE);
    activity.letterSlot3.setVisibility(View.VISIBLE);
    activity.optionRow.setVisibility(View.VISIBLE);

    activity.bottomChoices = new ArrayList();
    activity.letterRange = new ArrayList();
    activity.getApplicationContext().getResources();
    // nextInt(24) gives 0 to 23, so the start is 1 to 24 and start + 2 never passes 26; a start of
    // 24 gives the letter numbers 24, 25 and 26.
    int firstLetter = new Random().nextInt(24) + 1;
    activity.startLetter = firstLetter;
    activity.buildChoices(activity.letterRange, firstLetter);
    // Must follow buildChoices, because buildShuffledChoices compares these numbers with the
    // correctValue that buildChoices sets.
    activity.randomLetters = randomLetterList();
    activity.showLetterSlots(activity.startLetter);

    ArrayList choices = activity.bottomChoices;
    activity.buildShuffledChoices(choices);
    activity.bindBottomImages(choices);
  }

  /**
   * Puts the right letter number and three fillers into options, then shuffles them. The fillers
   * are randomLetters items 0, 1 and 2, and item 5 replaces whichever of them equals the right
   * answer; the list holds no duplicates, so the four choices all differ. With correctValue 7 and
   * randomLetters [7, 3, 19, 12, 4, 22, ...] the choices are 7, 22, 3, 19 before the shuffle.
   */
  public final void buildShuffledChoices(ArrayList options) {
    options.add(correctValue);
    Integer first = (Integer) randomLetters.get(0);
    Integer filler1 = first.equals(correctValue) ? (Integer) randomLetters.get(5) : (Integer) randomLetters.get(0);
    options.add(filler1);
    Integer second = (Integer) randomLetters.get(1);
    Integer filler2 = second.equals(correctValue) ? (Integer) randomLetters.get(5) : (Integer) randomLetters.get(1);
    options.add(filler2);
    Integer third = (Integer) randomLetters.get(2);
    Integer filler3 = third.equals(correctValue) ? (Integer) randomLetters.get(5) : (Integer) randomLetters.get(2);
    options.add(filler3);
    // Shuffling puts the right answer at a random bottom position.
    Collections.shuffle(options);
  }

  /**
   * Enable the three top letter images
   */
  public final void enableLetterImages() {
    letterSlot1.setFocusable(true);
    letterSlot2.setFocusable(true);
    letterSlot3.setFocusable(true);
    letterSlot1.setClickable(true);
    letterSlot2.setClickable(true);
    letterSlot3.setClickable(true);
  }

  /**
   * Loops the fox normal clip with listener code 1; onCreate calls this and then hides
   * cagedAnimalImage again.
   */
  public final void playFoxNormalAnimation(){
    cagedAnimalImage.setVisibility(View.VISIBLE);
    lionView.setImageAssetsFolder("images");
    lionView.setAnimation("fox_pos/fox_normal.json");
    // An infinite repeat count makes the Lottie animation loop without end. The looking-up and sad
    // animations use 0 and play once.
    lionView.setRepeatCount(LottieDrawable.INFINITE);
    lionView.playAnimation();
    lionView.removeAllAnimatorListeners(); // each listener is for the animation just started
    lionView.addAnimatorListener(new LetterSeqAnimListener(this, 1));
  }
  /**
   * Disable the three top letter images
   */
  public final void disableLetterImages() {
    letterSlot1.setFocusable(false);
    letterSlot2.setFocusable(false);
    letterSlot3.setFocusable(false);
    letterSlot1.setClickable(false);
    letterSlot2.setClickable(false);
    letterSlot3.setClickable(false);
  }

  /**
   * Turns off focus and clicks on all four bottom choices, so no answer can be tapped while a
   * round is being set up or checked.
   */
  public final void disableBottomImages() {
    bottomImage1.setFocusable(false);
    bottomImage2.setFocusable(false);
    bottomImage3.setFocusable(false);
    bottomImage4.setFocusable(false);
    bottomImage1.setClickable(false);
    bottomImage2.setClickable(false);
    bottomImage3.setClickable(false);
    bottomImage4.setClickable(false);
  }

  /**
   * Turns focus and clicks back on for all four bottom choices.
   */
  public final void enableBottomImages() {
    bottomImage1.setFocusable(true);
    bottomImage2.setFocusable(true);
    bottomImage3.setFocusable(true);
    bottomImage4.setFocusable(true);
    bottomImage1.setClickable(true);
    bottomImage2.setClickable(true);
    bottomImage3.setClickable(true);
    bottomImage4.setClickable(true);
  }

  /**
   * Build a list of distinct random letter numbers (1-26) from 26 draws,
   * used as wrong-answer choices.
   */
  public static ArrayList randomLetterList() {
    Random random = new Random();
    ArrayList list = new ArrayList();
    // A draw is kept only when it is new, so the list ends with 1 to 26 items in order of first
    // appearance, and its length differs from call to call.
    for (int i = 0; i < 26; ++i) {
      Integer letter = random.nextInt(26) + 1;
      if (!list.contains(letter)) {
        list.add(letter);
      }
    }
    return list;
  }

  /**
   * Fills choices with the three consecutive letter numbers and picks middleValue from 1 to 3 as
   * the hidden slot. correctValue then equals startLetter + middleValue - 1, so start 10 with
   * middleValue 2 gives 11.
   */
  public final void buildChoices(ArrayList choices, int startLetter) {
    choices.add(startLetter);
    choices.add(startLetter + 1);
    choices.add(startLetter + 2);
    middleValue = new Random().nextInt(3) + 1;
    System.out.println("myRandomNo::" + middleValue);
    if (middleValue == 1) {
      correctValue = startLetter;
    } else if (middleValue == 2) {
      correctValue = startLetter + 1;
    } else if (middleValue == 3) {
      correctValue = startLetter + 2;
    }
  }

  /**
   * Each bottom image gets its letter number as tag, for checkAnswer, plus its drawable.
   * bottomLetterIds keeps the drawable ids in the same order, and onClick uses them to choose the
   * sound. choices must hold at least four items.
   */
  public final void bindBottomImages(ArrayList choices) {
    bottomImage1.setTag(choices.get(0));
    bottomImage2.setTag(choices.get(1));
    bottomImage3.setTag(choices.get(2));
    bottomImage4.setTag(choices.get(3));
    bottomLetterIds.clear();
    bottomLetterIds.add(Integer.valueOf(drawableForLetter(((Integer) choices.get(0)).intValue())));
    bottomLetterIds.add(Integer.valueOf(drawableForLetter(((Integer) choices.get(1)).intValue())));
    bottomLetterIds.add(Integer.valueOf(drawableForLetter(((Integer) choices.get(2)).intValue())));
    bottomLetterIds.add(Integer.valueOf(drawableForLetter(((Integer) choices.get(3)).intValue())));
    bottomImage1.setImageResource(drawableForLetter(((Integer) choices.get(0)).intValue()));
    bottomImage2.setImageResource(drawableForLetter(((Integer) choices.get(1)).intValue()));
    bottomImage3.setImageResource(drawableForLetter(((Integer) choices.get(2)).intValue()));
    bottomImage4.setImageResource(drawableForLetter(((Integer) choices.get(3)).intValue()));
  }

  /**
   * Shows the round's three letters with the slot at middleValue swapped for the question mark,
   * marks that slot with its top image, records it as pendingImage and starts the zoom in and out
   * on it. letterChoices gets the drawable ids of the slots in order, with 0 at the hidden one.
   */
  public final void showLetterSlots(int startLetter) {
    // 0 is neither a letter number nor a case of playLetterSound, so tapping the hidden slot plays
    // no sound.
    Integer missingSlot = 0;
    if (middleValue == 1) {
      letterSlot1.setImageResource(R.drawable.questionmark);
      topImage1.setVisibility(View.VISIBLE);
      topImage2.setVisibility(View.INVISIBLE);
      topImage3.setVisibility(View.INVISIBLE);
      letterSlot2.setImageResource(drawableForLetter(startLetter + 1));
      letterSlot3.setImageResource(drawableForLetter(startLetter + 2));
      letterChoices.clear();
      letterChoices.add(missingSlot);
      letterChoices.add(Integer.valueOf(drawableForLetter(startLetter + 1)));
      letterChoices.add(Integer.valueOf(drawableForLetter(startLetter + 2)));
      letterSlot1.startAnimation(zoomInOutAnim);
      pendingImage = letterSlot1;
    } else if (middleValue == 2) {
      letterSlot1.setImageResource(drawableForLetter(startLetter));
      letterSlot2.setImageResource(R.drawable.questionmark);
      topImage2.setVisibility(View.VISIBLE);
      topImage1.setVisibility(View.INVISIBLE);
      topImage3.setVisibility(View.INVISIBLE);
      letterSlot3.setImageResource(drawableForLetter(startLetter + 2));
      letterChoices.clear();
      letterChoices.add(Integer.valueOf(drawableForLetter(startLetter)));
      letterChoices.add(missingSlot);
      letterChoices.add(Integer.valueOf(drawableForLetter(startLetter + 2)));
      letterSlot2.startAnimation(zoomInOutAnim);
      pendingImage = letterSlot2;
    } else if (middleValue == 3) {
      letterSlot1.setImageResource(drawableForLetter(startLetter));
      letterSlot2.setImageResource(drawableForLetter(startLetter + 1));
      letterSlot3.setImageResource(R.drawable.questionmark);
      topImage3.setVisibility(View.VISIBLE);
      topImage2.setVisibility(View.INVISIBLE);
      topImage1.setVisibility(View.INVISIBLE);
      letterChoices.clear();
      letterChoices.add(Integer.valueOf(drawableForLetter(startLetter)));
      letterChoices.add(Integer.valueOf(drawableForLetter(startLetter + 1)));
      letterChoices.add(missingSlot);
      letterSlot3.startAnimation(zoomInOutAnim);
      pendingImage = letterSlot3;
    }

  }

  /**
   * Play the matching audio clip for a letter drawable id when the user taps
   * one of the letter images.
   */
  public final void playLetterSound(int drawableId) {
    // Keys are drawable ids, not letter numbers; an id with no case, such as the 0 stored for the
    // hidden slot, plays nothing.
    switch (drawableId) {
      case R.drawable.alpha_z:
        soundPlayer.play(R.raw.z);
        break;
      case R.drawable.alpha_y:
        soundPlayer.play(R.raw.y);
        break;
      case R.drawable.alpha_x:
        soundPlayer.play(R.raw.x);
        break;
      case R.drawable.alpha_w:
        soundPlayer.play(R.raw.w);
        break;
      case R.drawable.alpha_v:
        soundPlayer.play(R.raw.v);
        break;
      case R.drawable.alpha_u:
        soundPlayer.play(R.raw.u);
        break;
      case R.drawable.alpha_t:
        soundPlayer.play(R.raw.t);
        break;
      case R.drawable.alpha_s:
        soundPlayer.play(R.raw.s);
        break;
      case R.drawable.alpha_r:
        soundPlayer.play(R.raw.r);
        break;
      case R.drawable.alpha_q:
        soundPlayer.play(R.raw.q);
        break;
      case R.drawable.alpha_p:
        soundPlayer.play(R.raw.p);
        break;
      case R.drawable.alpha_o:
        soundPlayer.play(R.raw.o);
        break;
      case R.drawable.alpha_n:
        soundPlayer.play(R.raw.n);
        break;
      case R.drawable.alpha_m:
        soundPlayer.play(R.raw.m);
        break;
      case R.drawable.alpha_l:
        soundPlayer.play(R.raw.l);
        break;
      case R.drawable.alpha_k:
        soundPlayer.play(R.raw.k);
        break;
      case R.drawable.alpha_j:
        soundPlayer.play(R.raw.j);
        break;
      case R.drawable.alpha_i:
        soundPlayer.play(R.raw.i);
        break;
      case R.drawable.alpha_h:
        soundPlayer.play(R.raw.h);
        break;
      case R.drawable.alpha_g:
        soundPlayer.play(R.raw.g);
        break;
      case R.drawable.alpha_f:
        soundPlayer.play(R.raw.f);
        break;
      case R.drawable.alpha_e:
        soundPlayer.play(R.raw.e);
        break;
      case R.drawable.alpha_d:
        soundPlayer.play(R.raw.d);
        break;
      case R.drawable.alpha_c:
        soundPlayer.play(R.raw.c);
        break;
      case R.drawable.alpha_b:
        soundPlayer.play(R.raw.b);
        break;
      case R.drawable.alpha_a:
        soundPlayer.play(R.raw.a);
    }

  }

  /**
   * Map a letter number (1-26) to its alphabet drawable resource.
   * Used to render letter slots and bottom choice images.
   */
  public static int drawableForLetter(int letterNumber) {
    // The table runs backwards: 1 gives Z and 26 gives A, so start letter 1 shows Z, Y, X.
    switch (letterNumber) {
      case 1: return R.drawable.alpha_z;
      case 2: return R.drawable.alpha_y;
      case 3: return R.drawable.alpha_x;
      case 4: return R.drawable.alpha_w;
      case 5: return R.drawable.alpha_v;
      case 6: return R.drawable.alpha_u;
      case 7: return R.drawable.alpha_t;
      case 8: return R.drawable.alpha_s;
      case 9: return R.drawable.alpha_r;
      case 10: return R.drawable.alpha_q;
      case 11: return R.drawable.alpha_p;
      case 12: return R.drawable.alpha_o;
      case 13: return R.drawable.alpha_n;
      case 14: return R.drawable.alpha_m;
      case 15: return R.drawable.alpha_l;
      case 16: return R.drawable.alpha_k;
      case 17: return R.drawable.alpha_j;
      case 18: return R.drawable.alpha_i;
      case 19: return R.drawable.alpha_h;
      case 20: return R.drawable.alpha_g;
      case 21: return R.drawable.alpha_f;
      case 22: return R.drawable.alpha_e;
      case 23: return R.drawable.alpha_d;
      case 24: return R.drawable.alpha_c;
      case 25: return R.drawable.alpha_b;
      case 26: return R.drawable.alpha_a;
    }
    // Numbers outside 1 to 26 come back unchanged. onClick relies on this: it passes drawable ids,
    // and Android resource ids lie far above 26, so the id itself reaches playLetterSound.
    return letterNumber;
  }

  /**
   * Reset per-round UI state and schedule the round's animations.
   */
  public final void prepareRoundAnimations() {
    // Stops and hides every bottom choice left from the last round before the new animations are
    // loaded.
    insideImage1.clearAnimation();
    insideImage2.clearAnimation();
    insideImage3.clearAnimation();
    insideImage4.clearAnimation();
    bottomImage1.clearAnimation();
    bottomImage2.clearAnimation();
    bottomImage3.clearAnimation();
    bottomImage4.clearAnimation();
    bottomImage1.setVisibility(View.INVISIBLE);
    bottomImage2.setVisibility(View.INVISIBLE);
    bottomImage3.setVisibility(View.INVISIBLE);
    bottomImage4.setVisibility(View.INVISIBLE);
    disableBottomImages();
    disableLetterImages();

    // A fresh zoom animation with listener code 5 is made each round; onClick starts it when a
    // shown top letter is tapped.
    zoomAnim = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.zoom);
    zoomAnim.setAnimationListener(new AnimationStepListener2(this, 5));

    disableBottomImages();
    disableLetterImages();
    // The four float animations are reloaded each round, two from each resource.
    floatAnimOne = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.floatinggcatlion);
    floatAnimTwo = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.floatingg2catlion2);
    floatAnimThree = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.floatinggcatlion);
    floatAnimFour = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.floatingg2catlion2);
    (new Handler()).postDelayed(new LetterSeqRunnable(this, 4), 200L);
    (new Handler()).postDelayed(new LetterSeqRunnable(this, 5), 800L);
    (new Handler()).postDelayed(new LetterSeqRunnable(this, 6), 1400L);
    (new Handler()).postDelayed(new LetterSeqRunnable(this, 0), 2000L);
  }

  @Override
  public void onClick(View targetView) {
    // Every view that onCreate gives this listener is handled here by its id.
    switch (targetView.getId()) {
      case R.id.backbtn:
        Animation backAnim = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        backAnim.setDuration(100L);
        targetView.startAnimation(backAnim);
        this.onBackPressed();
        soundPlayer.play(R.raw.click);
        break;
      // A bottom tap first disables both rows so no second tap can be checked in the same round,
      // then posts a follow-up step 800 ms later, plays the letter and checks it.
      case R.id.bottom1:
        this.disableLetterImages();
        this.disableBottomImages();
        (new Handler()).postDelayed(new LetterSequenceRunnable(this, 0), 800L);
        // bottomLetterIds holds drawable ids, which drawableForLetter returns unchanged, so the
        // sound matches the tapped image.
        this.playLetterSound(drawableForLetter(((Integer) bottomLetterIds.get(0)).intValue()));
        this.checkAnswer(this.bottomImage1, this.insideImage1, 1);
        break;
      case R.id.bottom2:
        this.disableLetterImages();
        this.disableBottomImages();
        (new Handler()).postDelayed(new LetterSequenceRunnable(this, 1), 800L);
        this.playLetterSound(drawableForLetter(((Integer) bottomLetterIds.get(1)).intValue()));
        this.checkAnswer(this.bottomImage2, this.insideImage2, 2);
        break;
      case R.id.bottom3:
        this.disableLetterImages();
        this.disableBottomImages();
        (new Handler()).postDelayed(new LetterSeqRunnable(this, 1), 800L);
        this.playLetterSound(drawableForLetter(((Integer) bottomLetterIds.get(2)).intValue()));
        this.checkAnswer(this.bottomImage3, this.insideImage3, 3);
        break;
      case R.id.bottom4:
        this.disableLetterImages();
        this.disableBottomImages();
        (new Handler()).postDelayed(new LetterSeqRunnable(this, 2), 800L);
        this.playLetterSound(drawableForLetter(((Integer) bottomLetterIds.get(3)).intValue()));
        this.checkAnswer(this.bottomImage4, this.insideImage4, 4);
        break;
      case R.id.letter1:
        // letterChoices holds drawable ids, or 0 for the hidden slot, which makes no sound.
        this.playLetterSound(drawableForLetter(((Integer) letterChoices.get(0)).intValue()));
        // Only a shown letter reacts: it blocks every top and bottom click and plays zoomAnim,
        // whose listener was built with code 5.
        if (this.middleValue != 1) {
          this.letterSlot1.setClickable(false);
          this.letterSlot2.setClickable(false);
          this.letterSlot3.setClickable(false);
          this.bottomImage1.setClickable(false);
          this.bottomImage2.setClickable(false);
          this.bottomImage3.setClickable(false);
          this.bottomImage4.setClickable(false);
          this.letterSlot1.startAnimation(this.zoomAnim);
        }
        break;
      case R.id.letter2:
        this.playLetterSound(drawableForLetter(((Integer) letterChoices.get(1)).intValue()));
        if (this.middleValue != 2) {
          this.letterSlot1.setClickable(false);
          this.letterSlot2.setClickable(false);
          this.letterSlot3.setClickable(false);
          this.bottomImage1.setClickable(false);
          this.bottomImage2.setClickable(false);
          this.bottomImage3.setClickable(false);
          this.bottomImage4.setClickable(false);
          this.letterSlot2.startAnimation(this.zoomAnim);
        }
        break;
      case R.id.letter3:
        this.playLetterSound(drawableForLetter(((Integer) letterChoices.get(2)).intValue()));
        if (this.middleValue != 3) {
          this.letterSlot1.setClickable(false);
          this.letterSlot2.setClickable(false);
          this.letterSlot3.setClickable(false);
          this.bottomImage1.setClickable(false);
          this.bottomImage2.setClickable(false);
          this.bottomImage3.setClickable(false);
          this.bottomImage4.setClickable(false);
          this.letterSlot3.startAnimation(this.zoomAnim);
        }
        break;
      // Tapping the fox plays a sound and a 220 ms shake with listener code 1.
      case R.id.lion:
        this.soundPlayer.play(R.raw.lion_tap);
        Animation lionShake = AnimationUtils.loadAnimation(this, R.anim.shake);
        lionShake.setDuration(220L);
        lionShake.setAnimationListener(new AnimationStepListener2(this, 1));
        this.lionView.startAnimation(lionShake);
        break;
      case R.id.lock:
        Animation lockAnim = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        lockAnim.setDuration(100L);
        targetView.startAnimation(lockAnim);
        break;
      default:
    }
  }

  /**
   * Checks a bottom tap. targetView is the tapped choice, selectedImage the inner image at the
   * same position, and position its 1-based index.
   */
  public final void checkAnswer(ImageView targetView, ImageView selectedImage, int position) {
    // The tag is the Integer letter number set by bindBottomImages; correctValue is boxed, so
    // equals compares the values.
    if (targetView.getTag().equals(correctValue)) {
      insideImage1.clearAnimation();
      insideImage2.clearAnimation();
      insideImage3.clearAnimation();
      insideImage4.clearAnimation();
      bottomImage1.clearAnimation();
      bottomImage2.clearAnimation();
      bottomImage3.clearAnimation();
      bottomImage4.clearAnimation();
      bottomImage1.setVisibility(View.INVISIBLE);
      bottomImage2.setVisibility(View.INVISIBLE);
      bottomImage3.setVisibility(View.INVISIBLE);
      bottomImage4.setVisibility(View.INVISIBLE);
      (new Handler()).postDelayed(new LetterSequenceRunnable(this, 2), 400L);
      this.disableLetterImages();
      targetView.setClickable(false);
      targetView.setVisibility(View.INVISIBLE);
      selectedImage.setVisibility(View.INVISIBLE);
      bottomImage1.clearAnimation();
      bottomImage2.clearAnimation();
      bottomImage3.clearAnimation();
      bottomImage4.clearAnimation();
      bottomImage1.setVisibility(View.INVISIBLE);
      bottomImage2.setVisibility(View.INVISIBLE);
      bottomImage3.setVisibility(View.INVISIBLE);
      bottomImage4.setVisibility(View.INVISIBLE);
      // pendingImage is the question-mark slot chosen by showLetterSlots; it now shows the right
      // letter and spins with clockwiseAnim.
      pendingImage.clearAnimation();
      pendingImage.setImageResource(drawableForLetter(correctValue));
      pendingImage.startAnimation(clockwiseAnim);
    } else {
      // A wrong answer plays the sad fox clip once with listener code 2 and stores the tapped
      // choice and its position for the steps posted at 400, 600 and 800 ms; the shake carries its
      // own listener code 4.
      cagedAnimalImage.setVisibility(View.VISIBLE);
      lionView.setImageAssetsFolder("images");
      lionView.setAnimation("fox_pos/fox_sad.json");
      lionView.setRepeatCount(0);
      lionView.playAnimation();
      lionView.removeAllAnimatorListeners(); // each listener is for the animation just started
      lionView.addAnimatorListener(new LetterSeqAnimListener(this, 2));
      pendingOverlay = targetView;
      pendingPosition = position;
      (new Handler()).postDelayed(new LetterSequenceRunnable(this, 3), 400L);
      targetView.startAnimation(shakeAnim);
      (new Handler()).postDelayed(new RunnableDispatcher(4, this, targetView), 600L);
      (new Handler()).postDelayed(new LetterSeqRunnable(this, 3), 800L);
    }

  }


  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Hides the status bar before the layout is set.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_alphabets_lion_cage);
    soundPlayer = SoundPlayer.getInstance(this);
    soundPlayer.play(R.raw.which_one_is_missing);
    // The field starts null, so the first onCreate always builds the settings store.
    if (subscriptionPrefs == null) {
      subscriptionPrefs = new SettingsStore2("name_is_subscribed", "key_is_subscribed");
    }
    new ScreenHelper(this);
    bottomChoices = new ArrayList();
    letterRange = new ArrayList();
    this.getApplicationContext().getResources();
    // Same round setup as startNewRound: a start letter from 1 to 24, then buildChoices before
    // anything reads middleValue or correctValue.
    int firstLetter = new Random().nextInt(24) + 1;
    startLetter = firstLetter;
    buildChoices(letterRange, firstLetter);
    randomLetters = randomLetterList();
    // Loaded before showLetterSlots, which starts it on the hidden slot.
    zoomInOutAnim = AnimationUtils.loadAnimation(this, R.anim.zoomin_zoomout_coloringbook);

    zoomInOutAnim.setAnimationListener(new AnimationStepListener2(this, 2));
    lockRow = findViewById(R.id.lock);
    cageImage = findViewById(R.id.cage);
    topImage1 = findViewById(R.id.topbar1);
    topImage2 = findViewById(R.id.topbar2);
    backButton = findViewById(R.id.backbtn);
    topImage3 = findViewById(R.id.topbar3);
    topImage1.setVisibility(View.INVISIBLE);
    topImage3.setVisibility(View.INVISIBLE);
    topImage3.setVisibility(View.INVISIBLE);
    cagedAnimalImage = findViewById(R.id.cagedanimal);
    lionView = findViewById(R.id.lion);
    topLayout = findViewById(R.id.llMainTop);
    letterSlot1 = findViewById(R.id.letter1);
    letterSlot2 = findViewById(R.id.letter2);
    letterSlot3 = findViewById(R.id.letter3);
    letterSlot1.setOnClickListener(this);
    letterSlot2.setOnClickListener(this);
    letterSlot3.setOnClickListener(this);
    backButton.setOnClickListener(this);
    optionRow = findViewById(R.id.llMainBottom);
    insideImage1 = findViewById(R.id.inside_imageview1);
    insideImage2 = findViewById(R.id.inside_imageview2);
    insideImage3 = findViewById(R.id.inside_imageview3);
    insideImage4 = findViewById(R.id.inside_imageview4);
    cageTopImage = findViewById(R.id.cagetop);
    firstOpenImage = findViewById(R.id.firstopen);
    fourthOpenImage = findViewById(R.id.fourthopen);
    thirdOpenImage = findViewById(R.id.thirdopen);
    secondOpenImage = findViewById(R.id.secondopen);
    bottomImage1 = findViewById(R.id.bottom1);
    bottomImage2 = findViewById(R.id.bottom2);
    bottomImage3 = findViewById(R.id.bottom3);
    bottomImage4 = findViewById(R.id.bottom4);
    lockRow.setOnClickListener(this);
    bottomImage1.setOnClickListener(this);
    bottomImage2.setOnClickListener(this);
    bottomImage3.setOnClickListener(this);
    bottomImage4.setOnClickListener(this);
    lionView.setOnClickListener(this);
    // Loaded here because checkAnswer starts it on a right answer.
    clockwiseAnim = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.clockwise);
    bottomImage1.setVisibility(View.INVISIBLE);
    bottomImage2.setVisibility(View.INVISIBLE);
    bottomImage3.setVisibility(View.INVISIBLE);
    bottomImage4.setVisibility(View.INVISIBLE);
    // Starts the looping fox clip, then hides cagedAnimalImage, which playFoxNormalAnimation had
    // made visible.
    playFoxNormalAnimation();
    cagedAnimalImage.setVisibility(View.INVISIBLE);
    clockwiseAnim.setAnimationListener(new AnimationStepListener2(this, 3));
    // Needs every view bound above, since it hides and disables both rows and posts the staged
    // steps; showLetterSlots and the bottom setup follow it.
    prepareRoundAnimations();
    showLetterSlots(startLetter);
    ArrayList choices = bottomChoices;
    buildShuffledChoices(choices);
    bindBottomImages(choices);
    // The shake is loaded last because only checkAnswer uses it, after a tap; it carries listener
    // code 4.
    shakeAnim = AnimationUtils.loadAnimation(this, R.anim.shake);
    shakeAnim.setDuration(320L);
    shakeAnim.setAnimationListener(new AnimationStepListener2(this, 4));
    AppUtils.loadInterstitial(this);
    new AppHelper().updateSubscriptionUi(this, zeroValue);
  }

  public ImageView thirdOpenImage;

  @Override
  public final void onWindowFocusChanged(boolean focused) {
    super.onWindowFocusChanged(focused);
    // Immersive mode is applied again on each focus change as well as in onResume.
    ImmersiveModeHelper.applyImmersiveMode(this);
  }

  @Override
  public final void onStop() {
    // Sound stops on both pause and stop, so no clip keeps playing while the screen is hidden.
    soundPlayer.stopSound();
    isPaused = true;
    super.onStop();
  }

  @Override
  public final void onResume() {
    super.onResume();
    isPaused = false;
    ImmersiveModeHelper.applyImmersiveMode(this);
  }

  @Override
  public final void onPause() {
    soundPlayer.stopSound();
    isPaused = true;
    super.onPause();
  }

  @Override
  public final void onBackPressed() {
    super.onBackPressed();
    soundPlayer.stopSound();
    // After the default back handling, sound stops and an interstitial is shown with callback code
    // 24.
    AppUtils.showInterstitialAd(this, new ActionCallback(this, 24));
  }

  public ImageView fourthOpenImage;

  public ImageView secondOpenImage;

  /**
   * Container of the top letter row, bound in onCreate and made visible again by startNewRound.
   */
  public ConstraintLayout topLayout;
}
