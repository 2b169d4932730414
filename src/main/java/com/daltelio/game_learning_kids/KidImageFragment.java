/*
 * Fragment page that shows one image taken from its arguments and a randomly chosen kid picture
 * with a matching sound. onCreate runs before onCreateView in the fragment lifecycle, so the image
 * id it reads is ready when the view is inflated. The SoundPlayer created in onCreate is released
 * in onDestroy. Taps on the kid picture go to a SwitchClickListener holding the chosen pair, and
 * taps on the main image go to a ClickRouter2 attached in onStart.
 */
package com.daltelio.game_learning_kids;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.Random;

public class KidImageFragment extends BaseFragment implements View.OnClickListener {

  public ImageView imageView;
  public int imageResourceId;
  public boolean imageSoundIdFlag;
  public int imageSoundId;

  public Random random;
  public ImageView kidImage;
  public SoundPlayer soundManager;

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(
        R.layout.fragment_my_image_fragment_months, parent, false);
    this.imageView = root.findViewById(R.id.imageView1);
    this.imageView.setImageResource(this.imageResourceId);

    // pick a random kid image
    Random rand = new Random();
    // nextInt(5) yields 0 to 4, so num runs from 1 to 5; for example 2 picks the boy_hi sound with
    // the kid_3 picture.
    int num = rand.nextInt((5 - 1) + 1) + 1; // 1-5
    // Each pair holds a raw sound id first and a drawable id second; only the drawable is shown
    // here, while the whole pair goes to the click listener.
    IntPair9 kid
        = (num == 1) ? new IntPair9(R.raw.boy_hello, R.drawable.kid_1)
        : (num == 2) ? new IntPair9(R.raw.boy_hi, R.drawable.kid_3)
            : (num == 3) ? new IntPair9(R.raw.girl_wow, R.drawable.kid_4)
                : (num == 4) ? new IntPair9(R.raw.girl_yay, R.drawable.kid_5)
                    : (num == 5) ? new IntPair9(R.raw.yourbest, R.drawable.kid_6)
                        : new IntPair9(R.raw.boy_hello, R.drawable.kid_1);

    this.kidImage = root.findViewById(R.id.kid);
    this.kidImage.setImageResource(kid.second);
    // The listener gets this fragment and the chosen pair, so a tap can use the sound that matches
    // the picture.
    this.kidImage.setOnClickListener(new SwitchClickListener(4, this, kid));
    return root;
  }

  @Override
  public final void onStart() {
    called = true;

    // The listener is attached on every start rather than once at view creation.
    this.imageView.setOnClickListener(new ClickRouter2(this, 14));
  }

  @Override public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);

    // arguments must already be set here, or the getInt calls fail on a null Bundle.
    Bundle args = arguments;
    args.getInt("posInt", 0);
    // Missing keys fall back to 0 or false.
    this.imageResourceId = args.getInt("imageResourceId", 0);
    this.imageSoundIdFlag = args.getBoolean("imageSoundIdFlag", false);
    this.imageSoundId = args.getInt("imageSoundId", 0);
    args.getBoolean("imageNameSoundIDFlag", false);
    args.getInt("imageNameSoundID", 0);
    args.getInt("imageName", 0);
    args.getInt("imageBackgroundColor", 0);
    args.getInt("imageType", 0);
    random = new Random();
    soundManager = SoundPlayer.create(this.getContext());
  }

  @Override
  public final void onDestroy() {
    called = true;
    Runtime.getRuntime().gc();
    soundManager.release();
  }

  @Override
  public final void onClick(View view) {

  }
}
