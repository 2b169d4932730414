/*
 * Shows one vehicle picture with a randomly chosen kid image beside it and wires their taps.
 * onCreate reads the picture and sound settings from the fragment's arguments and creates the
 * sound player. buildView then shows the picture and picks one of five kid images. Taps on the
 * picture are enabled only once enableInteraction runs, and releaseResources frees the sound
 * player.
 */
package com.daltelio.game_learning_kids;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.Random;

public class VehicleImageFragment extends BaseFragment implements View.OnClickListener {
    public SoundPlayer store;
    public int imageSoundId;
    public int imageResourceId;
    public ImageView imageView;
    public int imageNameSoundId;
    public boolean imageSoundFlag;
    public Random random;
    public ImageView kidView;

    public VehicleImageFragment() {
        // Required empty public constructor
    }

    @Override
    public View buildView(LayoutInflater inflater, ViewGroup container) {

        View view = inflater.inflate(R.layout.fragment_my_image_fragment_vehicles, container, false);
        imageView = view.findViewById(R.id.imageView1);
        // imageResourceId is read in onCreate, so buildView must run after it; a missing argument
        // gives 0.
        imageView.setImageResource(imageResourceId);

        // get a random kid image and start it
        int kidNumber = new Random().nextInt(5) + 1;
        IntPair9 kidData;
        if (kidNumber == 1)
            kidData = new IntPair9(R.raw.boy_hi, R.drawable.kid_1);
        else if (kidNumber == 2)
            kidData = new IntPair9(R.raw.girl_wow, R.drawable.kid_5);
        else if (kidNumber == 3)
            kidData = new IntPair9(R.raw.girl_wow, R.drawable.kid_6);
        else if (kidNumber == 4)
            kidData = new IntPair9(R.raw.girl_yay, R.drawable.kid_5);
        else if (kidNumber == 5)
            kidData = new IntPair9(R.raw.yourbest, R.drawable.kid_6);
        else // fallback
            kidData = new IntPair9(R.raw.boy_hello, R.drawable.kid_1);
        // start
        kidView = view.findViewById(R.id.kid);
        // Only the image half of the pair is used here; the kid's tap is handled by listener mode
        // 1.
        kidView.setImageResource(kidData.second);
        kidView.setOnClickListener(new RandomAnimationClickListener(this, 1));

        return view;
    }

    @Override
    public void enableInteraction() {
        interactive = true;
        // Picture taps use mode 0 of the same listener class that handles the kid with mode 1.
        imageView.setOnClickListener(new RandomAnimationClickListener(this, 0));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every argument falls back to 0 or false when absent, so a missing image gives resource
        // 0.
        int pos = args.getInt("posInt", 0);
        imageResourceId = args.getInt("imageResourceId", 0);
        imageSoundFlag = args.getBoolean("imageSoundIdFlag", false);
        imageSoundId = args.getInt("imageSoundId", 0);
        boolean imageNameSoundFlag = args.getBoolean("imageNameSoundIDFlag", false);
        imageNameSoundId = args.getInt("imageNameSoundID", 0);
        int imageNameId = args.getInt("imageName", 0);
        int imageBackgroundColor = args.getInt("imageBackgroundColor", 0);
        int imageType = args.getInt("imageType", 0);
        // init for on click and general use
        random = new Random();

        // The player is created here, so releaseResources must only run after onCreate.
        store = SoundPlayer.create(getAppContext());

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void releaseResources() {
        interactive = true;
        // Requests a garbage collection before releasing the player created in onCreate.
        Runtime.getRuntime().gc();
        store.release();
    }
}
