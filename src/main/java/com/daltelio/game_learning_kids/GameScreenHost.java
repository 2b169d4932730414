package com.daltelio.game_learning_kids;

import android.widget.ImageView;

import java.util.Random;

/**
 * A game page with a girl in the middle and a picture on each side; taps animate them
 * (AnimationClickListener). A side picture plays either the random effect paired with its
 * animation, or, when its flag is set, one of the page's own sounds A and B (swapIndex picks which).
 */
public abstract class GameScreenHost extends BaseFragment {
    public SoundPlayer soundPlayer;
    public final Random random = new Random();
    public ImageView girlImage;
    public ImageView leftImage;
    public ImageView rightImage;
    public boolean useAltSound;
    public boolean useMainSound;
    public int swapIndex;
    public int soundA;
    public int soundB;

    /** The animation of choice 1 to 9 (any other choice zooms in). */
    public int getAnimationResource(int choice) {
        switch (choice) {
            case 1:
                return R.anim.bounce;
            case 2:
                return R.anim.clockwise;
            case 3:
                return R.anim.clockwise2;
            case 4:
                return R.anim.fade_in;
            case 5:
                return R.anim.move;
            case 6:
                return R.anim.scale;
            case 7:
                return R.anim.shake;
            case 8:
                return R.anim.shake1;
            case 9:
                return R.anim.slide_down;
            default:
                return R.anim.zoom_in;
        }
    }

    /** Plays the effect paired with animation choice 1 to 9. */
    public void playSound(int choice) {
        switch (choice) {
            case 1:
                this.soundPlayer.play(R.raw.random_comical);
                return;
            case 2:
                this.soundPlayer.play(R.raw.random_anim_boing);
                return;
            case 3:
                this.soundPlayer.play(R.raw.random_sticky);
                return;
            case 4:
                this.soundPlayer.play(R.raw.random_effect_sparkle);
                return;
            case 5:
                this.soundPlayer.play(R.raw.random_gone);
                return;
            case 6:
                this.soundPlayer.play(R.raw.random_peeking);
                return;
            case 7:
                this.soundPlayer.play(R.raw.random_whish);
                return;
            case 8:
                this.soundPlayer.play(R.raw.random_squeaky_pop);
                return;
            default:
                this.soundPlayer.play(R.raw.random_whiparound);
        }
    }
}
