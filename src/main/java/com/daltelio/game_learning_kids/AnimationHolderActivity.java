/*
 * A fragment screen with four letter balloons, a body image, a giraffe and a hint hand.
 * onCreateView inflates the layout, registers this class as the click listener, and fills every
 * letter text and the body image from the first item of the host activity's current letters. Each
 * letter press plays that item's score sound and posts a task to the shared handler 600 ms later.
 * When stepCount equals 4, shakeAndAdvance animates the giraffe and body, plays the attempts sound
 * and posts the next step.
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
import android.widget.TextView;

import com.daltelio.game_learning_kids.alphabets.phonic2.AlphabetPhonic2Activity;

import java.util.ArrayList;

public class AnimationHolderActivity extends BaseFragment implements View.OnClickListener {

    public ImageView firstBalloon;
    public ImageView secondBalloon;
    public ImageView thirdBalloon;
    public ImageView fourthBalloon;
    public ImageView bodyView;
    public ImageView giraffeView;
    public TextView alphaText1;
    public TextView alphaText2;
    public TextView alphaText3;
    public TextView alphaText4;
    public ImageView hintHandView;
    public View rootView;
    /**
     * Starts as an empty list so it is not null before onCreateView, which replaces it with the
     * host activity's list.
     */
    public ArrayList<LevelProgress> letterItems = new ArrayList<>();
    public SoundPlayer soundPlayer;
    public GameCallback audioHelper;
    /**
     * Used as a list index, so every sound played here comes from the first letter item.
     */
    public static final int DEFAULT_STATE = 0;
    /**
     * The no-argument Handler is bound to the looper of the thread that constructs the fragment,
     * and all delayed tasks run there.
     */
    public final Handler handler = new Handler();
    /**
     * shakeAndAdvance acts only when this equals exactly 4.
     */
    public int stepCount = 0;
    /**
     * The hint hand is shown only when the first letter's label equals this value.
     */
    public final String targetLetter = "B";

    // Required empty public constructor
    public AnimationHolderActivity() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_ballon, container, false);
        firstBalloon = rootView.findViewById(R.id.ballon1);
        secondBalloon = rootView.findViewById(R.id.ballon2);
        thirdBalloon = rootView.findViewById(R.id.ballon3);
        fourthBalloon = rootView.findViewById(R.id.ballon4);

        bodyView = rootView.findViewById(R.id.body);
        giraffeView = rootView.findViewById(R.id.ele);

        alphaText1 = rootView.findViewById(R.id.alpha1);
        alphaText2 = rootView.findViewById(R.id.alpha2);
        alphaText3 = rootView.findViewById(R.id.alpha3);
        alphaText4 = rootView.findViewById(R.id.alpha4);
        hintHandView = rootView.findViewById(R.id.hintHand);

        firstBalloon.setOnClickListener(this);
        secondBalloon.setOnClickListener(this);
        thirdBalloon.setOnClickListener(this);
        fourthBalloon.setOnClickListener(this);
        giraffeView.setOnClickListener(this);

        alphaText1.setOnClickListener(this);
        alphaText2.setOnClickListener(this);
        alphaText3.setOnClickListener(this);
        alphaText4.setOnClickListener(this);

        // The cast fails if the host is not an AlphabetPhonic2Activity, and get(0) throws on an
        // empty list. Any such exception is printed and swallowed, so later fields stay unset
        // while the view is still returned.
        try {
            AlphabetPhonic2Activity activity = (AlphabetPhonic2Activity) getActivity();
            letterItems = activity.getCurrentLetters();
            soundPlayer = SoundPlayer.get(getContext());
            alphaText1.setText(letterItems.get(0).label);
            alphaText2.setText(letterItems.get(0).label);
            alphaText3.setText(letterItems.get(0).label);
            alphaText4.setText(letterItems.get(0).label);
            bodyView.setImageResource(letterItems.get(0).stars);

            // For example, a first label of "B" shows the hand with a repeating 1000 ms animation,
            // and any other label hides it and clears its animation.
            if (targetLetter.equals(letterItems.get(0).label)) {
                hintHandView.setVisibility(View.VISIBLE);
                TranslateAnimation anim = new TranslateAnimation(0, 0, 0, 0);
                anim.setDuration(1000);
                anim.setRepeatMode(TranslateAnimation.INFINITE);
                anim.setRepeatCount(TranslateAnimation.INFINITE);
                hintHandView.startAnimation(anim);
                anim.setRepeatCount(TranslateAnimation.INFINITE);
                anim.setAnimationListener(new ActivityAnimationListener(this, 3));
            } else {
                hintHandView.setVisibility(View.INVISIBLE);
                hintHandView.clearAnimation();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return rootView;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }
    @Override
    public final void onPause() {
        // paused is an inherited flag; the sound player is stopped as the fragment pauses.
        paused = true;
        soundPlayer.stop();
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // Each letter press hides the hint, disables the pressed view so it cannot fire again,
            // plays the first item's score sound, and schedules a follow-up task 600 ms later.
            case R.id.alpha1:
                hideHintHand();
                v.setEnabled(false);
                soundPlayer.play(letterItems.get(DEFAULT_STATE).score);
                // alpha1 posts an AnimationStartTask with code 6 and the pressed view, while
                // alpha2 to alpha4 post a DelayedStepTask with index 1, 2 or 3.
                handler.postDelayed(new AnimationStartTask(6, this, v), 600);
                break;
            case R.id.alpha2:
                hideHintHand();
                v.setEnabled(false);
                soundPlayer.play(letterItems.get(DEFAULT_STATE).score);
                handler.postDelayed(new DelayedStepTask(this,1), 600);
                break;
            case R.id.alpha3:
                hideHintHand();
                v.setEnabled(false);
                soundPlayer.play(letterItems.get(DEFAULT_STATE).score);
                handler.postDelayed(new DelayedStepTask(this,2), 600);
                break;
            case R.id.alpha4:
                hideHintHand();
                soundPlayer.play(letterItems.get(DEFAULT_STATE).score);
                v.setEnabled(false);
                handler.postDelayed(new DelayedStepTask(this,3), 600);
                break;

            case R.id.ele:
                // Any playing sound is stopped first, so the giraffe sound does not overlap it.
                soundPlayer.stop();
                soundPlayer.play(R.raw.giraffe_anim);
                startGiraffeAnimation();
                break;
        }
    }

    /**
     * Swaps in the giraffe frame drawable, starts it, and posts an AnimationStartTask with code 5
     * and the running drawable 1500 ms later.
     */
    public final void startGiraffeAnimation() {

        this.giraffeView.setImageResource(R.drawable.sudo_girref_hii);
        // The cast needs the resource to be an animation-list drawable, otherwise it throws
        // ClassCastException.
        final AnimationDrawable anim = (AnimationDrawable) this.giraffeView.getDrawable();
        anim.start();
        final Handler h = this.handler;
        final AnimationStartTask task = new AnimationStartTask(5, this, anim);
        if (h != null) {
            h.postDelayed(task, 1500);
        }
    }

    public final void hideHintHand() {
        if (hintHandView.getVisibility()== View.VISIBLE) {
            hintHandView.clearAnimation();
            hintHandView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Static variant of startGiraffeAnimation that posts an AnimationStopTask2 with the running
     * drawable and DEFAULT_STATE after 1500 ms.
     */
    public static void animateGiraffe(AnimationHolderActivity holder) {

        holder.giraffeView.setImageResource(R.drawable.sudo_girref_hii);
        final AnimationDrawable anim = (AnimationDrawable) holder.giraffeView.getDrawable();
        anim.start();
        Runnable task = new AnimationStopTask2(anim, AnimationHolderActivity.DEFAULT_STATE);
        final Handler h = holder.handler;
        if (h != null) {
            h.postDelayed(task, 1500);
        }
    }

    /**
     * Does nothing unless stepCount is 4. It then blocks further giraffe clicks, runs the giraffe
     * and shake_zoom animations, and plays the attempts sound. A DelayedStepTask with index 0
     * follows 2000 ms later, and a NullPointerException along the way is printed and swallowed.
     */
    public static void shakeAndAdvance(AnimationHolderActivity holder) {

        if (holder.stepCount == 4) {
            try {
                holder.giraffeView.setClickable(false);
                holder.startGiraffeAnimation();
                final Animation anim = AnimationUtils.loadAnimation(holder.getContext(), R.anim.shake_zoom);
                holder.bodyView.startAnimation(anim);

                holder.soundPlayer.play(holder.letterItems.get(DEFAULT_STATE).attempts);
                holder.handler.postDelayed(new DelayedStepTask(holder, 0), 2000);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }
}
