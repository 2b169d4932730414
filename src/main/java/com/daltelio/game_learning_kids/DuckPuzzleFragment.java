/*
 * Runs one screen of a sequence puzzle: seven slots in a row, one showing a question mark, and
 * five option images, one of which matches the missing slot. onCreateView binds the views, hides
 * the options and extra ducks, and calls setupPuzzle, which fills slots and options from the host
 * activity's image list and posts timed reveal steps to the shared handler. advanceRound counts
 * finished rounds, slides one duck off per round and after the fifth reports the score and resets
 * it. Every delayed step goes through the same handler, so clearing it in the lifecycle callbacks
 * stops pending steps.
 */
package com.daltelio.game_learning_kids;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.puzzles.sequence.CompleteSequenceActivity;

import java.util.ArrayList;
import java.util.Random;

/**
 * The handler, sound player, duckling view, score and correctCount used here come from
 * DucklingMatchGame.
 */
public class DuckPuzzleFragment extends DucklingMatchGame implements View.OnClickListener{
    public View rootView;
    public View contentView;
    public ImageView option1, option2, option3, option4, option5;
    public ImageView p1, p2,p3,p4,p5,p6,p7;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Chosen in setupPuzzle as 1 to 4; it decides which slot, p4 to p7, holds the question mark.
     */
    public int variant;

    /**
     * Created only when still null, so a store set before onCreateView is kept.
     */
    public SettingsStore2 prefs;
    public GameCallback prefsCallbacks;
    public ProgressTracker firebaseEventsClient;
    /**
     * Holds drawable resource ids as Integer; setupPuzzle unboxes them with an (int) cast.
     */
    public ArrayList imgIDs = new ArrayList();
    public ImageView duck, wave1, wave2, duck2, duck3, duck4, duck5, duck6, backBtn, hintHand;
    /**
     * Set to 1 or 2 from nextInt(2)+1.
     */
    public int duckId;
    /**
     * Counts finished rounds; advanceRound increments it and acts on values 1 to 5.
     */
    public int round = 0;
    /**
     * True between onPause or onStop and the next onResume.
     */
    public boolean isPaused = false;
    public DuckPuzzleFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater lf, ViewGroup vg) {
        // The view fields below must all be bound before setupPuzzle runs, since it sets images
        // and tags on them.
        rootView = lf.inflate(R.layout.fragment_duck, vg, false);
        com.daltelio.game_learning_kids.ScreenHelper.configure(getContext());
        if (prefs == null) {
            prefs = new SettingsStore2("pref_name", "pref_key");
        }
        firebaseEventsClient = new ProgressTracker(getContext());

        p1 = rootView.findViewById(R.id.p1);
        p2 = rootView.findViewById(R.id.p2);
        p3 = rootView.findViewById(R.id.p3);
        p4 = rootView.findViewById(R.id.p4);
        p5 = rootView.findViewById(R.id.p5);
        p6 = rootView.findViewById(R.id.p6);
        p7 = rootView.findViewById(R.id.p7);
        option1 = rootView.findViewById(R.id.option1);
        option2 = rootView.findViewById(R.id.option2);
        option3 = rootView.findViewById(R.id.option3);
        option4 = rootView.findViewById(R.id.option4);
        option5 = rootView.findViewById(R.id.option5);
        duck = rootView.findViewById(R.id.duck);
        duckling = rootView.findViewById(R.id.duckling);
        wave1 = rootView.findViewById(R.id.wave1);
        wave2 = rootView.findViewById(R.id.wave2);
        duck2 = rootView.findViewById(R.id.duck2);
        duck3 = rootView.findViewById(R.id.duck3);
        duck4 = rootView.findViewById(R.id.duck4);
        duck5 = rootView.findViewById(R.id.duck5);
        duck6 = rootView.findViewById(R.id.duck6);
        backBtn = rootView.findViewById(R.id.backBtn);
        hintHand = rootView.findViewById(R.id.hintHand);
        // The sound player is fetched before setupPuzzle so that later steps can use it.
        soundPlayer=SoundPlayer.getInstance(getContext());
        setupPuzzle();
        // Every option gets the same touch listener argument and every slot the same drag listener
        // argument, so slots and options are told apart only by their tags.
        option1.setOnTouchListener(new DragTouchListener2(this,9));
        option2.setOnTouchListener(new DragTouchListener2(this,9));
        option3.setOnTouchListener(new DragTouchListener2(this,9));
        option4.setOnTouchListener(new DragTouchListener2(this,9));
        option5.setOnTouchListener(new DragTouchListener2(this,9));

        p1.setOnDragListener(new GameDragListener2(this,4));
        p2.setOnDragListener(new GameDragListener2(this,4));
        p3.setOnDragListener(new GameDragListener2(this,4));
        p4.setOnDragListener(new GameDragListener2(this,4));
        p5.setOnDragListener(new GameDragListener2(this,4));
        p6.setOnDragListener(new GameDragListener2(this,4));
        p7.setOnDragListener(new GameDragListener2(this,4));

        // Options start disabled, unclickable and invisible; this method does not show or enable
        // them again.
        option1.setEnabled(false);
        option2.setEnabled(false);
        option3.setEnabled(false);
        option4.setEnabled(false);
        option5.setEnabled(false);

        // duckId is 1 or 2.
        duckId = new Random().nextInt(2)+1;
         duck2.setVisibility(View.INVISIBLE);
        duck3.setVisibility(View.INVISIBLE);
        duck4.setVisibility(View.INVISIBLE);
        duck5.setVisibility(View.INVISIBLE);
        duck6.setVisibility(View.INVISIBLE);
        option1.setVisibility(View.INVISIBLE);
        option2.setVisibility(View.INVISIBLE);
        option3.setVisibility(View.INVISIBLE);
        option4.setVisibility(View.INVISIBLE);
        option5.setVisibility(View.INVISIBLE);
        hintHand.setVisibility(View.INVISIBLE);

        Animation wave;

        // Sways 15 px to the right and back, 2000 ms each way, without end.
        wave = new TranslateAnimation(0, 15, 0, 0);
        wave.setDuration(2000);
        wave.setFillAfter(true);
        wave1.startAnimation(wave);
        wave.setRepeatMode(Animation.REVERSE);
        wave.setRepeatCount(Animation.INFINITE);

        wave.setAnimationListener(new PageAnimationListener(this, 0));

        // Same 15 px sway for wave2, but at 1000 ms each way, so the two waves move out of step.
        wave = new TranslateAnimation(0, 15, 0, 0);

        wave.setDuration(1000);
        wave.setFillAfter(true);
        wave2.startAnimation(wave);
        wave.setRepeatMode(Animation.REVERSE);
        wave.setRepeatCount(Animation.INFINITE);

        wave.setAnimationListener(new PageAnimationListener(this, 1));

        backBtn.setOnClickListener(this);
        duck.setOnClickListener(this);
        duck2.setOnClickListener(this);
        duck3.setOnClickListener(this);
        duck4.setOnClickListener(this);
        duck5.setOnClickListener(this);
        duck6.setOnClickListener(this);

        // The extra ducks are registered for taps above but disabled here, so only duck and the
        // duckling react until they are enabled.
        duck2.setEnabled(false);
        duck3.setEnabled(false);
        duck4.setEnabled(false);
        duck5.setEnabled(false);
        duck6.setEnabled(false);
        option1.setClickable(false);
        option2.setClickable(false);
        option3.setClickable(false);
        option4.setClickable(false);
        option5.setClickable(false);
        duckling.setOnClickListener(this);



        return rootView;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString(ARG_PARAM1);
            getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Each duck id plays the quack frames on that same view; the duckling plays its smile instead.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.duckling:
                playDucklingSmile();
                break;
            case R.id.duck:
                playDuckAnimation(duck);
                break;
            case R.id.duck2:
                playDuckAnimation(duck2);
                break;
            case R.id.duck3:
                playDuckAnimation(duck3);
                break;
            case R.id.duck4:
                playDuckAnimation(duck4);
                break;
            case R.id.duck5:
                playDuckAnimation(duck5);
                break;
            case R.id.duck6:
                playDuckAnimation(duck6);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Removing all callbacks first keeps delayed steps from running against a destroyed
        // fragment; the null check covers a handler that was never created.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
        soundPlayer.release();
    }
    @Override
    public void onPause() {
        super.onPause();
        // The flag lets delayed steps check whether the screen is still in front.
        isPaused = true;
        handler.removeCallbacksAndMessages(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
    }
    @Override
    public void onStop() {
        super.onStop();
        isPaused = true;
        handler.removeCallbacksAndMessages(0);
    }

    /**
     * The host activity must be a CompleteSequenceActivity, or the cast throws ClassCastException.
     */
    public final void setupPuzzle(){
        // The list needs at least nine entries, since variant 4 reads index 8; fewer makes get
        // throw IndexOutOfBoundsException.
        imgIDs = ((CompleteSequenceActivity)getActivity()).buildShuffledSubset();
        p1.setVisibility(View.VISIBLE);
        p2.setVisibility(View.VISIBLE);
        p3.setVisibility(View.VISIBLE);
        p4.setVisibility(View.VISIBLE);
        p5.setVisibility(View.VISIBLE);
        p6.setVisibility(View.VISIBLE);
        p7.setVisibility(View.VISIBLE);

        // Reveal steps 0 to 5 run 1200, 1700, 2200, 2700, 3200 and 3800 ms after this call, so the
        // layout comes in piece by piece.
        handler.postDelayed(new PuzzleViewRunnable(this, 0), 1200);
        handler.postDelayed(new PuzzleViewRunnable(this, 1), 1700);
        handler.postDelayed(new PuzzleViewRunnable(this, 2), 2200);
        handler.postDelayed(new PuzzleViewRunnable(this, 3), 2700);
        handler.postDelayed(new PuzzleViewRunnable(this, 4), 3200);
        handler.postDelayed(new PuzzleViewRunnable(this, 5), 3800);

         // Each slot is tagged with its position, 1 to 7, and the correct option gets the tag of
         // the question-mark slot while the others get 0. In variant 1 the mark sits in p4, so
         // option2 gets tag 4 and shows imgIDs[1], the image that fills the gap.
         variant = new Random().nextInt(4) + 1;
        // The correct option carries the tag of the question-mark slot; the others carry 0.
        if (variant == 1) {
            p1.setImageResource((int) imgIDs.get(1));
            p2.setImageResource((int) imgIDs.get(0));
            p3.setImageResource((int) imgIDs.get(0));
            p4.setImageResource(R.drawable.questionmark);
            p5.setImageResource((int) imgIDs.get(0));
            p6.setImageResource((int) imgIDs.get(0));
            p7.setImageResource((int) imgIDs.get(1));
            option1.setImageResource((int) imgIDs.get(2));
            option2.setImageResource((int) imgIDs.get(1));
            option3.setImageResource((int) imgIDs.get(3));
            option4.setImageResource((int) imgIDs.get(4));
            option5.setImageResource((int) imgIDs.get(0));
            p1.setTag(1);
            p2.setTag(2);
            p3.setTag(3);
            p4.setTag(4);
            p5.setTag(5);
            p6.setTag(6);
            p7.setTag(7);
            option1.setTag(0);
            option2.setTag(4);
            option3.setTag(0);
            option4.setTag(0);
            option5.setTag(0);
        } else if (variant == 2) {
            p1.setImageResource((int) imgIDs.get(0));
            p2.setImageResource((int) imgIDs.get(1));
            p3.setImageResource((int) imgIDs.get(0));
            p4.setImageResource((int) imgIDs.get(1));
            p5.setImageResource(R.drawable.questionmark);
            p6.setImageResource((int) imgIDs.get(1));
            p7.setImageResource((int) imgIDs.get(0));
            option1.setImageResource((int) imgIDs.get(0));
            option2.setImageResource((int) imgIDs.get(2));
            option3.setImageResource((int) imgIDs.get(1));
            option4.setImageResource((int) imgIDs.get(4));
            option5.setImageResource((int) imgIDs.get(6));
            p1.setTag(1);
            p2.setTag(2);
            p3.setTag(3);
            p4.setTag(4);
            p5.setTag(5);
            p6.setTag(6);
            p7.setTag(7);
            option1.setTag(5);
            option2.setTag(0);
            option3.setTag(0);
            option4.setTag(0);
            option5.setTag(0);
        }  else if (variant == 3) {
            p1.setImageResource((int) imgIDs.get(0));
            p2.setImageResource((int) imgIDs.get(0));
            p3.setImageResource((int) imgIDs.get(1));
            p4.setImageResource((int) imgIDs.get(1));
            p5.setImageResource((int) imgIDs.get(0));
            p6.setImageResource(R.drawable.questionmark);
            p7.setImageResource((int) imgIDs.get(1));
            option1.setImageResource((int) imgIDs.get(2));
            option2.setImageResource((int) imgIDs.get(3));
            option3.setImageResource((int) imgIDs.get(4));
            option4.setImageResource((int) imgIDs.get(7));
            option5.setImageResource((int) imgIDs.get(0));
            p1.setTag(1);
            p2.setTag(2);
            p3.setTag(3);
            p4.setTag(4);
            p5.setTag(5);
            p6.setTag(6);
            p7.setTag(7);
            option1.setTag(0);
            option2.setTag(0);
            option3.setTag(0);
            option4.setTag(0);
            option5.setTag(6);
        } else if (variant == 4) {
            p1.setImageResource((int) imgIDs.get(1));
            p2.setImageResource((int) imgIDs.get(2));
            p3.setImageResource((int) imgIDs.get(0));
            p4.setImageResource((int) imgIDs.get(1));
            p5.setImageResource((int) imgIDs.get(2));
            p6.setImageResource((int) imgIDs.get(0));
            p7.setImageResource(R.drawable.questionmark);
            option1.setImageResource((int) imgIDs.get(2));
            option2.setImageResource((int) imgIDs.get(3));
            option3.setImageResource((int) imgIDs.get(1));
            option4.setImageResource((int) imgIDs.get(4));
            option5.setImageResource((int) imgIDs.get(8));
            p1.setTag(1);
            p2.setTag(2);
            p3.setTag(3);
            p4.setTag(4);
            p5.setTag(5);
            p6.setTag(6);
            p7.setTag(7);
            option1.setTag(0);
            option2.setTag(0);
            option3.setTag(7);
            option4.setTag(0);
            option5.setTag(0);
        }


    }
    /**
     * Each call is one finished round: the duckling smiles, step 6 runs 1500 ms later, and one
     * duck slides off, duck for round 1 through duck5 for round 5.
     */
    public final void advanceRound() {
        round++;

        playDucklingSmile();
        handler.postDelayed(new PuzzleViewRunnable(this, 6), 1500);
        if (round==1) {
            slideAway(duck);
        } else if (round==2) {
            slideAway(duck2);
        } else if (round==3) {
            slideAway(duck3);
        } else if (round==4) {
            slideAway(duck4);
        } else if (round==5) {
            slideAway(duck5);
        }

        // On the fifth round the counts are reported before score and correctCount are reset to
        // zero, then the clap plays and step 7 runs after 3000 ms; on earlier rounds step 8 runs
        // after 2500 ms instead. round itself is not reset here.
        if (round == 5) {
            firebaseEventsClient.reportScore(correctCount,score, getResources().getString(R.string.pu_odd_one2), false);
            score=0;
            correctCount=0;
            soundPlayer.play(R.raw.clap);
            handler.postDelayed(new PuzzleViewRunnable(this, 7), 3000);
        } else {
            handler.postDelayed(new PuzzleViewRunnable(this, 8), 2500);
        }
    }
    /**
     * Swaps in the smile drawable and starts it; the resource must be a frame animation, or the
     * AnimationDrawable cast fails.
     */
    public final void playDucklingSmile() {
        duckling.setImageResource(R.drawable.duckling_smile_face);
        AnimationDrawable ani = (AnimationDrawable) duckling.getDrawable();
        ani.start();
        soundPlayer.play(R.raw.chick);
        SwitchRunnable2 task = new SwitchRunnable2(22, this, ani);
        // Step 22 runs 1500 ms later with the running animation; without a handler nothing is
        // posted and the frames keep playing.
        if (handler != null) {
            handler.postDelayed(task, 1500);
        }

    }

    /**
     * Same pattern as the duckling: start the frames and the sound, then hand the animation and
     * view to step 12 after 1500 ms.
     */
    public final void playDuckAnimation(ImageView duckView) {
        duckView.setImageResource(R.drawable.duck_united);
        AnimationDrawable ani = (AnimationDrawable) duckView.getDrawable();
        ani.start();
        soundPlayer.play(R.raw.duck_anim);
        ViewActionRunnable task = new ViewActionRunnable(this, ani,duckView,12);
        if (handler != null) {
            handler.postDelayed(task, 1500);
        }

    }

    /**
     * Moves the duck 155 px right over 1000 ms; fill-after keeps it at the end spot rather than
     * snapping back.
     */
    public final void slideAway(ImageView duckView) {
        Animation slide = new TranslateAnimation(0, 155,
                0, 0);
        slide.setDuration(1000);
        slide.setFillAfter(true);
        duckView.startAnimation(slide);
        slide.setAnimationListener(new PageAnimationListener(this, 2));

    }

}
