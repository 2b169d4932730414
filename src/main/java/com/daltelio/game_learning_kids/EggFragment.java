/*
 * Shows an egg labelled with the first letter that the hosting AlphabetPhonic2Activity supplies.
 * Tapping the letter hides the hint hand and posts an EggHatchTask after 200 ms. Tapping the bunny
 * restarts the rabbit sound and plays a jump frame animation, which an AnimationStopper ends after
 * 1.5 s. Both taps go through one shared Handler and the shared SoundPlayer, and pausing the
 * fragment stops the sound.
 */
package com.daltelio.game_learning_kids;

import android.app.AlertDialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltelio.game_learning_kids.alphabets.phonic2.AlphabetPhonic2Activity;

import java.util.ArrayList;

public class EggFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Replaced in onCreateView by the host activity's list, whose elements are cast to
     * LevelProgress wherever they are read.
     */
    public ArrayList alphabetList = new ArrayList();

    public ImageView eggOutlineImage;
    public ImageView crack1Image;
    public ImageView crack2Image;
    public ImageView hintHandImage;
    public ImageView eggImage;
    public ImageView objectImage;
    public ImageView bunnyImage;
    public ImageView p1Image;
    public ImageView p2Image;
    public ImageView p3Image;
    public ImageView p4Image;
    public TextView alphaText;
    public SoundPlayer soundPlayer;
    public GameCallback helper;
    public int hatchProgress;

    public final int[] crackImages;
    public final String targetLetter;
    public final int[] starImages;
    public View eggView;
    public final Handler handler;

    public EggFragment() {
        // Five crack frames in order, from the first crack to the fifth.
        this.crackImages = new int[]{R.drawable.crack_1, R.drawable.crack_2, R.drawable.crack_3, R.drawable.crack_4, R.drawable.egg_crack5};
        this.targetLetter = "C";
        this.handler = new Handler();
        this.hatchProgress = 0;
        this.starImages = new int[]{R.drawable.star_1, R.drawable.star_2, R.drawable.star_3, R.drawable.star_4};
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        if (this.arguments != null) {
            this.arguments.getString("param1");
            this.arguments.getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        eggView = inflater.inflate(R.layout.fragment_egg, container, false);
        eggImage = eggView.findViewById(R.id.egg);
        crack1Image = eggView.findViewById(R.id.crack1);
        crack2Image = eggView.findViewById(R.id.crack2);
        p1Image = eggView.findViewById(R.id.p1);
        p2Image = eggView.findViewById(R.id.p2);
        p3Image = eggView.findViewById(R.id.p3);
        p4Image = eggView.findViewById(R.id.p4);
        eggOutlineImage = eggView.findViewById(R.id.eggoutline);
        alphaText = eggView.findViewById(R.id.alpha1);
        objectImage = eggView.findViewById(R.id.object);
        bunnyImage = eggView.findViewById(R.id.bunny);
        hintHandImage = eggView.findViewById(R.id.hintHand);
        hintHandImage.setVisibility(View.GONE);
       // A shared instance, so the stop() calls here also cut off sound started elsewhere through
       // the same player.
       soundPlayer = SoundPlayer.getInstance(this.getContext());
        bunnyImage.setOnClickListener(this);
        crack1Image.setOnClickListener(this);
        crack2Image.setOnClickListener(this);
        alphaText.setOnClickListener(this);
        new AlertDialog.Builder(this.getContext());
        // The host must be an AlphabetPhonic2Activity, or this cast throws ClassCastException.
        alphabetList = ((AlphabetPhonic2Activity) getActivity()).getCurrentLetters();
        // With an empty list, the default layout content stays on screen and the hint hand stays
        // GONE.
        if (alphabetList.size() > 0) {
            alphaText.setText(((LevelProgress) alphabetList.get(0)).label);
            eggImage.setColorFilter(this.getResources().getColor(R.color.colorPink));
            eggOutlineImage.setColorFilter(this.getResources().getColor(R.color.colorSide));
            objectImage.setImageResource(((LevelProgress) alphabetList.get(0)).stars);
            String label = ((LevelProgress) alphabetList.get(0)).label;
            // == compares references, so the hint shows only when label is the very same String
            // object as the literal "C"; an equal string built at runtime takes the else branch.
            if (targetLetter == label) {
                hintHandImage.setVisibility(View.VISIBLE);
                TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f, 0.0f, 0.0f);
                // The animation runs for 1000 ms, and the repeat count of -1 set below is
                // Animation.INFINITE, so the hand loops until clearAnimation() is called.
                AnimationHelper2.configure(animation, 1000L, -1, -1);
                hintHandImage.startAnimation(animation);
                animation.setRepeatCount(-1);
                animation.setAnimationListener(new ActivityAnimationListener(this, 5));
            } else {
                // INVISIBLE keeps the hand's layout space, unlike the GONE set before the list is
                // read.
                hintHandImage.setVisibility(View.INVISIBLE);
                hintHandImage.clearAnimation();
            }
        }
        return eggView;
    }

    @Override
    public final void onPause() {
        // Sets the base class's paused flag before stopping the sound.
        super.paused = true;
        soundPlayer.stop();
    }

    @Override
    public final void onClick(View eggView2) {

        // Only the letter and the bunny get a branch; taps on crack1 or crack2 reach this method
        // but match neither check.
        if (eggView2.getId() == R.id.alpha1) {
            if (hintHandImage.getVisibility() == View.VISIBLE) {
                hintHandImage.clearAnimation();
                hintHandImage.setVisibility(View.INVISIBLE);
            }
            // The hatch step is posted 200 ms later on the shared handler rather than run inside
            // the click.
            handler.postDelayed(new EggHatchTask(this, 0), 200L);
        } else if (eggView2.getId() == R.id.bunny) {
            // Stopping first keeps the rabbit sound from being layered over whatever the player
            // was already playing.
            soundPlayer.stop();
            soundPlayer.play(R.raw.rabbit_anim);
            hopBunny();
        }
    }
    public final void hopBunny() {
        bunnyImage.setImageResource(R.drawable.bunnyjump);
        // The bunnyjump drawable must be an animation list, or this cast throws
        // ClassCastException.
        AnimationDrawable animationDrawable = (AnimationDrawable) bunnyImage.getDrawable();
        animationDrawable.start();
        final AnimationStopper runnable = new AnimationStopper(animationDrawable, 1);
        if (handler != null) {
            handler.postDelayed(runnable, 1500L);
        }
    }

}
