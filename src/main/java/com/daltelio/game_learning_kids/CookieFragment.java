/*
 * Runs one cookie-feeding page of the phonics game. onCreateView wires up the views and puts the
 * first current letter from the hosting AlphabetPhonic2Activity on all four labels. It then
 * compares that letter with targetLetter to decide whether a looping hint hand shows. Tapping the
 * cookie hides the hint, plays a chewing sound and schedules a CookieAnimationRunnable; tapping
 * the dog plays its sound and animation. Delayed steps share one Handler, which is cleared on
 * destroy, and pausing or stopping the page silences the SoundPlayer.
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
import android.widget.TextView;

import com.daltelio.game_learning_kids.alphabets.phonic2.AlphabetPhonic2Activity;

import java.util.ArrayList;

public class CookieFragment extends BaseFragment implements View.OnClickListener {

    public GameCallback helper;
    public ImageView cookieView;
    // Store rootView
    public View rootView;
    public TextView letterText1, letterText2, letterText3, letterText4;
    public ImageView dogView;
    public ImageView objCookieView;
    public ArrayList alphabetList = new ArrayList<>();
    public SoundPlayer soundPlayer;
    public ImageView hintHandView;
    public final String targetLetter = "D";
    /**
     * Bite images for hintIndex 1, 2 and 3, read at index hintIndex - 1.
     */
    public final int[] cookieDrawables = {R.drawable.cookie_2, R.drawable.cookie_3, R.drawable.cookie_4};
    /**
     * Count of letters eaten; updateProgressViews hides that many labels, starting from the first.
     */
    public int hintIndex = 0;
    /**
     * Created with the fragment on the constructing thread's Looper; every delayed step here is
     * posted to it so onDestroy can drop them all at once.
     */
    public final Handler handler = new Handler();

    public CookieFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflate the layout for this fragment

        rootView = inflater.inflate(R.layout.fragment_cookie, container,false);
        // Any failure while wiring the views, such as a host that is not AlphabetPhonic2Activity
        // or an empty letter list, is printed, and the partly set-up view is still returned.
        try {
            // Initialize ImageView after inflating the layout
            cookieView = rootView.findViewById(R.id.cookie1);
            letterText1 = rootView.findViewById(R.id.alpha1);
            letterText2 = rootView.findViewById(R.id.alpha2);
            letterText3 = rootView.findViewById(R.id.alpha3);
            letterText4 = rootView.findViewById(R.id.alpha4);
            objCookieView = rootView.findViewById(R.id.objCookie);
            dogView = rootView.findViewById(R.id.dog);
            hintHandView = rootView.findViewById(R.id.hintHand);
            hintHandView.setVisibility(View.INVISIBLE);
            // Set click listeners
            cookieView.setOnClickListener(this);
            dogView.setOnClickListener(this);
            soundPlayer = SoundPlayer.getInstance(getContext());

            // The host must be AlphabetPhonic2Activity, and only entry 0 of its current letters is
            // used.
            AlphabetPhonic2Activity activity = (AlphabetPhonic2Activity) getActivity();
            alphabetList = activity.getCurrentLetters();
            letterText1.setText(((LevelProgress) alphabetList.get(0)).label);
            letterText2.setText(((LevelProgress) alphabetList.get(0)).label);
            letterText3.setText(((LevelProgress) alphabetList.get(0)).label);
            letterText4.setText(((LevelProgress) alphabetList.get(0)).label);
            objCookieView.setImageResource(((LevelProgress) alphabetList.get(0)).stars);

            if (targetLetter == ((LevelProgress) alphabetList.get(0)).label) {
                hintHandView.setVisibility(View.VISIBLE);
                // Start looping animation
                TranslateAnimation sheepAnimation = new TranslateAnimation(
                        0, 0, 0, 0);
                sheepAnimation.setDuration(1000);
                sheepAnimation.setRepeatMode(Animation.INFINITE);
                sheepAnimation.setRepeatCount(Animation.INFINITE);
                hintHandView.startAnimation(sheepAnimation);
                sheepAnimation.setRepeatCount(Animation.INFINITE);
                sheepAnimation.setAnimationListener(new ListenerAdapter(this, 4));
            } else {
                // Otherwise the hand stays hidden and any earlier animation on it is cleared.
                hintHandView.setVisibility(View.INVISIBLE);
                hintHandView.clearAnimation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = arguments;
        if (bundle != null) {
            bundle.getString("param1");
            arguments.getString("param2");
        }
    }

    @Override
    public void onPause() {
        paused = true;
        soundPlayer.stop();
    }

    @Override
    public void onStop() {
        paused = true;
        soundPlayer.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending steps would otherwise run on the page after it has gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cookie1) {
            // The hint hand is only shown until the first cookie tap.
            if (hintHandView.getVisibility() == View.VISIBLE) {
                // Stop animation if running
                hintHandView.clearAnimation();
                hintHandView.setVisibility(View.INVISIBLE);
            }
            soundPlayer.play(R.raw.chewing_food);
            // The cookie step runs 600 ms after the chewing sound starts, on the shared handler.
            handler.postDelayed(new CookieAnimationRunnable(this, 0), 600);
        } else if (id == R.id.dog) {
            // Any sound still playing is stopped first, so the dog sound is not layered over it.
            soundPlayer.stop();
            soundPlayer.play(R.raw.dog_anim);
            dogView.setImageResource(R.drawable.cookie_happy);
            startDogAnimation();
        }
    }

    /**
     * Shows how far the cookie is eaten: the letters already eaten are hidden, the others shown,
     * and the cookie shows the bite of the last hint given.
     */
    public final void updateProgressViews() {
        TextView[] letterTexts = {letterText1, letterText2, letterText3, letterText4};
        for (int i = 0; i < letterTexts.length; i++) {
            letterTexts[i].setVisibility(i < hintIndex ? View.INVISIBLE : View.VISIBLE);
        }
        // Example: hintIndex 2 hides labels 0 and 1 and shows cookie_3. hintIndex 0 shows every
        // label and hintIndex 4 hides them all, and in both of these cases the cookie image is
        // left unchanged.
        if (hintIndex > 0 && hintIndex <= cookieDrawables.length) {
            cookieView.setImageResource(cookieDrawables[hintIndex - 1]);
        }
    }

    public final void startDogAnimation() {
        dogView.setImageResource(R.drawable.dog_happy);
        // dog_happy must be an animation drawable, or this cast throws.
        AnimationDrawable animationDrawable = (AnimationDrawable) dogView.getDrawable();
        animationDrawable.start();

        // AnimationStartTask kind 7 receives the running drawable and runs one second later on the
        // shared handler.
        Runnable stopRunnable = new AnimationStartTask(7, this, animationDrawable);

        if (handler != null) {
            handler.postDelayed(stopRunnable, 1000);
        }
    }

}
