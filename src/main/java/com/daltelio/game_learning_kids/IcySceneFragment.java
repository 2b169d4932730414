/*
 * Runs an icy hide-and-seek scene. A child taps scene objects to find where an animal is hiding.
 * onCreateView loads the layout, randomly picks one of seven objects as the hiding spot by giving
 * it a tag, and plays the animal's appear animation. It also schedules delayed tasks on a handler.
 * onClick checks each tap for that tag, gives sound feedback and a hint after many misses, and
 * calls gameCallback.onStop on a find. The lifecycle methods clear the handler and stop sounds.
 * onPause sets answered so later sounds are not played.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public final class IcySceneFragment extends GameSession implements View.OnClickListener {
    /**
     * Shared across the whole app and set back to null in onDestroyView and onDestroy.
     */
    public static IcySceneFragment currentInstance;
    public ConstraintLayout bgFrame;
    /**
     * Counts every tap on a scene object, hits and misses alike. It is never reset in this class.
     */
    public int clickCount;
    public CacheStrategy gameCallback;
    public final Handler handler = new Handler();
    public ImageView obj10Image;
    public ImageView obj14Image;
    public ImageView obj1Image;
    public ImageView obj2Image;
    public ImageView obj3Image;
    public ImageView obj4Image;
    public ImageView obj5Image;
    public ImageView obj6Image;
    /**
     * Holds seven objects that can be the hiding spot. obj3Image gets a click listener but is not
     * in the list, so it can never be chosen.
     */
    public final ArrayList clickableObjects = new ArrayList();

    @Override
    public final void onResume() {
        this.isFinished = true;
        this.answered = false;
        ImmersiveModeHelper.applyImmersive(getActivity());
    }

    /**
     * Ends the scene once its hidden animal is found: its pending steps stop. Its sound player is the
     * screen's, which is already playing the found cheer, so it is left playing.
     */
    public final void closeScene() {
        this.handler.removeCallbacksAndMessages(null);
    }

    /** Makes every child of the background frame unclickable. */
    public final void enableAllChildren() {
        // The step to the next index comes from ViewGroupUtils.nextChildIndex, not a plain i + 1.
        for (int i = 0; i < this.bgFrame.getChildCount(); i = ViewGroupUtils.nextChildIndex(this.bgFrame, i, false, i, 1)) {
            this.bgFrame.getChildAt(i).setClickable(false);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View view = inflater.inflate(R.layout.fragment_scene_icy, container, false);
        // The player comes from SoundPlayer.getInstance, so it can be shared with the hosting
        // activity.
        this.soundPlayer = SoundPlayer.getInstance(getActivity());
        this.bgFrame = view.findViewById(R.id.bg_frame); 
        this.obj3Image = view.findViewById(R.id.iv_obj3); 
        this.obj1Image = view.findViewById(R.id.iv_obj1); 
        this.obj2Image = view.findViewById(R.id.iv_obj2); 
        this.obj4Image = view.findViewById(R.id.iv_obj4); 
        this.obj14Image = view.findViewById(R.id.iv_obj14); 
        this.obj5Image = view.findViewById(R.id.iv_obj5); 
        this.obj6Image = view.findViewById(R.id.iv_obj6); 
        this.obj10Image = view.findViewById(R.id.iv_obj10); 
        this.animalImage = view.findViewById(R.id.iv_theanimal); 
        this.obj3Image.setOnClickListener(new ClickRouter2(this, 19));
        this.obj1Image.setOnClickListener(new ClickRouter2(this, 19));
        this.obj2Image.setOnClickListener(new ClickRouter2(this, 19));
        this.obj4Image.setOnClickListener(new ClickRouter2(this, 19));
        this.obj14Image.setOnClickListener(new ClickRouter2(this, 19));
        this.obj5Image.setOnClickListener(new ClickRouter2(this, 19));
        this.obj6Image.setOnClickListener(new ClickRouter2(this, 19));
        this.obj10Image.setOnClickListener(new ClickRouter2(this, 19));
        // This must come after the listeners are set. Setting a click listener makes a view
        // clickable again, so calling this earlier would leave the objects tappable.
        enableAllChildren();
        this.clickableObjects.clear();
        this.clickableObjects.add(this.obj1Image);
        this.clickableObjects.add(this.obj2Image);
        this.clickableObjects.add(this.obj4Image);
        this.clickableObjects.add(this.obj5Image);
        this.clickableObjects.add(this.obj6Image);
        this.clickableObjects.add(this.obj14Image);
        this.clickableObjects.add(this.obj10Image);
        // After the shuffle, index 0 is the hiding spot. Each of the seven has a 1 in 7 chance.
        Collections.shuffle(clickableObjects);
        ((ImageView) this.clickableObjects.get(0)).setTag("1");
        this.animalImage.setVisibility(View.VISIBLE);
        // animalType 1 picks the bunny and 2 picks the puppy. Any other value falls back to the
        // kitten.
        if (GameConfig2.animalType==1) this.animalImage.setImageResource(R.drawable.hns_bunny_apear_anim);
        else if (GameConfig2.animalType==2) this.animalImage.setImageResource(R.drawable.hns_puppy_apear_anim);
        else this.animalImage.setImageResource(R.drawable.hns_kitten_apear_anim);
        AnimationDrawable animationDrawable = (AnimationDrawable) this.animalImage.getDrawable();
        animationDrawable.start();
        // All three delayed tasks use this handler, so removeCallbacksAndMessages(null) in the
        // lifecycle methods cancels them all.
        this.handler.postDelayed(new RunnableDispatcher(27, this, animationDrawable), 1000L);
        handler.postDelayed(new LeafRevealTask(this, 0),4000);
        handler.postDelayed(new LeafRevealTask(this, 1), 9500);
        return view;
    }

    @Override 
    public final void onDestroyView() {
        // Pending tasks are dropped so none of them runs against a view that has been torn down.
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }
        currentInstance = null;
        isFinished = true;
    }

    @Override 
    public final void onDestroy() {
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }
        // Unlike onDestroyView, this also stops the sound player.
        SoundPlayer soundPlayer = this.soundPlayer;
        if (soundPlayer != null) {
            soundPlayer.stop();
        }
        currentInstance = null;
        isFinished = true;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onPause() {
        this.isFinished = true;
        // answered = true silences the applause and wrong-tap sounds in onClick until onResume
        // sets it back to false.
        this.answered = true;
        this.soundPlayer.stop();
    }

    @Override
    public final void onStart() {
        this.isFinished = true;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int clicks = this.clickCount + 1;
        this.clickCount = clicks;
        // From the eleventh tap on, every tap bounces the hiding spot for 100 ms as a hint,
        // whichever object was tapped.
        if (clicks > 10) {
            View first =(View) this.clickableObjects.get(0);
            Animation blinkAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.bounce_low);
            blinkAnimation.setDuration(100);
            first.startAnimation(blinkAnimation);
        }
        // Every second tap stops current playback and plays one encouragement clip, even when that
        // same tap turns out to be the find.
        if (this.clickCount % 2 == 0) {
            this.soundPlayer.stop();
            // nextInt(3) + 1 gives 1, 2 or 3, so exactly one of the three branches runs.
            int random = new Random().nextInt(3) + 1;
            if (random == 1) {
                this.soundPlayer.play(R.raw.almost_there);
            } else if (random == 2) {
                this.soundPlayer.play(R.raw.drag_wrong);
            } else if (random == 3) {
                this.soundPlayer.play(R.raw.one_more_time);
            }
        }
        v.getId();
        ImageView clicked =(ImageView) v;
        // A non-null tag marks the hiding spot.
        if (v.getTag() != null) {
            // All objects become unclickable, so no tap can count after the find.
            enableAllChildren();
            clicked.clearAnimation();
            if (GameConfig2.animalType==1) clicked.setImageResource(R.drawable.hns_bunny_hide);
            else if (GameConfig2.animalType==2) clicked.setImageResource(R.drawable.hns_puppy_hide);
            else  clicked.setImageResource(R.drawable.hns_kitten_hide);
            this.soundPlayer.stop();
            if (!this.answered) {
                this.soundPlayer.play(R.raw.applause_intelligent);
            }
            // gameCallback must have been set before the first find, or this call throws
            // NullPointerException.
            this.gameCallback.onStop();
            return;
        }
        // A miss only shakes the tapped object. The objects stay clickable, so play continues.
        clicked.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.shake));
        if (!this.answered) {
            this.soundPlayer.play(R.raw.wrong);
        }
    }
}
