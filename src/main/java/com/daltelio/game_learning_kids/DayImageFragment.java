/*
 * Shows a picture chosen by the fragment arguments, plus a randomly picked kid picture whose click
 * listener also gets a matching raw sound. onCreate reads imageResourceId and the image sound
 * settings from the arguments, gets the shared SoundPlayer and sets up the subscription prefs.
 * onCreateView then inflates the layout and fills both images, onStart attaches the click router
 * to the main image, and onDestroy releases the player. onCreate must run before onCreateView,
 * since the main image is filled from imageResourceId.
 */
package com.daltelio.game_learning_kids;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.Random;

public class DayImageFragment extends BaseFragment implements View.OnClickListener {
    public ImageView mainImageView, kidImage;
    public boolean imageSoundIdFlag;
    public int imageResourceId, imageSoundId;
    public SoundPlayer helper;
    public Random random;
    /**
     * Built in onCreate only when it is still null, so an instance assigned before onCreate is
     * kept rather than replaced.
     */
    public ItemMapper subscriptionPrefs;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.fragment_my_image_fragment_days, container, false);
        mainImageView = rootView.findViewById(R.id.imageView1);
        mainImageView.setImageResource(imageResourceId);

        // pick one of five kid greetings at random
        final int number = new Random().nextInt(5);
        IntPair9 trackInfo;
        // nextInt(5) gives 0 to 4, so number + 1 lands in cases 1 to 5; for example 2 becomes case
        // 3, which pairs girl_wow with kid_4.
        switch (number + 1) {
            case 1:
                trackInfo = new IntPair9(R.raw.boy_hello, R.drawable.kid_1);
                break;
            case 2:
                trackInfo = new IntPair9(R.raw.boy_hi, R.drawable.kid_3);
                break;
            case 3:
                trackInfo = new IntPair9(R.raw.girl_wow, R.drawable.kid_4);
                break;
            case 4:
                trackInfo = new IntPair9(R.raw.girl_yay, R.drawable.kid_5);
                break;
            case 5:
                trackInfo = new IntPair9(R.raw.yourbest, R.drawable.kid_6);
                break;
            default:
                trackInfo = new IntPair9(R.raw.boy_hello, R.drawable.kid_1);
                break;
        }
        kidImage = rootView.findViewById(R.id.kid);
        kidImage.setImageResource(trackInfo.second);

        // The listener gets the same pair whose drawable was just shown, so the picture and
        // its sound stay paired.
        kidImage.setOnClickListener(new SwitchClickListener(3, this, trackInfo));
        return rootView;
    }

    @Override
    public final void onStart() {
        calledSuper = true;
        // This runs on every start, so each time the fragment starts it attaches a new router with
        // code 13 to the main image.
        mainImageView.setOnClickListener(new ClickRouter2(this, 13));
    }

    @Override
    public final void onClick(View v) {

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.arguments.getInt("posInt", 0);
        imageResourceId = this.arguments.getInt("imageResourceId", 0);

        imageSoundIdFlag = this.arguments.getBoolean("imageSoundIdFlag", false);
        imageSoundId = this.arguments.getInt("imageSoundId", 0);

        this.arguments.getBoolean("imageNameSoundIDFlag", false);
        this.arguments.getInt("imageNameSoundInt", 0);
        this.arguments.getInt("imageName", 0);
        this.arguments.getInt("imageBackgroundColor", 0);
        this.arguments.getInt("imageType", 0);

        random = new Random();

        // requireContext throws IllegalStateException when the fragment has no context, so this
        // line runs only while the fragment is attached.
        helper = SoundPlayer.getInstance(requireContext());

        if(subscriptionPrefs == null) {
            subscriptionPrefs = new ItemMapper("name_is_subscribed", "key_is_subscribed");
        }

    }

    @Override
    public final void onDestroy() {
        calledSuper = true;
        Runtime.getRuntime().gc();
        helper.release();
    }
}
