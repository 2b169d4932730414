/*
 * Runs one round of a hide-and-seek scene: ten object images are shuffled, the first gets a tag
 * marking it as the animal's hiding place, and the chosen animal's appear animation plays. Timed
 * steps posted on the fragment's handler drive the round after that, and both view and fragment
 * teardown clear the handler so none fire afterwards. onClick handles a tap on an object: it
 * counts taps, plays prompts, hints at the right object after ten taps, and on the tagged one
 * shows the animal and reports the correct answer. The paused flag, set by onPause and onResume,
 * keeps the cheer and wrong-answer sounds from starting.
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

public final class SceneFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Static, so it outlives any instance; both destroy callbacks reset it to null.
     */
    public static SceneFragment current;
    /**
     * Must be set before the hiding place is tapped, since onClick calls it without a null check.
     */
    public ActionListener2 answerTracker;
    public SoundPlayer sound;
    public final Handler handler = new Handler();

    public ConstraintLayout bgFrame;
    public ImageView obj1View, obj3View, obj4View, obj5View, obj7View,
            obj8View, obj9View, obj10View, obj11View, obj13View, theAnimalView;
    /**
     * After the shuffle, index 0 is the hiding place; onClick uses that entry for the hint bounce.
     */
    public final ArrayList objectViews = new ArrayList();
    /**
     * Counts every tap on an object, right or wrong, and drives both the prompt cadence and the
     * hint.
     */
    public int clickCount;
    public boolean paused;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View root = inflater.inflate(R.layout.fragment_scene_snow2, parent, false);
        this.sound = SoundPlayer.getInstance(requireActivity());

        this.bgFrame = root.findViewById(R.id.bg_frame);
        this.obj3View = root.findViewById(R.id.iv_obj3);
        this.obj1View = root.findViewById(R.id.iv_obj1);
        this.obj4View = root.findViewById(R.id.iv_obj4);
        this.obj5View = root.findViewById(R.id.iv_obj5);
        this.obj7View = root.findViewById(R.id.iv_obj7);
        this.obj8View = root.findViewById(R.id.iv_obj8);
        this.obj9View = root.findViewById(R.id.iv_obj9);
        this.obj10View = root.findViewById(R.id.iv_obj10);
        this.obj11View = root.findViewById(R.id.iv_obj11);
        this.obj13View = root.findViewById(R.id.iv_obj13);
        this.theAnimalView = root.findViewById(R.id.iv_theanimal);

        obj3View.setOnClickListener(new ClickRouter2(this, 18));
        obj1View.setOnClickListener(new ClickRouter2(this, 18));
        obj4View.setOnClickListener(new ClickRouter2(this, 18));
        obj5View.setOnClickListener(new ClickRouter2(this, 18));
        obj9View.setOnClickListener(new ClickRouter2(this, 18));
        obj7View.setOnClickListener(new ClickRouter2(this, 18));
        obj8View.setOnClickListener(new ClickRouter2(this, 18));
        obj10View.setOnClickListener(new ClickRouter2(this, 18));
        obj11View.setOnClickListener(new ClickRouter2(this, 18));
        obj13View.setOnClickListener(new ClickRouter2(this, 18));

        // setOnClickListener makes each view clickable again, so clickability is switched off only
        // after all the listeners are set.
        hideClickables();
        objectViews.clear();
        objectViews.add(obj1View);
        objectViews.add(obj3View);
        objectViews.add(obj4View);
        objectViews.add(obj5View);
        objectViews.add(obj7View);
        objectViews.add(obj8View);
        objectViews.add(obj9View);
        objectViews.add(obj10View);
        objectViews.add(obj11View);
        objectViews.add(obj13View);
        Collections.shuffle(objectViews);
        // The tagged view is the one the animal hides behind
        View correctView = (View) objectViews.get(0);
        // On a tap, only whether a tag exists is checked, not its value.
        correctView.setTag("1");
        theAnimalView.setVisibility(View.VISIBLE);
        // 1 selects the bunny, 2 the puppy, and any other value the kitten.
        if (GameConfig2.selectedAnimal == 1) {
            theAnimalView.setImageResource(R.drawable.hns_bunny_apear_anim);
        } else if (GameConfig2.selectedAnimal == 2) {
            theAnimalView.setImageResource(R.drawable.hns_puppy_apear_anim);
        } else {
            theAnimalView.setImageResource(R.drawable.hns_kitten_apear_anim);
        }
        // The cast needs each appear drawable to be an animation list; any other drawable type
        // would throw here.
        AnimationDrawable animationDrawable = (AnimationDrawable) theAnimalView.getDrawable();
        animationDrawable.start();

        // The steps run at 1 s, 4 s and 9.5 s after the view is built, and the first one receives
        // the running animation.
        handler.postDelayed(new SwitchRunnable2(3, this, animationDrawable), 1000L);
        handler.postDelayed(new HidingPlaceRunnable(this, 0), 4000L);
        handler.postDelayed(new HidingPlaceRunnable(this, 1), 9500L);
        return root;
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
    public final void onDestroy() {
        Handler handler = this.handler;
        if (handler != null) {
            // Passing null removes every pending callback and message, so none of the scheduled
            // steps runs after teardown.
            handler.removeCallbacksAndMessages(null);
        }
        current = null;
        called = true;
    }

    @Override
    public final void onDestroyView() {
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        SoundPlayer soundPlayer = this.sound;
        if (soundPlayer != null) {
            soundPlayer.stop();
        }
        current = null;
        called = true;
    }

    @Override
    public final void onDetach() {
        called = true;
    }

    @Override
    public final void onPause() {
        called = true;
        paused = true;
        // Stops whatever is playing; the paused flag then blocks onClick's cheer and wrong-answer
        // sounds.
        this.sound.stop();
    }

    @Override
    public final void onResume() {
        called = true;
        paused = false;
        ImmersiveModeHelper.apply(requireActivity());
    }

    /**
     * Ends the scene once its hidden animal is found: its pending steps stop. Its sound player is the
     * screen's, which is already playing the found cheer, so it is left playing.
     */
    public final void closeScene() {
        handler.removeCallbacksAndMessages(null);
    }

    public final void hideClickables() {
        // The next index comes from ViewHelper.nextChildIndex rather than index + 1, and the loop
        // ends once it reaches the child count.
        for (int index = 0; index < this.bgFrame.getChildCount(); index = ViewHelper.nextChildIndex(this.bgFrame, index, false, index, 1)) {
            this.bgFrame.getChildAt(index).setClickable(false);
        }
    }

    @Override
    public final void onClick(View view) {
        SoundPlayer soundPlayer;
        int rawResId;
        this.clickCount++;
        // From the eleventh tap on, every tap briefly bounces the hiding place as a hint, whatever
        // object was tapped.
        if (this.clickCount > 10) {
            View firstObjectView = (View) objectViews.get(0);
            Animation bounceAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.bounce_low);
            bounceAnim.setDuration(100L);
            firstObjectView.startAnimation(bounceAnim);
        }

        // On every second tap, one of three prompts plays after the current sound is stopped.
        if (this.clickCount % 2 == 0) {
            this.sound.stop();
            // nextInt(3) + 1 gives 1 to 3: 1 plays almost_there, 3 plays one_more_time, and 2
            // falls to the default drag_wrong.
            switch (new Random().nextInt(3) + 1) {
                case 1:
                    soundPlayer = this.sound;
                    rawResId = R.raw.almost_there;
                    soundPlayer.play(rawResId);
                    break;
                case 3:
                    soundPlayer = this.sound;
                    soundPlayer.play(R.raw.one_more_time);
                    break;
                default:
                    soundPlayer = this.sound;
                    rawResId = R.raw.drag_wrong;
                    soundPlayer.play(rawResId);
                    break;
            }
        }

        view.getId();
        ImageView clickedView = (ImageView) view;
        // Only the hiding place carries a tag, so this branch is the correct tap.
        if (view.getTag() != null) {
            // Makes the frame's children unclickable again now that the answer is found.
            hideClickables();
            clickedView.clearAnimation();
            if (GameConfig2.selectedAnimal == 1) {
                clickedView.setImageResource(R.drawable.hns_bunny_hide);
            } else if (GameConfig2.selectedAnimal == 2) {
                clickedView.setImageResource(R.drawable.hns_puppy_hide);
            } else {
                clickedView.setImageResource(R.drawable.hns_kitten_hide);
            }
            this.sound.stop();
            if (!this.paused) {
                this.sound.play(R.raw.applause_intelligent);
            }
            this.answerTracker.onCorrectAnswer();
            return;
        }
        // Any untagged object shakes, and the wrong sound plays unless paused; on an even tap it
        // follows the prompt above.
        clickedView.startAnimation(AnimationUtils.loadAnimation(requireActivity(), R.anim.shake));
        if (!this.paused) {
            this.sound.play(R.raw.wrong);
        }
    }
}
