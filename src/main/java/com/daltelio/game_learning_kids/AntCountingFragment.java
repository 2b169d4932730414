/*
 * A counting round in which the player compares two groups of red and black ants and picks the
 * side with more. onCreateView draws random group sizes, fills shuffled slot views on each side,
 * wires the drag and click listeners, and hands control to timed IndexedRunnable steps on the
 * shared handler. revealBoards and scheduleResultFeedback then post further numbered steps on that
 * handler. onClick records whether the chosen tick matches the bigger total, and reportToActivity
 * routes to an activity screen based on correctSide and success. The paused flag gates every
 * guarded sound, and the lifecycle callbacks set it.
 */
package com.daltelio.game_learning_kids;

import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.numbers.beecounting.BeeCountingGameActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * One instance serves as the click listener for the tick buttons and is passed as the owner to
 * each drag listener and timed step it creates, so those helpers reach back into its public
 * fields.
 */
public class AntCountingFragment extends BaseFragment implements View.OnClickListener {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public BeeCountingGameActivity activity;
    /**
     * Filled in onCreateView with every child of leftAntLayout, cast to FrameLayout, then shuffled
     * so the shown ants land in random slots.
     */
    public ArrayList leftSlots;
    public ArrayList rightSlots;
    /**
     * Always equals leftCount, because it is rebuilt as leftRedCount plus leftBlackCount, where
     * leftBlackCount is leftCount minus leftRedCount; onClick compares it with rightTotal.
     */
    public int leftTotal = 0;
    public int rightTotal = 0;
    /**
     * Collects every slot from both sides, left ones first, in the shuffled order in which they
     * were configured.
     */
    public final ArrayList touchedSlots = new ArrayList();

    public View rootView;


    public ConstraintLayout leftAntLayout, rightAntLayout, headerView;
    public FrameLayout hill1, hill2, board1, board2, midBoard1, midBoard2;
    public final Random random = new Random();
    /**
     * leftCount and rightCount are the random group sizes; redAntsShown and blackAntsShown count
     * the slots that were given a red or black ant during setup.
     */
    public int leftCount = 0, rightCount = 0, leftBlackCount = 0, redAntsShown = 0, blackAntsShown = 0, leftRedCount = 0, hintCount = 0, tapCount = 0;
    /**
     * While true, every sound call that is guarded by !paused in this class is skipped; onStop and
     * onPause set it and onResume clears it.
     */
    public boolean paused = false;
    /**
     * correctSide is drawn as 1 or 2 and decides which activity screen reportToActivity opens on
     * success.
     */
    public int leftSplit = 0, rightSplit = 0, correctSide = 0;
    /** Red and black ants dragged onto their hills so far. */
    public int ant1Count = 0, ant2Count = 0;
    public ImageView operatorImg, smallAnt1, smallAnt2, blackAnt1, redAnt1, blackAnt2, redAnt2, hintHand, blackAnt, redAnt, check1, check2, tick1, tick2, blackBoard, redBoard, blackFlag, redFlag, midLeft, midRight, hintHand1, hintHand2;
    public TextView questionTv, midRightTv, midLeftTv, tick1Tv, tick2Tv, blackTv, redTv;
    /**
     * Carries all of the delayed IndexedRunnable steps, so clearing its queue stops the timed
     * sequence.
     */
    public final Handler handler = new Handler();
    public SoundPlayer soundPlayer;
    /**
     * Set by onClick only when the chosen tick matches the larger total; scheduleResultFeedback
     * checks correctTick1 before correctTick2.
     */
    public boolean correctTick1 = false, correctTick2 = false;
    public View spareView;
    public ImageView transparentLayer;

    /**
     * Inflates the layout, hides the elements that appear later, starts the big ants' frame
     * animations, then draws the counts and fills the slots before starting the timed sequence.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {

        rootView = inflater.inflate(R.layout.fragment_ant, container, false);


        transparentLayer = rootView.findViewById(R.id.transparentLayer);
        leftAntLayout = rootView.findViewById(R.id.leftAntLayout);
        rightAntLayout = rootView.findViewById(R.id.rightantLayout);
        check1 = rootView.findViewById(R.id.checkView1);
        check2 = rootView.findViewById(R.id.checkView2);
        tick1 = rootView.findViewById(R.id.tick1);
        tick2 = rootView.findViewById(R.id.tick2);
        blackAnt = rootView.findViewById(R.id.antBlack);
        redAnt = rootView.findViewById(R.id.antRed);
        headerView = rootView.findViewById(R.id.headerView);
        hill1 = rootView.findViewById(R.id.antHill1);
        hill2 = rootView.findViewById(R.id.antHill2);
        redAnt1 = rootView.findViewById(R.id.ant_1red);
        redAnt2 = rootView.findViewById(R.id.ant_2red);
        ImageView redAnt3 = rootView.findViewById(R.id.ant_3red);
        blackAnt1 = rootView.findViewById(R.id.ant_1black);
        blackAnt2 = rootView.findViewById(R.id.ant_2black);
        ImageView blackAnt3 = rootView.findViewById(R.id.ant_3black);
        blackFlag = rootView.findViewById(R.id.flagBlack);
        redFlag = rootView.findViewById(R.id.flagRed);
        blackAnt3 = rootView.findViewById(R.id.ant_3black);
        blackAnt3 = rootView.findViewById(R.id.ant_3black);
        board1 = rootView.findViewById(R.id.board1);
        board2 = rootView.findViewById(R.id.board2);
        blackBoard = rootView.findViewById(R.id.blackBoard);
        redBoard = rootView.findViewById(R.id.redBoard);
        blackTv = rootView.findViewById(R.id.blackTv);
        redTv = rootView.findViewById(R.id.redTv);

        operatorImg = rootView.findViewById(R.id.opratorImg);
        questionTv = rootView.findViewById(R.id.question_tv);
        smallAnt1 = rootView.findViewById(R.id.smallAnt1);
        smallAnt2 = rootView.findViewById(R.id.smallAnt2);
        hintHand = rootView.findViewById(R.id.hintHand);
        midBoard1 = rootView.findViewById(R.id.midB1);
        midBoard2 = rootView.findViewById(R.id.midB2);
        midLeft = rootView.findViewById(R.id.midLeft);
        midRight = rootView.findViewById(R.id.midRight);
        midLeftTv = rootView.findViewById(R.id.midleftTv);
        midRightTv = rootView.findViewById(R.id.midrightTv);
        hintHand1 = rootView.findViewById(R.id.h1);
        hintHand2 = rootView.findViewById(R.id.h2);
        tick1Tv = rootView.findViewById(R.id.tv_tick1);
        tick2Tv = rootView.findViewById(R.id.tv_tick2);

        hill1.setVisibility(View.INVISIBLE);
        hill2.setVisibility(View.INVISIBLE);
        redFlag.setVisibility(View.INVISIBLE);
        blackFlag.setVisibility(View.INVISIBLE);
        board1.setVisibility(View.INVISIBLE);
        board2.setVisibility(View.INVISIBLE);
        smallAnt1.setVisibility(View.INVISIBLE);
        smallAnt2.setVisibility(View.INVISIBLE);
        hintHand.setVisibility(View.INVISIBLE);
        midBoard1.setVisibility(View.INVISIBLE);
        midBoard2.setVisibility(View.INVISIBLE);
        hintHand1.setVisibility(View.INVISIBLE);
        hintHand2.setVisibility(View.INVISIBLE);

        // Used for every sound in the round; onDestroyView stops it.
        soundPlayer = SoundPlayer.getInstance(requireContext());

        leftSlots = new ArrayList<>();
        leftSlots.clear();
        // Each direct child of the ant layouts is cast to FrameLayout, so the layout must contain
        // only FrameLayout slots there, or the cast throws.
        for (int i = 0; i < leftAntLayout.getChildCount(); i++) {
            leftSlots.add((FrameLayout) leftAntLayout.getChildAt(i));

        }
        rightSlots = new ArrayList<>();
        rightSlots.clear();
        for (int i = 0; i < rightAntLayout.getChildCount(); i++) {
            rightSlots.add((FrameLayout) rightAntLayout.getChildAt(i));

        }

        // Shuffling decides which physical slots show ants, because the fill loops below use list
        // order and not layout order.
        Collections.shuffle(rightSlots);
        Collections.shuffle(leftSlots);

        redAnt.setImageResource(R.drawable.ant_red_animation);
        // Start animation
        AnimationDrawable redAntAnimationDrawable = (AnimationDrawable) redAnt.getDrawable();
        redAntAnimationDrawable.start();

        blackAnt.setImageResource(R.drawable.ant_black_animation);
        // Start animation
        AnimationDrawable blackAntAnimationDrawable = (AnimationDrawable) blackAnt.getDrawable();
        blackAntAnimationDrawable.start();


        // Initialize counts
        leftCount = 0;
        rightCount = 0;
        hintCount = 0;
        tapCount = 0;

        // nextInt(4) yields 0 to 3, so leftCount is 5 to 8, and nextInt(5) on the next line makes
        // rightCount 4 to 8.
        leftCount = random.nextInt(4) + 5;  // 5 to 8
        rightCount = random.nextInt(5) + 4;
        // Bumping a tie keeps the two counts different, so rightCount can reach 9 and one tick is
        // always the right answer; for example, 6 and 6 become 6 and 7.
        if (leftCount == rightCount) {
            rightCount++;
        }

        // The bound leftCount - 2 is at least 3 because leftCount is at least 5, so nextInt never
        // gets a bound that is zero or negative.
        leftRedCount = random.nextInt(leftCount - 1 - 1) + 1; // 1 to leftCount - 2

        // rightCount is at least 4, so the bound rightCount - 2 is at least 2 and leftSplit falls
        // between 1 and rightCount - 2; for example, rightCount 7 gives 1 to 5.
        leftSplit = random.nextInt(rightCount - 1 - 1) + 1;
        leftBlackCount = leftCount - leftRedCount;

        // With rightCount 7 and leftSplit 3, rightSplit is 4, and rightTotal on the next lines
        // adds them back to 7, so rightTotal always equals rightCount.
        rightSplit = rightCount - leftSplit;              // The rest are black
        leftTotal = leftRedCount + leftBlackCount;
        rightTotal = leftSplit + rightSplit;

        // Set ants for the left side
        for (int i = 0; i < leftSlots.size(); i++) {
            // Each slot holds the ant image as child 0; the slot starts disabled and carries a
            // DragTouchListener2 created with the value 0.
            FrameLayout slot = (FrameLayout) leftSlots.get(i);
            touchedSlots.add(slot);
            slot.setOnTouchListener(new DragTouchListener2(this, 0));
            ImageView antImageView = (ImageView) slot.getChildAt(0);

            antImageView.setVisibility(View.VISIBLE);

            slot.setEnabled(false);

            ImageView redAnt = (ImageView) slot.getChildAt(1);
            ImageView blackAnt = (ImageView) slot.getChildAt(2);

            // The first leftSplit slots in shuffled order get black ants, the next leftRedCount
            // get red ants, and the rest are hidden; for example, leftSplit 3 and leftRedCount 2
            // show 3 black and 2 red.
            if (i < leftSplit) {
                antImageView.setImageResource(R.drawable.black_ant_1);
                antImageView.setImageResource(R.drawable.ant_black_animation);
                AnimationDrawable antAnimationDrawable = (AnimationDrawable) antImageView.getDrawable();
                antAnimationDrawable.start();
                // Tag 6 marks a black ant and tag 5 a red one, the same values that revealBoards
                // gives hill2 and hill1.
                slot.setTag(6);
                blackAntsShown++;
            } else if (i >= leftSplit && i < leftSplit + leftRedCount) {
                antImageView.setImageResource(R.drawable.red_ant_1);
                antImageView.setImageResource(R.drawable.ant_red_animation);
                AnimationDrawable antAnimationDrawable = (AnimationDrawable) antImageView.getDrawable();
                antAnimationDrawable.start();
                slot.setTag(5);
                redAntsShown++;
            } else if (i >= leftSplit + leftRedCount) {
                slot.setVisibility(View.INVISIBLE);
            }
        }

        // Set ants for the right side
        for (int i = 0; i < rightSlots.size(); i++) {
            FrameLayout slot = (FrameLayout) rightSlots.get(i);
            touchedSlots.add(slot);
            slot.setOnTouchListener(new DragTouchListener2(this, 0));
            ImageView antImageView = (ImageView) slot.getChildAt(0);

            antImageView.setVisibility(View.VISIBLE);
            slot.setEnabled(false);

            // On the right, the first rightSplit slots get black ants, then leftBlackCount slots
            // get red ants, and any remaining slots are hidden.
            if (i < rightSplit) {
                antImageView.setImageResource(R.drawable.black_ant_1);
                antImageView.setImageResource(R.drawable.ant_black_animation);
                AnimationDrawable antAnimationDrawable = (AnimationDrawable) antImageView.getDrawable();
                antAnimationDrawable.start();
                slot.setTag(6);

                blackAntsShown++;
            } else if (i >= rightSplit && i < rightSplit + leftBlackCount) {
                antImageView.setImageResource(R.drawable.red_ant_1);
                antImageView.setImageResource(R.drawable.ant_red_animation);
                AnimationDrawable antAnimationDrawable = (AnimationDrawable) antImageView.getDrawable();
                antAnimationDrawable.start();
                slot.setTag(5);

                redAntsShown++;
            } else if (i >= rightSplit + leftBlackCount) {
                slot.setVisibility(View.INVISIBLE);
            }
        }

        // The loops inside rely on RandomUtil.updateChildAndAdvance to return the next index; the
        // for loops have empty bodies and only advance through that return value.
        moveSlotsBackward();


        // Set on click listeners
        tick1.setOnClickListener(this);
        tick2.setOnClickListener(this);

        // Both hills share one kind of drag listener, created with the value 24; hill1 and hill2
        // are told apart only by the tags that revealBoards sets.
        hill1.setOnDragListener(new GameDragListener(this, 24));
        hill2.setOnDragListener(new GameDragListener(this, 24));

        // This local Random shadows the field random, which was used for the counts above.
        Random random = new Random();

        int min = 1;
        int max = 2;
        // nextInt(2) + 1 yields 1 or 2, the only values that reportToActivity handles.
        int randomNumber = random.nextInt(max - min + 1) + min;

        correctSide = randomNumber;

        // Both ticks start disabled, so no answer can be given before the timed steps enable them.
        tick1.setEnabled(false);
        tick2.setEnabled(false);

        // IndexedRunnable step 4 runs after 800 ms. Both ticks were disabled just above and
        // stay that way until something enables them again.
        handler.postDelayed(new IndexedRunnable(this, 4), 1400 - 600);  // 800 ms delay

        return rootView;

    }


    public AntCountingFragment() {
        // Required empty public constructor
    }

    /**
     * The values read from the arguments bundle are held only in locals and nothing else reads
     * them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (arguments != null) {
            String param1 = arguments.getString("param1");
            String param2 = arguments.getString("param2");
        }
    }

    @Override
    public final void onDestroyView() {
        // Cleared before the sound stops, so no pending step can restart a sound after teardown.
        if (handler != null) {
            // A null token removes every pending callback and message, so no IndexedRunnable step runs
            // against the destroyed view.
            handler.removeCallbacksAndMessages(null);
        }

        called = true;
        soundPlayer.stop();
    }

    @Override
    public final void onStop() {
        called = true;
        // Setting paused mutes the guarded sound calls in steps that still run after the fragment
        // stops.
        paused = true;
        handler.removeCallbacksAndMessages(0);
    }

    @Override
    public final void onResume() {
        called = true;
        paused = false;
    }

    @Override
    public final void onPause() {
        called = true;
        paused = true;
        handler.removeCallbacksAndMessages(0);
    }


    /**
     * Nothing happens when activity is null or correctSide is neither 1 nor 2; a failure opens the
     * balloon screen for either side.
     */
    public final void reportToActivity(boolean success) {
        if (correctSide == 1) {
            if (activity != null) {
                if (success) {

                    activity.showChoiceFragment();
                } else {
                    activity.showBalloon();
                }
            }
        } else if (correctSide == 2) {
            if (activity != null) {
                if (success) {
                    activity.showGameFragment();
                } else {
                    activity.showBalloon();
                }
            }
        }

    }

    /**
     * Like moveSlotsBackward but passes true to the helper, and it depends on the helper's
     * returned index to finish each loop.
     */
    public final void moveSlotsForward() {
        // The helper updates the child at the index and returns the next index
        for (int i = 0; i < leftAntLayout.getChildCount(); i = RandomUtil.updateChildAndAdvance(leftAntLayout, i, true, i, 1)) {
        }

        for (int i = 0; i < rightAntLayout.getChildCount(); i = RandomUtil.updateChildAndAdvance(rightAntLayout, i, true, i, 1)) {
        }
    }

    public final void moveSlotsBackward() {
        // The helper updates the child at the index and returns the next index
        for (int i = 0; i < leftAntLayout.getChildCount(); i = RandomUtil.updateChildAndAdvance(leftAntLayout, i, false, i, 1)) {
        }

        for (int i = 0; i < rightAntLayout.getChildCount(); i = RandomUtil.updateChildAndAdvance(rightAntLayout, i, false, i, 1)) {
        }


    }


    /**
     * Slides the header away, tints the ants, boards, flags and middle boards, shows the hills and
     * boards, and then moves both ant groups toward the centre.
     */
    public final void revealBoards() {
        Animation hill = AnimationUtils.loadAnimation(requireActivity(), R.anim.slide_out_left);

        headerView.startAnimation(hill);
        headerView.setVisibility(View.INVISIBLE);
        // getColor(int) on Resources resolves a color resource into the ARGB value used for the
        // tint.
        redAnt1.setColorFilter(getResources().getColor(R.color.normalRed));
        redAnt2.setColorFilter(getResources().getColor(R.color.darkRed));
        blackAnt1.setColorFilter(getResources().getColor(R.color.transparent_black1));
        blackAnt2.setColorFilter(getResources().getColor(R.color.transparent_black1));


        blackBoard.setColorFilter(getResources().getColor(R.color.black));
        redBoard.setColorFilter(getResources().getColor(R.color.cred));

        blackFlag.setColorFilter(getResources().getColor(R.color.black));
        redFlag.setColorFilter(getResources().getColor(R.color.cred));


        midRight.setColorFilter(getResources().getColor(R.color.black));
        midLeft.setColorFilter(getResources().getColor(R.color.cred));

        hill1.setVisibility(View.VISIBLE);
        hill2.setVisibility(View.VISIBLE);
        board1.setVisibility(View.VISIBLE);
        board2.setVisibility(View.VISIBLE);
        questionTv.setVisibility(View.INVISIBLE);


        // IndexedRunnable step 6 runs 1000 ms after the boards appear.
        handler.postDelayed(new IndexedRunnable(this, 6), 600 + 400);


        // Runs before the slide animations start, so the slot changes and the movement begin in
        // the same frame.
        moveSlotsForward();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // widthPixels is the display width in pixels and is used to place the two ant groups.
        int width = displayMetrics.widthPixels;

        // On a 1080-pixel-wide display, the right group slides to x ≈ 469.6 over 1000 ms.
        ObjectAnimator.ofFloat(rightAntLayout, View.X, width / 2.3f)
                .setDuration(1000)
                .start();

        // width / 4 is integer division done before the float conversion, so 1080 gives 270 and
        // 1082 also gives 270.
        ObjectAnimator.ofFloat(leftAntLayout, "X", width / 4).setDuration(1000).start();

        // Tag 5 matches the red slots and tag 6 the black slots set in onCreateView.
        hill1.setTag(5);
        hill2.setTag(6);


    }

    /**
     * Both tick branches hide the transparent layer, mark the chosen check, disable both ticks,
     * and schedule two steps: one after 2000 ms and one after 700 ms.
     */
    @Override
    public final void onClick(View view) {
        // Clear any existing animations
        tick1Tv.clearAnimation();
        tick2Tv.clearAnimation();

        // The antRed and antBlack branches only replay a sound; every click, of any kind, still
        // disables the big ants and hides the hint hands below.
        int id = view.getId();
        if (id == R.id.tick1) {
            transparentLayer.setVisibility(View.INVISIBLE);
            if (!paused) {
                soundPlayer.play(R.raw.okay_you_selected);
            }
            handler.postDelayed(new IndexedRunnable(this, 0), 2000);

            // Totals never tie, so exactly one tick sets its correct flag; for example, with 6 on
            // the left and 7 on the right, only tick2 is correct.
            if (leftTotal > rightTotal) {
                correctTick1 = true;
            }

            check1.setImageResource(R.drawable.tick_mark);
            tick1.setEnabled(false);
            tick2.setEnabled(false);

            // The 700 ms step fires before the 2000 ms step posted above it.
            handler.postDelayed(new IndexedRunnable(this, 1), 1000 - 300);
        } else if (id == R.id.tick2) {
            transparentLayer.setVisibility(View.INVISIBLE);
            if (!paused) {
                soundPlayer.play(R.raw.okay_you_selected);
            }
            handler.postDelayed(new IndexedRunnable(this, 2), 2000);

            // This is the mirror of the tick1 check, using less-than.
            if (leftTotal < rightTotal) {
                correctTick2 = true;
            }

            tick1.setEnabled(false);
            tick2.setEnabled(false);

            check2.setImageResource(R.drawable.tick_mark);


            handler.postDelayed(new IndexedRunnable(this, 3), 1000 - 300);
        } else if (id == R.id.antRed) {
            soundPlayer.stop();
            // Code to handle redAnt click
            if (!paused) {
                soundPlayer.play(R.raw.bee_anim);
            }
        } else if (id == R.id.antBlack) {
            soundPlayer.stop();
            // Code to handle blackAnt click
            if (!paused) {
                soundPlayer.play(R.raw.bee_anim);
            }
        }

        // Runs after any branch, so after the first click the big ants stay disabled until
        // something enables them again.
        blackAnt.setEnabled(false);
        redAnt.setEnabled(false);


        hintHand1.clearAnimation();
        hintHand2.clearAnimation();


        hintHand1.setVisibility(View.INVISIBLE);
        hintHand2.setVisibility(View.INVISIBLE);


    }

    /**
     * Only 1 to 20 have sound clips; any other number, including 0 or a negative value, plays
     * nothing.
     */
    public final void playNumberSound(int number) {
        switch (number) {
            case 1:
                if (!paused) soundPlayer.play(R.raw.n_1);
                break;
            case 2:
                if (!paused) soundPlayer.play(R.raw.n_2);
                break;
            case 3:
                if (!paused) soundPlayer.play(R.raw.n_3);
                break;
            case 4:
                if (!paused) soundPlayer.play(R.raw.n_4);
                break;
            case 5:
                if (!paused) soundPlayer.play(R.raw.n_5);
                break;
            case 6:
                if (!paused) soundPlayer.play(R.raw.n_6);
                break;
            case 7:
                if (!paused) soundPlayer.play(R.raw.n_7);
                break;
            case 8:
                if (!paused) soundPlayer.play(R.raw.n_8);
                break;
            case 9:
                if (!paused) soundPlayer.play(R.raw.n_9);
                break;
            case 10:
                if (!paused) soundPlayer.play(R.raw.n_10);
                break;
            case 11:
                if (!paused) soundPlayer.play(R.raw.n_11);
                break;
            case 12:
                if (!paused) soundPlayer.play(R.raw.n_12);
                break;
            case 13:
                if (!paused) soundPlayer.play(R.raw.n_13);
                break;
            case 14:
                if (!paused) soundPlayer.play(R.raw.n_14);
                break;
            case 15:
                if (!paused) soundPlayer.play(R.raw.n_15);
                break;
            case 16:
                if (!paused) soundPlayer.play(R.raw.n_16);
                break;
            case 17:
                if (!paused) soundPlayer.play(R.raw.n_17);
                break;
            case 18:
                if (!paused) soundPlayer.play(R.raw.n_18);
                break;
            case 19:
                if (!paused) soundPlayer.play(R.raw.n_19);
                break;
            case 20:
                if (!paused) soundPlayer.play(R.raw.n_20);
                break;
            default:
                break;
        }
    }


    /** Stops and hides the two hint hands that point at the big ants. */
    public final void stopHints() {
        hintHand1.clearAnimation();
        hintHand2.clearAnimation();
        hintHand1.setVisibility(View.INVISIBLE);
        hintHand2.setVisibility(View.INVISIBLE);
    }

    /**
     * Praise or a retry sound plays at once, and the matching step (14, 15 or 16) runs 2500 ms
     * later; correctTick1 wins if both flags are set.
     */
    public final void scheduleResultFeedback() {
        if (correctTick1) {
            if (!paused) {
                soundPlayer.play(R.raw.good_job_you_counted_right);
            }
            handler.postDelayed(new IndexedRunnable(this, 14), 3500 - 1000);
        } else if (correctTick2) {
            if (!paused) {
                soundPlayer.play(R.raw.good_job_you_counted_right);
            }
            handler.postDelayed(new IndexedRunnable(this, 15), 3500 - 1000);
        } else {
            if (!paused) {
                soundPlayer.play(R.raw.ohhooo_you_counted_wrong);
            }
            handler.postDelayed(new IndexedRunnable(this, 16), 3500 - 1000);
        }
    }
}
