/*
 * Shows one picture card and a randomly chosen kid picture. onCreate must run first: it reads the
 * image, sound and name values from the arguments bundle and gets the SoundPlayer. onCreateView
 * then fills the views from those fields. onResume attaches the click handler to the main image.
 * onDestroy releases the player obtained in onCreate.
 */
package com.daltelio.game_learning_kids;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Random;

public class CommunityHelperImageFragment extends BaseFragment implements View.OnClickListener {

    /**
     * String resource id for the caption; 0 means the caption comes from the "imageNameText"
     * argument instead.
     */
    public int animalNameInt;
    public ImageView imageView;
    public SoundPlayer audioPlayer;
    public Random random;
    public ImageView kidImageView;
    /**
     * Stays 0 when the "imageResourceId" argument is absent, because getInt falls back to its
     * default.
     */
    public int imageResourceId;
    public int soundResId;
    public int nameSoundResId;
    /**
     * Read from "hasSound", defaulting to false when the key is missing.
     */
    public boolean hasSound;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.my_image_fragment2, container, false);
        this.imageView = view.findViewById(R.id.imageView1);
        this.imageView.setImageResource(this.imageResourceId);
        // Community helper cards carry their name as text ("imageNameText") and no string id.
        ((TextView) view.findViewById(R.id.tvAnimalName)).setText(this.animalNameInt != 0 ? getResources().getString(this.animalNameInt) : this.arguments.getString("imageNameText"));
        // Draws a value from 1 to 5, and each value picks a sound and drawable pair. For example,
        // 2 gives girl_yay with kid5_nogift, and only the drawable part is applied to the view
        // below.
        int rand = new Random().nextInt(5) + 1;
        IntPair9 kid;
        if (rand == 1) {
            kid = new IntPair9(R.raw.yourbest, R.drawable.kid1_nogift);
        } else if (rand == 2) {
            kid = new IntPair9(R.raw.girl_yay, R.drawable.kid5_nogift);
        } else if (rand == 3) {
            kid = new IntPair9(R.raw.girl_wow, R.drawable.kid3_nogift);
        } else if (rand == 4) {
            kid = new IntPair9(R.raw.girl_yay, R.drawable.kid1_nogift);
        } else if (rand == 5) {
            kid = new IntPair9(R.raw.yourbest, R.drawable.kid3_nogift);
        } else {
            kid = new IntPair9(R.raw.girl_wow, R.drawable.kid5_nogift);
        }
        kidImageView = view.findViewById(R.id.kid);
        kidImageView.setImageResource(kid.second);
        // The kid picture's clicks go through a listener built with this fragment and code 14, not
        // through this class's own empty onClick.
        kidImageView.setOnClickListener(new DispatchClickListener(this, 14));
        return view;
    }


    @Override
    public final void onResume() {
        this.calledSuper = true;
        // Attached on every resume, so each resume replaces the image listener set on the previous
        // one.
        this.imageView.setOnClickListener(new IndexedClickListener(this, 12));
    }

    @Override
    public final void onClick(View view) {

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.arguments.getInt("posInt", 0);
        this.imageResourceId = this.arguments.getInt("imageResourceId", 0);
        this.hasSound = this.arguments.getBoolean("hasSound", false);
        this.soundResId = this.arguments.getInt("imageSoundId", 0);
        this.arguments.getBoolean("imageNameSoundIDFlag", false);
        this.nameSoundResId = this.arguments.getInt("imageNameSoundID", 0);
        this.animalNameInt = this.arguments.getInt("imageName", 0);
        this.arguments.getInt("imageBackgroundColor", 0);
        this.arguments.getInt("imageType", 0);
        this.random = new Random();
        // Held for the fragment's lifetime and released in onDestroy, so later code must not use
        // it after that point.
        this.audioPlayer = SoundPlayer.getInstance(getContext());
    }

    @Override
    public final void onDestroy() {
        this.calledSuper = true;
        Runtime.getRuntime().gc();
        // Relies on onCreate having set audioPlayer; if onCreate never ran, this line throws a
        // NullPointerException.
        this.audioPlayer.release();
    }
}
