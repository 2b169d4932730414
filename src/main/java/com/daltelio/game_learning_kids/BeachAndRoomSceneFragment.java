/*
 * Runs a hide-and-seek scene for one animal, laid out as a beach when mode is 0 and as a room for
 * any other mode. onCreateView finds the scene's views, disables taps, shuffles the candidate
 * hiding spots and tags the first one; scheduleAppear then plays the animal's appear animation and
 * posts timed steps on the shared handler. Each tap goes through onClick, which counts it, gives
 * hints and passes the view to handleTap. A tagged view reveals the animal, plays applause and
 * notifies the callback, while any other view shakes. Lifecycle callbacks cancel the pending steps
 * and clear the mode's static instance.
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

public final class BeachAndRoomSceneFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Chooses the layout and the branch taken by every method: 0 for the beach scene, any other
     * value for the room scene. It is fixed at construction.
     */
    public final int mode;
    public Callback2 callback;
    /**
     * Only onDestroy and onDestroyView of the matching mode touch these, setting them to null;
     * nothing in this class assigns them a fragment.
     */
    public static BeachAndRoomSceneFragment beachInstance, roomInstance;
    public ConstraintLayout frame;
    public ImageView mudHouse;
    public SoundPlayer sound;
    /**
     * Every delayed step is posted here, so one removeCallbacksAndMessages(null) in closeScene,
     * onDestroyView or onDestroy cancels all of them at once.
     */
    public final Handler handler = new Handler();
    public boolean muted;
    /**
     * Field names follow the beach layout. In the room layout onCreateView binds them to other
     * views: umbrellaView holds iv_theanimal and ballView holds iv_door_animal, so a field's name
     * says nothing about what it shows there.
     */
    public ImageView seaBoyView, crabView, islandView, islandAnimalView, sunView, bucketView, animalView, shipAnimalView, fishBowlView, chairView, girlView, shipView, ballView, umbrellaView;
    /**
     * Holds the candidate hiding spots in random order. Index 0 is the tagged spot, and maybeHint
     * bounces that view.
     */
    public final ArrayList shuffled = new ArrayList();
    /**
     * Counts taps for the whole fragment lifetime. Nothing here resets it, so the hint pacing
     * carries over if the view is recreated.
     */
    public int tapCount;

    public BeachAndRoomSceneFragment(int v) {
        super();
        this.mode = v;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        switch (this.mode) {
            case 0x0: {
                // Sets the fullscreen window flag before inflating. onStart reapplies fullscreen
                // each time the fragment is shown.
                this.requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                View root = inflater.inflate(R.layout.fragment_scene_beach, container, false);
                this.sound = SoundPlayer.get(this.requireActivity());
                this.frame = root.findViewById(R.id.bg_frame);
                this.islandView = root.findViewById(R.id.iv_island);
                this.sunView = root.findViewById(R.id.iv_sun);
                this.seaBoyView = root.findViewById(R.id.iv_sea_boy);
                this.shipView = root.findViewById(R.id.iv_ship);
                this.umbrellaView = root.findViewById(R.id.iv_umbrella);
                this.chairView = root.findViewById(R.id.iv_chair);
                this.girlView = root.findViewById(R.id.iv_girl);
                this.mudHouse = root.findViewById(R.id.iv_mud_house);
                this.crabView = root.findViewById(R.id.iv_crab);
                this.ballView = root.findViewById(R.id.iv_ball);
                this.fishBowlView = root.findViewById(R.id.iv_fish_bowl);
                this.bucketView = root.findViewById(R.id.iv_bucktet);
                this.shipAnimalView = root.findViewById(R.id.iv_ship_animal);
                this.islandAnimalView = root.findViewById(R.id.iv_island_animal);
                this.animalView = root.findViewById(R.id.iv_theanimal);
                // Eleven beach views go through ClickBinder. umbrellaView and mudHouse are
                // clickable but are not added to the shuffled list, so this fragment never tags
                // them and tapping them always takes the wrong-spot branch.
                ClickBinder.bind(this, 22, this.islandView);
                ClickBinder.bind(this, 22, this.sunView);
                ClickBinder.bind(this, 22, this.seaBoyView);
                ClickBinder.bind(this, 22, this.shipView);
                ClickBinder.bind(this, 22, this.umbrellaView);
                ClickBinder.bind(this, 22, this.chairView);
                ClickBinder.bind(this, 22, this.girlView);
                ClickBinder.bind(this, 22, this.mudHouse);
                ClickBinder.bind(this, 22, this.crabView);
                ClickBinder.bind(this, 22, this.ballView);
                ClickBinder.bind(this, 22, this.fishBowlView);
                // The bucket is one of the shuffled spots, but it gets a ClickRouter2 listener
                // instead of a ClickBinder binding.
                this.bucketView.setOnClickListener(new ClickRouter2(this, 22));
                // This must follow the listener binding, because setOnClickListener makes a view
                // clickable again. Taps stay off until enableClicks runs.
                this.disableClicks();
                // The list is a final field that outlives the view. Without clear(), recreating
                // the view would leave stale views from the old layout in the list and grow it
                // past ten.
                this.shuffled.clear();
                this.shuffled.add(this.islandView);
                this.shuffled.add(this.sunView);
                this.shuffled.add(this.seaBoyView);
                this.shuffled.add(this.shipView);
                this.shuffled.add(this.chairView);
                this.shuffled.add(this.girlView);
                this.shuffled.add(this.crabView);
                this.shuffled.add(this.ballView);
                this.shuffled.add(this.fishBowlView);
                this.shuffled.add(this.bucketView);
                // Collections.shuffle uses its default random source, so the spot changes from run
                // to run. With ten candidates, each has a one-in-ten chance of holding the animal.
                Collections.shuffle(this.shuffled);
                // the tagged view is the one the animal hides behind
                ((ImageView) this.shuffled.get(0x0)).setTag("1");
                // scheduleAppear reads animalView and the handler, so it runs last, after every
                // view has been found.
                this.scheduleAppear();
                return root;
            }
            default: {
                this.requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                View root = inflater.inflate(R.layout.fragment_scene_room1, container, false);
                this.sound = SoundPlayer.get(this.requireActivity());
                this.frame = root.findViewById(R.id.bg_frame);
                // The room puts its numbered ids into the beach-named fields, e.g. iv_obj3 into
                // mudHouse and iv_obj14 into islandView.
                this.mudHouse = root.findViewById(R.id.iv_obj3);
                this.bucketView = root.findViewById(R.id.iv_obj1);
                this.seaBoyView = root.findViewById(R.id.iv_obj4);
                this.islandView = root.findViewById(R.id.iv_obj14);
                this.shipView = root.findViewById(R.id.iv_obj5);
                this.shipAnimalView = root.findViewById(R.id.iv_obj6);
                this.sunView = root.findViewById(R.id.iv_obj7);
                this.animalView = root.findViewById(R.id.iv_obj9);
                this.chairView = root.findViewById(R.id.iv_obj10);
                this.crabView = root.findViewById(R.id.iv_obj11);
                this.fishBowlView = root.findViewById(R.id.iv_obj12);
                this.girlView = root.findViewById(R.id.iv_obj13);
                this.islandAnimalView = root.findViewById(R.id.iv_obj14_animal);
                this.ballView = root.findViewById(R.id.iv_door_animal);
                this.umbrellaView = root.findViewById(R.id.iv_theanimal);
                // Ten room views go through ClickBinder. animalView (iv_obj9) is clickable but not
                // in the shuffled list, so this fragment never tags it. fishBowlView (iv_obj12)
                // gets no listener here.
                ClickBinder.bind(this, 20, this.mudHouse);
                ClickBinder.bind(this, 20, this.bucketView);
                ClickBinder.bind(this, 20, this.seaBoyView);
                ClickBinder.bind(this, 20, this.islandView);
                ClickBinder.bind(this, 20, this.shipView);
                ClickBinder.bind(this, 20, this.shipAnimalView);
                ClickBinder.bind(this, 20, this.animalView);
                ClickBinder.bind(this, 20, this.sunView);
                ClickBinder.bind(this, 20, this.chairView);
                ClickBinder.bind(this, 20, this.crabView);
                // girlView (iv_obj13) is one of the shuffled spots but uses ClickRouter2 instead
                // of ClickBinder.
                this.girlView.setOnClickListener(new ClickRouter2(this, 20));
                this.disableClicks();
                this.shuffled.clear();
                this.shuffled.add(this.sunView);
                this.shuffled.add(this.islandView);
                this.shuffled.add(this.bucketView);
                this.shuffled.add(this.mudHouse);
                this.shuffled.add(this.seaBoyView);
                this.shuffled.add(this.shipView);
                this.shuffled.add(this.shipAnimalView);
                this.shuffled.add(this.chairView);
                this.shuffled.add(this.crabView);
                this.shuffled.add(this.girlView);
                Collections.shuffle(this.shuffled);
                // the tagged view is the one the animal hides behind
                ((ImageView) this.shuffled.get(0x0)).setTag("1");
                this.scheduleAppear();
                return root;
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        // In both modes this only delegates to the superclass. onCreate does the same.
        switch (this.mode) {
            case 0x0: {
                super.onAttach(context);
                return;
            }
            default: {
                super.onAttach(context);
                return;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        switch (this.mode) {
            case 0x0: {
                super.onCreate(savedInstanceState);
                return;
            }
            default: {
                super.onCreate(savedInstanceState);
                return;
            }
        }
    }

    @Override
    public final void onDestroy() {
        switch (this.mode) {
            case 0x0: {
                // Cancels the pending timed steps so none of them runs against a destroyed
                // fragment. It then clears the static reference for this mode only.
                if (this.handler != null) {
                    this.handler.removeCallbacksAndMessages(null);
                }
                BeachAndRoomSceneFragment.beachInstance = null;
                super.called = true;
                return;
            }
            default: {
                if (this.handler != null) {
                    this.handler.removeCallbacksAndMessages(null);
                }
                BeachAndRoomSceneFragment.roomInstance = null;
                super.called = true;
                return;
            }
        }
    }

    @Override
    public final void onDestroyView() {
        switch (this.mode) {
            case 0x0: {
                if (this.handler != null) {
                    this.handler.removeCallbacksAndMessages(null);
                }
                // Unlike closeScene, tearing down the view also stops the sound player.
                if (this.sound != null) {
                    this.sound.stop();
                }
                BeachAndRoomSceneFragment.beachInstance = null;
                super.called = true;
                return;
            }
            default: {
                if (this.handler != null) {
                    this.handler.removeCallbacksAndMessages(null);
                }
                if (this.sound != null) {
                    this.sound.stop();
                }
                BeachAndRoomSceneFragment.roomInstance = null;
                super.called = true;
                return;
            }
        }
    }

    @Override
    public final void onPause() {
        switch (this.mode) {
            case 0x0: {
                super.called = true;
                return;
            }
            default: {
                super.called = true;
                return;
            }
        }
    }

    @Override
    public final void onResume() {
        switch (this.mode) {
            case 0x0: {
                super.called = true;
                // While muted, handleTap plays neither the applause nor the wrong sound. onStart
                // and onResume both clear the flag.
                this.muted = false;
                // Stops whatever was still playing when the scene comes back. sound is assigned in
                // onCreateView, which runs before onResume, so it is set by now.
                this.sound.stop();
                return;
            }
            default: {
                super.called = true;
                this.muted = false;
                this.sound.stop();
                return;
            }
        }
    }

    @Override
    public final void onStart() {
        switch (this.mode) {
            case 0x0: {
                super.called = true;
                this.muted = false;
                // Reapplies fullscreen whenever the fragment becomes visible, while onCreateView
                // sets the window flag only once per view.
                ActivityUtils.applyFullscreen(this.requireActivity());
                return;
            }
            default: {
                super.called = true;
                this.muted = false;
                ActivityUtils.applyFullscreen(this.requireActivity());
                return;
            }
        }
    }

    /**
     * Ends the scene once its hidden animal is found: its pending steps stop. Its sound player is the
     * screen's, which is already playing the found cheer, so it is left playing.
     */
    public final void closeScene() {
        this.handler.removeCallbacksAndMessages(null);
    }

    public final void playBounce(View v) {
        switch (this.mode) {
            case 0x0: {
                final Animation bounce = AnimationUtils.loadAnimation(this.requireContext(), R.anim.bounce_low);
                // Overrides the resource's duration with 100 ms, so a hint bounce repeated on each
                // tap stays short.
                bounce.setDuration(0x64L);
                v.startAnimation(bounce);
                return;
            }
            default: {
                final Animation bounce = AnimationUtils.loadAnimation(this.requireContext(), R.anim.bounce_low);
                bounce.setDuration(0x64L);
                v.startAnimation(bounce);
                return;
            }
        }
    }

    public final void enableClicks() {
        switch (this.mode) {
            case 0x0: {
                // Walks only the frame's direct children and advances the index through
                // ViewGroupUtils.nextIndex rather than by i++. Views outside frame keep their
                // clickable state.
                for (int i = 0x0; i < this.frame.getChildCount(); i = ViewGroupUtils.nextIndex(this.frame, i, true, i, 1)) {
                    this.frame.getChildAt(i).setClickable(true);
                }
                return;
            }
            default: {
                for (int i = 0x0; i < this.frame.getChildCount(); i = ViewGroupUtils.nextIndex(this.frame, i, true, i, 1)) {
                    this.frame.getChildAt(i).setClickable(true);
                }
                return;
            }
        }
    }

    public final void handleTap(View v) {
        switch (this.mode) {
            case 0x0: {
                ImageView iv = (ImageView) v;
                // A non-null tag marks the hiding spot. onCreateView sets it only on
                // shuffled.get(0).
                if (v.getTag() != null) {
                    // Shuts off taps straight away, so the found scene cannot be tapped again
                    // while the reveal plays.
                    this.disableClicks();
                    // Removes any hint bounce still running on the tapped view before its image
                    // changes.
                    iv.clearAnimation();
                    // The ship and the island each have their own animal view. The tapped view is
                    // removed from the layout (GONE), and the hiding drawable goes on the matching
                    // animal view instead.
                    if (iv.getId() == R.id.iv_ship) {
                        iv.setVisibility(0x8);
                        iv = this.shipAnimalView;
                    }
                    if (iv.getId() == R.id.iv_island) {
                        iv.setVisibility(0x8);
                        iv = this.islandAnimalView;
                    }
                    // Animal type 1 picks the bunny and 2 the puppy. Any other value, 0 included,
                    // picks the kitten, the same mapping scheduleAppear uses for the appear
                    // animation.
                    final int milk = GameConfig2.animalType;
                    int milk2 = milk;
                    if (milk2 == 1) {
                        milk2 = R.drawable.hns_bunny_hide;
                    } else if (milk2 == 2) {
                        milk2 = R.drawable.hns_puppy_hide;
                    } else {
                        milk2 = R.drawable.hns_kitten_hide;
                    }
                    iv.setImageResource(milk2);
                    // Stops the current clip first, so the applause does not overlap an
                    // encouragement clip started by maybeHint on this tap.
                    this.sound.stop();
                    if (!this.muted) {
                        this.sound.play(R.raw.applause_intelligent);
                    }
                    // callback is used without a null check, so it must be set before the first
                    // correct tap.
                    this.callback.onStop();
                    return;
                } else {
                    // Wrong spot: the view shakes and the wrong sound plays. Clicks stay enabled
                    // so the search goes on.
                    this.playShake(iv);
                    if (!this.muted) {
                        this.sound.play(R.raw.wrong);
                    }
                    return;
                }
            }
            default: {
                ImageView iv = (ImageView) v;
                if (v.getTag() != null) {
                    this.disableClicks();
                    // In the room, the sunView field holds iv_obj7, the door. The animal is shown
                    // on ballView (iv_door_animal), and the door stays visible with the open image
                    // that onClick set.
                    if (v.getId() == R.id.iv_obj7) {
                        iv = this.ballView;
                    }
                    // iv_obj14 becomes INVISIBLE, so it keeps its layout space, and the animal
                    // appears on islandAnimalView.
                    if (v.getId() == R.id.iv_obj14) {
                        v.setVisibility(0x4);
                        iv = this.islandAnimalView;
                    }
                    // Here the animation is cleared on the view that receives the animal, which is
                    // not always the tapped one.
                    iv.clearAnimation();
                    final int milk = GameConfig2.animalType;
                    int milk2 = milk;
                    if (milk2 == 1) {
                        milk2 = R.drawable.hns_bunny_hide;
                    } else if (milk2 == 2) {
                        milk2 = R.drawable.hns_puppy_hide;
                    } else {
                        milk2 = R.drawable.hns_kitten_hide;
                    }
                    iv.setImageResource(milk2);
                    this.sound.stop();
                    if (!this.muted) {
                        this.sound.play(R.raw.applause_intelligent);
                    }
                    this.callback.onStop();
                    return;
                } else {
                    this.playShake(iv);
                    if (!this.muted) {
                        this.sound.play(R.raw.wrong);
                    }
                    return;
                }
            }
        }
    }

    public final void maybeHint() {
        View v2;
        switch (this.mode) {
            case 0x0: {
                // Once more than ten taps have been made, every further tap bounces the hiding
                // spot. For example, tap 10 does not bounce it and tap 11 does.
                if (this.tapCount > 0xa) {
                    final View v = (View) this.shuffled.get(0x0);
                    this.playBounce(v);
                }
                // Every even tap count plays an encouragement clip: taps 2, 4 and 6 do, taps 1, 3
                // and 5 do not.
                if (this.tapCount % 0x2 == 0) {
                    this.playEncouragement();
                    return;
                } else {
                    return;
                }
            }
            default: {
                if (this.tapCount > 0xa) {
                    v2 = (View) this.shuffled.get(0x0);
                    this.playBounce(v2);
                }
                if (this.tapCount % 0x2 == 0) {
                    this.playEncouragement();
                    return;
                } else {
                    return;
                }
            }
        }
    }

    public final void disableClicks() {
        switch (this.mode) {
            case 0x0: {
                for (int i = 0x0; i < this.frame.getChildCount(); i = ViewGroupUtils.nextIndex(this.frame, i, false, i, 1)) {
                    this.frame.getChildAt(i).setClickable(false);
                }
                return;
            }
            default: {
                for (int i = 0x0; i < this.frame.getChildCount(); i = ViewGroupUtils.nextIndex(this.frame, i, false, i, 1)) {
                    this.frame.getChildAt(i).setClickable(false);
                }
                return;
            }
        }
    }

    public final void scheduleAppear() {
        final Handler handler = this.handler;
        switch (this.mode) {
            case 0x0: {
                // Makes the animal view visible and gives it the appear drawable. getDrawable() is
                // cast to AnimationDrawable, so each appear resource must be an animation list or
                // the cast throws.
                this.animalView.setVisibility(0x0);
                int milk2;
                ImageView iv;
                final int milk = GameConfig2.animalType;
                milk2 = milk;
                iv = this.animalView;
                if (milk2 == 1) {
                    milk2 = R.drawable.hns_bunny_apear_anim;
                } else if (milk2 == 2) {
                    milk2 = R.drawable.hns_puppy_apear_anim;
                } else {
                    milk2 = R.drawable.hns_kitten_apear_anim;
                }
                iv.setImageResource(milk2);
                final AnimationDrawable iv2 = (AnimationDrawable) this.animalView.getDrawable();
                iv2.start();
                // Posts three steps on the shared handler, at 1 s, 4 s and 9.5 s after the
                // animation starts. removeCallbacksAndMessages cancels any that have not run yet.
                handler.postDelayed(new AnimationStartTask(0x1d, this, iv2), 1000L);
                handler.postDelayed(new BeachPhaseTask(this, 0x0), 4000L);
                handler.postDelayed(new BeachPhaseTask(this, 0x1), 9500L);
                return;
            }
            default: {
                // In the room the appear animation plays on umbrellaView, which holds
                // iv_theanimal.
                this.umbrellaView.setVisibility(0x0);
                int milk2;
                ImageView iv;
                final int milk = GameConfig2.animalType;
                milk2 = milk;
                iv = this.umbrellaView;
                if (milk2 == 1) {
                    milk2 = R.drawable.hns_bunny_apear_anim;
                } else if (milk2 == 2) {
                    milk2 = R.drawable.hns_puppy_apear_anim;
                } else {
                    milk2 = R.drawable.hns_kitten_apear_anim;
                }
                iv.setImageResource(milk2);
                final AnimationDrawable iv2 = (AnimationDrawable) this.umbrellaView.getDrawable();
                iv2.start();
                handler.postDelayed(new AnimationStartTask(0x19, this, iv2), 1000L);
                handler.postDelayed(new DelayedActionRunnable(this, 0x0), 4000L);
                handler.postDelayed(new DelayedActionRunnable(this, 0x1), 9500L);
                return;
            }
        }
    }

    public final void playEncouragement() {
        this.sound.stop();
        // nextInt(3) returns 0 to 2, so guess is 1, 2 or 3 and exactly one clip plays on each
        // call. The muted flag is not checked here.
        final int guess = new Random().nextInt(0x3) + 0x1;
        if (guess == 0x1) {
            this.sound.play(R.raw.almost_there);
        } else if (guess == 0x2) {
            this.sound.play(R.raw.drag_wrong);
        } else if (guess == 0x3) {
            this.sound.play(R.raw.one_more_time);
        }
    }

    public final void playShake(View v) {
        switch (this.mode) {
            case 0x0: {
                // Uses the activity as the context; requireActivity throws if the fragment is no
                // longer attached.
                v.startAnimation(AnimationUtils.loadAnimation(this.requireActivity(), R.anim.shake));
                return;
            }
            default: {
                v.startAnimation(AnimationUtils.loadAnimation(this.requireActivity(), R.anim.shake));
                return;
            }
        }
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0x0: {
                // The count goes up before any hint, so maybeHint sees the first tap as 1.
                ++this.tapCount;
                // The beach calls maybeHint twice per tap. On an even count the second
                // playEncouragement stops the first clip and starts a new random one, and past ten
                // taps the bounce is started again.
                this.maybeHint();
                this.maybeHint();
                v.getId();
                this.handleTap(v);
                return;
            }
            default: {
                ++this.tapCount;
                this.maybeHint();
                final int id2 = v.getId();
                ImageView target;
                int imageRes;
                // The cupboard, door and curtain swap in their open image before the tag is
                // checked, so each opens whether or not the animal is behind it.
                if (id2 == R.id.iv_obj14) {
                    target = this.islandView;
                    imageRes = R.drawable.hns_cupboard_open;
                    target.setImageResource(imageRes);
                } else if (id2 == R.id.iv_obj7) {
                    target = this.sunView;
                    imageRes = R.drawable.hns_door_o;
                    target.setImageResource(imageRes);
                } else if (id2 == R.id.iv_obj9) {
                    target = this.animalView;
                    imageRes = R.drawable.hns_curtain_open;
                    target.setImageResource(imageRes);
                }
                // handleTap runs after the hint. On a correct tap its stop() cuts off any
                // encouragement clip just started.
                this.handleTap(v);
                return;
            }
        }
    }
}
