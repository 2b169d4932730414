/*
 * Runs one round of a fish counting game: it fills two fish layouts with a random number of two
 * kinds of fish, lets the child pick the larger group by tapping one of two ticks, then slides in
 * a second scene where the fish frames carry touch listeners and the boats carry drag listeners.
 * onCreateView builds the round and stores the counts in fields, onClick records which tick was
 * chosen and whether it matched the larger total, and scheduleResult and updateActivity turn that
 * outcome into a sound, a delayed step and a change of screen in the host activity. Timed steps
 * are posted as GameStepRunnable objects, keyed by a step number, on one Handler that onDestroy
 * empties. The paused flag, set in onPause and onStop and cleared in onResume, silences most
 * sounds while the queued steps keep running.
 */
package com.daltelio.game_learning_kids;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Acts as its own View.OnClickListener, so onClick serves every view registered with this
 * fragment, such as the two ticks and the two boat images.
 */
public class FishCountingFragment extends BaseFragment implements View.OnClickListener {
    public static final int INITIAL_STATE = 0;

    public View rootView;

    public View currentView;

    public boolean paused = false;

    public FrameLayout midBoat1, midBoat2;

    public ImageView hintHand;

    public ImageView flag1, flag2;

    /**
     * Host that receives the outcome in updateActivity; while it is null, updateActivity does
     * nothing.
     */
    public BeeCountingGameActivity activity;

    public ImageView transparentLayer;

    public ConstraintLayout headerView;

    public ConstraintLayout leftFishLayout, rightFishLayout, secondScene, fScene;

    /**
     * Child frames of leftFishLayout and rightFishLayout, shuffled in onCreateView so the fish
     * kinds assigned by index land in random on-screen slots.
     */
    public ArrayList<FrameLayout> leftFishes, rightFishes;

    public int pendingCount = 0;
    public int leftFishCount = 0;

    public int tempCounter = 0;

    public int rightFishCount = 0;
    /** Blue and red fish dragged into their boats so far. */
    public int greenCount = 0, orangeCount = 0;

    public SoundPlayer soundPlayer;
    public FrameLayout boat1, boat2;

    public ImageView boatLeft1, boatLeft2, boatRight1, boatRight2;

    // Declare ImageViews for Big fish
    public ImageView bigFish1, bigFish2;

    // Declare CheckBox Views
    public ImageView checkView1, checkView2;

    // Declare Tick Views
    public ImageView tick1, tick2;

    // Declare TextViews for LeftTv and RightTv
    public TextView leftLabel, rightLabel;
    public ImageView operatorImage;
    /**
     * Set in onCreateView to 1 or 2; decides which follow-up screen updateActivity asks the
     * activity for after a correct answer.
     */
    public int mode;

    /**
     * Split of each side's total: leftFish2Count + rightFish2Count equals leftFishCount and
     * leftFish1Count + rightFish1Count equals rightFishCount; the 1-counts become fish8 frames and
     * the 2-counts fish2 frames.
     */
    public int leftFish1Count, leftFish2Count, rightFish1Count, rightFish2Count;

    public final Random random = new Random();
    /**
     * firstChoiceCorrect is set when tick1 is tapped and rightAnswer is larger,
     * secondChoiceCorrect when tick2 is tapped and rightAnswer is smaller; scheduleResult reads
     * both.
     */
    public boolean firstChoiceCorrect = false;
    public boolean secondChoiceCorrect = false;
    /**
     * Handler() binds to the looper of the thread that constructs the fragment, so every posted
     * step runs on that thread.
     */
    public final Handler handler = new Handler();

    /**
     * Every frame from both layouts, left side first, appended while onCreateView sets them up.
     */
    public final ArrayList<FrameLayout> allFishes = new ArrayList<>();
    /**
     * Three motion resources shuffled each round; index 0 is used by playFishAnimation, index 1 by
     * playFish2Animation and index 2 directly, so which motion each slot gets changes between
     * rounds.
     */
    public ArrayList<Integer> fAnimations;
    public ImageView smallFish1, smallFish2;
    public FrameLayout board1, board2;

    public ImageView boardRight, boardLeft;

    public TextView tickLabel1, tickLabel2;

    public ImageView midRight, midLeft, hintView1, hintView2;

    public TextView midLeftLabel, midRightLabel;

    /**
     * Mode 1 sends a correct answer to the choice screen and mode 2 to the count screen; a wrong
     * answer shows the balloon in either mode. Any other mode value leaves the screen as it is.
     */
    public void updateActivity(boolean correct) {
        if (mode == 1) {
            if (activity != null) {
                if (correct) {
                    activity.showChoiceFragment();
                } else {
                    activity.showBalloon();
                }
            }
        } else if (mode == 2) {
            if (activity != null) {
                if (correct) {
                    activity.showCountFragment();
                } else {
                    activity.showBalloon();
                }
            }
        }
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (arguments != null) {
            arguments.getString("param1");
            arguments.getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.fragment_fish, container, false);
        transparentLayer = rootView.findViewById(R.id.transparentLayer);
        leftFishLayout = rootView.findViewById(R.id.leftFishLayout);
        rightFishLayout = rootView.findViewById(R.id.rightFishLayout);
        secondScene = rootView.findViewById(R.id.secondScence);
        fScene = rootView.findViewById(R.id.fScence);
        checkView1 = rootView.findViewById(R.id.checkView1);
        checkView2 = rootView.findViewById(R.id.checkView2);
        tick1 = rootView.findViewById(R.id.tick1);
        tick2 = rootView.findViewById(R.id.tick2);
        bigFish1 = rootView.findViewById(R.id.bigFish1);
        bigFish2 = rootView.findViewById(R.id.bigFish2);

        headerView = rootView.findViewById(R.id.headerView);
        boat1 = rootView.findViewById(R.id.boat1);
        boat2 = rootView.findViewById(R.id.boat2);
        boatLeft1 = rootView.findViewById(R.id.boatLeft1);
        boatLeft2 = rootView.findViewById(R.id.boatLeft2);
        ImageView boatLeft3 = rootView.findViewById(R.id.boatLeft3);
        boatRight1 = rootView.findViewById(R.id.boatRight1);
        boatRight2 = rootView.findViewById(R.id.boatRight2);
        ImageView boatRight3 = rootView.findViewById(R.id.boatRight3);
        flag1 = rootView.findViewById(R.id.flag1);
        flag2 = rootView.findViewById(R.id.flag2);
        board1 = rootView.findViewById(R.id.board1);
        board2 = rootView.findViewById(R.id.board2);
        boardRight = rootView.findViewById(R.id.boardRight);
        boardLeft = rootView.findViewById(R.id.boardLeft);
        smallFish1 = rootView.findViewById(R.id.smallFish1);
        smallFish2 = rootView.findViewById(R.id.smallFish2);
        rightLabel = rootView.findViewById(R.id.rightTv);
        leftLabel = rootView.findViewById(R.id.leftTv);
        operatorImage = rootView.findViewById(R.id.opratorImg);
        TextView countFish = rootView.findViewById(R.id.question_tv);

        hintHand = rootView.findViewById(R.id.hintHand);
        midBoat1 = rootView.findViewById(R.id.midB1);
        midBoat2 = rootView.findViewById(R.id.midB2);

        midLeft = rootView.findViewById(R.id.midLeft);
        midRight = rootView.findViewById(R.id.midRight);


        hintView1 = rootView.findViewById(R.id.h1);
        hintView2 = rootView.findViewById(R.id.h2);


        //hint tv
        midLeftLabel = rootView.findViewById(R.id.midleftTv);
        midRightLabel = rootView.findViewById(R.id.midrightTv);

        tickLabel1 = rootView.findViewById(R.id.tv_tick1);
        tickLabel2 = rootView.findViewById(R.id.tv_tick2);

        // These start hidden; onClick shows a flag once a tick has been chosen.
        smallFish1.setVisibility(View.INVISIBLE);
        smallFish2.setVisibility(View.INVISIBLE);
        hintHand.setVisibility(View.INVISIBLE);
        flag1.setVisibility(View.INVISIBLE);
        flag2.setVisibility(View.INVISIBLE);
        midBoat1.setVisibility(View.INVISIBLE);
        midBoat2.setVisibility(View.INVISIBLE);
        fAnimations = new ArrayList<>();
        fAnimations.clear();


        fAnimations.add(R.anim.move_fish);
        fAnimations.add(R.anim.move_fish2);
        fAnimations.add(R.anim.move_fish3);
        Collections.shuffle(fAnimations);

        secondScene.setVisibility(View.INVISIBLE);
        soundPlayer = SoundPlayer.getInstance(requireContext());

        leftFishes = new ArrayList<>();
        leftFishes.clear();
        // Each child is cast to FrameLayout, so a child of any other type would throw
        // ClassCastException here.
        for (int i = 0; i < leftFishLayout.getChildCount(); i++) {
            FrameLayout frameLayout = (FrameLayout) leftFishLayout.getChildAt(i);
            leftFishes.add(frameLayout);
        }

        rightFishes = new ArrayList<>();
        rightFishes.clear();
        for (int i = 0; i < rightFishLayout.getChildCount(); i++) {
            FrameLayout frameLayout = (FrameLayout) rightFishLayout.getChildAt(i);
            rightFishes.add(frameLayout);
        }

        // Shuffling the lists, not the layouts, changes which on-screen slot each index refers to,
        // so the kinds handed out by index below appear in random positions.
        Collections.shuffle(rightFishes);
        Collections.shuffle(leftFishes);

        leftFishCount = 0;
        rightFishCount = 0;

        tempCounter = 0;

        pendingCount = 0;


        Random random = this.random;
        // leftFishCount falls in 5..8 and rightFishCount in 4..8.
        leftFishCount = random.nextInt(4) + 5;
        rightFishCount = random.nextInt(5) + 4;

        // Equal totals would leave no larger group, so the right total is raised by one, which can
        // make it 9; after this the two answers never tie.
        if (leftFishCount == rightFishCount) {
            rightFishCount = leftFishCount + 1;
        }

        // Each total is split into two non-empty parts: nextInt(total - 2) + 1 gives 1..total-2,
        // leaving at least 2 for the other part. Example: left 6 and right 7 with draws 2 and 1
        // give leftFish2Count 3, leftFish1Count 2, rightFish2Count 3 and rightFish1Count 5.
        this.leftFish2Count = random.nextInt((leftFishCount - 1) - 1) + 1;
        this.leftFish1Count = random.nextInt((rightFishCount - 1) - 1) + 1;
        this.rightFish2Count = leftFishCount - this.leftFish2Count;
        this.rightFish1Count = rightFishCount - this.leftFish1Count;
        // The sums undo the split, so leftAnswer always equals leftFishCount and rightAnswer
        // equals rightFishCount (6 and 7 in the example).
        leftAnswer = this.leftFish2Count + this.rightFish2Count;
        rightAnswer = this.leftFish1Count + this.rightFish1Count;

        // Reset so the loops below can count the frames of each kind they actually set up; with
        // enough children, blueCount ends at rightAnswer and redCount at leftAnswer.
        this.redCount = 0;
        this.blueCount = 0;


        // left
        for (int i = 0; i < leftFishes.size(); i++) {
            FrameLayout frameLayout = leftFishes.get(i);
            allFishes.add(frameLayout);
            // Frames are disabled here; showSecondScene later passes each layout's children to
            // RandomUtil.setChildEnabled with true.
            frameLayout.setOnTouchListener(new DragTouchListener2(this, 2));
            ImageView view = (ImageView) frameLayout.getChildAt(0);
            view.setVisibility(View.VISIBLE);
            frameLayout.setEnabled(false);
            if (i < this.leftFish1Count) {
                view.setImageResource(R.drawable.fish8);
                if (i < 3) {
                    playFish2Animation(frameLayout);
                } else {
                    playFishAnimation(frameLayout);
                }
                frameLayout.setTag(3);
                this.blueCount++;
            } else if (i >= this.leftFish1Count && i < this.leftFish2Count + this.leftFish1Count) {
                view.setImageResource(R.drawable.fish2);
                if (i < 3) {
                    frameLayout.startAnimation(AnimationUtils.loadAnimation(requireContext(), fAnimations.get(2)));
                } else {
                    playFishAnimation(frameLayout);
                }
                frameLayout.setTag(3);
                // The second setTag replaces the first, so these frames end with tag 4, the same
                // tag boat2 gets in showSecondScene.
                frameLayout.setTag(4);
                this.redCount++;
            } else if (i >= this.leftFish1Count + this.leftFish2Count) {

                frameLayout.setVisibility(View.INVISIBLE);

            }
        }
        Log.d("FishFragment : ", " total left " + rightFishes.size() + " vis_red_count - 0 vis_blue_count - 0");

        //right
        for (int i = 0; i < rightFishes.size(); i++) {
            FrameLayout frameLayout = rightFishes.get(i);
            allFishes.add(frameLayout);
            frameLayout.setOnTouchListener(new DragTouchListener2(this, 2));
            ImageView view = (ImageView) frameLayout.getChildAt(0);
            view.setVisibility(View.VISIBLE);
            frameLayout.setEnabled(false);
            if (i < this.rightFish1Count) {
                view.setImageResource(R.drawable.fish8);
                if (i < 3) {
                    playFishAnimation(frameLayout);
                } else {
                    playFish2Animation(frameLayout);
                }
                frameLayout.setTag(3);
                this.blueCount++;
            } else if (i >= this.rightFish1Count && i < this.rightFish2Count + this.rightFish1Count) {
                view.setImageResource(R.drawable.fish2);
                if (i < 3) {
                    playFish2Animation(frameLayout);
                } else {
                    frameLayout.startAnimation(AnimationUtils.loadAnimation(requireContext(), fAnimations.get(2)));
                }

                frameLayout.setTag(4);
                this.redCount++;
            } else if (i >= this.rightFish1Count + this.rightFish2Count) {
                frameLayout.setVisibility(View.INVISIBLE);
            }
        }
        Log.d("FishFragment : ", " total right " + rightFishes.size() + " vis_red_count - 0 vis_blue_count - 0");


        tick1.setOnClickListener(this);
        tick2.setOnClickListener(this);

        boatLeft1.setOnClickListener(this);
        boatRight1.setOnClickListener(this);

        // Both boats get an identical GameDragListener; they differ only by the tags set in
        // showSecondScene.
        boat1.setOnDragListener(new GameDragListener(this, 26));
        boat2.setOnDragListener(new GameDragListener(this, 26));
        Random random1 = new Random();

        mode = random1.nextInt(2) + 1;

        // Ticks start disabled, so taps on them are ignored until they are enabled again.
        tick1.setEnabled(false);
        tick2.setEnabled(false);

        // Delay by 800ms before starting the first step
        handler.postDelayed(new GameStepRunnable(this, 4), 800);

        return rootView;
    }


    @Override
    public void onDestroy() {
        // Removing every callback first keeps queued steps from running after the fragment is
        // gone; the sound is stopped last.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();

        soundPlayer.stop();
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        // Pending steps stay queued, so the round goes on while another screen covers it (paused
        // keeps their sounds quiet); onDestroy drops them.
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping also counts as paused, so sounds stay quiet until onResume clears the flag.
        paused = true;
    }

    /**
     * Swaps the first scene for the second, tints the left boat, board, flag and mid images green
     * and the right ones red, slides both fish layouts in and tags the boats. Step 5 is posted
     * after 1000 ms, about when the 1000 ms slides finish.
     */
    public void showSecondScene() {
        fScene.startAnimation(AnimationUtils.loadAnimation(requireActivity(), R.anim.slide_up));
        headerView.setVisibility(View.INVISIBLE);

        //left
        boatLeft1.setColorFilter(getResources().getColor(R.color.colorGreen));
        boatLeft2.setColorFilter(getResources().getColor(R.color.color25));
        //left ends
        boatRight1.setColorFilter(getResources().getColor(R.color.red));
        boatRight2.setColorFilter(getResources().getColor(R.color.color25));
        //right ends
        boardRight.setColorFilter(getResources().getColor(R.color.red));
        boardLeft.setColorFilter(getResources().getColor(R.color.colorGreen));
        flag1.setColorFilter(getResources().getColor(R.color.colorGreen));
        flag2.setColorFilter(getResources().getColor(R.color.red));

        midRight.setColorFilter(getResources().getColor(R.color.red));
        midLeft.setColorFilter(getResources().getColor(R.color.colorGreen));

        boat1.setVisibility(View.VISIBLE);
        boat2.setVisibility(View.VISIBLE);

        secondScene.startAnimation(AnimationUtils.loadAnimation(requireActivity(), R.anim.slide_down));
        secondScene.setVisibility(View.VISIBLE);
        fScene.setVisibility(View.GONE);

        // The helper handles each child and returns the next index
        for (int i = 0; i < leftFishLayout.getChildCount(); ) {
            i = RandomUtil.setChildEnabled(leftFishLayout, i, true, i, 1);
        }

        // As with the left loop, i moves only through the returned index, so the loop ends once
        // that index reaches the child count.
        for (int i = 0; i < rightFishLayout.getChildCount(); ) {
            i = RandomUtil.setChildEnabled(rightFishLayout, i, true, i, 1);
        }

        handler.postDelayed(new GameStepRunnable(this, 5), 1000);

        // Targets are fractions of the screen width in pixels: on a 1080-pixel screen the right
        // layout moves to x ≈ 469.6 and the left to x = 270.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;

        ObjectAnimator rightAnimator = ObjectAnimator.ofFloat(rightFishLayout, View.X, screenWidth / 2.3F);
        rightAnimator.setDuration(1000);
        rightAnimator.start();

        // screenWidth / 4 is integer division before the cast, so a 1082-pixel width gives 270,
        // not 270.5.
        ObjectAnimator leftAnimator = ObjectAnimator.ofFloat(leftFishLayout, View.X, (float) (screenWidth / 4));
        leftAnimator.setDuration(1000);
        leftAnimator.start();

        // Tags 3 and 4 match the fish8 and fish2 frames tagged in onCreateView.
        boat1.setTag(3);
        boat2.setTag(4);

    }

    /**
     * The first choice wins over the second if both flags are set. The matching sound plays only
     * when not paused, but step 14, 15 or 16 is posted after 2500 ms either way, so the round
     * still advances.
     */
    public void scheduleResult() {
        if (firstChoiceCorrect) {
            if (!paused) {
                soundPlayer.play(R.raw.good_job_you_counted_right);

            }

            handler.postDelayed(new GameStepRunnable(this, 14), 2500);
        } else if (secondChoiceCorrect) {
            if (!paused) {
                soundPlayer.play(R.raw.good_job_you_counted_right);

            }

            handler.postDelayed(new GameStepRunnable(this, 15), 2500);
        } else {
            if (!paused) {
                soundPlayer.play(R.raw.ohhooo_you_counted_wrong);

            }

            handler.postDelayed(new GameStepRunnable(this, 16), 2500);
        }
    }

    public void playFish2Animation(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(requireContext(), fAnimations.get(1)));
    }

    public void playFishAnimation(View fishView) {
        fishView.startAnimation(AnimationUtils.loadAnimation(requireContext(), fAnimations.get(0)));
    }


    /**
     * Plays the number clip for 1 to 20; any other value plays nothing. Example: 7 plays n_7
     * unless paused.
     */
    public void playNumberSound(int index) {
        switch (index) {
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
        }
    }

    /**
     * The tick label animations here and the hint views after the switch are cleared on every
     * click, not only on tick taps.
     */
    @Override
    public void onClick(View view) {

        // Hide the transparent layer
        transparentLayer.setVisibility(View.INVISIBLE);

        tickLabel1.clearAnimation();
        tickLabel2.clearAnimation();
        // Check the clicked view
        switch (view.getId()) {
            case R.id.tick1:
                if (!paused) soundPlayer.play(R.raw.okay_you_selected);

                // Two steps are queued per tick: step 1 after 700 ms, then step 0 after 2000 ms,
                // so step 1 runs first even though it is posted second.
                handler.postDelayed(new GameStepRunnable(this, 0), 2000);


                // Only a strictly larger rightAnswer makes tick1 correct; since the answers never
                // tie, exactly one of the two ticks is right.
                if (rightAnswer > leftAnswer) {
                    this.firstChoiceCorrect = true;
                }

                // Perform actions when tick1 is clicked
                checkView1.setImageResource(R.drawable.tick_mark);
                // Both ticks are disabled so no second answer can be given in this round.
                tick1.setEnabled(false);
                tick2.setEnabled(false);
                bigFish1.setVisibility(View.INVISIBLE);
                bigFish2.setVisibility(View.INVISIBLE);
                flag1.setVisibility(View.VISIBLE);


                handler.postDelayed(new GameStepRunnable(this, 1), 700);
                break;
            case R.id.tick2:
                soundPlayer.play(R.raw.okay_you_selected);

                handler.postDelayed(new GameStepRunnable(this, 2), 2000);

                // Mirror of tick1: correct only when rightAnswer is smaller than leftAnswer.
                if (rightAnswer < leftAnswer) {
                    this.secondChoiceCorrect = true;
                }

                tick1.setEnabled(false);
                tick2.setEnabled(false);

                // Perform actions when tick2 is clicked
                checkView2.setImageResource(R.drawable.tick_mark);
                flag2.setVisibility(View.VISIBLE);
                bigFish1.setVisibility(View.INVISIBLE);
                bigFish2.setVisibility(View.INVISIBLE);


                handler.postDelayed(new GameStepRunnable(this, 3), 700);
                break;
            case R.id.boatLeft1:
                if (!paused)
                    soundPlayer.play(R.raw.color_green);
                break;
            case R.id.boatRight1:
                if (!paused)
                    soundPlayer.play(R.raw.color_red);
                break;
            case R.id.redBody:
                // Stopping first cuts off any clip still playing so the fish sound starts at once.
                soundPlayer.stop();
                if (!paused)
                    soundPlayer.play(R.raw.fish_anim);
                break;

            case R.id.blueBody:
                soundPlayer.stop();

                if (!paused)
                    soundPlayer.play(R.raw.fish_anim);
                break;
        }

        // Hide hint views and layers
        hintView1.clearAnimation();
        hintView2.clearAnimation();

        hintView1.setVisibility(View.INVISIBLE);
        hintView2.setVisibility(View.INVISIBLE);
    }


    /**
     * Totals the child compares; set in onCreateView and read in onClick to decide which tick is
     * correct.
     */
    public int leftAnswer = 0;
    public int rightAnswer = 0;
    /**
     * Number of frames set up in onCreateView as fish2 (redCount) and fish8 (blueCount), counted
     * across both layouts.
     */
    public int redCount;
    public int blueCount;
}
