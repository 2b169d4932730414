/*
 * Runs one round of a picture-pattern puzzle. Seven slots show a repeating row of pictures with
 * one gap, and three draggable options offer the piece that fills it. onCreateView binds every
 * view and calls setupBoard, which draws one of five variants and queues timed steps on the
 * inherited handler. It then makes the options drag sources and the slots drop targets, hides the
 * later dogs and the options, and starts two looping wave animations. revealNext advances stage
 * and slides the matching dog away; at stage 5 it saves the result and clears score and
 * correctCount. onDestroyView removes all queued handler work and releases the sound player.
 */
package com.daltelio.game_learning_kids;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.puzzles.sequence.CompleteSequenceActivity;

import java.util.ArrayList;
import java.util.Random;

/**
 * Serves as the click listener for the dogs, the bone and the back button. Drag handling goes to
 * listener objects that are built with this controller.
 */
public class CardRevealController extends DragMatchGame implements View.OnClickListener {
    public static final int INITIAL = 0;
    /**
     * These are the seven pattern slots in row order. setupBoard tags them 1 to 7, and
     * onCreateView gives each its own drop listener.
     */
    public ImageView slot1;
    public ImageView slot2;
    public ImageView slot3;
    public ImageView slot4;
    public ImageView slot5;
    public ImageView slot6;
    public ImageView slot7;

    /**
     * These are the three choices. They start disabled and invisible, and in each variant exactly
     * one of them carries the tag of the blank slot.
     */
    public ImageView option1;
    public ImageView option2;
    public ImageView option3;

    /**
     * Only dog1 starts visible, because dog2 to dog6 are hidden in onCreateView. revealNext slides
     * dog1 to dog5 by stage and has no case for dog6.
     */
    public ImageView dog1;
    public ImageView dog2;
    public ImageView dog3;
    public ImageView dog4;
    public ImageView dog5;
    public ImageView dog6;

    public ImageView bone;

    public GameCallback gameCallback;
    public SettingsStore2 settingsStore;
    public ProgressTracker progressTracker;


    /**
     * Counts calls to revealNext, starting from 0; the fifth call ends the round.
     */
    public int stage = 0;

    /**
     * Set to true in onPause and onStop, and cleared in onResume.
     */
    public boolean paused = false;

    /**
     * Holds 1 or 2, picked at random in onCreateView.
     */
    public int answer;
    public View rootView;
    public View containerView;
    public ImageView backBtn;
    public ImageView hintHand;
    public ImageView wave;
    public ImageView wave1;
    /**
     * These are frames behind the slots. setupBoard clears the frame behind the blank slot with
     * resource 0, which leaves it with no drawable.
     */
    public ImageView box1;
    public ImageView box2;
    public ImageView box3;
    public ImageView box4;
    public ImageView box5;
    public ImageView box6;
    public ImageView box7;
    /**
     * A value outside 1 to 5 matches no case in setupBoard, so the slots become visible but get no
     * new images or tags.
     */
    public int variant = 1; // 1..5
    /**
     * Holds drawable resource ids that setupBoard reads by index 0 to 4.
     */
    public ArrayList<Integer> images = new ArrayList<>();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.fragment_dog, container, false);
        ContextUtils.prepare(requireContext());

        // A store set before the view is created is kept; a default one is created only when none
        // exists.
        if (settingsStore == null) {
            settingsStore = new SettingsStore2("pref_name", "pref_key");
        }
        progressTracker = new ProgressTracker(requireContext());
        slot1 = rootView.findViewById(R.id.p1);
        slot2 = rootView.findViewById(R.id.p2);
        slot3 = rootView.findViewById(R.id.p3);
        slot4 = rootView.findViewById(R.id.p4);
        slot5 = rootView.findViewById(R.id.p5);
        slot6 = rootView.findViewById(R.id.p6);
        slot7 = rootView.findViewById(R.id.p7);


        box1 = rootView.findViewById(R.id.box1);
        box2 = rootView.findViewById(R.id.box2);
        box3 = rootView.findViewById(R.id.box3);
        box4 = rootView.findViewById(R.id.box4);
        box5 = rootView.findViewById(R.id.box5);
        box6 = rootView.findViewById(R.id.box6);
        box7 = rootView.findViewById(R.id.box7);

        option1 = rootView.findViewById(R.id.option1);
        option2 = rootView.findViewById(R.id.option2);
        option3 = rootView.findViewById(R.id.option3);

        dog1 = rootView.findViewById(R.id.dog);
        dog1 = rootView.findViewById(R.id.dog);
        dog2 = rootView.findViewById(R.id.dog2);
        dog3 = rootView.findViewById(R.id.dog3);
        dog4 = rootView.findViewById(R.id.dog4);
        dog5 = rootView.findViewById(R.id.dog5);
        dog6 = rootView.findViewById(R.id.dog6);

        bone = rootView.findViewById(R.id.bone);
        backBtn = rootView.findViewById(R.id.backBtn);
        hintHand = rootView.findViewById(R.id.hintHand);
        wave = rootView.findViewById(R.id.wave);
        wave1 = rootView.findViewById(R.id.wave1);


        // Obtained here, before any sound can play; onDestroyView releases it.
        soundPlayer = SoundPlayer.getInstance(requireContext());
        // setupBoard posts to handler straight away and casts the host activity, so the handler
        // must already exist and the host must be a CompleteSequenceActivity. It also runs before
        // any of the listeners below are attached.
        setupBoard();


        // OPTION IMAGES: drag source
        option1.setOnTouchListener(new DragTouchListener2(this, 8));
        option2.setOnTouchListener(new DragTouchListener2(this, 8));
        option3.setOnTouchListener(new DragTouchListener2(this, 8));
        // Each slot gets a separate GameDragListener2, each built with this controller.
        slot1.setOnDragListener(new GameDragListener2(this, 3));
        slot2.setOnDragListener(new GameDragListener2(this, 3));
        slot3.setOnDragListener(new GameDragListener2(this, 3));
        slot4.setOnDragListener(new GameDragListener2(this, 3));
        slot5.setOnDragListener(new GameDragListener2(this, 3));
        slot6.setOnDragListener(new GameDragListener2(this, 3));
        slot7.setOnDragListener(new GameDragListener2(this, 3));


        // The options can't be dragged until other code enables them; they are also hidden a few
        // lines below.
        option1.setEnabled(false);
        option2.setEnabled(false);
        option3.setEnabled(false);



        // nextInt(2) returns 0 or 1, so answer ends up as 1 or 2.
        answer = new Random().nextInt(2) + 1;

        // Only dog1 stays visible at the start, ready to be the first one slid away by revealNext.
        dog2.setVisibility(View.INVISIBLE);
        dog3.setVisibility(View.INVISIBLE);
        dog4.setVisibility(View.INVISIBLE);
        dog5.setVisibility(View.INVISIBLE);
        dog6.setVisibility(View.INVISIBLE);
        option1.setVisibility(View.INVISIBLE);
        option2.setVisibility(View.INVISIBLE);
        option3.setVisibility(View.INVISIBLE);
        hintHand.setVisibility(View.INVISIBLE);

        backBtn.setOnClickListener(this);
        bone.setOnClickListener(this);

        dog1.setOnClickListener(this);
        dog2.setOnClickListener(this);
        dog3.setOnClickListener(this);
        dog4.setOnClickListener(this);
        dog5.setOnClickListener(this);
        dog6.setOnClickListener(this);

        option1.setEnabled(false);
        option2.setEnabled(false);
        option3.setEnabled(false);

        // Moves wave 15 px right over 1000 ms. REVERSE with INFINITE repeats makes it swing back
        // and forth without end.
        View handView = wave;
        Animation handAnim = new TranslateAnimation(
                0, 15,  // fromX, toX
                0, 0);  // fromY, toY
        handAnim.setDuration(1000);
        handAnim.setFillAfter(true);
        handView.startAnimation(handAnim);
        handAnim.setRepeatMode(Animation.REVERSE);
        handAnim.setRepeatCount(Animation.INFINITE);
        handAnim.setAnimationListener(new ImageSwitchAnimationListener(this, 0));

        // Same swing as wave, but each leg takes 2000 ms, so the two hands move out of step.
        View handView1 = wave1;
        Animation handAnim1 = new TranslateAnimation(
                0, 15,  // fromX, toX
                0, 0);  // fromY, toY
        handAnim1.setDuration(2000);
        handAnim1.setFillAfter(true);
        handView1.startAnimation(handAnim1);
        handAnim1.setRepeatMode(Animation.REVERSE);
        handAnim1.setRepeatCount(Animation.INFINITE);
        handAnim1.setAnimationListener(new ImageSwitchAnimationListener(this, 1));


        return rootView;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (arguments != null) {
            String p1 = arguments.getString("param1");
            String p2 = arguments.getString("param2");
        }
    }

    @Override
    public final void onDestroyView() {
        // A null token removes every pending callback and message, so none of the delayed
        // runnables run after the view is gone.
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
        handler.removeCallbacksAndMessages(0);
    }

    @Override
    public final void onResume() {
        super.called = true;
        paused = false;
    }

    @Override
    public final void onStop() {
        super.called = true;
        paused = true;
        handler.removeCallbacksAndMessages(0);
    }


    public final void revealNext() {
        // stage is incremented before the switch, so the first call slides dog1. Calls after the
        // fifth slide nothing but still queue runnables.
        stage++;
        // Runnable 1 is queued 1500 ms after every call, whatever the stage.
        handler.postDelayed(new AnimationRunnable(this, 1), 1500);

        switch (stage) {
            case 1:
                slideAway(dog1);
                break;
            case 2:
                slideAway(dog2);
                break;
            case 3:
                slideAway(dog3);
                break;
            case 4:
                slideAway(dog4);
                break;
            case 5:
                slideAway(dog5);
                break;
        }

        // Worked case: on the fifth call the result is saved, the counters are reset, and runnable
        // 2 is queued at 3000 ms. Calls 1 to 4, and any later call, queue runnable 3 at 2000 ms
        // instead.
        if (stage == 5) {
            // correctCount is passed before score, so swapping them changes what is stored.
            progressTracker.saveResult(
                    correctCount,
                    score,
                    getResources().getString(R.string.pu_odd_one2),
                    false
            );
            // The counters are reset only after saving, so the stored result holds this round's
            // values and the next round starts from zero.
            score = 0;
            correctCount = 0;

            handler.postDelayed(new AnimationRunnable(this, 2), 3000);
        } else {
            handler.postDelayed(new AnimationRunnable(this, 3), 2000);
        }
    }

    public final void slideAway(ImageView img) {

        // Animate ImageView actions
        Animation slideAnim = new TranslateAnimation(
                0, 155,  // fromX, toX
                0, 0);  // fromY, toY
        // Moves the view 155 px right over 1000 ms. fillAfter keeps it drawn at the end point,
        // although its layout position stays the same.
        slideAnim.setDuration(1000);
        slideAnim.setFillAfter(true);

        img.startAnimation(slideAnim);

        slideAnim.setAnimationListener(new ImageSwitchAnimationListener(this, 2));

    }

    public final void showDogSmile(ImageView imageView){
            // The dog_smile_face resource must be an animation list, because getDrawable is cast
            // to AnimationDrawable on the next line.
            imageView.setImageResource(R.drawable.dog_smile_face);
            AnimationDrawable anim = (AnimationDrawable) imageView.getDrawable();
            anim.start();
            soundPlayer.play(R.raw.dog_anim);

            ViewActionRunnable runnable = new ViewActionRunnable(
                    this, anim, imageView, 10
            );

        // Hands the running animation and the view to ViewActionRunnable after 1500 ms. Nothing is
        // posted when handler is null.
        if (handler != null) handler.postDelayed(runnable, 1500);
    }

    public final void setupBoard() {
        // The list must hold at least four ids, and five for variant 3, because the cases read
        // indices up to 4.
        images = ((CompleteSequenceActivity)requireActivity()).buildShuffledSubset();

        slot1.setVisibility(View.VISIBLE);
        slot2.setVisibility(View.VISIBLE);
        slot3.setVisibility(View.VISIBLE);
        slot4.setVisibility(View.VISIBLE);
        slot5.setVisibility(View.VISIBLE);
        slot6.setVisibility(View.VISIBLE);
        slot7.setVisibility(View.VISIBLE);

        // Four timed steps are queued relative to board setup: runnable 4 at 1200 ms, 5 at 1700
        // ms, 6 at 2200 ms and 0 at 2400 ms.
        handler.postDelayed(new AnimationRunnable(this, 4), 1200);
        handler.postDelayed(new AnimationRunnable(this, 5), 1700);
        handler.postDelayed(new AnimationRunnable(this, 6), 2200);
        handler.postDelayed(new AnimationRunnable(this, 0), 2400);

        // In every variant the correct option shows the image index the pattern needs and carries
        // the blank slot's tag, while the other two options carry 0. Keep this pairing when
        // editing a variant.
        switch (variant) {
            case 1:
                // slot 1 missing
                slot1.setImageResource(R.drawable.questionmark);
                box1.setImageResource(0);
                // By images index the row reads ?,0,0,1,0,0,1, which repeats 1,0,0, so slot1 needs
                // index 1. option2 shows images.get(1) and has tag 1.
                slot2.setImageResource(images.get(0));
                slot3.setImageResource(images.get(0));
                slot4.setImageResource(images.get(1));
                slot5.setImageResource(images.get(0));
                slot6.setImageResource(images.get(0));
                slot7.setImageResource(images.get(1));
                option1.setImageResource(images.get(2));
                option2.setImageResource(images.get(1));
                option3.setImageResource(images.get(3));

                slot1.setTag(1);
                slot2.setTag(2);
                slot3.setTag(3);
                slot4.setTag(4);
                slot5.setTag(5);
                slot6.setTag(6);
                slot7.setTag(7);
                option1.setTag(0);
                option2.setTag(1);
                option3.setTag(0);
                break;

            case 2:
                // slot 3 missing
                slot1.setImageResource(images.get(0));
                slot2.setImageResource(images.get(1));
                slot3.setImageResource(R.drawable.questionmark);
                box3.setImageResource(0);
                slot4.setImageResource(images.get(1));
                slot5.setImageResource(images.get(0));
                slot6.setImageResource(images.get(1));
                slot7.setImageResource(images.get(0));
                option1.setImageResource(images.get(0));
                option2.setImageResource(images.get(2));
                option3.setImageResource(images.get(3));

                slot1.setTag(1);
                slot2.setTag(2);
                slot3.setTag(3);
                slot4.setTag(4);
                slot5.setTag(5);
                slot6.setTag(6);
                slot7.setTag(7);
                option1.setTag(3);
                option2.setTag(0);
                option3.setTag(0);
                break;

            case 3:
                // slot 4 missing
                slot1.setImageResource(images.get(0));
                slot2.setImageResource(images.get(0));
                slot3.setImageResource(images.get(1));
                slot4.setImageResource(R.drawable.questionmark);
                box4.setImageResource(0);
                slot5.setImageResource(images.get(0));
                slot6.setImageResource(images.get(1));
                slot7.setImageResource(images.get(0));
                option1.setImageResource(images.get(2));
                option2.setImageResource(images.get(0));
                option3.setImageResource(images.get(4));

                slot1.setTag(1);
                slot2.setTag(2);
                slot3.setTag(3);
                slot4.setTag(4);
                slot5.setTag(5);
                slot6.setTag(6);
                slot7.setTag(7);
                option1.setTag(0);
                option2.setTag(4);
                option3.setTag(0);
                break;

            case 4:
                // slot 6 missing
                slot1.setImageResource(images.get(0));
                slot2.setImageResource(images.get(2));
                slot3.setImageResource(images.get(1));
                slot4.setImageResource(images.get(0));
                slot5.setImageResource(images.get(2));
                slot6.setImageResource(R.drawable.questionmark);
                box6.setImageResource(0);
                slot7.setImageResource(images.get(0));
                option1.setImageResource(images.get(0));
                option2.setImageResource(images.get(3));
                option3.setImageResource(images.get(1));

                slot1.setTag(1);
                slot2.setTag(2);
                slot3.setTag(3);
                slot4.setTag(4);
                slot5.setTag(5);
                slot6.setTag(6);
                slot7.setTag(7);
                option1.setTag(0);
                option2.setTag(0);
                option3.setTag(6);
                break;

            case 5:
                // slot 7 missing
                slot1.setImageResource(images.get(1));
                slot2.setImageResource(images.get(1));
                slot3.setImageResource(images.get(0));
                slot4.setImageResource(images.get(0));
                slot5.setImageResource(images.get(1));
                slot6.setImageResource(images.get(1));
                slot7.setImageResource(R.drawable.questionmark);
                box7.setImageResource(0);
                option1.setImageResource(images.get(2));
                option2.setImageResource(images.get(3));
                option3.setImageResource(images.get(0));

                slot1.setTag(1);
                slot2.setTag(2);
                slot3.setTag(3);
                slot4.setTag(4);
                slot5.setTag(5);
                slot6.setTag(6);
                slot7.setTag(7);
                option1.setTag(0);
                option2.setTag(0);
                option3.setTag(7);
                break;
        }

    }

    @Override
    public final void onClick(View v) {
        // Each dog id goes to showDogSmile with its own view, so several dogs can be animating at
        // the same time.
        switch (v.getId()) {
            case R.id.dog:
                showDogSmile(dog1);
                break;
            case R.id.dog2:
                showDogSmile(dog2);
                break;
            case R.id.dog3:
                showDogSmile(dog3);
                break;
            case R.id.dog4:
                showDogSmile(dog4);
                break;
            case R.id.dog5:
                showDogSmile(dog5);
                break;
            case R.id.dog6:
                showDogSmile(dog6);
                break;
            case R.id.bone:
                // Clicking the bone shakes it with the shake_leaf animation and plays the eraser
                // sound. Neither affects stage or score.
                Animation boneShake = AnimationUtils.loadAnimation( requireContext(), R.anim.shake_leaf);
                bone.startAnimation(boneShake);
                soundPlayer.play(R.raw.eraser);
                break;
        }
    }
}
