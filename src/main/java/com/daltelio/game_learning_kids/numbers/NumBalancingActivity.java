/*
 * Runs a two-box balancing counting game: items are dragged from a packet row into two boxes under
 * two animal pictures, and a round is won when both boxes hold the same count once the dropped
 * total reaches the round's target. startNewRound picks two shuffled animals and one shuffled item
 * picture, sizes the packet row, and posts numbered BalancingStepRunnable steps on delayHandler;
 * setupPacketViews arms both boxes with a DragListener. Each drop reaches onItemDropped, which
 * advances box1Progress or box2Progress, redraws that box, speaks the count and then calls
 * checkRoundComplete. That check either ends the round and posts the next steps, or takes one
 * count back from the fuller box and makes the filled cells touchable. The counters, targets,
 * roundsCompleted and the one Handler are fields shared by all of these methods and by the
 * listener objects built with this activity.
 */
package com.daltelio.game_learning_kids.numbers;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.AnimationHelper2;
import com.daltelio.game_learning_kids.AnimationStopTask2;
import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.BalancingAnimationListener;
import com.daltelio.game_learning_kids.BalancingStepRunnable;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.DifficultyClickListener;
import com.daltelio.game_learning_kids.DragListener;
import com.daltelio.game_learning_kids.GameConfig2;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.IntWrapper;
import com.daltelio.game_learning_kids.NumBalancingResetCallback;
import com.daltelio.game_learning_kids.PacketTouchListener;
import com.daltelio.game_learning_kids.ParticleEmitter;
import com.daltelio.game_learning_kids.BalloonCelebrationView;
import com.daltelio.game_learning_kids.ProgressTracker;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.RandomUtil;
import com.daltelio.game_learning_kids.ScreenHelper;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.BalancingAnimal;
import com.daltelio.game_learning_kids.SoundPlayer;

import java.util.ArrayList;
import java.util.Collections;

public class NumBalancingActivity extends BaseActivity implements View.OnClickListener {

    public static final int DEFAULT_VALUE = 0;

    public SettingsStore2 prefsHelper;
    public ProgressTracker sessionHelper;
    public SoundPlayer soundManager;
    public BalloonCelebrationView balloonView;
    /**
     * Rebuilt and shuffled by startNewRound; after the shuffle, indices 0 and 1 are the two
     * animals on screen, and the taps and drops read only those two entries.
     */
    public ArrayList hatItems;
    /**
     * Star view ids in display order; showStars fills the first roundsCompleted of them.
     */
    public final int[] starIds = {R.id.s1, R.id.s2, R.id.s3, R.id.s4, R.id.s5};
    /**
     * Ids of box 1's ten cells in fill order, so index i is shown once box1Progress exceeds i; the
     * individual box1Cell fields point at the same views.
     */
    public final int[] box1CellIds = {R.id.box1_c1, R.id.box1_c2, R.id.box1_c3, R.id.box1_c4, R.id.box1_c5, R.id.box1_c6, R.id.box1_c7, R.id.box1_c8, R.id.box1_c9, R.id.box1_c10};
    public final int[] box2CellIds = {R.id.box2_c1, R.id.box2_c2, R.id.box2_c3, R.id.box2_c4, R.id.box2_c5, R.id.box2_c6, R.id.box2_c7, R.id.box2_c8, R.id.box2_c9, R.id.box2_c10};
    /**
     * Ids of all twenty packet cells; the hide loops walk this full array even when only twelve
     * cells are in packetCells, so the extra cells are hidden as well.
     */
    public final int[] packetCellIds = {R.id.packet_c1, R.id.packet_c2, R.id.packet_c3, R.id.packet_c4, R.id.packet_c5, R.id.packet_c6, R.id.packet_c7, R.id.packet_c8, R.id.packet_c9, R.id.packet_c10, R.id.packet_c11, R.id.packet_c12, R.id.packet_c13, R.id.packet_c14, R.id.packet_c15, R.id.packet_c16, R.id.packet_c17, R.id.packet_c18, R.id.packet_c19, R.id.packet_c20};
    /**
     * Rounds won so far; it steers packet growth in startNewRound, and reaching 5 shows the stars
     * and posts the final step instead of the next round.
     */
    public int roundsCompleted = 0;
    /**
     * Single Handler for every delayed step, animation stop and round change; onBackPressed clears
     * all of its callbacks, so nothing posted here runs after leaving.
     */
    public final Handler delayHandler = new Handler();
    /**
     * Items dropped into box 1, between 0 and 10; onItemDropped raises it, checkRoundComplete can
     * lower it by one, and it also picks which cells are drawn.
     */
    public int box1Progress = 0;
    /**
     * Same counter for box 2, used in the same way as box1Progress.
     */
    public int box2Progress = 0;


    // Views
    public ImageView easyButton, hardButton, animal1View, animal2View, hintHand;
    public ImageView box2Cell1, box2Cell2, box2Cell3, box2Cell4, box2Cell5, box2Cell6, box2Cell7, box2Cell8, box2Cell9,
            box2Cell10;
    public ImageView packetCell1, packetCell2, packetCell3, packetCell4, packetCell5, packetCell6, packetCell7, packetCell8,
            packetCell9, packetCell10, packetCell11, packetCell12, packetCell13, packetCell14, packetCell15, packetCell16,
            packetCell17, packetCell18, packetCell19, packetCell20;
    public ImageView redHighlight, blueHighlight, backButton, box1Cell1, box1Cell2, box1Cell3, box1Cell4, box1Cell5,
            box1Cell6, box1Cell7, box1Cell8, box1Cell9, box1Cell10;
    public ImageView star1, star2, star3, star4, star5;

    //Relative Layouts -
    public RelativeLayout balloonContainer;

    //Linear Layouts
    public LinearLayout lockButton;

    //ConstraintLayout -
    public ConstraintLayout levelLayout, packetLayout, box2Layout, box1Layout;

    // Game state
    public int box1Target;
    /**
     * Per-round totals for the variant 2 game (box2Target here, box1Target just above); only one
     * of the two is set in a given round, depending on whether the drawn value was even or odd.
     */
    public int box2Target;
    /**
     * Shuffled item pictures; only entry 0 is ever drawn, so every packet and box cell in one
     * round shows the same item.
     */
    public ArrayList candyItems;
    /**
     * Number of packets shown in the non-variant-2 game; it starts at 2 or 4 and grows by 2 each
     * round, and it also works as a round target in checkRoundComplete.
     */
    public int visiblePacketCount;
    /**
     * Packet views in order: all 20 when GameConfig2.gameVariant is 2, otherwise the first 12.
     */
    public ImageView[] packetCells;
    public View spareView;

    /**
     * Handles one item dropped onto a box layout; any other layout id returns at once with no
     * state change. Progress goes up first, so the redraw loop shows cells 0 to progress-1, a full
     * box of 10 drops its drag listener, and the box's animal swaps to its .height picture and
     * animates. playNumberSound then speaks the new count and checkRoundComplete runs before the
     * applause check, so a round can end on the same drop that earns applause.
     */
    public static void onItemDropped(NumBalancingActivity activity, ConstraintLayout layout) {
        int filledCount;
        int id = layout.getId();
        if (id == R.id.box1Layout) {
            activity.box1Progress++;
            for (int i = 0; i < activity.box1CellIds.length; i++) {
                // Cells below the new count are set again on every drop, so cells filled earlier
                // are redrawn as well as the new one.
                if (i < activity.box1Progress) {
                    ((ImageView) activity.findViewById(activity.box1CellIds[i])).setImageResource(((IntWrapper) activity.candyItems.get(0)).value);
                    ((ImageView) activity.findViewById(activity.box1CellIds[i])).setVisibility(View.VISIBLE);
                    ((ImageView) activity.findViewById(activity.box1CellIds[i])).setEnabled(true);
                }
            }
            // a full box accepts no more drops
            if (activity.box1Progress == 10) {
                activity.box1Layout.setOnDragListener(null);
            } else {
                // A box under 10 gets a fresh mode-0 listener, replacing the mode-1 listener that
                // checkRoundComplete may have set while the boxes were unbalanced.
                activity.box1Layout.setOnDragListener(new DragListener(activity, 0));
            }
            // The drawable set here must be an AnimationDrawable, since playFrameAnimation casts
            // getDrawable() to that type and would throw otherwise.
            activity.animal1View.setImageResource(((BalancingAnimal) activity.hatItems.get(0)).height);
            activity.playFrameAnimation(activity.animal1View);
            activity.playNumberSound(activity.box1Progress);
            activity.checkRoundComplete();
            filledCount = activity.box1Progress;
        } else if (id == R.id.box2Layout) {
            activity.box2Progress++;
            for (int i = 0; i < activity.box2CellIds.length; i++) {
                if (i < activity.box2Progress) {
                    ((ImageView) activity.findViewById(activity.box2CellIds[i])).setImageResource(((IntWrapper) activity.candyItems.get(0)).value);
                    ((ImageView) activity.findViewById(activity.box2CellIds[i])).setVisibility(View.VISIBLE);
                    ((ImageView) activity.findViewById(activity.box2CellIds[i])).setEnabled(true);
                }
            }
            // a full box accepts no more drops
            if (activity.box2Progress == 10) {
                activity.box2Layout.setOnDragListener(null);
            } else {
                activity.box2Layout.setOnDragListener(new DragListener(activity, 0));
            }
            activity.animal2View.setImageResource(((BalancingAnimal) activity.hatItems.get(1)).height);
            activity.playFrameAnimation(activity.animal2View);
            activity.playNumberSound(activity.box2Progress);
            activity.checkRoundComplete();
            filledCount = activity.box2Progress;
        } else {
            return;
        }

        // applause once a box holds 70% of a larger count
        if (activity.visiblePacketCount <= 7) {
            return;
        }
        // Integer division floors the 70% mark: with 10 packets the applause plays on the 7th item
        // in a box (10*70/100 = 7), with 8 packets on the 5th (560/100 = 5).
        if (filledCount != activity.visiblePacketCount * 70 / 100 && filledCount != activity.box1Target * 70 / 100
                && filledCount != activity.box2Target * 70 / 100) {
            return;
        }
        // One of three applause clips is played; any result from randomBetween outside 1 to 3
        // plays nothing.
        switch (RandomUtil.randomBetween(3, 1)) {
            case 1:
                activity.soundManager.play(R.raw.applause_excellent);
                break;
            case 2:
                activity.soundManager.play(R.raw.applause_greatjob);
                break;
            case 3:
                activity.soundManager.play(R.raw.applause_intelligent);
                break;
        }
    }

    /**
     * Sets up a full-screen window, loads the layout and binds every view, then hides the animals,
     * boxes, packets, highlights and hint hand before opening level selection. The balloon view is
     * added to its container with NumBalancingResetCallback as its listener, and an interstitial
     * ad is loaded at this point.
     */
    @Override
    public final void onCreate(Bundle instanceState) {
        // requestWindowFeature must come before setContentView, or Android throws when the feature
        // is requested after the content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(instanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_num_balancing);

        // prefsHelper is only built when still null, so a value already in the field is kept.
        if (prefsHelper == null) {
            prefsHelper = new SettingsStore2("pref_name", "pref_key");
        }

        ScreenHelper.setup(this);
        sessionHelper = new ProgressTracker(this);
        // SoundPlayer comes from getInstance, so this activity shares it through that accessor
        // rather than creating its own.
        soundManager = SoundPlayer.getInstance(NumBalancingActivity.this);

        lockButton = findViewById(R.id.lock);
        levelLayout = findViewById(R.id.lay_level);

        easyButton = findViewById(R.id.game_easy);
        hardButton = findViewById(R.id.game_hard);

        balloonContainer = findViewById(R.id.balloonContainer);
        animal1View = findViewById(R.id.animal1);
        animal2View = findViewById(R.id.animal2);
        box1Layout = findViewById(R.id.box1Layout);
        box2Layout = findViewById(R.id.box2Layout);
        box1Cell1 = findViewById(R.id.box1_c1);
        box1Cell2 = findViewById(R.id.box1_c2);
        box1Cell3 = findViewById(R.id.box1_c3);
        box1Cell4 = findViewById(R.id.box1_c4);
        box1Cell5 = findViewById(R.id.box1_c5);
        box1Cell6 = findViewById(R.id.box1_c6);
        box1Cell7 = findViewById(R.id.box1_c7);
        box1Cell8 = findViewById(R.id.box1_c8);
        box1Cell9 = findViewById(R.id.box1_c9);
        box1Cell10 = findViewById(R.id.box1_c10);

        box2Cell1 = findViewById(R.id.box2_c1);
        box2Cell2 = findViewById(R.id.box2_c2);
        box2Cell3 = findViewById(R.id.box2_c3);
        box2Cell4 = findViewById(R.id.box2_c4);
        box2Cell5 = findViewById(R.id.box2_c5);
        box2Cell6 = findViewById(R.id.box2_c6);
        box2Cell7 = findViewById(R.id.box2_c7);
        box2Cell8 = findViewById(R.id.box2_c8);
        box2Cell9 = findViewById(R.id.box2_c9);
        box2Cell10 = findViewById(R.id.box2_c10);

        packetCell1 = findViewById(R.id.packet_c1);
        packetCell2 = findViewById(R.id.packet_c2);
        packetCell3 = findViewById(R.id.packet_c3);
        packetCell4 = findViewById(R.id.packet_c4);
        packetCell5 = findViewById(R.id.packet_c5);
        packetCell6 = findViewById(R.id.packet_c6);
        packetCell7 = findViewById(R.id.packet_c7);
        packetCell8 = findViewById(R.id.packet_c8);
        packetCell9 = findViewById(R.id.packet_c9);
        packetCell10 = findViewById(R.id.packet_c10);
        packetCell11 = findViewById(R.id.packet_c11);
        packetCell12 = findViewById(R.id.packet_c12);
        packetCell13 = findViewById(R.id.packet_c13);
        packetCell14 = findViewById(R.id.packet_c14);
        packetCell15 = findViewById(R.id.packet_c15);
        packetCell16 = findViewById(R.id.packet_c16);
        packetCell17 = findViewById(R.id.packet_c17);
        packetCell18 = findViewById(R.id.packet_c18);
        packetCell19 = findViewById(R.id.packet_c19);
        packetCell20 = findViewById(R.id.packet_c20);
        // The two highlights stay hidden until checkRoundComplete shows and fades them on a
        // balanced round.
        redHighlight = findViewById(R.id.red_highlighted);
        blueHighlight = findViewById(R.id.blue_highlighted);
        backButton = findViewById(R.id.backBtn);
        hintHand = findViewById(R.id.hintsHand1);

        // Layouts
        packetLayout = findViewById(R.id.packetLayout);

        // Stars
        star1 = findViewById(R.id.s1);
        star2 = findViewById(R.id.s2);
        star3 = findViewById(R.id.s3);
        star4 = findViewById(R.id.s4);
        star5 = findViewById(R.id.s5);

        //OnClick Listeners
        animal1View.setOnClickListener(this);
        animal2View.setOnClickListener(this);
        backButton.setOnClickListener(this);
        lockButton.setOnClickListener(this);

        //Basic invisibility
        animal1View.setVisibility(View.INVISIBLE);
        animal2View.setVisibility(View.INVISIBLE);
        box1Layout.setVisibility(View.INVISIBLE);
        box2Layout.setVisibility(View.INVISIBLE);
        packetLayout.setVisibility(View.INVISIBLE);
        blueHighlight.setVisibility(View.INVISIBLE);
        redHighlight.setVisibility(View.INVISIBLE);
        hintHand.setVisibility(View.INVISIBLE);

        // Level selection is shown before the balloon view exists, so nothing in showLevelSelect
        // itself touches balloonView.
        showLevelSelect();

        //balloon container
        balloonView = new BalloonCelebrationView(getApplicationContext());
        // The balloon view fills its RelativeLayout container in both directions.
        balloonView.setLayoutParams(new
                RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        balloonContainer.addView(balloonView);
        // The same NumBalancingResetCallback class is also handed to the interstitial ad in
        // onBackPressed.
        balloonView.listener = new NumBalancingResetCallback(this);
        AppUtils.loadInterstitial(NumBalancingActivity.this);

        // Updates the subscription display for this screen, with 1 passed as the AppHelper
        // argument.
        new AppHelper().updateSubscriptionUi(this, 1);
    }

    /**
     * Click handler for the back button, the lock button and the two animals. Back plays a short
     * bounce, then leaves through onBackPressed before the click sound; lock only bounces. Tapping
     * an animal switches it to its .height picture, plays its frame animation and a greeting clip,
     * and reads hatItems, which exists only once startNewRound has run.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                // The bounce is shortened to 100 ms so it finishes quickly before the screen
                // closes.
                Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
                myAnim.setDuration(100);
                view.startAnimation(myAnim);
                onBackPressed();
                soundManager.play(R.raw.click);
                break;
            case R.id.lock:
                Animation myAnim2 = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
                myAnim2.setDuration(100);
                view.startAnimation(myAnim2);
                break;
            case R.id.animal1:
                animal1View.setImageResource(((BalancingAnimal) hatItems.get(0)).height);
                playFrameAnimation(animal1View);
                soundManager.play(R.raw.boy_hello);
                break;
            case R.id.animal2:
                animal2View.setImageResource(((BalancingAnimal) hatItems.get(1)).height);
                playFrameAnimation(animal2View);
                soundManager.play(R.raw.boy_hello);
                break;
            default:
                break;
        }
    }


    /**
     * Shows the level panel and wires the two difficulty buttons; listener argument 0 goes to the
     * easy button and 1 to the hard one. Step 0 is posted with a 100 ms delay, so it runs after
     * this method returns and after the panel is made visible.
     */
    public final void showLevelSelect() {
        levelLayout.setVisibility(View.VISIBLE);

        delayHandler.postDelayed(new BalancingStepRunnable(this, 0), 100);

        easyButton.setOnClickListener(new DifficultyClickListener(this, 0));

        hardButton.setOnClickListener(new DifficultyClickListener(this, 1));

    }


    /**
     * Prepares one round: shuffles the 13 animals and shows the first two in their .width picture,
     * shuffles the 4 item pictures, clears all box cells, and sets up the packet row. With
     * gameVariant 2 it draws a target from 20 packet cells; otherwise it grows a 12-cell row by
     * rounds. It does not reset box1Progress or box2Progress, and step 1 is posted and the cells
     * disabled only when both counters are already 0.
     */
    public final void startNewRound() {
        // A new list is made each round, so earlier references to hatItems keep the old animals.
        hatItems = new ArrayList<BalancingAnimal>();
        hatItems.clear();
        hatItems.add(new BalancingAnimal(R.drawable.hat_lion_a, R.drawable.hat_lion_smile_face));
        hatItems.add(new BalancingAnimal(R.drawable.hat_tiger_a, R.drawable.hat_tiger_smile_face));
        hatItems.add(new BalancingAnimal(R.drawable.hat_elephant_a, R.drawable.hat_elephant_smile_face));
        hatItems.add(new BalancingAnimal(R.drawable.hat_giraffe_a, R.drawable.hat_girafe_smile_face));
        hatItems.add(new BalancingAnimal(R.drawable.hat_monkey_a, R.drawable.hat_monkey_smile_face));
        hatItems.add(new BalancingAnimal(R.drawable.hat_panda_a, R.drawable.hat_panda_smile_face));
        hatItems.add(new BalancingAnimal(R.drawable.hat_bear_a, R.drawable.hat_bear_smile_face));
        hatItems.add(new BalancingAnimal(R.drawable.hat_zebra_a, R.drawable.hat_zebra_smile_face));
        hatItems.add(new BalancingAnimal(R.drawable.hat_fox_a, R.drawable.hat_fox_smile_face));
        hatItems.add(new BalancingAnimal(R.drawable.hat_koala_a, R.drawable.hat_koala_smile_face));
        hatItems.add(new BalancingAnimal(R.drawable.hat_racoon_a, R.drawable.hat_racoon_smile_face));
        hatItems.add(new BalancingAnimal(R.drawable.hat_bunny_a, R.drawable.hat_bunny_smile_face));
        hatItems.add(new BalancingAnimal(R.drawable.hat_lama_a, R.drawable.hat_lama_smile_face));
        // The shuffle decides both animals for the round, since only entries 0 and 1 are ever
        // shown.
        Collections.shuffle(hatItems);
        animal1View.setImageResource(((BalancingAnimal) hatItems.get(0)).width);
        animal2View.setImageResource(((BalancingAnimal) hatItems.get(1)).width);

        candyItems = new ArrayList<IntWrapper>();
        candyItems.clear();
        candyItems.add(new IntWrapper(R.drawable.balancing_candy1));
        candyItems.add(new IntWrapper(R.drawable.balancing_candy2));
        candyItems.add(new IntWrapper(R.drawable.balancing_biscuit));
        candyItems.add(new IntWrapper(R.drawable.balancing_biscuit2));

        Collections.shuffle(candyItems);
        // Resource 0 clears the picture; visibility and enabled state are left to onItemDropped
        // and the disable helpers.
        box1Cell1.setImageResource(0);
        box1Cell6.setImageResource(0);
        box1Cell2.setImageResource(0);
        box1Cell7.setImageResource(0);
        box1Cell3.setImageResource(0);
        box1Cell8.setImageResource(0);
        box1Cell4.setImageResource(0);
        box1Cell9.setImageResource(0);
        box1Cell5.setImageResource(0);
        box1Cell10.setImageResource(0);

        box2Cell1.setImageResource(0);
        box2Cell6.setImageResource(0);
        box2Cell2.setImageResource(0);
        box2Cell7.setImageResource(0);
        box2Cell3.setImageResource(0);
        box2Cell8.setImageResource(0);
        box2Cell4.setImageResource(0);
        box2Cell9.setImageResource(0);
        box2Cell5.setImageResource(0);
        box2Cell10.setImageResource(0);

        if (GameConfig2.gameVariant == 2) {
            packetCells = new ImageView[]{
                    packetCell1, packetCell2, packetCell3, packetCell4, packetCell5, packetCell6, packetCell7, packetCell8, packetCell9, packetCell10,
                    packetCell11, packetCell12, packetCell13, packetCell14, packetCell15, packetCell16, packetCell17, packetCell18, packetCell19, packetCell20
            };
            //Packet cells
            for (int i = 0; i < packetCells.length; i++) {
                packetCells[i].setImageResource(0);
            }
            // expected balance value
            int balanceValue = RandomUtil.randomBetween(12, 8);

            // Even values become box1Target as is; odd values drop by 1 into box2Target, so a draw
            // of 11 gives box2Target 10 and ten packets shown.
            if (balanceValue % 2 == 0) {
                box1Target = balanceValue;
                for (int i = 0; i < box1Target; i++) {
                    packetCells[i].setVisibility(View.VISIBLE);
                    packetCells[i].setImageResource(((IntWrapper) candyItems.get(0)).value);
                    int count = ((IntWrapper) candyItems.get(0)).value;
                    packetCells[i].setEnabled(true);
                }
                // Walks down from the last id to the target, hiding and disabling every packet
                // past it; with a target of 10, cells 11 to 20 are hidden.
                for (int i = packetCellIds.length - 1; i > box1Target - 1; i--) {
                    ((ImageView) findViewById(packetCellIds[i])).setVisibility(View.GONE);
                    ((ImageView) findViewById(packetCellIds[i])).setEnabled(false);

                }
            } else {
                box2Target = balanceValue - 1;
                for (int i = 0; i < box2Target; i++) {
                    packetCells[i].setVisibility(View.VISIBLE);
                    packetCells[i].setImageResource(((IntWrapper) candyItems.get(0)).value);
                    int count = ((IntWrapper) candyItems.get(0)).value;
                    packetCells[i].setEnabled(true);
                }
                for (int i = packetCellIds.length - 1; i > box2Target - 1; i--) {
                    ((ImageView) findViewById(packetCellIds[i])).setVisibility(View.GONE);
                    ((ImageView) findViewById(packetCellIds[i])).setEnabled(false);
                }
            }
        } else {
            // This game uses only the first 12 packet views, though the hide loop below still
            // covers all 20 ids.
            packetCells = new ImageView[12];
            packetCells[0] = packetCell1;
            packetCells[1] = packetCell2;
            packetCells[2] = packetCell3;
            packetCells[3] = packetCell4;
            packetCells[4] = packetCell5;
            packetCells[5] = packetCell6;
            packetCells[6] = packetCell7;
            packetCells[7] = packetCell8;
            packetCells[8] = packetCell9;
            packetCells[9] = packetCell10;
            packetCells[10] = packetCell11;
            packetCells[11] = packetCell12;
            //Packet cells
            for (int i = 0; i < packetCells.length; i++) {
                packetCells[i].setImageResource(0);
            }
            // expected balance value



            if (roundsCompleted == 0) {
                int balanceValue = RandomUtil.randomBetween(10, 2);
                if (balanceValue <= 2) {
                    visiblePacketCount = 2;
                } else {
                    visiblePacketCount = 4;
                }
            } else {
                visiblePacketCount = visiblePacketCount + 2;
            }

            // Packets shown must fit in the 12-entry packetCells array, so visiblePacketCount has
            // to stay at 12 or below here.
            for (int i = 0; i < visiblePacketCount; i++) {
                packetCells[i].setVisibility(View.VISIBLE);
                packetCells[i].setImageResource(((IntWrapper) candyItems.get(0)).value);
                packetCells[i].setEnabled(true);
                int count = ((IntWrapper) candyItems.get(0)).value;
            }
            for (int i = packetCellIds.length - 1; i > visiblePacketCount - 1; i--) {
                ((ImageView) findViewById(packetCellIds[i])).setVisibility(View.GONE);
                ((ImageView) findViewById(packetCellIds[i])).setEnabled(false);
            }
        }
        // With both boxes empty, step 1 runs after 300 ms, and all cells stay disabled until
        // something enables them.
        if (box1Progress == 0 && box2Progress == 0) {
            delayHandler.postDelayed(new BalancingStepRunnable(this, 1), 300);

            disableBox1Cells();
            disableBox2Cells();
            disablePacketCells();
        }
    }


    /**
     * Arms the packet row and both boxes for dragging: every one of the 20 packet cells gets the
     * same repeating AnimationHelper2 animation, both boxes get a mode-0 DragListener, and every
     * packet cell and box is tagged 1. It covers all 20 cells whatever the variant, including ones
     * startNewRound hid.
     */
    public final void setupPacketViews() {
        AnimationHelper2.animateRepeat(this, 27, packetCell1);
        AnimationHelper2.animateRepeat(this, 27, packetCell2);
        AnimationHelper2.animateRepeat(this, 27, packetCell3);
        AnimationHelper2.animateRepeat(this, 27, packetCell4);
        AnimationHelper2.animateRepeat(this, 27, packetCell5);
        AnimationHelper2.animateRepeat(this, 27, packetCell6);
        AnimationHelper2.animateRepeat(this, 27, packetCell7);
        AnimationHelper2.animateRepeat(this, 27, packetCell8);
        AnimationHelper2.animateRepeat(this, 27, packetCell9);
        AnimationHelper2.animateRepeat(this, 27, packetCell10);
        AnimationHelper2.animateRepeat(this, 27, packetCell11);
        AnimationHelper2.animateRepeat(this, 27, packetCell12);
        AnimationHelper2.animateRepeat(this, 27, packetCell13);
        AnimationHelper2.animateRepeat(this, 27, packetCell14);
        AnimationHelper2.animateRepeat(this, 27, packetCell15);
        AnimationHelper2.animateRepeat(this, 27, packetCell16);
        AnimationHelper2.animateRepeat(this, 27, packetCell17);
        AnimationHelper2.animateRepeat(this, 27, packetCell18);
        AnimationHelper2.animateRepeat(this, 27, packetCell19);
        AnimationHelper2.animateRepeat(this, 27, packetCell20);
        // Mode 0 is the same mode onItemDropped restores on a box that is not full.
        box1Layout.setOnDragListener(new DragListener(NumBalancingActivity.this, 0));
        box2Layout.setOnDragListener(new DragListener(NumBalancingActivity.this, 0));

        packetCell1.setTag(1);
        packetCell2.setTag(1);
        packetCell3.setTag(1);
        packetCell4.setTag(1);
        packetCell5.setTag(1);
        packetCell6.setTag(1);
        packetCell7.setTag(1);
        packetCell8.setTag(1);
        packetCell9.setTag(1);
        packetCell10.setTag(1);
        packetCell11.setTag(1);
        packetCell12.setTag(1);
        packetCell13.setTag(1);
        packetCell14.setTag(1);
        packetCell15.setTag(1);
        packetCell16.setTag(1);
        packetCell17.setTag(1);
        packetCell18.setTag(1);
        packetCell19.setTag(1);
        packetCell20.setTag(1);
        box1Layout.setTag(1);
        box2Layout.setTag(1);
    }


    /**
     * Starts the frame animation held by the view and posts an AnimationStopTask2 to stop it 2000
     * ms later on delayHandler. The view must hold an AnimationDrawable or the cast fails;
     * delayHandler is final and set at construction, so the null check never skips the post.
     */
    public final void playFrameAnimation(ImageView imageView) {
        AnimationDrawable firstFrameAnimation = (AnimationDrawable) imageView.getDrawable();
        firstFrameAnimation.start();

        // Set a timer to stop the animation after 2 seconds
        Runnable stopAnimationRunnable = new AnimationStopTask2(firstFrameAnimation, 1);
        if (delayHandler != null) {
            delayHandler.postDelayed(stopAnimationRunnable, 2000); // 2000 milliseconds = 2 seconds
        }
    }

    /**
     * Slides the layout up from 1000 pixels below into place over one second; setFillAfter keeps
     * it at the end position, and a BalancingAnimationListener with argument 1 receives the
     * animation's events.
     */
    public final void slideInLayout(ConstraintLayout view) {
        TranslateAnimation slideIn = new TranslateAnimation(0, 0, 1000, 0); // slide up from below
        slideIn.setDuration(1000); // 1 second
        slideIn.setFillAfter(true);
        view.startAnimation(slideIn);
        slideIn.setAnimationListener(new BalancingAnimationListener(this, 1));
    }

    /**
     * Disables the ten box 1 cells by looking each id up again, leaving their pictures and
     * visibility unchanged.
     */
    public final void disableBox1Cells() {
        for (int i = 0; i < box1CellIds.length; i++) {
            ((ImageView) findViewById(box1CellIds[i])).setEnabled(false);
        }
    }

    /**
     * Same as disableBox1Cells for box 2's ten cells.
     */
    public final void disableBox2Cells() {
        for (int i = 0; i < box2CellIds.length; i++) {
            ((ImageView) findViewById(box2CellIds[i])).setEnabled(false);
        }
    }

    /**
     * Disables all 20 packet cells, including ones not in the current packetCells array.
     */
    public final void disablePacketCells() {
        for (int i = 0; i < packetCellIds.length; i++) {
            ((ImageView) findViewById(packetCellIds[i])).setEnabled(false);
        }
    }


    /**
     * Plays the spoken number for 1 to 10, the range a box count can reach; 0 and anything above
     * 10 play nothing.
     */
    public final void playNumberSound(int value) {
        switch (value) {
            case 1:
                soundManager.play(R.raw.n_1);
                break;
            case 2:
                soundManager.play(R.raw.n_2);
                break;
            case 3:
                soundManager.play(R.raw.n_3);
                break;
            case 4:
                soundManager.play(R.raw.n_4);
                break;
            case 5:
                soundManager.play(R.raw.n_5);
                break;
            case 6:
                soundManager.play(R.raw.n_6);
                break;
            case 7:
                soundManager.play(R.raw.n_7);
                break;
            case 8:
                soundManager.play(R.raw.n_8);
                break;
            case 9:
                soundManager.play(R.raw.n_9);
                break;
            case 10:
                soundManager.play(R.raw.n_10);
                break;
        }
    }


    /**
     * Loads the fade animation afresh on each call, so each view gets its own Animation instance.
     */
    public final void fadeInOutView(ImageView view) {
        Animation fadeInOut = AnimationUtils.loadAnimation(getApplication(), R.anim.fade_in_out);
        view.startAnimation(fadeInOut);
    }

    /**
     * Fills the first roundsCompleted stars with the filled star picture. The sparkle chosen
     * depends only on roundsCompleted, so every loop pass sparkles the same star; with 5 rounds
     * star5 sparkles five times while all five stars are filled.
     */
    public final void showStars() {
        for (int i = 0; i < starIds.length; i++) {
            if (i < roundsCompleted) {
                if (roundsCompleted == 1) {
                    playSparkleAt(star1);
                } else if (roundsCompleted == 2) {
                    playSparkleAt(star2);
                } else if (roundsCompleted == 3) {
                    playSparkleAt(star3);
                } else if (roundsCompleted == 4) {
                    playSparkleAt(star4);
                } else if (roundsCompleted == 5) {
                    playSparkleAt(star5);
                }
                ((ImageView) findViewById(starIds[i])).setImageResource(R.drawable.s_star);
            }
        }
    }

    /**
     * Plays a sound and bursts a sparkle particle emitter from the given star view, with the
     * emitter settings passed as shown.
     */
    public final void playSparkleAt(ImageView starView) {

        soundManager.play(R.raw.drag_right);
        ParticleEmitter sparkleEmitter = new ParticleEmitter(this, 100, R.drawable.sparkle, 600L);
        sparkleEmitter.addVelocityRange(0.15f, 0.5f);
        sparkleEmitter.start(starView, 10);
    }

    /**
     * Runs after each drop and acts only when the total dropped equals box1Target, box2Target or
     * visiblePacketCount; a target left at 0 can never match once an item is in. Equal boxes win
     * the round: all cells are locked, highlights and animals play, roundsCompleted rises and the
     * next steps are posted. Unequal boxes lose one count from the fuller box, the other box's
     * cells are disabled, and the filled cells become touchable with mode-1 drag listeners.
     */
    public final void checkRoundComplete() {
        // Example: with 6 visible packets, drops of 3 and 3 win the round, while 4 and 2 also
        // total 6 but go to the unbalanced branch.
        if (box1Target == box1Progress + box2Progress || box2Target == box1Progress + box2Progress || visiblePacketCount == box1Progress + box2Progress) {
            int[] box1Cells = box1CellIds;
            int[] box2Cells = box2CellIds;

            // Touch listeners are removed from every box cell so nothing can be moved once the
            // round is won.
            if (box1Progress == box2Progress) {
                disableBox1Cells();
                disableBox2Cells();
                disablePacketCells();
                for (int i = 0; i < box1Cells.length; i++) {
                    ((ImageView) findViewById(box1Cells[i])).setOnTouchListener(null);
                }
                for (int i = 0; i < box2Cells.length; i++) {
                    ((ImageView) findViewById(box2Cells[i])).setOnTouchListener(null);
                }
                soundManager.play(R.raw.quest_complete);
                blueHighlight.setVisibility(View.VISIBLE);
                redHighlight.setVisibility(View.VISIBLE);
                fadeInOutView(blueHighlight);
                fadeInOutView(redHighlight);
                playFrameAnimation(animal1View);
                playFrameAnimation(animal2View);
                roundsCompleted++;
                // The fifth win shows the stars and posts step 2 after one second; earlier wins
                // post step 3 at one second and step 4 at two seconds.
                if (roundsCompleted == 5) {
                    showStars();
                    delayHandler.postDelayed(new BalancingStepRunnable(this, 2), 1000);
                } else {
                    delayHandler.postDelayed(new BalancingStepRunnable(this, 3), 1000);
                    delayHandler.postDelayed(new BalancingStepRunnable(this, 4), 2000);
                }
                // Returning here skips the relisten loops below, which only the unbalanced
                // branches need.
                return;
            } else if (box1Progress > box2Progress) {
                // Only the counter drops; the cell pictures drawn by onItemDropped stay as they
                // were. With 4 and 2, box1Progress becomes 3 and step 5 runs after 500 ms.
                box1Progress = box1Progress - 1;
                disableBox2Cells();
                delayHandler.postDelayed(new BalancingStepRunnable(this, 5), 500);
            } else {
                box2Progress = box2Progress - 1;
                disableBox1Cells();
                delayHandler.postDelayed(new BalancingStepRunnable(this, 6), 500);
            }
            // The test is i <= progress after the decrement, so with box 1 at 4 cut to 3, cells 0
            // to 3 get touch listeners: the four cells that show items.
            for (int i = 0; i < box1Cells.length; i++) {
                if (i <= box1Progress) {
                    ((ImageView) findViewById(box1Cells[i])).setOnTouchListener(new PacketTouchListener(this, 1));
                    ((ImageView) findViewById(box1Cells[i])).setTag(1);
                    // Since index 0 always passes the test, each box ends this loop with a mode-1
                    // drag listener and tag 1.
                    box1Layout.setOnDragListener(new DragListener(NumBalancingActivity.this, 1));
                    box1Layout.setTag(1);
                }
            }
            // Box 2's cells 0 to box2Progress get a PacketTouchListener with argument 2 and tag 1.
            for (int i = 0; i < box2Cells.length; i++) {
                if (i <= box2Progress) {
                    ((ImageView) findViewById(box2Cells[i])).setOnTouchListener(new PacketTouchListener(this, 2));
                    ((ImageView) findViewById(box2Cells[i])).setTag(1);
                    box2Layout.setOnDragListener(new DragListener(NumBalancingActivity.this, 1));
                    box2Layout.setTag(1);
                }
            }
        }
    }

    /**
     * Finishes through the base class first, then clears every pending delayHandler callback,
     * stops sound, and shows an interstitial ad with NumBalancingResetCallback.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        if (delayHandler != null) {
            // A null token removes all callbacks and messages on this Handler, including stop
            // tasks and round steps.
            delayHandler.removeCallbacksAndMessages(null);
        }
        soundManager.stop();
        AppUtils.showInterstitialAd(this, new NumBalancingResetCallback(this));
    }

    @Override
    public final void onPause() {
        super.onPause();
        delayHandler.removeCallbacksAndMessages(0);
    }

    /**
     * Reapplies immersive mode whenever the screen comes back to the front.
     */
    @Override
    public final void onResume() {
        super.onResume();
        ImmersiveModeHelper.applyImmersive(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        delayHandler.removeCallbacksAndMessages(0);
    }

    /**
     * Reapplies immersive mode on each focus change, since other windows such as dialogs can bring
     * the system bars back.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ImmersiveModeHelper.applyImmersive(this);

    }
}
