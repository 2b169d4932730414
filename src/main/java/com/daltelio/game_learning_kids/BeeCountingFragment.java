/*
 * Runs one bee-counting round in which a child judges which of two coloured bee teams has more
 * bees. onCreateView binds the views, picks the team sizes at random and spreads each team over a
 * left and a right group of bee frames. It then hands control to a chain of GameStepTask steps
 * posted on the shared handler. animateSplitScreen, the tick taps in onClick and playResultSound
 * each schedule further numbered steps. The paused flag mutes sounds while the app is paused or
 * stopped, and the handler queue is cleared when the view is destroyed.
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
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.numbers.beecounting.BeeCountingGameActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class BeeCountingFragment extends BaseFragment implements View.OnClickListener {

    public static final int DEFAULT_STATE = 0;
    /**
     * Set by onPause and onStop and cleared by onResume; every sound call in this class is skipped
     * while it is true, but scheduled steps still post.
     */
    public boolean paused = false;

    public final Random random = new Random();
    public TextView redTv, blueTv, tvTickOne, tvTickTwo, midLeftTv, midRightTv;

    public ImageView operatorImage, flagBlue, flagRed;
    public ImageView blueFace, redFace, blueWing, redWing, tickOne, tickTwo, blueBody, redBody;
    public ImageView checkViewOne, checkViewTwo, honeyCombOneBlue, honeyCombOneRed, honeyCombTwoRed, honeyCombTwoBlue, blueBoard, redBoard;
    public ImageView hintHand;

    public ConstraintLayout leftBeeLayout, rightBeeLayout;
    public FrameLayout honeyCombOne, honeyCombTwo, bOne, bTwo, beeRed, beeBlue;

    public FrameLayout midBOne, midBTwo;
    public ImageView midLeft, midRight;

    public View rootView, unusedView;


    /**
     * One handler carries every delayed game step, so clearing it in onDestroyView cancels the
     * whole pending sequence.
     */
    public final Handler handler = new Handler();
    public ImageView transparentLayer, hintImageOne, hintImageTwo;
    /**
     * totalX is a team's bee count, extraX is how many of them sit in the left group, remainX is
     * how many sit in the right group, and selectedX counts the frames tagged for that team.
     */
    public int totalA = 0, totalB = 0, extraA = 0, extraB = 0, remainA = 0, remainB = 0, selectedA = 0, selectedB = 0;
    /**
     * Direct children of the two bee layouts, reshuffled each round so the visible and coloured
     * slots vary.
     */
    public ArrayList<FrameLayout> leftBeeFrames, rightBeeFrames;
    /**
     * Index 0 is team A and colours every red-named view; index 1 is team B and colours every
     * blue-named view.
     */
    public ArrayList<BeeCountingTeam> teamList;
    /**
     * Collects every bee frame from both groups, including the ones hidden because they were not
     * needed this round.
     */
    public final ArrayList<View> touchableFramesList = new ArrayList<>();
    /**
     * Set only when the tapped tick matches the larger team; if neither is set, playResultSound
     * takes the wrong-answer branch.
     */
    public boolean playerAWon = false, playerBWon = false;
    public int winsA = 0, winsB = 0;

    /**
     * Either 1 or 2, picked once per view creation; it decides which host screen notifyCallback
     * opens after a correct answer.
     */
    public int gameMode;


    public ConstraintLayout firstScence, secondScence;

    public SoundPlayer soundPlayer;

    /**
     * Left null unless the host assigns it; notifyCallback does nothing while it is null and
     * otherwise casts it to BeeCountingGameActivity.
     */
    public BeeCountingHost callback;

    public BeeCountingFragment() {
        new Thread();
    }




    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (arguments != null){
            String mParam1 = arguments.getString("param1");
            String mParam2 = arguments.getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // The layout must contain every id looked up below, and each bee layout child must be a
        // FrameLayout whose first three children are ImageViews, or the casts further down fail.
        rootView = inflater.inflate(R.layout.fragment_bee, container, false);
        transparentLayer = rootView.findViewById(R.id.transparentLayer);
        leftBeeLayout = rootView.findViewById(R.id.leftBeeLayout);
        rightBeeLayout = rootView.findViewById(R.id.rightBeeLayout);

        firstScence = rootView.findViewById(R.id.firstscence);
        secondScence = rootView.findViewById(R.id.secondScence);

        checkViewOne = rootView.findViewById(R.id.checkView1);
        checkViewTwo = rootView.findViewById(R.id.checkView2);

        flagBlue = rootView.findViewById(R.id.flagBlue);
        flagRed = rootView.findViewById(R.id.flagRed);

        blueFace = rootView.findViewById(R.id.blueFace);
        blueWing = rootView.findViewById(R.id.blueWing);

        redFace = rootView.findViewById(R.id.redFace);
        redWing = rootView.findViewById(R.id.redWing);

        tickOne = rootView.findViewById(R.id.tick1);
        tickTwo = rootView.findViewById(R.id.tick2);

        blueBody = rootView.findViewById(R.id.blueBody);
        redBody = rootView.findViewById(R.id.redBody);

        honeyCombOne = rootView.findViewById(R.id.honeyComb1);
        honeyCombTwo = rootView.findViewById(R.id.honeyComb2);

        honeyCombOneBlue = rootView.findViewById(R.id.honeycomb_1blue);
        honeyCombOneRed = rootView.findViewById(R.id.honeycomb_1red);
        honeyCombTwoRed = rootView.findViewById(R.id.honeycomb_2red);
        honeyCombTwoBlue = rootView.findViewById(R.id.honeycomb_2blue);

        blueBoard = rootView.findViewById(R.id.blueBoard);
        redBoard = rootView.findViewById(R.id.redBoard);

        blueTv = rootView.findViewById(R.id.blueTv);
        redTv = rootView.findViewById(R.id.redTv);

        tvTickOne = rootView.findViewById(R.id.tv_tick1);
        tvTickTwo = rootView.findViewById(R.id.tv_tick2);

        bOne = rootView.findViewById(R.id.b1);
        bTwo = rootView.findViewById(R.id.b2);

        beeRed = rootView.findViewById(R.id.beeRed);
        beeBlue = rootView.findViewById(R.id.beeBlue);

        operatorImage = rootView.findViewById(R.id.opratorImg);

        ImageView honeyCombThreeRed = rootView.findViewById(R.id.honeycomb_3red);
        ImageView honeyCombThreeBlue = rootView.findViewById(R.id.honeycomb_3blue);

        hintHand = rootView.findViewById(R.id.hintHand);

        midBOne = rootView.findViewById(R.id.midB1);
        midBTwo = rootView.findViewById(R.id.midB2);

        midLeft = rootView.findViewById(R.id.midLeft);
        midRight = rootView.findViewById(R.id.midRight);


        midLeftTv = rootView.findViewById(R.id.midleftTv);
        midRightTv = rootView.findViewById(R.id.midrightTv);

        hintImageOne = rootView.findViewById(R.id.h1);
        hintImageTwo = rootView.findViewById(R.id.h2);

        // Fetched once here and released in onDestroyView, so no sound may be played after the
        // view is torn down.
        soundPlayer = SoundPlayer.getInstance(requireContext());

        // Only the first scene shows at start; the operator image, flags, hint hand and middle
        // bees stay hidden until later steps reveal them.
        secondScence.setVisibility(View.INVISIBLE);

        operatorImage.setVisibility(View.INVISIBLE);
        flagBlue.setVisibility(View.INVISIBLE);
        flagRed.setVisibility(View.INVISIBLE);

        hintHand.setVisibility(View.INVISIBLE);

        midBOne.setVisibility(View.INVISIBLE);
        midBTwo.setVisibility(View.INVISIBLE);

        teamList = new ArrayList<>();
        teamList.clear();

        // Each team holds a colour resource, a raw sound resource and a title; only the colour and
        // title are read in this class.
        teamList.add(new BeeCountingTeam(R.color.colorPink, R.raw.color_pink, "الفريق الوردي"));
        teamList.add(new BeeCountingTeam(R.color.yellow, R.raw.color_yellow, "الفريق الاصفر"));

        tvTickOne.setText(teamList.get(0).title);
        tvTickTwo.setText(teamList.get(1).title);

        // Tinting the bodies, boards, flags, honeycombs and middle markers from the same teamList
        // entry keeps each side's colour consistent.
        redBody.setColorFilter(requireResources().getColor(teamList.get(0).colorResId));
        blueBody.setColorFilter(requireResources().getColor(teamList.get(1).colorResId));

        redBody.setOnClickListener(this);
        blueBody.setOnClickListener(this);

        honeyCombOneBlue.setColorFilter(requireResources().getColor(teamList.get(1).colorResId));
        honeyCombOneRed.setColorFilter(requireResources().getColor(teamList.get(0).colorResId));
        // The second honeycomb's halves are tinted with a dark translucent colour rather than a
        // team colour.
        honeyCombTwoRed.setColorFilter(requireResources().getColor(R.color.transparent_black1));
        honeyCombTwoBlue.setColorFilter(requireResources().getColor(R.color.transparent_black1));

        blueBoard.setColorFilter(requireResources().getColor(teamList.get(1).colorResId));
        redBoard.setColorFilter(requireResources().getColor(teamList.get(0).colorResId));

        flagRed.setColorFilter(requireResources().getColor(teamList.get(0).colorResId));
        flagBlue.setColorFilter(requireResources().getColor(teamList.get(1).colorResId));

        midRight.setColorFilter(requireResources().getColor(teamList.get(1).colorResId));
        midLeft.setColorFilter(requireResources().getColor(teamList.get(0).colorResId));

        // The child count of each layout sets the most bees a group can show; frames past the
        // needed count are hidden below.
        leftBeeFrames = new ArrayList<>();
        leftBeeFrames.clear();

        for (int i = 0; i < leftBeeLayout.getChildCount(); i++) {
            FrameLayout frameLayout = (FrameLayout) leftBeeLayout.getChildAt(i);
            leftBeeFrames.add(frameLayout);
        }

        rightBeeFrames = new ArrayList<>();
        rightBeeFrames.clear();

        for (int i = 0; i < rightBeeLayout.getChildCount(); i++) {
            FrameLayout frameLayout = (FrameLayout) rightBeeLayout.getChildAt(i);
            rightBeeFrames.add(frameLayout);
        }

        // Shuffling before the loops means the index ranges below pick random slots, not the same
        // fixed positions each round.
        Collections.shuffle(rightBeeFrames);
        Collections.shuffle(leftBeeFrames);

        // The two large bees animate wings and faces just like the small bees in the frames.
        startBeeAnimation(blueWing);
        startBeeAnimation(redWing);
        startBeeFaceAnimation(redFace);
        startBeeFaceAnimation(blueFace);

        // Counters are reset because these fields live on the fragment and would otherwise keep
        // values from an earlier view.
        totalA = 0;
        totalB = 0;

        winsA = 0;
        winsB = 0;

        // Each team's bees are split between the left and right side; the tag marks the team
        totalA = random.nextInt(4) + 5;
        // Team A gets 5–8 bees and team B gets 4–8 bees; a tie is broken by making B one larger,
        // so B can reach 9 and the totals always differ. For example, 6 and 6 become 6 and 7.
        totalB = random.nextInt(5) + 4;

        if (totalA == totalB) {
            totalB = totalA + 1;
        }

        // The left share is drawn from 1 to total−2, so each side holds at least one bee and the
        // right side at least two. For total 7, extra is 1–5 and remain is 6–2.
        extraA = random.nextInt(totalA - 1 - 1) + 1;
        extraB = random.nextInt(totalB - 1 - 1) + 1;

        remainA = totalA - extraA;
        remainB = totalB - extraB;

        // The left frames are laid out as team B first (indices 0..extraB−1), then team A (up to
        // extraA+extraB−1), and the rest are hidden. With extraA=2 and extraB=3, slots 0–2 are B,
        // slots 3–4 are A, and slot 5 onward is hidden.
        for (int i = 0; i < leftBeeFrames.size(); i++) {

            FrameLayout leftBeeLayoutTrue = leftBeeFrames.get(i);

            touchableFramesList.add(leftBeeLayoutTrue);

            // Each frame gets its own DragTouchListener2 bound to this fragment with argument 1.
            leftBeeLayoutTrue.setOnTouchListener(new DragTouchListener2(BeeCountingFragment.this, 1));

            ImageView beeImage = (ImageView) leftBeeLayoutTrue.getChildAt(0);
            beeImage.setVisibility(View.VISIBLE);

            // Frames begin disabled, and the bee body, wing and face are expected at child
            // positions 0, 1 and 2.
            leftBeeLayoutTrue.setEnabled(false);
            startBeeAnimation((ImageView) leftBeeLayoutTrue.getChildAt(1));
            startBeeFaceAnimation((ImageView) leftBeeLayoutTrue.getChildAt(2));

            // Tag 2 marks team B and tag 1 marks team A; the honeycomb tags set in
            // animateSplitScreen use the same two values.
            if (i < extraB) {
                beeImage.setColorFilter(requireResources().getColor(teamList.get(1).colorResId));
                leftBeeLayoutTrue.setTag(2);
                selectedB++;
            } else if (i >= extraB && i < extraA + extraB) {
                beeImage.setColorFilter(requireResources().getColor(teamList.get(0).colorResId));
                leftBeeLayoutTrue.setTag(1);
                selectedA++;
            } else if (i >= extraA + extraB) {
                leftBeeLayoutTrue.setVisibility(View.INVISIBLE);
            }
        }

        // Same scheme for the right group using the remaining counts. With remainA=4 and
        // remainB=4, slots 0–3 are B, slots 4–7 are A, and slot 8 onward is hidden, so each team's
        // frame count adds up to its total.
        for (int i = 0; i < rightBeeFrames.size(); i++) {
            FrameLayout rightBeeLayoutTruue = rightBeeFrames.get(i);
            touchableFramesList.add(rightBeeLayoutTruue);
            rightBeeLayoutTruue.setOnTouchListener(new DragTouchListener2(BeeCountingFragment.this, 1));
            ImageView beeOneImage = (ImageView) rightBeeLayoutTruue.getChildAt(0);
            beeOneImage.setVisibility(View.VISIBLE);
            rightBeeLayoutTruue.setEnabled(false);
            startBeeAnimation((ImageView) rightBeeLayoutTruue.getChildAt(1));
            startBeeFaceAnimation((ImageView) rightBeeLayoutTruue.getChildAt(2));
            // selectedA and selectedB keep growing across both loops, so after both they equal
            // totalA and totalB, provided each layout has enough children.
            if (i < remainB) {
                beeOneImage.setColorFilter(requireResources().getColor(teamList.get(1).colorResId));
                rightBeeLayoutTruue.setTag(2);
                selectedB++;
            } else if (i >= remainB && i < remainB + remainA) {
                beeOneImage.setColorFilter(requireResources().getColor(teamList.get(0).colorResId));
                rightBeeLayoutTruue.setTag(1);
                selectedA++;
            } else if (i >= remainB + remainA) {
                rightBeeLayoutTruue.setVisibility(View.INVISIBLE);
            }
        }

        tickOne.setOnClickListener(this);
        tickTwo.setOnClickListener(this);

        // Both honeycombs receive Android drag events through MathMoleClickListener with argument
        // 25.
        honeyCombOne.setOnDragListener(new MathMoleClickListener(BeeCountingFragment.this, 25));
        honeyCombTwo.setOnDragListener(new MathMoleClickListener(BeeCountingFragment.this, 25));

        // A fresh Random is used here, separate from the shared random field.
        gameMode = new Random().nextInt(2) + 1;

        // The tick answers stay disabled at start, so onClick cannot score a choice until they are
        // enabled again.
        tickOne.setEnabled(false);
        tickTwo.setEnabled(false);

        // Starts the step chain 800 ms after the view is built, with step 4 first.
        handler.postDelayed(new GameStepTask(this, 4), 800);
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        // Passing null clears every callback and message on the handler, including all pending
        // GameStepTasks.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.called = true;
        soundPlayer.release();
    }

    @Override
    public final void onPause() {
        super.called = true;
        paused = true;
        // Removes only callbacks and messages whose token equals DEFAULT_STATE, unlike
        // onDestroyView, which passes null.
        handler.removeCallbacksAndMessages(DEFAULT_STATE);
    }

    @Override
    public final void onResume() {
        super.called = true;
        // Clearing the flag lets sounds play again; steps already queued keep running regardless.
        paused = false;
    }

    @Override
    public final void onStop() {
        super.called = true;
        paused = true;
        handler.removeCallbacksAndMessages(DEFAULT_STATE);
    }

    /**
     * A correct answer opens the count screen in mode 1 or the game screen in mode 2, and a wrong
     * answer shows the balloon in both modes. Any other gameMode value does nothing.
     */
    public final void notifyCallback(boolean correct) {
        if (gameMode == 1) {
            if (callback != null) {
                if (correct) {
                    ((BeeCountingGameActivity) callback).showCountFragment();
                } else {
                    ((BeeCountingGameActivity) callback).showBalloon();
                }
            }
        } else if (gameMode == 2) {
            if (callback != null) {
                if (correct) {
                    ((BeeCountingGameActivity) callback).showGameFragment();
                } else {
                    ((BeeCountingGameActivity) callback).showBalloon();
                }
            }
        }
    }

    /**
     * Slides the first scene out while moving the bee groups: the right group goes to one third of
     * the screen width and height, and the left group only horizontally.
     */
    public final void animateSplitScreen() {
        firstScence.startAnimation(AnimationUtils.loadAnimation(requireActivity(), R.anim.slide_out_left));

        DisplayMetrics displayMetrics = new DisplayMetrics();

        // Uses the default display's full pixel size, so positions scale with the device. On a
        // 1080×1920 screen, the targets are x=360 and y=640.
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int scrWidth = displayMetrics.widthPixels;
        int sciHeight = displayMetrics.heightPixels;

        ObjectAnimator moveX = ObjectAnimator.ofFloat(rightBeeLayout, View.X, scrWidth / 3f);
        moveX.setDuration(1000);
        moveX.start();

        ObjectAnimator moveY = ObjectAnimator.ofFloat(rightBeeLayout, View.Y, sciHeight / 3f);
        moveY.setDuration(1000);
        moveY.start();

        ObjectAnimator moveX2 = ObjectAnimator.ofFloat(leftBeeLayout, View.X, scrWidth / 3f);
        moveX2.setDuration(1000);
        moveX2.start();

        // Step 6 is posted after 500 ms, before step 8 at 1000 ms, so step 6 runs first even
        // though it is posted second.
        handler.postDelayed(new GameStepTask(this, 8), 1000);
        honeyCombOne.setTag(1);
        honeyCombTwo.setTag(2);

        handler.postDelayed(new GameStepTask(this, 6), 500);
    }

    /**
     * The drawable resource must be an animation list, because the cast to AnimationDrawable fails
     * for any other drawable type.
     */
    public static void startBeeAnimation(ImageView imageView) {
        imageView.setImageResource(R.drawable.bee_animation);
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
        animationDrawable.start();
    }

    public static void startBeeFaceAnimation(ImageView imageView) {
        imageView.setImageResource(R.drawable.bee_face_animation);
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
        animationDrawable.start();
    }

    /**
     * playerAWon is checked before playerBWon. Only one can be set in a round, because each tick
     * handler sets at most its own flag.
     */
    public final void playResultSound() {
        if (playerAWon) {
            if (!paused)
                soundPlayer.play(R.raw.good_job_you_counted_right);
            // The follow-up step is posted even when the sound is skipped for pause, so the round
            // still moves on.
            handler.postDelayed(new GameStepTask(this, 15), 2500);
        } else if (playerBWon) {
            if (!paused)
                soundPlayer.play(R.raw.good_job_you_counted_right);
            handler.postDelayed(new GameStepTask(this, 16), 2500);
        } else {
            if (!paused)
                soundPlayer.play(R.raw.ohhooo_you_counted_wrong);
            handler.postDelayed(new GameStepTask(this, 17), 2500);
        }
    }

    /**
     * Plays the spoken number for 1 through 20; any other value, including 0 or negatives, plays
     * nothing.
     */
    public final void playNumberSound(int number) {
        switch (number) {
            case 1:
                if (!paused)
                    soundPlayer.play(R.raw.n_1);
                break;
            case 2:
                if (!paused)
                    soundPlayer.play(R.raw.n_2);
                break;
            case 3:
                if (!paused)
                    soundPlayer.play(R.raw.n_3);
                break;
            case 4:
                if (!paused)
                    soundPlayer.play(R.raw.n_4);
                break;
            case 5:
                if (!paused)
                    soundPlayer.play(R.raw.n_5);
                break;
            case 6:
                if (!paused)
                    soundPlayer.play(R.raw.n_6);
                break;
            case 7:
                if (!paused)
                    soundPlayer.play(R.raw.n_7);
                break;
            case 8:
                if (!paused)
                    soundPlayer.play(R.raw.n_8);
                break;
            case 9:
                if (!paused)
                    soundPlayer.play(R.raw.n_9);
                break;
            case 10:
                if (!paused)
                    soundPlayer.play(R.raw.n_10);
                break;
            case 11:
                if (!paused)
                    soundPlayer.play(R.raw.n_11);
                break;
            case 12:
                if (!paused)
                    soundPlayer.play(R.raw.n_12);
                break;
            case 13:
                if (!paused)
                    soundPlayer.play(R.raw.n_13);
                break;
            case 14:
                if (!paused)
                    soundPlayer.play(R.raw.n_14);
                break;
            case 15:
                if (!paused)
                    soundPlayer.play(R.raw.n_15);
                break;
            case 16:
                if (!paused)
                    soundPlayer.play(R.raw.n_16);
                break;
            case 17:
                if (!paused)
                    soundPlayer.play(R.raw.n_17);
                break;
            case 18:
                if (!paused)
                    soundPlayer.play(R.raw.n_18);
                break;
            case 19:
                if (!paused)
                    soundPlayer.play(R.raw.n_19);
                break;
            case 20:
                if (!paused)
                    soundPlayer.play(R.raw.n_20);
                break;
        }
    }

    /**
     * Tick 1 answers that team A has more bees and tick 2 answers that team B has more. Both paths
     * disable both ticks, show the chosen flag and post two steps, one at 700 ms and one at 2000
     * ms.
     */
    @Override
    public final void onClick(View view) {
        // Any tap stops the pulsing tick labels and removes the hints, even a tap on a bee body.
        tvTickOne.clearAnimation();
        tvTickTwo.clearAnimation();
        switch (view.getId()) {
            case R.id.blueBody:
                if (!paused)
                    soundPlayer.play(R.raw.bee_anim);
                break;
            case R.id.redBody:
                if (!paused)
                    soundPlayer.play(R.raw.bee_anim);
                break;
            case R.id.tick1:
                transparentLayer.setVisibility(View.INVISIBLE);
                if (!paused)
                    soundPlayer.play(R.raw.okay_you_selected);
                handler.postDelayed(new GameStepTask(this, 0), 2000);
                // Because the totals never tie, exactly one tick is correct. With totalA=7 and
                // totalB=5, tick 1 sets playerAWon, while tick 2 leaves both flags false and leads
                // to the wrong-answer sound.
                if (totalA > totalB) {
                    playerAWon = true;
                }
                checkViewOne.setImageResource(R.drawable.tick_mark);
                tickOne.setEnabled(false);
                tickTwo.setEnabled(false);
                // Hiding the large bees and revealing the chosen team's flag marks the selection
                // before the delayed steps run.
                beeRed.setVisibility(View.INVISIBLE);
                beeBlue.setVisibility(View.INVISIBLE);
                flagRed.setVisibility(View.VISIBLE);
                GameStepTask task11 = new GameStepTask(this, 1);
                handler.postDelayed(task11, 700);
                break;
            case R.id.tick2:
                transparentLayer.setVisibility(View.INVISIBLE);
                if (!paused)
                    soundPlayer.play(R.raw.okay_you_selected);
                handler.postDelayed(new GameStepTask(this, 2), 2000);
                // Mirrors tick 1 for team B: playerBWon is set only when totalB is strictly
                // larger.
                if (totalA < totalB) {
                    playerBWon = true;
                }
                tickOne.setEnabled(false);
                tickTwo.setEnabled(false);
                checkViewTwo.setImageResource(R.drawable.tick_mark);
                beeBlue.setVisibility(View.INVISIBLE);
                beeRed.setVisibility(View.INVISIBLE);
                flagBlue.setVisibility(View.VISIBLE);
                GameStepTask task13 = new GameStepTask(this, 3);
                handler.postDelayed(task13, 700);
                break;
        }
        // This runs after every branch, so even a tap on a bee body disables both bodies and
        // further taps on them produce no sound.
        redBody.setEnabled(false);
        blueBody.setEnabled(false);

        hintImageOne.clearAnimation();
        hintImageTwo.clearAnimation();

        hintImageOne.setVisibility(View.INVISIBLE);
        hintImageTwo.setVisibility(View.INVISIBLE);

    }

}
