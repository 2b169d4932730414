/*
 * Runs a counting game for children: a group of coloured shapes slides in, the child taps each
 * shape while the running count is spoken, then picks the card showing that count. animatePattern
 * picks one of thirteen patterns of 4 to 16 shapes and calls the matching setupSlots method, which
 * tints the shapes, records targetNumber and builds three shuffled candidate numbers. onClick
 * serves shapes and cards alike, raising spokenNumber on shape taps and scoring card taps against
 * it. Progress runs as numbered steps that DelayedStepRunnable objects execute from uiHandler
 * after fixed delays. colorTheme chooses the colour, the screen side and which set of cards is in
 * play.
 */
package com.daltelio.game_learning_kids.numbers;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.Analytics;
import com.daltelio.game_learning_kids.AnimationHelper2;
import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.BalloonView;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.BiasLayoutParams;
import com.daltelio.game_learning_kids.ButtonClickListener;
import com.daltelio.game_learning_kids.DelayedStepRunnable;
import com.daltelio.game_learning_kids.FishAppearListener;
import com.daltelio.game_learning_kids.GameActionListener;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.ParticleEmitter;
import com.daltelio.game_learning_kids.ProgressTracker;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.ScreenHelper;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.TempData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Acts as the single click listener for every shape and every option card, so onClick dispatches
 * on the view id instead of each view having its own handler. The helper objects created in this
 * class (step runnables, animation listeners, button listeners and the balloon listener) are all
 * constructed with this activity as an argument, and the game state they work with is held in
 * public fields.
 */
public class GreaterThanLessThanActivity extends BaseActivity implements View.OnClickListener{
    /**
     * fram1 to fram6 pair by number with option1 to option6: a correct card bounces its frame and
     * a wrong one shakes it. fishLayout1 is the container that slideOutFish moves off to the left.
     * pattern4 to pattern16 are shown together with setupSlots4 to setupSlots16, the digits in
     * each name matching the number of shapes that method prepares.
     */
    public ConstraintLayout fram1, fishLayout1, fram2, fram3, fram4, fram5, fram6,pattern4,pattern5,pattern6,pattern7,pattern8,pattern9,pattern10,pattern11,
            pattern12,pattern13,pattern14,pattern15,pattern16;
    /**
     * score rises by one for each correct card and falls by one for each wrong one, so it can go
     * below zero, while totalCorrect only ever counts correct cards; both are reported on back
     * press. spokenNumber is the running count of shapes tapped, and targetNumber is the shape
     * count of the pattern last prepared. colorTheme 0 means red shapes and the left position, 1
     * orange shapes and the right position; slideOutFish retires cards 1 to 3 in theme 0 and cards
     * 4 to 6 in theme 1.
     */
    public int score = 0,totalCorrect =0, spokenNumber = 0, colorTheme = 0, targetNumber = 0,redNumber=0,orangeNumber=0,redShownCount=0,orangeShownCount=0,fishDirection=0,lessThanCount=0,greaterThanCount=0;
    /**
     * One field per shape, named by pattern size and then position: slot41 to slot44 for the
     * 4-shape pattern, slot101 to slot110 for the 10-shape pattern, and from 11 on an underscore
     * separates the two, as in slot12_7. onClick tints and disables the tapped shape through these
     * fields. hintRedHand and hintYellowHand are hidden on every tap, and the two text hints on
     * every card tap.
     */
    public ImageView  backBtn,slot41,slot42,slot43,slot44,slot51,slot52,slot53,slot54,slot55,slot61,slot62,slot63,slot64,slot65,slot66,slot71,slot72,slot73,slot74,slot75,slot76,slot77,
    slot81,slot82,slot83,slot84,slot85,slot86,slot87,slot88,slot91,slot92,slot93,slot94,slot95,slot96,slot97,slot98,slot99,slot101,
    slot102,slot103,slot104,slot105,slot106,slot107,slot108,slot109,slot110,slot11_1,slot11_2,slot11_3,slot11_4,slot11_5,slot11_6,slot11_7,slot11_8,slot11_9,slot11_10,slot11_11,
    slot12_1,slot12_2,slot12_3,slot12_4,slot12_5,slot12_6,slot12_7,slot12_8,slot12_9,slot12_10,slot12_11,slot12_12,slot13_1,slot13_2,slot13_3,slot13_4,
    slot13_5,slot13_6,slot13_7,slot13_8,slot13_9,slot13_10,slot13_11,slot13_12,slot13_13,slot14_1,slot14_2,slot14_3,slot14_4,slot14_5,slot14_6,slot14_7
     ,slot14_8,slot14_9,slot14_10,slot14_11,slot14_12,slot14_13,slot14_14,slot15_1,slot15_2,slot15_3,slot15_4,slot15_5,slot15_6,slot15_7,slot15_8,slot15_9,slot15_10,slot15_11,slot15_12,
    slot15_13,slot15_14,slot15_15,slot16_1,slot16_2,slot16_3,slot16_4,slot16_5,slot16_6,slot16_7,slot16_8,slot16_9,slot16_10,slot16_11,slot16_12,slot16_13,slot16_14,slot16_15,slot16_16,
    hintRedHand,hintYellowHand,hintDragHand,hintTextRedHand,hintTextYellowHand,leftFish,rightFish,foption1,foption2,foption3,foption4,foption5,foption6,
    questionBtn, leftOne, rightOne, midOne,matchTag,belowleftFish,belowrightFish;
    public FrameLayout framLeftOne,framRightOne,framMidOne ;
    /**
     * option1 to option6 are the answer cards. onClick compares their text with
     * String.valueOf(spokenNumber), so their text must be the plain decimal form that produces: a
     * card reading "7" matches a count of 7, but "07" or " 7" would never match.
     */
    public TextView  option1, option2, option3, option4, option5, option6,rightNum, leftNum, midNum,belowleftNum, belowrightNum;
    public View selectedView;
    /** The answer card being dragged onto the question mark. */
    public View draggedItem;
    /**
     * Holds three Integer values built by a setupSlots method: the shape count N, N + 2 and N - 1,
     * in shuffled order. With N at least 4 the three values are distinct and all at least 3; for N
     * = 9 the list is some order of 9, 11 and 8. Being a raw list, its entries come back typed as
     * Object.
     */
    public ArrayList candidates;
    /**
     * Obtained through SoundPlayer.getInstance in onCreate with this activity as context; it plays
     * the number sounds and the wrong-count sound, and is stopped on back press and in onDestroy.
     */
    public SoundPlayer soundPlayer;
    public LinearLayout lockLayout;
    /**
     * Created in onCreate and handed totalCorrect, score and the num_compare label when the back
     * button is pressed.
     */
    public ProgressTracker progressTracker;
    /**
     * Created in onCreate with the application context and sized to fill balloonContainer;
     * showBalloon starts it only when it reports isFinished.
     */
    public BalloonView balloonView;
    /**
     * The parent that receives balloonView in onCreate; showBalloon makes it visible just before
     * starting a balloon run.
     */
    public RelativeLayout balloonContainer;

    /**
     * Each idsGroup array lists the view ids of one pattern in slot order, and its length equals
     * that pattern's shape count. enableAllSlots and the setupSlots methods index these arrays
     * with literal loop bounds, so adding or removing an id means changing the matching bound as
     * well, or the loop either skips a shape or throws ArrayIndexOutOfBoundsException.
     */
    public final int[] idsGroup4 = {R.id.f41,R.id.f42,R.id.f43,R.id.f44};
    public final int[] idsGroup5 = {R.id.f51,R.id.f52,R.id.f53,R.id.f54,R.id.f55};
    public final int[] idsGroup6 = {R.id.f61,R.id.f62,R.id.f63,R.id.f64,R.id.f65,R.id.f66};
    public final int[] idsGroup7 = {R.id.f71,R.id.f72,R.id.f73,R.id.f74,R.id.f75,R.id.f76,R.id.f77};
    public final int[] idsGroup8 = {R.id.f81,R.id.f82,R.id.f83,R.id.f84,R.id.f85,R.id.f86,R.id.f87,R.id.f88};
    public final int[] idsGroup9 = {R.id.f91,R.id.f92,R.id.f93,R.id.f94,R.id.f95,R.id.f96,R.id.f97,R.id.f98,R.id.f99};
    /**
     * The tenth id of this group is f110, so slot110 is the last shape of the 10-shape pattern and
     * not part of any eleventh pattern.
     */
    public final int[] idsGroup10 = {
            R.id.f101, R.id.f102, R.id.f103, R.id.f104,
            R.id.f105, R.id.f106, R.id.f107, R.id.f108, R.id.f109, R.id.f110
    };

    /**
     * From here on the ids place an underscore between pattern size and position, so f11_1 is the
     * first shape of the 11-shape pattern and is distinct from f110 above.
     */
    public final int[] idsGroup11 = {
            R.id.f11_1, R.id.f11_2, R.id.f11_3, R.id.f11_4, R.id.f11_5,
            R.id.f11_6, R.id.f11_7, R.id.f11_8, R.id.f11_9, R.id.f11_10, R.id.f11_11
    };
    public final int[] idsGroup12 = {
            R.id.f12_1, R.id.f12_2, R.id.f12_3, R.id.f12_4, R.id.f12_5,
            R.id.f12_6, R.id.f12_7, R.id.f12_8, R.id.f12_9, R.id.f12_10, R.id.f12_11, R.id.f12_12
    };
    public final int[] idsGroup13 = {
            R.id.f13_1, R.id.f13_2, R.id.f13_3, R.id.f13_4, R.id.f13_5,
            R.id.f13_6, R.id.f13_7, R.id.f13_8, R.id.f13_9, R.id.f13_10, R.id.f13_11, R.id.f13_12, R.id.f13_13
    };
    public final int[] idsGroup14 = {
            R.id.f14_1, R.id.f14_2, R.id.f14_3, R.id.f14_4, R.id.f14_5,
            R.id.f14_6, R.id.f14_7, R.id.f14_8, R.id.f14_9, R.id.f14_10, R.id.f14_11, R.id.f14_12, R.id.f14_13, R.id.f14_14
    };
    public final int[] idsGroup15 = {
            R.id.f15_1, R.id.f15_2, R.id.f15_3, R.id.f15_4, R.id.f15_5,
            R.id.f15_6, R.id.f15_7, R.id.f15_8, R.id.f15_9, R.id.f15_10, R.id.f15_11, R.id.f15_12, R.id.f15_13, R.id.f15_14, R.id.f15_15
    };
    /**
     * The largest group, sixteen ids, matching setupSlots16 and n_16, the highest count
     * playNumberSound can speak.
     */
    public final int[] idsGroup16 = {
            R.id.f16_1, R.id.f16_2, R.id.f16_3, R.id.f16_4, R.id.f16_5,
            R.id.f16_6, R.id.f16_7, R.id.f16_8, R.id.f16_9, R.id.f16_10, R.id.f16_11, R.id.f16_12, R.id.f16_13, R.id.f16_14, R.id.f16_15, R.id.f16_16
    };
    /**
     * The no-argument Handler constructor binds to the looper of the thread that constructs the
     * activity, the main thread for activities the system creates, so every posted
     * DelayedStepRunnable runs on the UI thread. onBackPressed and onDestroy clear everything
     * queued on it.
     */
    public final Handler uiHandler = new Handler();
    /**
     * True from onPause or onStop until the next onResume clears it.
     */
    public boolean isPaused = false;
    /**
     * Alternates between the two themes' end-of-count sequences. onClick starts sequence A only
     * when this is false and colorTheme is 0, then sets it true, and starts sequence B only when
     * it is true and colorTheme is 1, then sets it false. A red round followed by an orange round
     * therefore triggers each sequence once, while a second red round in a row would not start A
     * again until B has run.
     */
    public boolean sequenceToggle  = false;
    /**
     * Created in onCreate when still null, which it always is on a newly constructed activity.
     */
    public SettingsStore2 settingsStore;


    /**
     * A constant 0, assigned in the static initializer below rather than at its declaration.
     */
    public static final int ZERO;

    static {
        ZERO = 0;
    }

    /**
     * Makes all 130 shapes of the thirteen patterns clickable, looking each up by id rather than
     * through the slot fields. Since the setupSlots methods leave shapes disabled, a prepared
     * pattern accepts taps only after this has run. Shapes of hidden patterns are enabled too, but
     * while hidden they receive no touches.
     */
    public static void enableAllSlots(GreaterThanLessThanActivity act) {
        int i;

        // Each bound equals the length of its array, from 4 here up to 16 for idsGroup16. The cast
        // to ImageView requires every listed id to belong to an ImageView in the layout, otherwise
        // a ClassCastException is thrown.
        for (i = 0; i < 4; i++) {
            ((ImageView) act.findViewById(act.idsGroup4[i])).setClickable(true);

        }
        for (i = 0; i < 5; i++) {
            ((ImageView) act.findViewById(act.idsGroup5[i])).setClickable(true);

        }
        for (i = 0; i < 6; i++) {
            ((ImageView) act.findViewById(act.idsGroup6[i])).setClickable(true);

        }
        for (i = 0; i < 7; i++) {
            ((ImageView) act.findViewById(act.idsGroup7[i])).setClickable(true);

        }
        for (i = 0; i < 8; i++) {
            ((ImageView) act.findViewById(act.idsGroup8[i])).setClickable(true);

        }
        for (i = 0; i < 9; i++) {
            ((ImageView) act.findViewById(act.idsGroup9[i])).setClickable(true);

        }
        for (i = 0; i < 10; i++) {
            ((ImageView) act.findViewById(act.idsGroup10[i])).setClickable(true);

        }
        for (i = 0; i < 11; i++) {
            ((ImageView) act.findViewById(act.idsGroup11[i])).setClickable(true);

        }
        for (i = 0; i < 12; i++) {
            ((ImageView) act.findViewById(act.idsGroup12[i])).setClickable(true);

        }
        for (i = 0; i < 13; i++) {
            ((ImageView) act.findViewById(act.idsGroup13[i])).setClickable(true);

        }
        for (i = 0; i < 14; i++) {
            ((ImageView) act.findViewById(act.idsGroup14[i])).setClickable(true);

        }
        for (i = 0; i < 15; i++) {
            ((ImageView) act.findViewById(act.idsGroup15[i])).setClickable(true);

        }
        for (i = 0; i < 16; i++) {
            ((ImageView) act.findViewById(act.idsGroup16[i])).setClickable(true);

        }


        act.getClass();

    }


    /**
     * Prepares the 4-shape pattern: tints each shape red for theme 0 or orange for theme 1,
     * registers this activity as its click listener and disables it, then sets targetNumber to 4
     * and fills candidates with 4, 6 and 3 in random order. If colorTheme is neither 0 nor 1 the
     * loop changes nothing, yet targetNumber and candidates are still set.
     */
    public final void setupSlots4() {
        int i;

        for (i = 0; i < 4; i++) {
            if (this.colorTheme == 0) {
                AnimationHelper2.tintView(this, R.color.red, findViewById(idsGroup4[i]));
                findViewById(idsGroup4[i]).setOnClickListener(this);
                // setOnClickListener makes a view clickable when it is not, so disabling has to
                // come after it; in the reverse order the shape would already accept taps before
                // enableAllSlots runs.
                findViewById(idsGroup4[i]).setClickable(false);
            } else if (this.colorTheme == 1) {
                AnimationHelper2.tintView(this, R.color.orange, findViewById(idsGroup4[i]));
                findViewById(idsGroup4[i]).setOnClickListener(this);
                findViewById(idsGroup4[i]).setClickable(false);
            }
        }
        // Equals the number of shapes, so onClick's end-of-count check fires on the fourth
        // distinct shape tapped when counting starts from 0.
        this.targetNumber = 4;

        // A fresh list replaces the one built for the previous pattern, so no values from an
        // earlier round carry over.
        this.candidates = new ArrayList();
        this.candidates.clear();
        this.candidates.add(Integer.valueOf(targetNumber));
        this.candidates.add(Integer.valueOf(targetNumber + 2));
        this.candidates.add(Integer.valueOf(targetNumber - 1));
        // Shuffling puts the correct count at a random index; without it N would always sit first,
        // followed by N + 2 and N - 1.
        Collections.shuffle(candidates);
    }

    /**
     * Same steps as setupSlots4 for five shapes; candidates end up as some order of 5, 7 and 4.
     * Both colour branches attach the listener, so with a colorTheme outside 0 and 1 the shapes
     * get neither colour nor listener and tapping them does nothing, although targetNumber still
     * becomes 5.
     */
    public final void setupSlots5() {
        int i;

        for (i = 0; i < 5; i++) {
            if (this.colorTheme == 0) {
                AnimationHelper2.tintView(this, R.color.red,   findViewById(idsGroup5[i]));
                findViewById(idsGroup5[i]).setOnClickListener(this);
                findViewById(idsGroup5[i]).setClickable(false);
            } else if (this.colorTheme == 1) {
                AnimationHelper2.tintView(this, R.color.orange,   findViewById(idsGroup5[i]));
                findViewById(idsGroup5[i]).setOnClickListener(this);
                findViewById(idsGroup5[i]).setClickable(false);
            }
        }
        this.targetNumber = 5;

        this.candidates = new ArrayList();
        this.candidates.clear();
        this.candidates.add(Integer.valueOf(targetNumber));
        this.candidates.add(Integer.valueOf(targetNumber + 2));
        this.candidates.add(Integer.valueOf(targetNumber - 1));

        Collections.shuffle(candidates);
    }

    /**
     * Six shapes: targetNumber 6 and candidates 6, 8 and 5, shuffled. Tint, listener and disable
     * happen per shape in that order, so each shape ends up coloured, wired to onClick and not yet
     * clickable.
     */
    public final void setupSlots6() {
        int i;

        for (i = 0; i < 6; i++) {
            if (this.colorTheme == 0) {
                AnimationHelper2.tintView(this, R.color.red,   findViewById(idsGroup6[i]));
                findViewById(idsGroup6[i]).setOnClickListener(this);
                findViewById(idsGroup6[i]).setClickable(false);
            } else if (this.colorTheme == 1) {
                AnimationHelper2.tintView(this, R.color.orange,   findViewById(idsGroup6[i]));
                findViewById(idsGroup6[i]).setOnClickListener(this);
                findViewById(idsGroup6[i]).setClickable(false);
            }
        }
        this.targetNumber = 6;

        this.candidates = new ArrayList();
        this.candidates.clear();
        this.candidates.add(Integer.valueOf(targetNumber));
        this.candidates.add(Integer.valueOf(targetNumber + 2));
        this.candidates.add(Integer.valueOf(targetNumber - 1));

        Collections.shuffle(candidates);
    }

    /**
     * Seven shapes, with candidates 7, 9 and 6. Unlike most setupSlots methods the colour test
     * here is if and else, so every colorTheme other than 0, not just 1, gives orange shapes wired
     * to onClick.
     */
    public final void setupSlots7() {
        int i;

        for (i = 0; i < 7; i++) {
            if (this.colorTheme == 0) {
                AnimationHelper2.tintView(this, R.color.red,   findViewById(idsGroup7[i]));
                findViewById(idsGroup7[i]).setOnClickListener(this);
                findViewById(idsGroup7[i]).setClickable(false);
            } else {
                // e.g., colorTheme == 1 or anything else
                AnimationHelper2.tintView(this, R.color.orange, findViewById(idsGroup7[i]));
                findViewById(idsGroup7[i]).setOnClickListener(this);
                findViewById(idsGroup7[i]).setClickable(false);
            }
        }

        this.targetNumber = 7;

        this.candidates = new ArrayList <>();
        this.candidates.clear();
        this.candidates.add(Integer.valueOf(this.targetNumber));
        this.candidates.add(Integer.valueOf(this.targetNumber + 2));
        this.candidates.add(Integer.valueOf(this.targetNumber - 1));

        Collections.shuffle(this.candidates);
    }

    /**
     * Eight shapes; candidates 8, 10 and 7 in random order, and the check at the end of onClick
     * fires on the eighth distinct shape tapped from a count of 0.
     */
    public final void setupSlots8() {
        int i;

        for (i = 0; i < 8; i++) {
            if (this.colorTheme == 0) {
                AnimationHelper2.tintView(this, R.color.red,   findViewById(idsGroup8[i]));
                findViewById(idsGroup8[i]).setOnClickListener(this);
                findViewById(idsGroup8[i]).setClickable(false);
            } else if (this.colorTheme == 1) {
                AnimationHelper2.tintView(this, R.color.orange,   findViewById(idsGroup8[i]));
                findViewById(idsGroup8[i]).setOnClickListener(this);
                findViewById(idsGroup8[i]).setClickable(false);
            }
        }
        this.targetNumber = 8;

        this.candidates = new ArrayList();
        this.candidates.clear();
        this.candidates.add(Integer.valueOf(targetNumber));
        this.candidates.add(Integer.valueOf(targetNumber + 2));
        this.candidates.add(Integer.valueOf(targetNumber - 1));

        Collections.shuffle(candidates);
    }

    /**
     * Nine shapes; candidates 9, 11 and 8. As with the other patterns, these shapes stay disabled
     * here and count only after enableAllSlots makes them clickable.
     */
    public final void setupSlots9() {
        int i;

        for (i = 0; i < 9; i++) {
            if (this.colorTheme == 0) {
                AnimationHelper2.tintView(this, R.color.red,   findViewById(idsGroup9[i]));
                findViewById(idsGroup9[i]).setOnClickListener(this);
                findViewById(idsGroup9[i]).setClickable(false);
            } else if (this.colorTheme == 1) {
                AnimationHelper2.tintView(this, R.color.orange,   findViewById(idsGroup9[i]));
                findViewById(idsGroup9[i]).setOnClickListener(this);
                findViewById(idsGroup9[i]).setClickable(false);
            }
        }
        this.targetNumber = 9;

        this.candidates = new ArrayList();
        this.candidates.clear();
        this.candidates.add(Integer.valueOf(targetNumber));
        this.candidates.add(Integer.valueOf(targetNumber + 2));
        this.candidates.add(Integer.valueOf(targetNumber - 1));

        Collections.shuffle(candidates);
    }

    /**
     * Ten shapes from idsGroup10, the last of which is f110; candidates 10, 12 and 9, shuffled.
     */
    public final void setupSlots10() {
        int i;

        for (i = 0; i < 10; i++) {
            if (this.colorTheme == 0) {
                AnimationHelper2.tintView(this, R.color.red,   findViewById(idsGroup10[i]));
                findViewById(idsGroup10[i]).setOnClickListener(this);
                findViewById(idsGroup10[i]).setClickable(false);
            } else if (this.colorTheme == 1) {
                AnimationHelper2.tintView(this, R.color.orange,   findViewById(idsGroup10[i]));
                findViewById(idsGroup10[i]).setOnClickListener(this);
                findViewById(idsGroup10[i]).setClickable(false);
            }
        }
        this.targetNumber = 10;

        this.candidates = new ArrayList();
        this.candidates.clear();
        this.candidates.add(Integer.valueOf(targetNumber));
        this.candidates.add(Integer.valueOf(targetNumber + 2));
        this.candidates.add(Integer.valueOf(targetNumber - 1));

        Collections.shuffle(candidates);
    }

    /**
     * Eleven shapes, the first pattern whose ids use the underscore form; candidates 11, 13 and
     * 10, shuffled.
     */
    public final void setupSlots11() {
        for (int i = 0; i < 11; i++) {
            if (this.colorTheme == 0) {
                AnimationHelper2.tintView(this, R.color.red,   findViewById(this.idsGroup11[i]));
                findViewById(this.idsGroup11[i]).setOnClickListener(this);
                findViewById(this.idsGroup11[i]).setClickable(false);
            } else if (this.colorTheme == 1) {
                AnimationHelper2.tintView(this, R.color.orange,   findViewById(this.idsGroup11[i]));
                findViewById(this.idsGroup11[i]).setOnClickListener(this);
                findViewById(this.idsGroup11[i]).setClickable(false);
            }
        }

        this.targetNumber = 11;

        this.candidates = new ArrayList();
        this.candidates.clear();
        this.candidates.add(Integer.valueOf(targetNumber));
        this.candidates.add(Integer.valueOf(targetNumber + 2));
        this.candidates.add(Integer.valueOf(targetNumber - 1));

        Collections.shuffle(candidates);
    }

    /**
     * Twelve shapes; targetNumber 12 and candidates 12, 14 and 11 in random order.
     */
    public final void setupSlots12() {
        int i;

        for (i = 0; i < 12; i++) {
            if (this.colorTheme == 0) {
                AnimationHelper2.tintView(this, R.color.red,   findViewById(idsGroup12[i]));
                findViewById(idsGroup12[i]).setOnClickListener(this);
                findViewById(idsGroup12[i]).setClickable(false);
            } else if (this.colorTheme == 1) {
                AnimationHelper2.tintView(this, R.color.orange,   findViewById(idsGroup12[i]));
                findViewById(idsGroup12[i]).setOnClickListener(this);
                findViewById(idsGroup12[i]).setClickable(false);
            }
        }

        this.targetNumber = 12;

        this.candidates = new ArrayList();
        this.candidates.clear();
        this.candidates.add(Integer.valueOf(targetNumber));
        this.candidates.add(Integer.valueOf(targetNumber + 2));
        this.candidates.add(Integer.valueOf(targetNumber - 1));

        Collections.shuffle(candidates);
    }


    /**
     * Thirteen shapes, candidates 13, 15 and 12. The two colour tests are separate ifs rather than
     * if and else if; since colorTheme cannot equal 0 and 1 at once, at most one branch runs per
     * shape and the outcome is the same as in the other methods.
     */
    public final void setupSlots13() {
        int i;

        for (i = 0; i < 13; i++) {
            if (this.colorTheme == 0) {
                AnimationHelper2.tintView(this, R.color.red,   findViewById(idsGroup13[i]));
                findViewById(idsGroup13[i]).setOnClickListener(this);
                findViewById(idsGroup13[i]).setClickable(false);
            }
            if (this.colorTheme == 1) {
                AnimationHelper2.tintView(this, R.color.orange,   findViewById(idsGroup13[i]));
                findViewById(idsGroup13[i]).setOnClickListener(this);
                findViewById(idsGroup13[i]).setClickable(false);
            }
        }

        this.targetNumber = 13;

        this.candidates = new ArrayList();
        this.candidates.clear();
        this.candidates.add(Integer.valueOf(targetNumber));
        this.candidates.add(Integer.valueOf(targetNumber + 2));
        this.candidates.add(Integer.valueOf(targetNumber - 1));

        Collections.shuffle(candidates);
    }

    /**
     * Fourteen shapes; targetNumber 14 and candidates 14, 16 and 13 in random order.
     */
    public final void setupSlots14() {
        int i;

        for (i = 0; i < 14; i++) {
            if (this.colorTheme == 0) {
                AnimationHelper2.tintView(this, R.color.red,   findViewById(idsGroup14[i]));
                findViewById(idsGroup14[i]).setOnClickListener(this);
                findViewById(idsGroup14[i]).setClickable(false);
            } else if (this.colorTheme == 1) {
                AnimationHelper2.tintView(this, R.color.orange,   findViewById(idsGroup14[i]));
                findViewById(idsGroup14[i]).setOnClickListener(this);
                findViewById(idsGroup14[i]).setClickable(false);
            }
        }

        this.targetNumber = 14;

        this.candidates = new ArrayList();
        this.candidates.clear();
        this.candidates.add(Integer.valueOf(targetNumber));
        this.candidates.add(Integer.valueOf(targetNumber + 2));
        this.candidates.add(Integer.valueOf(targetNumber - 1));

        Collections.shuffle(candidates);
    }

    /**
     * Fifteen shapes, with separate if tests as in setupSlots13; candidates 15, 17 and 14, so one
     * wrong choice is larger than any pattern's shape count.
     */
    public final void setupSlots15() {
        int i;

        for (i = 0; i < 15; i++) {
            if (this.colorTheme == 0) {
                AnimationHelper2.tintView(this, R.color.red,   findViewById(idsGroup15[i]));
                findViewById(idsGroup15[i]).setOnClickListener(this);
                findViewById(idsGroup15[i]).setClickable(false);
            }
            if (this.colorTheme == 1) {
                AnimationHelper2.tintView(this, R.color.orange,   findViewById(idsGroup15[i]));
                findViewById(idsGroup15[i]).setOnClickListener(this);
                findViewById(idsGroup15[i]).setClickable(false);
            }
        }

        this.targetNumber = 15;

        this.candidates = new ArrayList();
        this.candidates.clear();
        this.candidates.add(Integer.valueOf(targetNumber));
        this.candidates.add(Integer.valueOf(targetNumber + 2));
        this.candidates.add(Integer.valueOf(targetNumber - 1));

        Collections.shuffle(candidates);
    }

    /**
     * Sixteen shapes, the largest pattern; candidates 16, 18 and 15, and a full count here ends on
     * n_16, the last sound playNumberSound has.
     */
    public final void setupSlots16() {
        int i;

        for (i = 0; i < 16; i++) {
            if (this.colorTheme == 0) {
                AnimationHelper2.tintView(this, R.color.red,   findViewById(idsGroup16[i]));
                findViewById(idsGroup16[i]).setOnClickListener(this);
                findViewById(idsGroup16[i]).setClickable(false);
            }
            if (this.colorTheme == 1) {
                AnimationHelper2.tintView(this, R.color.orange,   findViewById(idsGroup16[i]));
                findViewById(idsGroup16[i]).setOnClickListener(this);
                findViewById(idsGroup16[i]).setClickable(false);
            }
        }

        this.targetNumber = 16;

        this.candidates = new ArrayList();
        this.candidates.clear();
        this.candidates.add(Integer.valueOf(targetNumber));
        this.candidates.add(Integer.valueOf(targetNumber + 2));
        this.candidates.add(Integer.valueOf(targetNumber - 1));

        Collections.shuffle(candidates);
    }

    /**
     * Places a frame and slides it in. Theme 0 only moves it near the left edge; any other theme
     * moves it near the right edge, hides every pattern, picks one of the thirteen at random,
     * shows it and runs its setupSlots method. In theme 0 no pattern is chosen here, so the frame
     * keeps whatever pattern and targetNumber were already set. The slide then covers 3000 pixels
     * over two seconds.
     */
    public final void animatePattern(ConstraintLayout fram) {
        // The frame's parent must be a ConstraintLayout, otherwise casting its layout params fails
        // with ClassCastException.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) fram.getLayoutParams();
        if (colorTheme ==0) {
            // Horizontal bias runs from 0 at the left to 1 at the right of the frame's
            // constraints, so 0.12 places it near the left side and 0.88 near the right.
            params.horizontalBias = 0.12f;
        } else {
            // Any non-zero colorTheme takes this branch, not only 1.
            params.horizontalBias = 0.88f;
            // Hiding every pattern first means the one shown below is the only one visible, even
            // if an earlier call showed a different one.
            hidePatterns();
            Random random = new Random();
            // nextInt(13) returns 0 to 12, so patternnumb is 1 to 13 and case k shows the pattern
            // with k + 3 shapes: 1 gives pattern4, 7 gives pattern10, 13 gives pattern16. Each
            // pattern is equally likely, and a new Random is created on each call.
            int patternnumb = random.nextInt(13) + 1;

            // The cases cover 1 to 13, every value patternnumb can take, so each call of this
            // branch shows exactly one pattern and prepares its shapes.
            switch (patternnumb) {
                case 1:
                    pattern4.setVisibility(View.VISIBLE);
                    setupSlots4();
                    break;
                case 2:
                    pattern5.setVisibility(View.VISIBLE);
                    setupSlots5();
                    break;
                case 3:
                    pattern6.setVisibility(View.VISIBLE);
                    setupSlots6();
                    break;
                case 4:
                    pattern7.setVisibility(View.VISIBLE);
                    setupSlots7();
                    break;
                case 5:
                    pattern8.setVisibility(View.VISIBLE);
                    setupSlots8();
                    break;
                case 6:
                    pattern9.setVisibility(View.VISIBLE);
                    setupSlots9();
                    break;
                case 7:
                    pattern10.setVisibility(View.VISIBLE);
                    setupSlots10();
                    break;
                case 8:
                    pattern11.setVisibility(View.VISIBLE);
                    setupSlots11();
                    break;
                case 9:
                    pattern12.setVisibility(View.VISIBLE);
                    setupSlots12();
                    break;
                case 10:
                    pattern13.setVisibility(View.VISIBLE);
                    setupSlots13();
                    break;
                case 11:
                    pattern14.setVisibility(View.VISIBLE);
                    setupSlots14();
                    break;
                case 12:
                    pattern15.setVisibility(View.VISIBLE);
                    setupSlots15();
                    break;
                case 13:
                    pattern16.setVisibility(View.VISIBLE);
                    setupSlots16();
                    break;
            }

        }
        // Apply bias change immediately
        fram.setLayoutParams(params);

        // Slide the frame in from the right
        Animation slideIn = new TranslateAnimation(
                3000f, 0f, // from right off-screen to on-screen
                0f, 0f
        );
        // Two seconds to travel the 3000-pixel offset; the new bias was applied just above, so the
        // slide ends at the biased position.
        slideIn.setDuration(2000);
        fram.startAnimation(slideIn);

            // FishAppearListener receives the frame and 0 here; slideOutFish attaches the same
            // class to fishLayout1 with 1.
            slideIn.setAnimationListener(new FishAppearListener(this, fram,0));

    }
    /**
     * GONE removes the patterns from layout entirely, whereas onCreate only makes them INVISIBLE,
     * so after this call the hidden patterns take no space. All thirteen, pattern4 to pattern16,
     * are covered.
     */
    public final void hidePatterns() {
        pattern4.setVisibility(View.GONE);
        pattern5.setVisibility(View.GONE);
        pattern6.setVisibility(View.GONE);
        pattern7.setVisibility(View.GONE);
        pattern8.setVisibility(View.GONE);
        pattern9.setVisibility(View.GONE);
        pattern10.setVisibility(View.GONE);
        pattern11.setVisibility(View.GONE);
        pattern12.setVisibility(View.GONE);
        pattern13.setVisibility(View.GONE);
    pattern14.setVisibility(View.GONE);
    pattern15.setVisibility(View.GONE);
    pattern16.setVisibility(View.GONE);
    }

    /**
     * Ends a theme's turn: hides and disables the three cards of the current theme together with
     * their paired images, stops any animation on those images, slides fishLayout1 off to the left
     * and, one second later, runs step 18 for theme 0 or step 19 for theme 1. With any other
     * colorTheme no cards are hidden and no step is posted, but the slide still happens.
     */
    public final void slideOutFish() {
        int colorTheme = this.colorTheme;
        if (colorTheme == 0) {
            option1.setVisibility(View.INVISIBLE);
            option2.setVisibility(View.INVISIBLE);
            option3.setVisibility(View.INVISIBLE);
            foption1.setVisibility(View.INVISIBLE);
            foption2.setVisibility(View.INVISIBLE);
            foption3.setVisibility(View.INVISIBLE);
            option1.setClickable(false);
            option2.setClickable(false);
            option3.setClickable(false);
            // Clearing the animation stops it from continuing on the image after the image is
            // hidden.
            foption1.clearAnimation();
            foption1.setClickable(false);
            foption2.clearAnimation();
            foption2.setClickable(false);
            foption3.clearAnimation();
            foption3.setClickable(false);


        } else if (colorTheme == 1) {
            option4.setVisibility(View.INVISIBLE);
            option5.setVisibility(View.INVISIBLE);
            option6.setVisibility(View.INVISIBLE);
            foption4.setVisibility(View.INVISIBLE);
            foption5.setVisibility(View.INVISIBLE);
            foption6.setVisibility(View.INVISIBLE);
            option4.setClickable(false);
            option5.setClickable(false);
            option6.setClickable(false);
            foption4.clearAnimation();
            foption4.setClickable(false);
            foption5.clearAnimation();
            foption5.setClickable(false);
            foption6.clearAnimation();
            foption6.setClickable(false);

        }

        // Moves 2500 pixels to the left over 2.5 seconds, with no vertical movement.
        TranslateAnimation anim = new TranslateAnimation(0,-2500f, 0,0);
        anim.setDuration(2500);

        // Fill-after keeps the final offset once the animation ends, so fishLayout1 stays shifted
        // left instead of jumping back; its layout position itself is unchanged.
        anim.setFillAfter(true);
        fishLayout1.startAnimation(anim);
        anim.setAnimationListener(new FishAppearListener(this, fishLayout1,1));
        int k = this.colorTheme;
        if (k == 0) {
            // Posted one second in, so the step runs while the 2.5-second slide still has 1.5
            // seconds to go.
            this.uiHandler.postDelayed(new DelayedStepRunnable(this,18), 1000L);
        } else if (k == 1) {
            this.uiHandler.postDelayed(new DelayedStepRunnable(this,19), 1000L);
        }
    }
    /**
     * Each step is timed from now rather than chained to the one before: steps 7 to 10 run every
     * half second from 500 ms, then step 11 runs at 3000 ms after a one-second gap. Changing one
     * delay does not shift the others.
     */
    public final void startSequenceA() {
        this.uiHandler.postDelayed(new DelayedStepRunnable(this,7), 500L);
        this.uiHandler.postDelayed(new DelayedStepRunnable(this,8), 1000L);
        this.uiHandler.postDelayed(new DelayedStepRunnable(this,9), 1500L);
        this.uiHandler.postDelayed(new DelayedStepRunnable(this,10), 2000L);

        this.uiHandler.postDelayed(new DelayedStepRunnable(this,11), 3000L);
    }


    /**
     * Counterpart of startSequenceA for theme 1: steps 13 to 16 at half-second intervals from 500
     * ms and step 17 at 3000 ms, each delay measured from this call, so changing one does not move
     * the others.
     */
    public final void startSequenceB() {
        this.uiHandler.postDelayed(new DelayedStepRunnable(this,13), 500L);
        this.uiHandler.postDelayed(new DelayedStepRunnable(this,14), 1000L);
        this.uiHandler.postDelayed(new DelayedStepRunnable(this,15), 1500L);
        this.uiHandler.postDelayed(new DelayedStepRunnable(this,16), 2000L);

        this.uiHandler.postDelayed(new DelayedStepRunnable(this,17), 3000L);
    }

    /**
     * Maps a count of 1 to 16 to its number sound; any other value, including 0 or 17, plays
     * nothing. Because onClick increments spokenNumber before calling this, the first shape tapped
     * in a count that starts at 0 plays n_1.
     */
    public final void playNumberSound(int num) {
        switch (num) {
            case 1:
                this.soundPlayer.play(R.raw.n_1);
                break;
            case 2:
                this.soundPlayer.play(R.raw.n_2);
                break;
            case 3:
                this.soundPlayer.play(R.raw.n_3);
                break;
            case 4:
                this.soundPlayer.play(R.raw.n_4);
                break;
            case 5:
                this.soundPlayer.play(R.raw.n_5);
                break;
            case 6:
                this.soundPlayer.play(R.raw.n_6);
                break;
            case 7:
                this.soundPlayer.play(R.raw.n_7);
                break;
            case 8:
                this.soundPlayer.play(R.raw.n_8);
                break;
            case 9:
                this.soundPlayer.play(R.raw.n_9);
                break;
            case 10:
                this.soundPlayer.play(R.raw.n_10);
                break;
            case 11:
                this.soundPlayer.play(R.raw.n_11);
                break;
            case 12:
                this.soundPlayer.play(R.raw.n_12);
                break;
            case 13:
                this.soundPlayer.play(R.raw.n_13);
                break;
            case 14:
                this.soundPlayer.play(R.raw.n_14);
                break;
            case 15:
                this.soundPlayer.play(R.raw.n_15);
                break;
            case 16:
                this.soundPlayer.play(R.raw.n_16);
                break;
        }
    }
    /**
     * Static and given the activity as an argument. It returns at once when there is no balloon
     * view or the view is not finished, so this method never restarts a balloon run already in
     * progress; otherwise it logs TempData.balloonWidth, shows the container and calls begin with
     * 10.
     */
    public static void showBalloon(GreaterThanLessThanActivity act) {
        BalloonView balloon = act.balloonView;
        if (balloon == null || !balloon.isFinished()) return;

        AnimationHelper2.appendAndLog(new StringBuilder("TempData.BALLOON_WIDTH: "), TempData.balloonWidth, "dsds");
        act.balloonContainer.setVisibility(View.VISIBLE);
        act.balloonView.begin(10);
    }

    /**
     * Plays the shake_leaf animation on the frame of a wrong card. The animation is loaded afresh
     * on each call, so every wrong tap gets its own instance.
     */
    public final void shakeLayout(ConstraintLayout framLayout) {
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake_leaf);
        framLayout.startAnimation(shake);
    }

    /**
     * Plays the bounce animation on the frame of a correct card.
     */
    public final void bounceLayout(ConstraintLayout framLayout) {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.bounce);
        framLayout.startAnimation(anim);
        soundPlayer.release();

    }

    /**
     * Handles every tap in the game. It first hides both hand hints, then switches on the view id:
     * a shape tap whitens the shape, raises spokenNumber, speaks the new count, disables the shape
     * and bursts bubbles over it, while a card tap scores the card against spokenNumber. After the
     * switch, reaching targetNumber starts the end-of-count sequence for the current theme. An id
     * not listed in the switch only hides the hints and runs that final check.
     */
    @Override
    public void onClick(View view) {
        this.hintRedHand.clearAnimation();
        this.hintRedHand.setVisibility(View.INVISIBLE);
        this.hintYellowHand.clearAnimation();
        this.hintYellowHand.setVisibility(View.INVISIBLE);
        // Every case ends in break, including both branches of each card case, so no case falls
        // through into the next.
        switch (view.getId()) {
            // Shapes of the 10-shape pattern. The sound follows the counter, not the shape, so the
            // n-th tap plays n whichever shape it lands on: tapping f105 first plays n_1 when
            // counting started at 0, and tapping all ten brings spokenNumber to 10, the
            // targetNumber set by setupSlots10.
            case R.id.f101:
                AnimationHelper2.tintView(this, R.color.white, this.slot101);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                // Disabling the shape keeps a second tap on it from counting again, so
                // spokenNumber rises by at most one per shape.
                this.slot101.setClickable(false);
                startOneShotParticle(this.slot101);
                break;
            case R.id.f102:
                AnimationHelper2.tintView(this, R.color.white, this.slot102);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot102.setClickable(false);
                startOneShotParticle(this.slot102);
                break;
            case R.id.f103:
                AnimationHelper2.tintView(this, R.color.white, this.slot103);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot103.setClickable(false);
                startOneShotParticle(this.slot103);
                break;
            case R.id.f104:
                AnimationHelper2.tintView(this, R.color.white, this.slot104);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot104.setClickable(false);
                startOneShotParticle(this.slot104);
                break;
            case R.id.f105:
                AnimationHelper2.tintView(this, R.color.white, this.slot105);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot105.setClickable(false);
                startOneShotParticle(this.slot105);
                break;
            case R.id.f106:
                AnimationHelper2.tintView(this, R.color.white, this.slot106);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot106.setClickable(false);
                startOneShotParticle(this.slot106);
                break;
            case R.id.f107:
                AnimationHelper2.tintView(this, R.color.white, this.slot107);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot107.setClickable(false);
                startOneShotParticle(this.slot107);
                break;
            case R.id.f108:
                AnimationHelper2.tintView(this, R.color.white, this.slot108);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot108.setClickable(false);
                startOneShotParticle(this.slot108);
                break;
            case R.id.f109:
                AnimationHelper2.tintView(this, R.color.white, this.slot109);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot109.setClickable(false);
                startOneShotParticle(this.slot109);
                break;
            case R.id.f110:
                AnimationHelper2.tintView(this, R.color.white, this.slot110);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot110.setClickable(false);
                startOneShotParticle(this.slot110);
                break;
            // 11-shape pattern: the eleventh distinct shape tapped from a count of 0 makes
            // spokenNumber 11, equal to targetNumber, and triggers the check after the switch.
            case R.id.f11_1:
                AnimationHelper2.tintView(this, R.color.white, this.slot11_1);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot11_1.setClickable(false);
                startOneShotParticle(this.slot11_1);
                break;
            case R.id.f11_2:
                AnimationHelper2.tintView(this, R.color.white, this.slot11_2);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot11_2.setClickable(false);
                startOneShotParticle(this.slot11_2);
                break;
            case R.id.f11_3:
                AnimationHelper2.tintView(this, R.color.white, this.slot11_3);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot11_3.setClickable(false);
                startOneShotParticle(this.slot11_3);
                break;
            case R.id.f11_4:
                AnimationHelper2.tintView(this, R.color.white, this.slot11_4);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot11_4.setClickable(false);
                startOneShotParticle(this.slot11_4);
                break;
            case R.id.f11_5:
                AnimationHelper2.tintView(this, R.color.white, this.slot11_5);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot11_5.setClickable(false);
                startOneShotParticle(this.slot11_5);
                break;
            case R.id.f11_6:
                AnimationHelper2.tintView(this, R.color.white, this.slot11_6);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot11_6.setClickable(false);
                startOneShotParticle(this.slot11_6);
                break;
            case R.id.f11_7:
                AnimationHelper2.tintView(this, R.color.white, this.slot11_7);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot11_7.setClickable(false);
                startOneShotParticle(this.slot11_7);
                break;
            case R.id.f11_8:
                AnimationHelper2.tintView(this, R.color.white, this.slot11_8);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot11_8.setClickable(false);
                startOneShotParticle(this.slot11_8);
                break;
            case R.id.f11_9:
                AnimationHelper2.tintView(this, R.color.white, this.slot11_9);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot11_9.setClickable(false);
                startOneShotParticle(this.slot11_9);
                break;
            case R.id.f11_10:
                AnimationHelper2.tintView(this, R.color.white, this.slot11_10);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot11_10.setClickable(false);
                startOneShotParticle(this.slot11_10);
                break;
            case R.id.f11_11:
                AnimationHelper2.tintView(this, R.color.white, this.slot11_11);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot11_11.setClickable(false);
                startOneShotParticle(this.slot11_11);
                break;
            // 12-shape pattern, handled the same way; after any five taps here spokenNumber is 5
            // and n_5 has played, whichever five shapes were chosen.
            case R.id.f12_1:
                AnimationHelper2.tintView(this, R.color.white, this.slot12_1);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot12_1.setClickable(false);
                startOneShotParticle(this.slot12_1);
                break;
            case R.id.f12_2:
                AnimationHelper2.tintView(this, R.color.white, this.slot12_2);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot12_2.setClickable(false);
                startOneShotParticle(this.slot12_2);
                break;
            case R.id.f12_3:
                AnimationHelper2.tintView(this, R.color.white, this.slot12_3);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot12_3.setClickable(false);
                startOneShotParticle(this.slot12_3);
                break;
            case R.id.f12_4:
                AnimationHelper2.tintView(this, R.color.white, this.slot12_4);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot12_4.setClickable(false);
                startOneShotParticle(this.slot12_4);
                break;
            case R.id.f12_5:
                AnimationHelper2.tintView(this, R.color.white, this.slot12_5);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot12_5.setClickable(false);
                startOneShotParticle(this.slot12_5);
                break;
            case R.id.f12_6:
                AnimationHelper2.tintView(this, R.color.white, this.slot12_6);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot12_6.setClickable(false);
                startOneShotParticle(this.slot12_6);
                break;
            case R.id.f12_7:
                AnimationHelper2.tintView(this, R.color.white, this.slot12_7);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot12_7.setClickable(false);
                startOneShotParticle(this.slot12_7);
                break;
            case R.id.f12_8:
                AnimationHelper2.tintView(this, R.color.white, this.slot12_8);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot12_8.setClickable(false);
                startOneShotParticle(this.slot12_8);
                break;
            case R.id.f12_9:
                AnimationHelper2.tintView(this, R.color.white, this.slot12_9);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot12_9.setClickable(false);
                startOneShotParticle(this.slot12_9);
                break;
            case R.id.f12_10:
                AnimationHelper2.tintView(this, R.color.white, this.slot12_10);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot12_10.setClickable(false);
                startOneShotParticle(this.slot12_10);
                break;
            case R.id.f12_11:
                AnimationHelper2.tintView(this, R.color.white, this.slot12_11);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot12_11.setClickable(false);
                startOneShotParticle(this.slot12_11);
                break;
            case R.id.f12_12:
                AnimationHelper2.tintView(this, R.color.white, this.slot12_12);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot12_12.setClickable(false);
                startOneShotParticle(this.slot12_12);
                break;
            // 13-shape pattern. The white tint marks the shape as counted, replacing the red or
            // orange that setupSlots13 applied.
            case R.id.f13_1:
                AnimationHelper2.tintView(this, R.color.white, this.slot13_1);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot13_1.setClickable(false);
                startOneShotParticle(this.slot13_1);
                break;
            case R.id.f13_2:
                AnimationHelper2.tintView(this, R.color.white, this.slot13_2);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot13_2.setClickable(false);
                startOneShotParticle(this.slot13_2);
                break;
            case R.id.f13_3:
                AnimationHelper2.tintView(this, R.color.white, this.slot13_3);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot13_3.setClickable(false);
                startOneShotParticle(this.slot13_3);
                break;
            case R.id.f13_4:
                AnimationHelper2.tintView(this, R.color.white, this.slot13_4);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot13_4.setClickable(false);
                startOneShotParticle(this.slot13_4);
                break;
            case R.id.f13_5:
                AnimationHelper2.tintView(this, R.color.white, this.slot13_5);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot13_5.setClickable(false);
                startOneShotParticle(this.slot13_5);
                break;
            case R.id.f13_6:
                AnimationHelper2.tintView(this, R.color.white, this.slot13_6);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot13_6.setClickable(false);
                startOneShotParticle(this.slot13_6);
                break;
            case R.id.f13_7:
                AnimationHelper2.tintView(this, R.color.white, this.slot13_7);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot13_7.setClickable(false);
                startOneShotParticle(this.slot13_7);
                break;
            case R.id.f13_8:
                AnimationHelper2.tintView(this, R.color.white, this.slot13_8);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot13_8.setClickable(false);
                startOneShotParticle(this.slot13_8);
                break;
            case R.id.f13_9:
                AnimationHelper2.tintView(this, R.color.white, this.slot13_9);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot13_9.setClickable(false);
                startOneShotParticle(this.slot13_9);
                break;
            case R.id.f13_10:
                AnimationHelper2.tintView(this, R.color.white, this.slot13_10);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot13_10.setClickable(false);
                startOneShotParticle(this.slot13_10);
                break;
            case R.id.f13_11:
                AnimationHelper2.tintView(this, R.color.white, this.slot13_11);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot13_11.setClickable(false);
                startOneShotParticle(this.slot13_11);
                break;
            case R.id.f13_12:
                AnimationHelper2.tintView(this, R.color.white, this.slot13_12);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot13_12.setClickable(false);
                startOneShotParticle(this.slot13_12);
                break;
            case R.id.f13_13:
                AnimationHelper2.tintView(this, R.color.white, this.slot13_13);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot13_13.setClickable(false);
                startOneShotParticle(this.slot13_13);
                break;
            // 14-shape pattern; once tapped, a shape stays white and disabled until a setupSlots
            // call retints it or enableAllSlots makes it clickable again.
            case R.id.f14_1:
                AnimationHelper2.tintView(this, R.color.white, this.slot14_1);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot14_1.setClickable(false);
                startOneShotParticle(this.slot14_1);
                break;
            case R.id.f14_2:
                AnimationHelper2.tintView(this, R.color.white, this.slot14_2);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot14_2.setClickable(false);
                startOneShotParticle(this.slot14_2);
                break;
            case R.id.f14_3:
                AnimationHelper2.tintView(this, R.color.white, this.slot14_3);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot14_3.setClickable(false);
                startOneShotParticle(this.slot14_3);
                break;
            case R.id.f14_4:
                AnimationHelper2.tintView(this, R.color.white, this.slot14_4);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot14_4.setClickable(false);
                startOneShotParticle(this.slot14_4);
                break;
            case R.id.f14_5:
                AnimationHelper2.tintView(this, R.color.white, this.slot14_5);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot14_5.setClickable(false);
                startOneShotParticle(this.slot14_5);
                break;
            case R.id.f14_6:
                AnimationHelper2.tintView(this, R.color.white, this.slot14_6);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot14_6.setClickable(false);
                startOneShotParticle(this.slot14_6);
                break;
            case R.id.f14_7:
                AnimationHelper2.tintView(this, R.color.white, this.slot14_7);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot14_7.setClickable(false);
                startOneShotParticle(this.slot14_7);
                break;
            case R.id.f14_8:
                AnimationHelper2.tintView(this, R.color.white, this.slot14_8);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot14_8.setClickable(false);
                startOneShotParticle(this.slot14_8);
                break;
            case R.id.f14_9:
                AnimationHelper2.tintView(this, R.color.white, this.slot14_9);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot14_9.setClickable(false);
                startOneShotParticle(this.slot14_9);
                break;
            case R.id.f14_10:
                AnimationHelper2.tintView(this, R.color.white, this.slot14_10);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot14_10.setClickable(false);
                startOneShotParticle(this.slot14_10);
                break;
            case R.id.f14_11:
                AnimationHelper2.tintView(this, R.color.white, this.slot14_11);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot14_11.setClickable(false);
                startOneShotParticle(this.slot14_11);
                break;
            case R.id.f14_12:
                AnimationHelper2.tintView(this, R.color.white, this.slot14_12);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot14_12.setClickable(false);
                startOneShotParticle(this.slot14_12);
                break;
            case R.id.f14_13:
                AnimationHelper2.tintView(this, R.color.white, this.slot14_13);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot14_13.setClickable(false);
                startOneShotParticle(this.slot14_13);
                break;
            case R.id.f14_14:
                AnimationHelper2.tintView(this, R.color.white, this.slot14_14);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot14_14.setClickable(false);
                startOneShotParticle(this.slot14_14);
                break;
            // 15-shape pattern: the fifteenth tap from 0 plays n_15, one below the highest count
            // with a sound.
            case R.id.f15_1:
                AnimationHelper2.tintView(this, R.color.white, this.slot15_1);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot15_1.setClickable(false);
                startOneShotParticle(this.slot15_1);
                break;
            case R.id.f15_2:
                AnimationHelper2.tintView(this, R.color.white, this.slot15_2);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot15_2.setClickable(false);
                startOneShotParticle(this.slot15_2);
                break;
            case R.id.f15_3:
                AnimationHelper2.tintView(this, R.color.white, this.slot15_3);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot15_3.setClickable(false);
                startOneShotParticle(this.slot15_3);
                break;
            case R.id.f15_4:
                AnimationHelper2.tintView(this, R.color.white, this.slot15_4);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot15_4.setClickable(false);
                startOneShotParticle(this.slot15_4);
                break;
            case R.id.f15_5:
                AnimationHelper2.tintView(this, R.color.white, this.slot15_5);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot15_5.setClickable(false);
                startOneShotParticle(this.slot15_5);
                break;
            case R.id.f15_6:
                AnimationHelper2.tintView(this, R.color.white, this.slot15_6);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot15_6.setClickable(false);
                startOneShotParticle(this.slot15_6);
                break;
            case R.id.f15_7:
                AnimationHelper2.tintView(this, R.color.white, this.slot15_7);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot15_7.setClickable(false);
                startOneShotParticle(this.slot15_7);
                break;
            case R.id.f15_8:
                AnimationHelper2.tintView(this, R.color.white, this.slot15_8);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot15_8.setClickable(false);
                startOneShotParticle(this.slot15_8);
                break;
            case R.id.f15_9:
                AnimationHelper2.tintView(this, R.color.white, this.slot15_9);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot15_9.setClickable(false);
                startOneShotParticle(this.slot15_9);
                break;
            case R.id.f15_10:
                AnimationHelper2.tintView(this, R.color.white, this.slot15_10);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot15_10.setClickable(false);
                startOneShotParticle(this.slot15_10);
                break;
            case R.id.f15_11:
                AnimationHelper2.tintView(this, R.color.white, this.slot15_11);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot15_11.setClickable(false);
                startOneShotParticle(this.slot15_11);
                break;
            case R.id.f15_12:
                AnimationHelper2.tintView(this, R.color.white, this.slot15_12);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot15_12.setClickable(false);
                startOneShotParticle(this.slot15_12);
                break;
            case R.id.f15_13:
                AnimationHelper2.tintView(this, R.color.white, this.slot15_13);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot15_13.setClickable(false);
                startOneShotParticle(this.slot15_13);
                break;
            case R.id.f15_14:
                AnimationHelper2.tintView(this, R.color.white, this.slot15_14);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot15_14.setClickable(false);
                startOneShotParticle(this.slot15_14);
                break;
            case R.id.f15_15:
                AnimationHelper2.tintView(this, R.color.white, this.slot15_15);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot15_15.setClickable(false);
                startOneShotParticle(this.slot15_15);
                break;
            // 16-shape pattern, the largest: its last tap from 0 plays n_16, the highest count
            // playNumberSound handles.
            case R.id.f16_1:
                AnimationHelper2.tintView(this, R.color.white, this.slot16_1);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot16_1.setClickable(false);
                startOneShotParticle(this.slot16_1);
                break;
            case R.id.f16_2:
                AnimationHelper2.tintView(this, R.color.white, this.slot16_2);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot16_2.setClickable(false);
                startOneShotParticle(this.slot16_2);
                break;
            case R.id.f16_3:
                AnimationHelper2.tintView(this, R.color.white, this.slot16_3);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot16_3.setClickable(false);
                startOneShotParticle(this.slot16_3);
                break;
            case R.id.f16_4:
                AnimationHelper2.tintView(this, R.color.white, this.slot16_4);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot16_4.setClickable(false);
                startOneShotParticle(this.slot16_4);
                break;
            case R.id.f16_5:
                AnimationHelper2.tintView(this, R.color.white, this.slot16_5);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot16_5.setClickable(false);
                startOneShotParticle(this.slot16_5);
                break;
            case R.id.f16_6:
                AnimationHelper2.tintView(this, R.color.white, this.slot16_6);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot16_6.setClickable(false);
                startOneShotParticle(this.slot16_6);
                break;
            case R.id.f16_7:
                AnimationHelper2.tintView(this, R.color.white, this.slot16_7);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot16_7.setClickable(false);
                startOneShotParticle(this.slot16_7);
                break;
            case R.id.f16_8:
                AnimationHelper2.tintView(this, R.color.white, this.slot16_8);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot16_8.setClickable(false);
                startOneShotParticle(this.slot16_8);
                break;
            case R.id.f16_9:
                AnimationHelper2.tintView(this, R.color.white, this.slot16_9);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot16_9.setClickable(false);
                startOneShotParticle(this.slot16_9);
                break;
            case R.id.f16_10:
                AnimationHelper2.tintView(this, R.color.white, this.slot16_10);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot16_10.setClickable(false);
                startOneShotParticle(this.slot16_10);
                break;
            case R.id.f16_11:
                AnimationHelper2.tintView(this, R.color.white, this.slot16_11);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot16_11.setClickable(false);
                startOneShotParticle(this.slot16_11);
                break;
            case R.id.f16_12:
                AnimationHelper2.tintView(this, R.color.white, this.slot16_12);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot16_12.setClickable(false);
                startOneShotParticle(this.slot16_12);
                break;
            case R.id.f16_13:
                AnimationHelper2.tintView(this, R.color.white, this.slot16_13);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot16_13.setClickable(false);
                startOneShotParticle(this.slot16_13);
                break;
            case R.id.f16_14:
                AnimationHelper2.tintView(this, R.color.white, this.slot16_14);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot16_14.setClickable(false);
                startOneShotParticle(this.slot16_14);
                break;
            case R.id.f16_15:
                AnimationHelper2.tintView(this, R.color.white, this.slot16_15);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot16_15.setClickable(false);
                startOneShotParticle(this.slot16_15);
                break;
            case R.id.f16_16:
                AnimationHelper2.tintView(this, R.color.white, this.slot16_16);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot16_16.setClickable(false);
                startOneShotParticle(this.slot16_16);
                break;
            // Shapes of the 4-shape pattern follow the larger patterns here; the order of cases in
            // a switch has no effect on which one matches.
            case R.id.f41:
                AnimationHelper2.tintView(this, R.color.white, this.slot41);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                // Here the burst starts before the shape is disabled, the reverse of most cases;
                // both happen within the same tap, so no second tap can be counted in between.
                startOneShotParticle(this.slot41);
                this.slot41.setClickable(false);
                break;
            case R.id.f42:
                AnimationHelper2.tintView(this, R.color.white, this.slot42);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot42.setClickable(false);
                startOneShotParticle(this.slot42);
                break;
            case R.id.f43:
                AnimationHelper2.tintView(this, R.color.white, this.slot43);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot43.setClickable(false);
                startOneShotParticle(this.slot43);
                break;
            case R.id.f44:
                AnimationHelper2.tintView(this, R.color.white, this.slot44);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot44.setClickable(false);
                startOneShotParticle(this.slot44);
                break;
            // 5-shape pattern: a full pass counts 1 to 5 and leaves spokenNumber equal to the
            // targetNumber of 5 set by setupSlots5.
            case R.id.f51:
                AnimationHelper2.tintView(this, R.color.white, this.slot51);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot51.setClickable(false);
                startOneShotParticle(this.slot51);
                break;
            case R.id.f52:
                AnimationHelper2.tintView(this, R.color.white, this.slot52);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot52.setClickable(false);
                startOneShotParticle(this.slot52);
                break;
            case R.id.f53:
                AnimationHelper2.tintView(this, R.color.white, this.slot53);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                startOneShotParticle(this.slot53);
                this.slot53.setClickable(false);
                break;
            case R.id.f54:
                AnimationHelper2.tintView(this, R.color.white, this.slot54);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot54.setClickable(false);
                startOneShotParticle(this.slot54);
                break;
            case R.id.f55:
                AnimationHelper2.tintView(this, R.color.white, this.slot55);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot55.setClickable(false);
                startOneShotParticle(this.slot55);
                break;
            // 6-shape pattern; same tint, count, sound, disable and burst as every other shape
            // case.
            case R.id.f61:
                AnimationHelper2.tintView(this, R.color.white, this.slot61);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot61.setClickable(false);
                startOneShotParticle(this.slot61);
                break;
            case R.id.f62:
                AnimationHelper2.tintView(this, R.color.white, this.slot62);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot62.setClickable(false);
                startOneShotParticle(this.slot62);
                break;
            case R.id.f63:
                AnimationHelper2.tintView(this, R.color.white, this.slot63);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot63.setClickable(false);
                startOneShotParticle(this.slot63);
                break;
            case R.id.f64:
                AnimationHelper2.tintView(this, R.color.white, this.slot64);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot64.setClickable(false);
                startOneShotParticle(this.slot64);
                break;
            case R.id.f65:
                AnimationHelper2.tintView(this, R.color.white, this.slot65);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot65.setClickable(false);
                startOneShotParticle(this.slot65);
                break;
            case R.id.f66:
                AnimationHelper2.tintView(this, R.color.white, this.slot66);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot66.setClickable(false);
                startOneShotParticle(this.slot66);
                break;
            // 7-shape pattern, prepared by setupSlots7, the one setup method that also wires
            // shapes for themes other than 0 and 1.
            case R.id.f71:
                AnimationHelper2.tintView(this, R.color.white, this.slot71);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot71.setClickable(false);
                startOneShotParticle(this.slot71);
                break;
            case R.id.f72:
                AnimationHelper2.tintView(this, R.color.white, this.slot72);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot72.setClickable(false);
                startOneShotParticle(this.slot72);
                break;
            case R.id.f73:
                AnimationHelper2.tintView(this, R.color.white, this.slot73);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot73.setClickable(false);
                startOneShotParticle(this.slot73);
                break;
            case R.id.f74:
                AnimationHelper2.tintView(this, R.color.white, this.slot74);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot74.setClickable(false);
                startOneShotParticle(this.slot74);
                break;
            case R.id.f75:
                AnimationHelper2.tintView(this, R.color.white, this.slot75);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot75.setClickable(false);
                startOneShotParticle(this.slot75);
                break;
            case R.id.f76:
                AnimationHelper2.tintView(this, R.color.white, this.slot76);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot76.setClickable(false);
                startOneShotParticle(this.slot76);
                break;
            case R.id.f77:
                AnimationHelper2.tintView(this, R.color.white, this.slot77);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot77.setClickable(false);
                startOneShotParticle(this.slot77);
                break;
            // 8-shape pattern: the eighth tap from 0 plays n_8, after which the check below starts
            // the current theme's sequence.
            case R.id.f81:
                AnimationHelper2.tintView(this, R.color.white, this.slot81);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot81.setClickable(false);
                startOneShotParticle(this.slot81);
                break;
            case R.id.f82:
                AnimationHelper2.tintView(this, R.color.white, this.slot82);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot82.setClickable(false);
                startOneShotParticle(this.slot82);
                break;
            case R.id.f83:
                AnimationHelper2.tintView(this, R.color.white, this.slot83);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot83.setClickable(false);
                startOneShotParticle(this.slot83);
                break;
            case R.id.f84:
                AnimationHelper2.tintView(this, R.color.white, this.slot84);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot84.setClickable(false);
                startOneShotParticle(this.slot84);
                break;
            case R.id.f85:
                AnimationHelper2.tintView(this, R.color.white, this.slot85);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot85.setClickable(false);
                startOneShotParticle(this.slot85);
                break;
            case R.id.f86:
                AnimationHelper2.tintView(this, R.color.white, this.slot86);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot86.setClickable(false);
                startOneShotParticle(this.slot86);
                break;
            case R.id.f87:
                AnimationHelper2.tintView(this, R.color.white, this.slot87);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot87.setClickable(false);
                startOneShotParticle(this.slot87);
                break;
            case R.id.f88:
                AnimationHelper2.tintView(this, R.color.white, this.slot88);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot88.setClickable(false);
                startOneShotParticle(this.slot88);
                break;
            // 9-shape pattern, the last group of shape cases before the cards.
            case R.id.f91:
                AnimationHelper2.tintView(this, R.color.white, this.slot91);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot91.setClickable(false);
                startOneShotParticle(this.slot91);
                break;
            case R.id.f92:
                AnimationHelper2.tintView(this, R.color.white, this.slot92);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot92.setClickable(false);
                startOneShotParticle(this.slot92);
                break;
            case R.id.f93:
                AnimationHelper2.tintView(this, R.color.white, this.slot93);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot93.setClickable(false);
                startOneShotParticle(this.slot93);
                break;
            case R.id.f94:
                AnimationHelper2.tintView(this, R.color.white, this.slot94);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot94.setClickable(false);
                startOneShotParticle(this.slot94);
                break;
            case R.id.f95:
                AnimationHelper2.tintView(this, R.color.white, this.slot95);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot95.setClickable(false);
                startOneShotParticle(this.slot95);
                break;
            case R.id.f96:
                AnimationHelper2.tintView(this, R.color.white, this.slot96);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot96.setClickable(false);
                startOneShotParticle(this.slot96);
                break;
            case R.id.f97:
                AnimationHelper2.tintView(this, R.color.white, this.slot97);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot97.setClickable(false);
                startOneShotParticle(this.slot97);
                break;
            case R.id.f98:
                AnimationHelper2.tintView(this, R.color.white, this.slot98);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot98.setClickable(false);
                startOneShotParticle(this.slot98);
                break;
            case R.id.f99:
                AnimationHelper2.tintView(this, R.color.white, this.slot99);
                this.spokenNumber++;
                playNumberSound(this.spokenNumber);
                this.slot99.setClickable(false);
                startOneShotParticle(this.slot99);
                break;
            // Card 1 of theme 0. A match between its text and spokenNumber adds to score and
            // totalCorrect, disables cards 1 to 3 so no second answer is counted, bursts bubbles
            // over the card, bounces fram1 and posts step 0 after a second. A mismatch lowers
            // score, shakes fram1 and plays the wrong-count sound, leaving the cards clickable so
            // the child can try again.
            case R.id.option1:
                // spokenNumber is the number of shapes tapped so far, so the right card is the one
                // showing the count the child just made, which equals targetNumber once every
                // shape has been tapped.
                if (String.valueOf(this.spokenNumber).equals(this.option1.getText().toString())) {
                    this.score++;
                    totalCorrect++;
                    this.option1.setClickable(false);
                    this.option2.setClickable(false);
                    this.option3.setClickable(false);
                    // The bubble burst is drawn over the card itself, while the bounce below plays
                    // on its frame.
                    startOneShotParticle(this.option1);
                    bounceLayout(this.fram1);
                    // Each correct option posts its own step after one second: 0, 1 and 2 for
                    // options 1 to 3, and 3, 4 and 5 for options 4 to 6.
                    this.uiHandler.postDelayed(new DelayedStepRunnable(this,0), 1000L);
                    // The text hints are hidden on both outcomes, so any card tap removes them.
                    hintTextRedHand.clearAnimation();
                    hintTextRedHand.setVisibility(View.INVISIBLE);
                    hintTextYellowHand.clearAnimation();
                    hintTextYellowHand.setVisibility(View.INVISIBLE);
                    break;
                } else {
                    // Score can go negative: two wrong taps from 0 leave it at -2, while
                    // totalCorrect is unchanged.
                    this.score--;
                    ConstraintLayout framLayout1 = fram1;
                    shakeLayout(framLayout1);
                    // The cards stay enabled, so each further wrong tap lowers score by one more
                    // and replays this sound.
                    soundPlayer.play(R.raw.ohhooo_you_counted_wrong);
                    hintTextRedHand.clearAnimation();
                    hintTextRedHand.setVisibility(View.INVISIBLE);
                    hintTextYellowHand.clearAnimation();
                    hintTextYellowHand.setVisibility(View.INVISIBLE);
                    break;
                }
            // Card 2 follows the same rules with fram2 and step 1. It posts its step before
            // disabling the cards; since both happen during this tap and the step waits a second,
            // the order makes no difference.
            case R.id.option2:
                if (String.valueOf(this.spokenNumber).equals(this.option2.getText().toString())) {
                    this.score++;
                    totalCorrect++;
                    this.uiHandler.postDelayed(new DelayedStepRunnable(this,1), 1000L);
                    this.option1.setClickable(false);
                    this.option2.setClickable(false);
                    this.option3.setClickable(false);
                    startOneShotParticle(this.option2);
                    bounceLayout(this.fram2);
                    hintTextRedHand.clearAnimation();
                    hintTextRedHand.setVisibility(View.INVISIBLE);
                    hintTextYellowHand.clearAnimation();
                    hintTextYellowHand.setVisibility(View.INVISIBLE);
                    break;
                } else {
                    this.score--;
                    ConstraintLayout framLayout1 = fram2;
                    shakeLayout(framLayout1);
                    soundPlayer.play(R.raw.ohhooo_you_counted_wrong);
                    hintTextRedHand.clearAnimation();
                    hintTextRedHand.setVisibility(View.INVISIBLE);
                    hintTextYellowHand.clearAnimation();
                    hintTextYellowHand.setVisibility(View.INVISIBLE);
                    break;
                }
            // Card 3 of theme 0, using fram3 and step 2 and disabling cards 1 to 3 on a match.
            case R.id.option3:
                if (String.valueOf(this.spokenNumber).equals(this.option3.getText().toString())) {
                    this.score++;
                    totalCorrect++;
                    this.option1.setClickable(false);
                    this.option2.setClickable(false);
                    this.option3.setClickable(false);
                    startOneShotParticle(this.option3);
                    bounceLayout(this.fram3);
                    this.uiHandler.postDelayed(new DelayedStepRunnable(this,2), 1000L);
                    hintTextRedHand.clearAnimation();
                    hintTextRedHand.setVisibility(View.INVISIBLE);
                    hintTextYellowHand.clearAnimation();
                    hintTextYellowHand.setVisibility(View.INVISIBLE);

                    break;
                } else {
                    this.score--;
                    ConstraintLayout framLayout1 = fram3;
                    shakeLayout(framLayout1);
                    soundPlayer.play(R.raw.ohhooo_you_counted_wrong);
                    hintTextRedHand.clearAnimation();
                    hintTextRedHand.setVisibility(View.INVISIBLE);
                    hintTextYellowHand.clearAnimation();
                    hintTextYellowHand.setVisibility(View.INVISIBLE);

                    break;
                }
            // Cards 4 to 6 belong to theme 1 and disable only each other on a correct answer,
            // leaving cards 1 to 3 as they are. Card 4 bounces fram4 and posts step 3.
            case R.id.option4:
                if (String.valueOf(this.spokenNumber).equals(this.option4.getText().toString())) {
                    this.score++;
                    totalCorrect++;
                    this.option4.setClickable(false);
                    this.option5.setClickable(false);
                    this.option6.setClickable(false);
                    startOneShotParticle(this.option4);
                    bounceLayout(this.fram4);
                    this.uiHandler.postDelayed(new DelayedStepRunnable(this,3), 1000L);
                    hintTextRedHand.clearAnimation();
                    hintTextRedHand.setVisibility(View.INVISIBLE);
                    hintTextYellowHand.clearAnimation();
                    hintTextYellowHand.setVisibility(View.INVISIBLE);
                    break;
                } else {
                    this.score--;
                    ConstraintLayout framLayout1 = fram4;
                    shakeLayout(framLayout1);
                    soundPlayer.play(R.raw.ohhooo_you_counted_wrong);
                    hintTextRedHand.clearAnimation();
                    hintTextRedHand.setVisibility(View.INVISIBLE);
                    hintTextYellowHand.clearAnimation();
                    hintTextYellowHand.setVisibility(View.INVISIBLE);
                    break;
                }
            // Card 5 uses fram5 and step 4; here the frame bounces before the cards are disabled,
            // which changes nothing within a single tap.
            case R.id.option5:
                if (String.valueOf(this.spokenNumber).equals(this.option5.getText().toString())) {
                    this.score++;
                    totalCorrect++;
                    bounceLayout(this.fram5);
                    this.option4.setClickable(false);
                    this.option5.setClickable(false);
                    this.option6.setClickable(false);
                    startOneShotParticle(this.option5);
                    this.uiHandler.postDelayed(new DelayedStepRunnable(this,4), 1000L);
                    hintTextRedHand.clearAnimation();
                    hintTextRedHand.setVisibility(View.INVISIBLE);
                    hintTextYellowHand.clearAnimation();
                    hintTextYellowHand.setVisibility(View.INVISIBLE);
                    break;
                } else {
                    this.score--;
                    ConstraintLayout framLayout1 = fram5;
                    shakeLayout(framLayout1);
                    soundPlayer.play(R.raw.ohhooo_you_counted_wrong);
                    hintTextRedHand.clearAnimation();
                    hintTextRedHand.setVisibility(View.INVISIBLE);
                    hintTextYellowHand.clearAnimation();
                    hintTextYellowHand.setVisibility(View.INVISIBLE);
                    break;
                }
            // Card 6 uses fram6 and step 5, completing the pairing of cards 1 to 6 with steps 0 to
            // 5.
            case R.id.option6:
                if (String.valueOf(this.spokenNumber).equals(this.option6.getText().toString())) {
                    this.score++;
                    totalCorrect++;
                    bounceLayout(this.fram6);
                    this.option4.setClickable(false);
                    this.option5.setClickable(false);
                    this.option6.setClickable(false);
                    startOneShotParticle(this.option6);
                    this.uiHandler.postDelayed(new DelayedStepRunnable(this,5), 1000L);
                    hintTextRedHand.clearAnimation();
                    hintTextRedHand.setVisibility(View.INVISIBLE);
                    hintTextYellowHand.clearAnimation();
                    hintTextYellowHand.setVisibility(View.INVISIBLE);
                    break;
                } else {
                    this.score--;
                    ConstraintLayout framLayout1 = fram6;
                    shakeLayout(framLayout1);
                    soundPlayer.play(R.raw.ohhooo_you_counted_wrong);
                    hintTextRedHand.clearAnimation();
                    hintTextRedHand.setVisibility(View.INVISIBLE);
                    hintTextYellowHand.clearAnimation();
                    hintTextYellowHand.setVisibility(View.INVISIBLE);
                    break;
                }
        }
        // Runs after every tap, shape or card. For theme 0 with sequenceToggle false and a 6-shape
        // pattern, the sixth shape tap makes spokenNumber 6, sequence A starts and the toggle
        // becomes true; a later card tap with spokenNumber still 6 then matches neither branch, so
        // the sequence does not start twice.
        if (this.spokenNumber == targetNumber && !this.sequenceToggle && colorTheme == 0) {
            startSequenceA();
            // Setting the toggle here blocks a repeat of sequence A on later taps in the same
            // round and arms sequence B for the next theme 1 round.
            this.sequenceToggle = true;
        } else if (this.spokenNumber == targetNumber && this.sequenceToggle && colorTheme == 1) {
            startSequenceB();
            this.sequenceToggle = false;
        }
    }

    /**
     * Builds the screen: requests a title-less full-screen window, inflates the layout, gets the
     * sound player, progress tracker and settings store, looks up every view, hides all game
     * pieces, wires the cards and buttons to their listeners, adds the balloon view and posts the
     * opening step through startRoundIntro. Shapes are not wired here; each setupSlots method
     * attaches them when its pattern is prepared.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to come before setContentView, or Android throws an
        // AndroidRuntimeException; calling it ahead of super.onCreate meets that rule.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // FLAG_FULLSCREEN hides the status bar; immersive mode is applied separately in onResume
        // and on every focus change.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_greater_than_less_than);
        soundPlayer = SoundPlayer.getInstance(this);
        // On a newly constructed activity this field is still null, so a new store is created each
        // time onCreate runs.
        if (settingsStore == null) {
            settingsStore = new SettingsStore2("pref_name", "pref_key");
        }
        progressTracker = new ProgressTracker(this);

        ScreenHelper.configure(this);
        lockLayout = findViewById(R.id.lock);
        balloonContainer = findViewById(R.id.balloonContainer);
        // The thirteen pattern containers; animatePattern later shows one of them at a time.
        pattern4=findViewById(R.id.pattern4);
        pattern5=findViewById(R.id.pattern5);
        pattern6=findViewById(R.id.pattern6);
        pattern7=findViewById(R.id.pattern7);
        pattern8=findViewById(R.id.pattern8);
        pattern9=findViewById(R.id.pattern9);
        pattern10=findViewById(R.id.pattern10);
        pattern11=findViewById(R.id.pattern11);
        pattern12=findViewById(R.id.pattern12);
        pattern13=findViewById(R.id.pattern13);
        pattern14=findViewById(R.id.pattern14);
        pattern15=findViewById(R.id.pattern15);
        pattern16=findViewById(R.id.pattern16);

        ImageView upperLayout = findViewById(R.id.uperLayout);
        fishLayout1 = findViewById(R.id.fishLayout1);
        backBtn = findViewById(R.id.backBtn);
        hintRedHand = findViewById(R.id.hintRedHand);
        hintYellowHand = findViewById(R.id.hintYellowHand);
        hintDragHand = findViewById(R.id.hintDragHand);
        hintTextRedHand = findViewById(R.id.hintTextRedHand);
        hintTextYellowHand = findViewById(R.id.hintTextYellowHand);
        // Each shape view is also kept in a field, so onClick can tint and disable the tapped one
        // without another lookup; these ids match the idsGroup arrays one for one.
        slot41 = findViewById(R.id.f41);
        slot42 = findViewById(R.id.f42);
        slot43 = findViewById(R.id.f43);
        slot44 = findViewById(R.id.f44);
        slot51 = findViewById(R.id.f51);
        slot52 = findViewById(R.id.f52);
        slot53 = findViewById(R.id.f53);
        slot54 = findViewById(R.id.f54);
        slot55 = findViewById(R.id.f55);
        slot61 = findViewById(R.id.f61);
        slot62 = findViewById(R.id.f62);
        slot63 = findViewById(R.id.f63);
        slot64 = findViewById(R.id.f64);
        slot65 = findViewById(R.id.f65);
        slot66 = findViewById(R.id.f66);
        slot71 = findViewById(R.id.f71);
        slot72 = findViewById(R.id.f72);
        slot73 = findViewById(R.id.f73);
        slot74 = findViewById(R.id.f74);
        slot75 = findViewById(R.id.f75);
        slot76 = findViewById(R.id.f76);
        slot77 = findViewById(R.id.f77);
        slot81 = findViewById(R.id.f81);
        slot82 = findViewById(R.id.f82);
        slot83 = findViewById(R.id.f83);
        slot84 = findViewById(R.id.f84);
        slot85 = findViewById(R.id.f85);
        slot86 = findViewById(R.id.f86);
        slot87 = findViewById(R.id.f87);
        slot88 = findViewById(R.id.f88);
        slot91 = findViewById(R.id.f91);
        slot92 = findViewById(R.id.f92);
        slot93 = findViewById(R.id.f93);
        slot94 = findViewById(R.id.f94);
        slot95 = findViewById(R.id.f95);
        slot96 = findViewById(R.id.f96);
        slot97 = findViewById(R.id.f97);
        slot98 = findViewById(R.id.f98);
        slot99 = findViewById(R.id.f99);
        slot101 = findViewById(R.id.f101);
        slot102 = findViewById(R.id.f102);
        slot103 = findViewById(R.id.f103);
        slot104 = findViewById(R.id.f104);
        slot105 = findViewById(R.id.f105);
        slot106 = findViewById(R.id.f106);
        slot107 = findViewById(R.id.f107);
        slot108 = findViewById(R.id.f108);
        slot109 = findViewById(R.id.f109);
        slot110 = findViewById(R.id.f110);
        slot11_1 = findViewById(R.id.f11_1);
        slot11_2 = findViewById(R.id.f11_2);
        slot11_3 = findViewById(R.id.f11_3);
        slot11_4 = findViewById(R.id.f11_4);
        slot11_5 = findViewById(R.id.f11_5);
        slot11_6 = findViewById(R.id.f11_6);
        slot11_7 = findViewById(R.id.f11_7);
        slot11_8 = findViewById(R.id.f11_8);
        slot11_9 = findViewById(R.id.f11_9);
        slot11_10 = findViewById(R.id.f11_10);
        slot11_11 = findViewById(R.id.f11_11);
        slot12_1 = findViewById(R.id.f12_1);
        slot12_2 = findViewById(R.id.f12_2);
        slot12_3 = findViewById(R.id.f12_3);
        slot12_4 = findViewById(R.id.f12_4);
        slot12_5 = findViewById(R.id.f12_5);
        slot12_6 = findViewById(R.id.f12_6);
        slot12_7 = findViewById(R.id.f12_7);
        slot12_8 = findViewById(R.id.f12_8);
        slot12_9 = findViewById(R.id.f12_9);
        slot12_10 = findViewById(R.id.f12_10);
        slot12_11 = findViewById(R.id.f12_11);
        slot12_12 = findViewById(R.id.f12_12);
        slot13_1 = findViewById(R.id.f13_1);
        slot13_2 = findViewById(R.id.f13_2);
        slot13_3 = findViewById(R.id.f13_3);
        slot13_4 = findViewById(R.id.f13_4);
        slot13_5 = findViewById(R.id.f13_5);
        slot13_6 = findViewById(R.id.f13_6);
        slot13_7 = findViewById(R.id.f13_7);
        slot13_8 = findViewById(R.id.f13_8);
        slot13_9 = findViewById(R.id.f13_9);
        slot13_10 = findViewById(R.id.f13_10);
        slot13_11 = findViewById(R.id.f13_11);
        slot13_12 = findViewById(R.id.f13_12);
        slot13_13 = findViewById(R.id.f13_13);
        slot14_1 = findViewById(R.id.f14_1);
        slot14_2 = findViewById(R.id.f14_2);
        slot14_3 = findViewById(R.id.f14_3);
        slot14_4 = findViewById(R.id.f14_4);
        slot14_5 = findViewById(R.id.f14_5);
        slot14_6 = findViewById(R.id.f14_6);
        slot14_7 = findViewById(R.id.f14_7);
        slot14_8 = findViewById(R.id.f14_8);
        slot14_9 = findViewById(R.id.f14_9);
        slot14_10 = findViewById(R.id.f14_10);
        slot14_11 = findViewById(R.id.f14_11);
        slot14_12 = findViewById(R.id.f14_12);
        slot14_13 = findViewById(R.id.f14_13);
        slot14_14 = findViewById(R.id.f14_14);
        slot15_1 = findViewById(R.id.f15_1);
        slot15_2 = findViewById(R.id.f15_2);
        slot15_3 = findViewById(R.id.f15_3);
        slot15_4 = findViewById(R.id.f15_4);
        slot15_5 = findViewById(R.id.f15_5);
        slot15_6 = findViewById(R.id.f15_6);
        slot15_7 = findViewById(R.id.f15_7);
        slot15_8 = findViewById(R.id.f15_8);
        slot15_9 = findViewById(R.id.f15_9);
        slot15_10 = findViewById(R.id.f15_10);
        slot15_11 = findViewById(R.id.f15_11);
        slot15_12 = findViewById(R.id.f15_12);
        slot15_13 = findViewById(R.id.f15_13);
        slot15_14 = findViewById(R.id.f15_14);
        slot15_15 = findViewById(R.id.f15_15);
        slot16_1 = findViewById(R.id.f16_1);
        slot16_2 = findViewById(R.id.f16_2);
        slot16_3 = findViewById(R.id.f16_3);
        slot16_4 = findViewById(R.id.f16_4);
        slot16_5 = findViewById(R.id.f16_5);
        slot16_6 = findViewById(R.id.f16_6);
        slot16_7 = findViewById(R.id.f16_7);
        slot16_8 = findViewById(R.id.f16_8);
        slot16_9 = findViewById(R.id.f16_9);
        slot16_10 = findViewById(R.id.f16_10);
        slot16_11 = findViewById(R.id.f16_11);
        slot16_12 = findViewById(R.id.f16_12);
        slot16_13 = findViewById(R.id.f16_13);
        slot16_14 = findViewById(R.id.f16_14);
        slot16_15 = findViewById(R.id.f16_15);
        slot16_16 = findViewById(R.id.f16_16);
        // fram1 to fram6 must be found here, since onClick calls bounceLayout or shakeLayout on
        // them without any null check.
        fram1 = findViewById(R.id.fram1);
        fram2 = findViewById(R.id.fram2);
        fram3 = findViewById(R.id.fram3);
        fram4 = findViewById(R.id.fram4);
        fram5 = findViewById(R.id.fram5);
        fram6 = findViewById(R.id.fram6);
        rightNum = findViewById(R.id.rightNum);
        leftNum = findViewById(R.id.leftNum);
        midNum = findViewById(R.id.midNum);
        matchTag = findViewById(R.id.matchTag);
        rightFish = findViewById(R.id.rightFish);
        leftFish = findViewById(R.id.leftFish);
        questionBtn = findViewById(R.id.questionBtn);
        leftOne = findViewById(R.id.leftOne);
        rightOne = findViewById(R.id.rightOne);
        midOne = findViewById(R.id.midOne);
        // Card text views, hidden just below and wired to onClick further down.
        option1 = findViewById(R.id.option1);
        option2 = findViewById(R.id.option2);
        option3 = findViewById(R.id.option3);
        option4 = findViewById(R.id.option4);
        option5 = findViewById(R.id.option5);
        option6 = findViewById(R.id.option6);
        // Images paired with the cards; slideOutFish hides them and stops their animations
        // together with cards 1 to 3 or 4 to 6.
        foption1 = findViewById(R.id.foption1);
        foption2 = findViewById(R.id.foption2);
        foption3 = findViewById(R.id.foption3);
        foption4 = findViewById(R.id.foption4);
        foption5 = findViewById(R.id.foption5);
        foption6 = findViewById(R.id.foption6);
        framRightOne = findViewById(R.id.framRightOne);
        framLeftOne = findViewById(R.id.framLeftOne);
        framMidOne = findViewById(R.id.framMidOne);

         belowleftFish= findViewById(R.id.belowleftFish);
         belowrightFish=findViewById(R.id.belowrightFish);
         belowleftNum=findViewById(R.id.belowleftNum);
         belowrightNum=findViewById(R.id.belowrightNum);
        // These views keep their space in the layout but are
        // neither drawn nor touchable, so revealing them later does not shift anything else.
        belowleftFish.setVisibility(View.INVISIBLE);
        belowrightFish.setVisibility(View.INVISIBLE);
        belowleftNum.setVisibility(View.INVISIBLE);
        belowrightNum.setVisibility(View.INVISIBLE);
        hintRedHand.setVisibility(View.INVISIBLE);
        hintYellowHand.setVisibility(View.INVISIBLE);
        hintDragHand.setVisibility(View.INVISIBLE);
        hintTextRedHand.setVisibility(View.INVISIBLE);
        hintTextYellowHand.setVisibility(View.INVISIBLE);
        // INVISIBLE keeps each pattern's space in the layout; hidePatterns later switches them to
        // GONE, which drops that space.
        pattern4.setVisibility(View.INVISIBLE);
        pattern5.setVisibility(View.INVISIBLE);
        pattern6.setVisibility(View.INVISIBLE);
        pattern7.setVisibility(View.INVISIBLE);
        pattern8.setVisibility(View.INVISIBLE);
        pattern9.setVisibility(View.INVISIBLE);
        pattern10.setVisibility(View.INVISIBLE);
        pattern11.setVisibility(View.INVISIBLE);
        pattern12.setVisibility(View.INVISIBLE);
        pattern13.setVisibility(View.INVISIBLE);
        pattern14.setVisibility(View.INVISIBLE);
        pattern15.setVisibility(View.INVISIBLE);
        pattern16.setVisibility(View.INVISIBLE);
        rightNum.setVisibility(View.INVISIBLE);
        leftNum.setVisibility(View.INVISIBLE);
        midNum.setVisibility(View.INVISIBLE);
        rightFish.setVisibility(View.INVISIBLE);
        leftFish.setVisibility(View.INVISIBLE);
        foption1.setVisibility(View.INVISIBLE);
        foption2.setVisibility(View.INVISIBLE);
        foption3.setVisibility(View.INVISIBLE);
        foption4.setVisibility(View.INVISIBLE);
        foption5.setVisibility(View.INVISIBLE);
        foption6.setVisibility(View.INVISIBLE);
        option1.setVisibility(View.INVISIBLE);
        option2.setVisibility(View.INVISIBLE);
        option3.setVisibility(View.INVISIBLE);
        option4.setVisibility(View.INVISIBLE);
        option5.setVisibility(View.INVISIBLE);
        option6.setVisibility(View.INVISIBLE);
        leftOne.setVisibility(View.INVISIBLE);
        rightOne.setVisibility(View.INVISIBLE);
        midOne.setVisibility(View.INVISIBLE);
        questionBtn.setVisibility(View.INVISIBLE);
        matchTag.setVisibility(View.INVISIBLE);
        // All six cards route to onClick, which tells them apart by id.
        this.option1.setOnClickListener(this);
        this.option2.setOnClickListener(this);
        this.option3.setOnClickListener(this);
        this.option4.setOnClickListener(this);
        this.option5.setOnClickListener(this);
        this.option6.setOnClickListener(this);
        // The back button and lock layout use ButtonClickListener with arguments 0 and 1 instead
        // of going through onClick.
        backBtn.setOnClickListener(new ButtonClickListener(this, 0));
        lockLayout.setOnClickListener(new ButtonClickListener(this, 1));
        // Built with the application context rather than the activity, then sized to fill
        // balloonContainer.
        balloonView = new BalloonView(getApplicationContext());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        balloonView.setLayoutParams(lp);
        balloonContainer.addView(balloonView);

        // Register for clicks on balloon
        balloonView.listener = new GameActionListener(this);
        // Posts step 12 to run after one second and disables all six cards.
        startRoundIntro();
        // Loads an interstitial through Analytics; onBackPressed later calls
        // Analytics.showInterstitialAd.
        Analytics.loadInterstitial(this);
        AppHelper helper = new AppHelper();
        helper.updateSubscriptionUi(this,1);

    }

    /**
     * First step of a round: schedules step 12 one second ahead and disables all six cards. Since
     * the step is only posted, this returns at once and step 12 runs later on the UI thread.
     */
    public final void startRoundIntro() {
        uiHandler.postDelayed(new DelayedStepRunnable(this, 12), 1_000L);

        // setOnClickListener in onCreate made the cards clickable; these calls undo that, so card
        // taps do nothing until the cards are enabled again.
        option1.setClickable(false);
        option2.setClickable(false);
        option3.setClickable(false);
        option4.setClickable(false);
        option5.setClickable(false);
        option6.setClickable(false);

    }
    /**
     * On back: calls the superclass first, then reports totalCorrect and score under the
     * num_compare label with false, drops every pending step and message, stops the sound player
     * and asks Analytics to show an interstitial with a new GameActionListener.
     */
    @Override
    public final void onBackPressed() {

        super.onBackPressed();
        // Reports totalCorrect and score as they stand at this moment, so a negative score is
        // passed on unchanged.
        progressTracker.reportResult(totalCorrect, score,
                getString(R.string.num_compare), false);
        Handler handler = uiHandler;
        if (handler != null) {
            // Passing null removes all callbacks and messages on this handler, including every
            // DelayedStepRunnable still waiting, so none of them runs after the player leaves.
            handler.removeCallbacksAndMessages(null);
        }
        // Stops any number or wrong-count sound still playing.
        soundPlayer.stop();
        Analytics.showInterstitialAd(this,new GameActionListener(this));
    }

    /**
     * Clears pending steps before calling super.onDestroy, so no queued DelayedStepRunnable runs
     * against a destroyed activity, then stops the sound player.
     */
    @Override
    public final void onDestroy() {
        Handler handler = uiHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
        soundPlayer.stop();
    }

    @Override
    public final void onPause() {
        // Pending steps stay queued so the round carries on; onDestroy clears them. onResume only
        // clears the flag and reapplies immersive mode.
        super.onPause();
        isPaused = true;
    }

    @Override
    public final void onStop() {
        // As in onPause, queued steps are kept here and cleared in onDestroy.
        super.onStop();
        isPaused = true;
    }

    /**
     * Clears the isPaused flag set by onPause or onStop and reapplies immersive mode each time the
     * activity returns to the foreground.
     */
    @Override
    public final void onResume() {
        super.onResume();
        isPaused = false;

        ImmersiveModeHelper.applyImmersive(this);
    }


    /**
     * Reapplies immersive mode on every focus change, whether focus is gained or lost, for example
     * when a dialog opens or closes over the game.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ImmersiveModeHelper.applyImmersive(this);
    }

    /** Emit a small one-shot burst over the given child view. */
    public final void startOneShotParticle(View targetView) {
        // A new emitter is made on each call, so overlapping taps each get their own burst rather
        // than sharing and restarting one emitter.
        ParticleEmitter oneShot = new ParticleEmitter(
                this,              // Activity or Context
                10,                // particle count
                R.drawable.fishing_bubble, // bubble-like particle
                600                // short lifetime
        );
        oneShot.addVelocityRange(0.15f, 0.5f);

        // Attach a short burst to the target view
        oneShot.start(targetView, 10);

    }

}
