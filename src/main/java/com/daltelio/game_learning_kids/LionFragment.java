/*
 * Runs the lion reward screen. onCreateView inflates the layout, binds the views, hides and
 * disables the four options, slides the trolley in and picks correctOption. Each showNextStar call
 * earns one of five stars, sparkles it, plays the lion's smile and posts a SlideOutRunnable two
 * seconds later: kind 0 after the fifth star, kind 1 before it. Every delayed step goes through
 * the shared handler, which lifecycle methods clear, and the sound player is released when the
 * view is destroyed.
 */
package com.daltelio.game_learning_kids;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.Random;

public  class LionFragment extends BaseFragment implements View.OnClickListener {

    public static final int DEFAULT_ARG;
    public ConstraintLayout trolleyLayout;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public View rootView;
    public ImageView player1Image;
    public ImageView player2Image;
    public ImageView player3Image;
    public ImageView player4Image;
    public ImageView player5Image;
    public ImageView player6Image;
    public ImageView player7Image;
    public ImageView option1Image;
    public ImageView option2Image;
    public ImageView option3Image;
    public ImageView option4Image;
    public ImageView lionImage, hintHandImage, backImage;
    public SoundPlayer soundPlayer;
    public GameCallback helper;
    public ProgressTracker feedbackDialog;
    public SettingsStore2 prefs;
    public  ArrayList items = new ArrayList<>();
    /**
     * score and wrongCount build up over a set of five stars; at the fifth, showNextStar passes
     * them to feedbackDialog.recordResult and zeroes them.
     */
    public   int score  = 0,wrongCount = 0, correctOption;
    /**
     * Stars earned so far; showNextStar raises it before use, so the first call makes it 1 and
     * lights star 1.
     */
    public int stepCount = 0;
    /**
     * One handler carries every delayed step here (lion reset, slide-out), so one
     * removeCallbacksAndMessages call cancels them all.
     */
    public final Handler handler = new Handler();
    public boolean paused = false;
    public  ImageView star1Image, star2Image, star3Image, star4Image, star5Image;
    public final int[] starIds = {
            R.id.s1, R.id.s2, R.id.s3, R.id.s4, R.id.s5
    };

    public int selectedIndex;


    public View container;

    static {
        DEFAULT_ARG = 0;
    }

    public LionFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (arguments != null) {
            arguments.getString(ARG_PARAM1);
            arguments.getString(ARG_PARAM2);
        }
       }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.fragment_lion, container, false);
        ScreenHelper.prepare(requireContext());

        if(prefs == null)
           prefs= new SettingsStore2("pref_name","pref_key");

        feedbackDialog = new ProgressTracker(requireContext());
        player1Image = rootView.findViewById(R.id.p1);
        player2Image = rootView.findViewById(R.id.p2);
        player3Image = rootView.findViewById(R.id.p3);
        player4Image = rootView.findViewById(R.id.p4);
        player5Image = rootView.findViewById(R.id.p5);
        player6Image = rootView.findViewById(R.id.p6);
        player7Image = rootView.findViewById(R.id.p7);
        option1Image = rootView.findViewById(R.id.option1);
        option2Image = rootView.findViewById(R.id.option2);
        option3Image = rootView.findViewById(R.id.option3);
        option4Image = rootView.findViewById(R.id.option4);
        star1Image = rootView.findViewById(R.id.s1);
        star2Image = rootView.findViewById(R.id.s2);
        star3Image = rootView.findViewById(R.id.s3);
        star4Image = rootView.findViewById(R.id.s4);
        star5Image = rootView.findViewById(R.id.s5);
        lionImage = rootView.findViewById(R.id.lion);
        backImage = rootView.findViewById(R.id.back);
        hintHandImage = rootView.findViewById(R.id.hintHand);
        trolleyLayout = rootView.findViewById(R.id.trolleyLayout);
        soundPlayer = SoundPlayer.getInstance(requireContext());
        // The hint hand and all four options start invisible, and the options are also unclickable
        // and disabled; only the back and lion images get this fragment as click listener.
        hintHandImage.setVisibility(View.INVISIBLE);
        option1Image.setVisibility(View.INVISIBLE);
        option2Image.setVisibility(View.INVISIBLE);
        option3Image.setVisibility(View.INVISIBLE);
        option4Image.setVisibility(View.INVISIBLE);
        backImage.setOnClickListener(this);
        lionImage.setOnClickListener(this);
        option1Image.setClickable(false);
        option2Image.setClickable(false);
        option3Image.setClickable(false);
        option4Image.setClickable(false);
        option1Image.setEnabled(false);
        option2Image.setEnabled(false);
        option3Image.setEnabled(false);
        option4Image.setEnabled(false);
        slideInLayout(trolleyLayout);
        Random random = new Random();
        // nextInt(2) yields 0 or 1, so correctOption is 1 or 2, never 3 or 4.
        correctOption = random.nextInt(2) + 1; // Generates 1 or 2

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // A null token removes every pending callback and message, so no delayed lion or slide-out
        // step runs once the views are gone.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        called = true;
        soundPlayer.release();

    }

    @Override
    public void onPause() {
        called = true;
        paused = true;
        handler.removeCallbacksAndMessages(0);
    }


    @Override
    public void onResume() {
        called = true;
        paused = false;
    }

    public void showNextStar() {
        stepCount++;
        // Covers all five ids but acts only on indices below stepCount. The if-chain tests
        // stepCount, not i, so every passing iteration targets the newest star; e.g. stepCount 3
        // sets stars 1 to 3 to smiley and sparkles and zooms star3Image on each of the three
        // passes.
        for (int i = 0; i < starIds.length; i++) {
            if (i < stepCount) {
                ImageView star = rootView.findViewById(starIds[i]);
                if(stepCount ==1) {
                    sparkleAt(star1Image);
                    star1Image.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.zoom));
                }
                else if(stepCount ==2) {
                    sparkleAt(star2Image);
                    star2Image.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.zoom));
                }
                else if(stepCount ==3) {
                    sparkleAt(star3Image);
                    star3Image.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.zoom));
                }
                else if(stepCount ==4) {
                    sparkleAt(star4Image);
                    star4Image.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.zoom));
                }
                else if(stepCount ==5) {
                    sparkleAt(star5Image);
                    star5Image.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.zoom));
                }
                star.setImageResource(R.drawable.smiley_1);
            }
        }
        playLionAnimation();

        // At the fifth star the counts are recorded under the pu_odd_one2 string and then zeroed;
        // stepCount is not reset here. The SlideOutRunnable kind (0 for the last star, 1
        // otherwise) decides what runs after the 2000 ms delay.
        if (stepCount == 5) {
            feedbackDialog.recordResult(wrongCount, score, getResources().getString(R.string.pu_odd_one2), false);
            score = 0 ; wrongCount = 0;
            soundPlayer.play(R.raw.clap);
            handler.postDelayed(new SlideOutRunnable(this,0),2000);
        }
        else
            handler.postDelayed(new SlideOutRunnable(this,1),2000);
    }

    public void sparkleAt(ImageView icon) {
        ParticleEmitter emitter = new ParticleEmitter(requireActivity(), 100, R.drawable.sparkle, 600);
        emitter.addVelocityRange(0.15f, 0.5f);
        emitter.start(icon,10);
    }


    public void playLionAnimation() {
        lionImage.setImageResource(R.drawable.lion_smile_face);
        // The cast requires lion_smile_face to be an animation-list drawable, or it throws
        // ClassCastException; SwitchRunnable kind 25 gets the same drawable 1500 ms later.
        AnimationDrawable lionImages = (AnimationDrawable) lionImage.getDrawable();
        lionImages.start();
        Runnable doAfter = new SwitchRunnable(25,this,lionImages);
        if (handler != null)
            handler.postDelayed(doAfter, 1500);
    }

    @Override
    public void onStart() {
        called = true;
        paused = true;
        handler.removeCallbacksAndMessages(0);
    }


    public void slideInLayout(ConstraintLayout layout) {
        // Starts 2500 px right of the layout's place and moves to 0 over 2000 ms; fillAfter keeps
        // the end position.
        TranslateAnimation slideIn = new TranslateAnimation(2500f, 0, 0f, 0);
        slideIn.setDuration(2000);
        slideIn.setFillAfter(true);

        layout.startAnimation(slideIn);

        // Setting the listener just after startAnimation still catches the start, because the
        // animation only begins on the next drawn frame; PuzzleAnimationListener kind 1 receives
        // it.
        slideIn.setAnimationListener(new PuzzleAnimationListener(this,1));
    }

    @Override
    public void onClick(View view) {
        // Only a tap on the lion has an effect here: it plays the cheer and restarts the smile
        // animation.
        int id = view.getId();

        if (id == R.id.lion) {
            soundPlayer.play(R.raw.girl_yay);
            playLionAnimation();
        }



    }
}
