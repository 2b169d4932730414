/*
 * A fragment page that shows a pair of images with a text label and plays sounds when they are
 * tapped. onCreate reads the image, sound and label ids from the fragment arguments. onCreateView
 * then inflates the layout, places the two images according to pos and gives each of the three
 * image views an ImageClickListener, told apart by index 0, 1 or 2. playRandomSound and
 * getAnimationRes map small numbers to sound and animation resources.
 */
package com.daltelio.game_learning_kids;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Random;

public class ImageFragment extends BaseFragment {
    public int imageNameSoundId;
    public ImageView imageView;
    public SoundPlayer soundPlayer;
    public Random random;
    public ImageView alphaImageView;
    public ImageView girlImageView;
    public int imageResourceId;
    public int imageResourceForId;
    public int soundIdnew;
    public int imageName;
    public int pos;
    public boolean imageNameSoundIdFlag;
    public boolean soundPlayerIdnewFlag;

    public ImageFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // arguments must be set before onCreate; missing keys fall back to 0 or false.
        Bundle args = this.arguments;
        args.getInt("posInt", 0);
        this.imageResourceId = args.getInt("imageResourceId", 0);
        this.imageResourceForId = args.getInt("imageResourceForId", 0);
        // The key "imageSoundIdFlag" fills soundPlayerIdnewFlag, and "imageSoundId" fills
        // soundIdnew.
        this.soundPlayerIdnewFlag = args.getBoolean("imageSoundIdFlag", false);
        this.soundIdnew = args.getInt("imageSoundId", 0);
        this.imageNameSoundIdFlag = args.getBoolean("imageNameSoundIDFlag", false);
        this.imageNameSoundId = args.getInt("imageNameSoundID", 0);
        this.imageName = args.getInt("imageName", 0);
        args.getInt("imageBackgroundColor", 0);
        args.getInt("imageRotaion", 0);
        args.getInt("imageAlphaRoation", 0);
        args.getInt("imageType", 0);
        this.pos = args.getInt("pos", 0);
        this.random = new Random();
        // The player obtained here is released in onDestroy.
        this.soundPlayer = SoundPlayer.getInstance(requireContext());
    }

    @Override
    public final void onDestroy() {
        this.called = true;
        Runtime.getRuntime().gc();
        this.soundPlayer.release();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the view comes back unattached and the fragment host adds it
        // to container.
        View viewInflate = inflater.inflate(R.layout.my_image_fragment, container, false);
        this.girlImageView = viewInflate.findViewById(R.id.imageViewgirl);
        this.imageView = viewInflate.findViewById(R.id.imageView1);
        this.alphaImageView = viewInflate.findViewById(R.id.imageViewAlpha);
        // pos 1 shows imageResourceId in imageView and imageResourceForId in alphaImageView. Any
        // other pos, including the default 0, swaps them.
        if (this.pos == 1) {
            this.imageView.setImageResource(this.imageResourceId);
            this.alphaImageView.setImageResource(this.imageResourceForId);
        } else {
            this.imageView.setImageResource(this.imageResourceForId);
            this.alphaImageView.setImageResource(this.imageResourceId);
        }
        TextView txtAnimalName = viewInflate.findViewById(R.id.tvAnimalName);
        // imageName is a string resource id; the default 0 from missing arguments makes getString
        // throw Resources.NotFoundException.
        txtAnimalName.setText(requireResources().getString(this.imageName));
        this.girlImageView.setOnClickListener(new ImageClickListener(this, 0));
        this.imageView.setOnClickListener(new ImageClickListener(this, 1));
        this.alphaImageView.setOnClickListener(new ImageClickListener(this, 2));
        return viewInflate;
    }

    /**
     * Values 1 to 10 each play one sound; any other value plays nothing.
     */
    public final void playRandomSound(int iChooseItem) {
        switch (iChooseItem) {
            case 1:
                this.soundPlayer.play(R.raw.random_comical);
                break;
            case 2:
                this.soundPlayer.play(R.raw.random_anim_boing);
                break;
            case 3:
                this.soundPlayer.play(R.raw.random_sticky);
                break;
            case 4:
                this.soundPlayer.play(R.raw.random_effect_sparkle);
                break;
            case 5:
                this.soundPlayer.play(R.raw.random_gone);
                break;
            case 6:
                this.soundPlayer.play(R.raw.random_peeking);
                break;
            case 7:
                this.soundPlayer.play(R.raw.random_whish);
                break;
            case 8:
                this.soundPlayer.play(R.raw.random_squeaky_pop);
                break;
            case 9:
                this.soundPlayer.play(R.raw.random_whiparound);
                break;
            case 10:
                this.soundPlayer.play(R.raw.random_twitch);
                break;
        }
    }

    /**
     * Values 1 to 9 map to their own animations; every other value, such as 0 or 10, gives
     * zoom_in.
     */
    public final int getAnimationRes(int i) {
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
}
