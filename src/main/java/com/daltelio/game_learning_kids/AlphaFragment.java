/*
 * Shows one picture item with a name label and hooks its two images up to click and attach
 * listeners. onCreate reads resource ids, sound ids and flags from the arguments bundle held by
 * the base class and gets the shared SoundPlayer, which createView's listeners and playRandomSound
 * rely on. createView inflates the layout, sets the label from a string resource and gives each
 * listener this fragment plus a variant number. getAnimationResId and playRandomSound turn a small
 * integer code into an animation or a sound, and onDestroy releases the player.
 */
package com.daltelio.game_learning_kids;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Random;

public class AlphaFragment extends BaseFragment{
    /**
     * Holds a string resource id, since createView passes it to getString for the name label.
     */
    public int imageName;
    public int imageResourceId;
    public int imageResourceForId;
    public int pos;

    public boolean imageSoundIdFlag;
    public int imageNameSoundId;
    public boolean imageNameSoundIdFlag;
   public int imageSoundId;
    public ImageView imageView;
    public ImageView alphaImageView;
    public SoundPlayer soundPlayer;
    public Random random;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every read falls back to 0 or false when its key is absent. Keys are matched exactly, so
        // the two name-sound keys must be written with the upper-case "ID" spelling used here.
        Bundle bundle = this.arguments;
        bundle.getInt("posInt", 0);
        imageResourceId = bundle.getInt("imageResourceId", 0);
        imageResourceForId = bundle.getInt("imageResourceForId", 0);
        imageSoundIdFlag = bundle.getBoolean("imageSoundIdFlag", false);
        imageSoundId = bundle.getInt("imageSoundId", 0);
        imageNameSoundIdFlag =bundle.getBoolean("imageNameSoundIDFlag", false);
        imageNameSoundId = bundle.getInt("imageNameSoundID", 0);
        imageName = bundle.getInt("imageName", 0);
        bundle.getInt("imageBackgroundColor", 0);
        bundle.getInt("imageRotaion", 0);
        bundle.getInt("imageAlphaRoation", 0);
        bundle.getInt("imageType", 0);
        pos = bundle.getInt("pos", 0);
        // The player fetched here is the one released in onDestroy and used by playRandomSound.
        soundPlayer = SoundPlayer.getInstance(getContext());
        random = new Random();
    }

    @Override
    public final void onDestroy() {
        called = true;
        Runtime.getRuntime().gc();
        // Depends on onCreate having run; otherwise soundPlayer is null and this throws a
        // NullPointerException.
        soundPlayer.release();
    }

    @Override // com.daltelio.game_learning_kids.BaseFragment
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        // Inflated with attachToRoot false, so the returned view is the layout's own root rather
        // than the container.
        View inflate = inflater.inflate(R.layout.alpha_fragment_lay, container, false);
        imageView =  inflate.findViewById(R.id.imageView1);
        alphaImageView =  inflate.findViewById(R.id.imageViewAlpha);

        imageView.addOnAttachStateChangeListener(new AttachStateListener(this, 2));
        ((TextView) inflate.findViewById(R.id.tvAnimalName)).setText(requireContext().getString(this.imageName));
        // Both images share one listener class, told apart by variant 0 for the main image and 1
        // for the alpha image.
        imageView.setOnClickListener(new QuestionClickListener(this, 0));
        alphaImageView.setOnClickListener(new QuestionClickListener(this, 1));
        return inflate;

    }

    /**
     * Codes 1 to 9 each pick a distinct animation, and any other code, including 0, 10 or a
     * negative number, falls through to zoom_in. For example 4 gives fade_in and 12 gives zoom_in.
     */
    public final int getAnimationResId(int i) {
        switch (i) {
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

    /**
     * Codes 1 to 10 each play one sound effect through the shared player. Any other code plays
     * nothing, because the switch has no default branch.
     */
    public final void playRandomSound(int i) {
        SoundPlayer soundPlayer = this.soundPlayer;

        switch (i) {
            case 1:
                soundPlayer.play(R.raw.random_comical);

                break;
            case 2:
                soundPlayer.play(R.raw.random_anim_boing);
                break;
            case 3:
           soundPlayer.play(R.raw.random_sticky);
                break;
            case 4:
                soundPlayer.play(R.raw.random_effect_sparkle);
                break;
            case 5:
                soundPlayer.play(R.raw.random_gone);

                break;
            case 6:
                soundPlayer.play(R.raw.random_peeking);

                break;
            case 7:
                soundPlayer.play(R.raw.random_whish);
                break;
            case 8:
              soundPlayer.play(R.raw.random_squeaky_pop);
                break;
            case 9:
                soundPlayer.play(R.raw.random_whiparound);
                break;
            case 10:
                soundPlayer.play(R.raw.random_twitch);
                break;
        }
    }

}
