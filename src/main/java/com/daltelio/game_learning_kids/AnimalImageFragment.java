/*
 * Shows one animal picture with its name and a randomly chosen cheering kid picture, and makes
 * both images clickable through ImageClickListener. Its content comes from the fragment arguments
 * read in onCreate, which the lifecycle runs before onCreateView uses them. onResume attaches the
 * animal click handler and onPause releases the shared sound player.
 */
package com.daltelio.game_learning_kids;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Random;

public class AnimalImageFragment extends BaseFragment implements View.OnClickListener{
    public int imageResourceId;
    public boolean hasImageSound;
    public int imageSoundId;
    public int imageNameSoundId;
    public int animalNameResId;

    public SoundPlayer soundPlayer;
    public ImageView animalImageView;
    public ImageView kidImageView;
    public Random random;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {

        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View rootView = inflater.inflate(R.layout.my_image_fragment2, container, false);

        animalImageView = rootView.findViewById(R.id.imageView1);
        animalImageView.setImageResource(imageResourceId);

        TextView tvAnimalName = rootView.findViewById(R.id.tvAnimalName);
        // The imageName argument must be a valid string resource id for this lookup to succeed.
        String textName = getContext().getString(animalNameResId);
        tvAnimalName.setText(textName);

        Random random = new Random();
        // nextInt(5)+1 yields 1 to 5, so one of five branches picks the kid picture; for example,
        // 3 selects kid3_nogift. Only the second value of the pair, the drawable, is used here.
        int randomKidPosition = random.nextInt(5)+1;
        IntPair9 kidResources;
        if(randomKidPosition == 1){
            kidResources = new IntPair9(R.raw.yourbest, R.drawable.kid1_nogift);
        }else if(randomKidPosition == 2){
            kidResources = new IntPair9(R.raw.girl_yay, R.drawable.kid5_nogift);
        }else if(randomKidPosition == 3){
            kidResources = new IntPair9(R.raw.girl_wow, R.drawable.kid3_nogift);
        }else if(randomKidPosition == 4){
            kidResources = new IntPair9(R.raw.girl_yay, R.drawable.kid1_nogift);
        }else if(randomKidPosition == 5){
            kidResources = new IntPair9(R.raw.yourbest, R.drawable.kid3_nogift);
        }else{
            kidResources = new IntPair9(R.raw.girl_wow, R.drawable.kid5_nogift);
        }
        kidImageView = rootView.findViewById(R.id.kid);
        kidImageView.setImageResource(kidResources.second);
        // Both image listeners use the same class and differ only by the index: 1 for the kid and
        // 0 for the animal.
        kidImageView.setOnClickListener(new ImageClickListener(this, 1));

        return rootView;
    }
    @Override
    public final void onClick(View view) {

    }

    @Override public final void onResume() {
        lifecycleFlag = true;

        // The animal click listener is attached here on each resume, not in onCreateView.
        animalImageView.setOnClickListener(new ImageClickListener(this, 0));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must not return null here; several keys are read but their values are
        // discarded, and missing keys fall back to 0 or false.
        Bundle arguments = getArguments();
        arguments.getInt("posInt", 0);
        imageResourceId = arguments.getInt("imageResourceId", 0);
        hasImageSound = arguments.getBoolean("imageSoundIdFlag", false);
        imageSoundId = arguments.getInt("imageSoundId", 0);
        arguments.getBoolean("imageNameSoundIDFlag", false);
        imageNameSoundId = arguments.getInt("imageNameSoundID", 0);
        animalNameResId = arguments.getInt("imageName", 0);
        arguments.getInt("imageBackgroundColor", 0);
        arguments.getInt("imageType", 0);

        random = new Random();
        this.soundPlayer = SoundPlayer.getInstance(getActivity());

    }

    @Override
    public final void onPause() {
        lifecycleFlag = true;
        // Requests a garbage collection and releases the sound player obtained in onCreate.
        Runtime.getRuntime().gc();
        soundPlayer.release();
    }
}
