/*
 * Runs a hide-and-seek round in one of three scenes chosen by sceneType: 0 inflates the park
 * layout, 1 the room layout, and any other value the snow layout. onCreateView looks up the
 * scene's objects, hands them to ClickBinder or ClickRouter2 with this fragment, turns clicks off,
 * shuffles a per-scene list of candidate spots, tags the first one as the animal's hiding place
 * and calls showAnimal. showAnimal plays the chosen animal's appear animation and posts three
 * timed steps on the shared handler. Taps that reach onClick are counted, passed to reactToTap for
 * hints and encouragement, then to handleHideSpotTap, which cheers on the tagged spot and shakes
 * any other. The lifecycle callbacks cancel pending handler work, stop sound and toggle the paused
 * flag that silences tap sounds.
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

public final class ParkRoomAndSnowSceneFragment extends BaseFragment implements View.OnClickListener, ClosableScene,
        ClosableScene2 {

    /**
     * Selects the branch taken by every switch below: 0 is the park, 1 the room, and any other
     * value the snow scene, including negative or large numbers.
     */
    public final int sceneType;
    public ConstraintLayout sceneRoot;
    /**
     * The same field holds a different layout object in each scene, for example hideSpotAnimal is
     * iv_obj1_animal in the park but iv_obj3 in the room and snow, so check the branch in
     * onCreateView before reusing a field.
     */
    public ImageView hideSpotFirst, hideSpotAnimal, hideSpotThree, hideSpotFour, hideSpotFive, hideSpotSix,
            hideSpotEight, hideSpotTen, hideSpotEleven, hideSpotTwelve, hideSpotThirteen, hideSpotFourteen;
    /**
     * Shows the appear animation; showAnimal casts its drawable to AnimationDrawable, so the
     * images set on it must be animation lists.
     */
    public ImageView animalImage;
    /**
     * Never assigned in this class; it must be set before the tagged spot is tapped, because
     * handleHideSpotTap calls onStop on it without a null check.
     */
    public PhaseCallback progressTracker;
    public SoundPlayer soundPlayer;
    /**
     * Set by onPause and cleared by onResume; while true, handleHideSpotTap skips both the
     * applause and the wrong-tap sound, but playEncouragement still plays.
     */
    public boolean paused;
    /**
     * Incremented before reactToTap runs, so the first tap is seen as 1; nothing shown here resets
     * it.
     */
    public int tapCount;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, so
     * every posted step runs on that thread. removeCallbacksAndMessages(null) in closeScene and
     * the destroy callbacks cancels whatever has not run yet.
     */
    public final Handler handler = new Handler();
    /**
     * After onCreateView, index 0 is the hiding spot; reactToTap bounces that element as a hint.
     */
    public final ArrayList<ImageView> hideSpots = new ArrayList<>();

    /**
     * Cleared in onDestroyView and onDestroy for the matching sceneType only.
     */
    public static ParkRoomAndSnowSceneFragment instancePark, instanceRoom, instanceSnow;

    public ParkRoomAndSnowSceneFragment(int sceneType) {
        this.sceneType = sceneType;
    }



    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // The three branches follow the same order: fullscreen, inflate, look up views, attach
        // listeners, disable clicks, build and shuffle the spot list, tag, show the animal.
        switch (sceneType) {
            case 0: {
                // hide the status bar
                onAttachActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);

                // Inflate the layout for this fragment
                View view = inflater.inflate(R.layout.fragment_scene_park, container, false);
                // Taken before any tap can arrive; onPause, playEncouragement and
                // handleHideSpotTap call it without a null check.
                soundPlayer = SoundPlayer.getInstance(onAttachActivity());

                sceneRoot = view.findViewById(R.id.bg_frame);
                hideSpotThree = view.findViewById(R.id.iv_obj3);
                hideSpotFirst = view.findViewById(R.id.iv_obj1);
                hideSpotFour = view.findViewById(R.id.iv_obj4);
                hideSpotFourteen = view.findViewById(R.id.iv_obj14);
                hideSpotFive = view.findViewById(R.id.iv_obj5);
                hideSpotSix = view.findViewById(R.id.iv_obj6);
                hideSpotEight = view.findViewById(R.id.iv_obj8);
                hideSpotTen = view.findViewById(R.id.iv_obj10);
                hideSpotEleven = view.findViewById(R.id.iv_obj11);
                hideSpotTwelve = view.findViewById(R.id.iv_obj12);
                hideSpotThirteen = view.findViewById(R.id.iv_obj13);
                // Not bound to a listener: when the tagged spot is iv_obj1, handleHideSpotTap
                // hides iv_obj1 and draws the animal on this view instead.
                hideSpotAnimal = view.findViewById(R.id.iv_obj1_animal);
                animalImage = view.findViewById(R.id.iv_theanimal);

                // Each scene passes its own number with the fragment; the park uses 26, the room
                // 25 and the snow 23.
                ClickBinder.bind(this, 26, hideSpotThree);
                ClickBinder.bind(this, 26, hideSpotFirst);
                ClickBinder.bind(this, 26, hideSpotFour);
                ClickBinder.bind(this, 26, hideSpotFourteen);
                ClickBinder.bind(this, 26, hideSpotFive);
                ClickBinder.bind(this, 26, hideSpotSix);
                ClickBinder.bind(this, 26, hideSpotEight);
                ClickBinder.bind(this, 26, hideSpotTen);
                ClickBinder.bind(this, 26, hideSpotEleven);
                ClickBinder.bind(this, 26, hideSpotTwelve);
                // The last object gets a ClickRouter2 listener instead of ClickBinder, with the
                // same scene number.
                hideSpotThirteen.setOnClickListener(new ClickRouter2(this,26));

                // setOnClickListener makes a view clickable, so disabling has to come after the
                // listener wiring or the objects would accept taps during the appear animation.
                disableClicks();
                // Clearing first keeps a recreated view from adding a second copy of each spot,
                // which would skew the shuffle and let an object from a stale layout be tagged.
                hideSpots.clear();
                // Ten candidates; hideSpotThree is wired for taps but not listed, so it is never
                // tagged here and a tap on it always counts as wrong.
                hideSpots.add(hideSpotFirst);
                hideSpots.add(hideSpotFour);
                hideSpots.add(hideSpotFive);
                hideSpots.add(hideSpotSix);
                hideSpots.add(hideSpotEight);
                hideSpots.add(hideSpotFourteen);
                hideSpots.add(hideSpotTen);
                hideSpots.add(hideSpotEleven);
                hideSpots.add(hideSpotTwelve);
                hideSpots.add(hideSpotThirteen);

                // Any of the ten spots is equally likely to land at index 0, so each has a 1 in 10
                // chance of being the hiding place.
                Collections.shuffle(hideSpots);
                // the tagged spot is where the animal hides
                hideSpots.get(0).setTag("1");
                // Must follow the tagging, since the steps it posts run against the list as it
                // stands at that moment.
                showAnimal();

                return view;
            }
            case 1: {
                // hide the status bar
                onAttachActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);

                // Inflate the layout for this fragment
                View view = inflater.inflate(R.layout.fragment_scene_room3, container, false);
                soundPlayer = SoundPlayer.getInstance(onAttachActivity());

                sceneRoot = view.findViewById(R.id.bg_frame);
                // In the room, hideSpotAnimal is iv_obj3 and takes part in the hunt like any other
                // object.
                hideSpotAnimal = view.findViewById(R.id.iv_obj3);
                hideSpotEleven = view.findViewById(R.id.iv_obj1);
                hideSpotThree = view.findViewById(R.id.iv_obj4);
                hideSpotFour = view.findViewById(R.id.iv_obj5);
                hideSpotFive = view.findViewById(R.id.iv_obj6);
                hideSpotSix = view.findViewById(R.id.iv_obj8);
                hideSpotEight = view.findViewById(R.id.iv_obj9);
                hideSpotTwelve = view.findViewById(R.id.iv_obj10);
                hideSpotThirteen = view.findViewById(R.id.iv_obj11);
                hideSpotFourteen=view.findViewById(R.id.iv_obj13);
                // item1 is neither bound nor listed; it only receives the animal image when the
                // door is the tagged spot.
                hideSpotTen=view.findViewById(R.id.item1);
                animalImage = view.findViewById(R.id.iv_theanimal);
                // The door goes straight to onClick so it can run its open animation before the
                // tag check.
                hideSpotFirst=view.findViewById(R.id.door);
                hideSpotFirst.setOnClickListener(this);

                ClickBinder.bind(this, 25, hideSpotAnimal);
                ClickBinder.bind(this, 25, hideSpotEleven);
                ClickBinder.bind(this, 25, hideSpotThree);
                ClickBinder.bind(this, 25, hideSpotFour);
                ClickBinder.bind(this, 25, hideSpotFive);
                ClickBinder.bind(this, 25, hideSpotEight);
                ClickBinder.bind(this, 25, hideSpotSix);
                ClickBinder.bind(this, 25, hideSpotTwelve);
                ClickBinder.bind(this, 25, hideSpotThirteen);
                hideSpotFourteen.setOnClickListener(new ClickRouter2(this,25));

                // Also switches off the door, whose listener was attached above.
                disableClicks();
                hideSpots.clear();
                // Ten candidates; hideSpotEight (iv_obj9) is bound but not listed, so tapping it
                // only opens the curtain and counts as wrong.
                hideSpots.add(hideSpotFirst);
                hideSpots.add(hideSpotEleven);
                hideSpots.add(hideSpotAnimal);
                hideSpots.add(hideSpotThree);
                hideSpots.add(hideSpotFour);
                hideSpots.add(hideSpotFive);
                hideSpots.add(hideSpotSix);
                hideSpots.add(hideSpotTwelve);
                hideSpots.add(hideSpotThirteen);
                hideSpots.add(hideSpotFourteen);


                // With ten candidates, the door has a 1 in 10 chance of hiding the animal.
                Collections.shuffle(hideSpots);
                // the tagged spot is where the animal hides
                hideSpots.get(0).setTag("1");

                showAnimal();

                return view;
            }default: {
                // hide the status bar
                onAttachActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);

                // Inflate the layout for this fragment
                View view = inflater.inflate(R.layout.fragment_scene_snow1, container, false);
                soundPlayer = SoundPlayer.getInstance(onAttachActivity());

                sceneRoot = view.findViewById(R.id.bg_frame);
                // The snow scene maps iv_obj7 to hideSpotFive and has no door or item
                // substitution.
                hideSpotAnimal = view.findViewById(R.id.iv_obj3);
                hideSpotFirst = view.findViewById(R.id.iv_obj1);
                hideSpotThree = view.findViewById(R.id.iv_obj4);
                hideSpotFourteen = view.findViewById(R.id.iv_obj14);
                hideSpotFour = view.findViewById(R.id.iv_obj5);
                hideSpotFive = view.findViewById(R.id.iv_obj7);
                hideSpotSix = view.findViewById(R.id.iv_obj8);
                hideSpotEight = view.findViewById(R.id.iv_obj9);
                hideSpotTen=view.findViewById(R.id.iv_obj10);
                hideSpotEleven = view.findViewById(R.id.iv_obj11);
                hideSpotTwelve = view.findViewById(R.id.iv_obj12);
                hideSpotThirteen = view.findViewById(R.id.iv_obj13);
                animalImage = view.findViewById(R.id.iv_theanimal);

                // Same wiring pattern with scene number 23; every object looked up except
                // hideSpotThirteen goes through ClickBinder.
                ClickBinder.bind(this, 23, hideSpotAnimal);
                ClickBinder.bind(this, 23, hideSpotFirst);
                ClickBinder.bind(this, 23, hideSpotThree);
                ClickBinder.bind(this, 23, hideSpotFourteen);
                ClickBinder.bind(this, 23, hideSpotFour);
                ClickBinder.bind(this, 23, hideSpotEight);
                ClickBinder.bind(this, 23, hideSpotFive);
                ClickBinder.bind(this, 23, hideSpotSix);
                ClickBinder.bind(this, 23, hideSpotTen);
                ClickBinder.bind(this, 23, hideSpotEleven);
                ClickBinder.bind(this, 23, hideSpotTwelve);
                hideSpotThirteen.setOnClickListener(new ClickRouter2(this,23));

                disableClicks();
                hideSpots.clear();
                // All twelve looked-up objects are candidates, so each has a 1 in 12 chance after
                // the shuffle.
                hideSpots.add(hideSpotFirst);
                hideSpots.add(hideSpotAnimal);
                hideSpots.add(hideSpotThree);
                hideSpots.add(hideSpotFour);
                hideSpots.add(hideSpotFive);
                hideSpots.add(hideSpotSix);
                hideSpots.add(hideSpotEight);
                hideSpots.add(hideSpotFourteen);
                hideSpots.add(hideSpotTen);
                hideSpots.add(hideSpotEleven);
                hideSpots.add(hideSpotTwelve);
                hideSpots.add(hideSpotThirteen);



                Collections.shuffle(hideSpots);
                // the tagged spot is where the animal hides
                hideSpots.get(0).setTag("1");

                showAnimal();

                return view;
            }        }
    }


    @Override
    public final void onAttach(Context context) {
        // All three branches only forward to super, so attaching behaves the same for every scene.
        switch (sceneType) {
            case 0: {
                super.onAttach(context);
                break;
            }
            case 1: {
                super.onAttach(context);
                break;
            }
            default: {
                super.onAttach(context);
                break;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Identical in every branch; nothing here depends on the saved state.
        switch (sceneType) {
            case 0: {
                super.onCreate(savedInstanceState);
                break;
            }
            case 1: {
                super.onCreate(savedInstanceState);
                break;
            }
            default:
                super.onCreate(savedInstanceState);
        }
    }



    @Override
    public final void onDestroyView() {
        // Cancelling posted steps here keeps them from touching views of a layout that is being
        // torn down; the matching static reference is then cleared before super runs.
        switch (sceneType) {
            case 0: {
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                instancePark = null;
                break;
            }
            case 1: {
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                instanceRoom = null;
                break;
            }
            default:
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                instanceSnow = null;
                break;
        }
        super.onDestroyView();
    }

    @Override
    public final void onDestroy() {
        // Repeats the handler cancel in case steps were posted after the view went away, and stops
        // sound; soundPlayer is null-checked because onCreateView may never have run.
        switch (sceneType) {
            case 0: {
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                if (soundPlayer != null) {
                    soundPlayer.stop();
                }
                instancePark = null;
                break;
            }
            case 1: {
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                if (soundPlayer != null) {
                    soundPlayer.stop();
                }
                instanceRoom = null;
                break;
            }
            default:if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                if (soundPlayer != null) {
                    soundPlayer.stop();
                }
                instanceSnow = null;
                break;
        }
        super.onDestroy();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onPause() {
        // Unlike onDestroy, soundPlayer is not null-checked, so this relies on onCreateView having
        // set it.
        switch (sceneType) {
            case 0: {
                paused = true;
                soundPlayer.stop();
                break;
            }
            case 1: {
                paused = true;
                soundPlayer.stop();
                break;
            }
            default:
                paused = true;
                soundPlayer.stop();
            break;
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        // Clearing paused lets handleHideSpotTap play its sounds again; ScreenHelper is given the
        // host activity each time the fragment resumes.
        switch (sceneType) {
            case 0: {
                paused = false;
                ScreenHelper.setupScreen(onAttachActivity());
                break;
            }
            case 1: {
                paused = false;
                ScreenHelper.setupScreen(onAttachActivity());
                break;
            }
            default:
                paused = false;
                ScreenHelper.setupScreen(onAttachActivity());
                break;
        }

        super.onResume();
    }

    @Override
    public final void onClick(View view) {
        // Each branch counts the tap and runs reactToTap before handleHideSpotTap, so hints and
        // encouragement fire on the tap that finds the animal too.
        switch (sceneType) {
            case 0: {
                tapCount++;
                reactToTap();
                handleHideSpotTap(view);
                break;
            }
            case 1: {
                tapCount++;
                reactToTap();
                // startAnimation replaces any animation the door is already running, so repeated
                // door taps restart the open animation.
                if (view.getId() == R.id.door) {
                    Animation openDoorAnim = AnimationUtils.loadAnimation(onAttachContext(), R.anim.door_open);
                    hideSpotFirst.startAnimation(openDoorAnim);
                    openDoorAnim.setAnimationListener(new SceneAnimationListener(this,16));
                } else if(view.getId()==R.id.iv_obj9){
                    hideSpotEight.setImageResource(R.drawable.hns_curtain_open);
                }
                handleHideSpotTap(view);
                break;
            }
            default: {
                tapCount++;
                reactToTap();
                handleHideSpotTap(view);
                break;
            }
        }
    }



    /**
     * Ends the scene once its hidden animal is found: its pending steps stop. Its sound player is the
     * screen's, which is already playing the found cheer, so it is left playing.
     */
    public final void closeScene() {
        // Only pending handler work is cancelled; paused, tapCount and the clickable state of the
        // objects are left unchanged.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Worked example: the 11th tap bounces the tagged spot; the 12th bounces it again and also
     * plays encouragement; odd taps up to 9 do neither.
     */
    public final void reactToTap() {
        switch (sceneType) {
            case 0: {
                // Strictly greater than 10, so hints begin on the 11th tap and continue on every
                // tap after it.
                if (tapCount > 10) {
                    playBounce(hideSpots.get(0));
                }
                // Even counts only: taps 2, 4, 6 and so on.
                if (tapCount % 2 == 0) {
                    playEncouragement();
                }
                break;
            }
            case 1: {
                if (tapCount > 10) {
                    playBounce(hideSpots.get(0));
                }
                if (tapCount % 2 == 0) {
                    playEncouragement();
                }
                break;
            }
            default:
                if (tapCount > 10) {
                    playBounce(hideSpots.get(0));
                }
                if (tapCount % 2 == 0) {
                    playEncouragement();
                }
                break;
        }
    }


    /**
     * Only direct children of sceneRoot are visited, with the next index supplied by LayoutHelper
     * rather than a plain increment.
     */
    public final void disableClicks() {
        switch (sceneType) {
            case 0: {
                for (int i = 0; i < sceneRoot.getChildCount(); i = LayoutHelper.nextChildIndex(sceneRoot, i, false, i, 1)) {
                    sceneRoot.getChildAt(i).setClickable(false);
                }
                break;
            }
            case 1: {
                for (int i = 0; i < sceneRoot.getChildCount(); i = LayoutHelper.nextChildIndex(sceneRoot, i, false, i, 1)) {
                    sceneRoot.getChildAt(i).setClickable(false);
                }
                break;
            }
            default:{
                for (int i = 0; i < sceneRoot.getChildCount(); i = LayoutHelper.nextChildIndex(sceneRoot, i, false, i, 1)) {
                    sceneRoot.getChildAt(i).setClickable(false);
                }
                break;
            }
        }
    }

    /**
     * Mirrors disableClicks with the flag set to true; the setup in onCreateView leaves clicks off
     * until this runs.
     */
    public final void enableClicks() {
        switch (sceneType) {
            case 0: {
                for (int i = 0; i < sceneRoot.getChildCount(); i = LayoutHelper.nextChildIndex(sceneRoot, i, true, i, 1)) {
                    sceneRoot.getChildAt(i).setClickable(true);
                }
                break;
            }
            case 1: {
                for (int i = 0; i < sceneRoot.getChildCount(); i = LayoutHelper.nextChildIndex(sceneRoot, i, true, i, 1)) {
                    sceneRoot.getChildAt(i).setClickable(true);
                }
                break;
            }
            default:{
                for (int i = 0; i < sceneRoot.getChildCount(); i = LayoutHelper.nextChildIndex(sceneRoot, i, true, i, 1)) {
                    sceneRoot.getChildAt(i).setClickable(true);
                }
                break;
            }
        }
    }

    /**
     * Run on wrong taps; loading a fresh animation each time replaces whatever animation the view
     * was playing.
     */
    public final void shakeView(View view) {
        switch (sceneType) {
            case 0: {
                view.startAnimation(AnimationUtils.loadAnimation(onAttachActivity(), R.anim.shake));
                break;
            }
            case 1: {
                view.startAnimation(AnimationUtils.loadAnimation(onAttachActivity(), R.anim.shake));
                break;
            }
            default:{
                view.startAnimation(AnimationUtils.loadAnimation(onAttachActivity(), R.anim.shake));
                break;
            }
        }
    }

    /**
     * The 100 ms duration set in code overrides whatever duration the bounce_low resource
     * declares, keeping the hint short.
     */
    public final void playBounce(View view) {
        switch (sceneType) {
            case 0: {
                Animation bigMat = AnimationUtils.loadAnimation(onAttachContext(), R.anim.bounce_low);
                bigMat.setDuration(100);
                view.startAnimation(bigMat);
                break;
            }
            case 1: {
                Animation bigMat = AnimationUtils.loadAnimation(onAttachContext(), R.anim.bounce_low);
                bigMat.setDuration(100);
                view.startAnimation(bigMat);
                break;
            }
            default:{
                Animation bigMat = AnimationUtils.loadAnimation(onAttachContext(), R.anim.bounce_low);
                bigMat.setDuration(100);
                view.startAnimation(bigMat);
                break;
            }
        }
    }

    /**
     * Each branch shows the animal image and posts steps at 1000, 4000 and 9500 ms; the park uses
     * RunnableDispatcher and HidingRunnable, the room SwitchRunnable2 with 1 and HintRunnable, the
     * snow SwitchRunnable2 with 2 and DelayedTask2.
     */
    public final void showAnimal() {
        switch (sceneType) {
            case 0: {
                animalImage.setVisibility(View.VISIBLE);
                int image = R.drawable.hns_bunny_apear_anim;
                // selectedAnimal 1 gives the bunny, 2 the puppy, and any other value the kitten;
                // the bunny assigned first is always overwritten.
                if (GameConfig2.selectedAnimal == 1) {
                    image = R.drawable.hns_bunny_apear_anim;
                } else if (GameConfig2.selectedAnimal == 2) {
                    image = R.drawable.hns_puppy_apear_anim;
                } else {
                    image = R.drawable.hns_kitten_apear_anim;
                }
                animalImage.setImageResource(image);
                // The cast fails if the resource is not an animation drawable, and start must come
                // after setImageResource so it runs on the new drawable.
                final AnimationDrawable appearAnimation = (AnimationDrawable) animalImage.getDrawable();
                appearAnimation.start();
                // Delays count from this call, so the three steps are 3000 and 5500 ms apart; all
                // share the handler and are cancelled together.
                handler.postDelayed(new RunnableDispatcher(28,this,appearAnimation),1000);
                handler.postDelayed(new HidingRunnable(this,0), 4000);
                handler.postDelayed(new HidingRunnable(this,1), 9500);
                break;
            }
            case 1: {
                animalImage.setVisibility(View.VISIBLE);
                int image = R.drawable.hns_bunny_apear_anim;
                if (GameConfig2.selectedAnimal == 1) {
                    image = R.drawable.hns_bunny_apear_anim;
                } else if (GameConfig2.selectedAnimal == 2) {
                    image = R.drawable.hns_puppy_apear_anim;
                } else {
                    image = R.drawable.hns_kitten_apear_anim;
                }
                animalImage.setImageResource(image);
                final AnimationDrawable appearAnimation = (AnimationDrawable) animalImage.getDrawable();
                appearAnimation.start();
                // Room and snow pass the same appear animation but a different first argument, 1
                // for the room and 2 for the snow.
                handler.postDelayed(new SwitchRunnable2(1,this,appearAnimation),1000);
                handler.postDelayed(new HintRunnable(this,0), 4000);
                handler.postDelayed(new HintRunnable(this,1), 9500);
                break;
            }
            default:{
                animalImage.setVisibility(View.VISIBLE);
                int image = R.drawable.hns_bunny_apear_anim;
                if (GameConfig2.selectedAnimal == 1) {
                    image = R.drawable.hns_bunny_apear_anim;
                } else if (GameConfig2.selectedAnimal == 2) {
                    image = R.drawable.hns_puppy_apear_anim;
                } else {
                    image = R.drawable.hns_kitten_apear_anim;
                }
                animalImage.setImageResource(image);
                final AnimationDrawable appearAnimation = (AnimationDrawable) animalImage.getDrawable();
                appearAnimation.start();
                handler.postDelayed(new SwitchRunnable2(2,this,appearAnimation),1000);
                handler.postDelayed(new DelayedTask2(this,0), 4000);
                handler.postDelayed(new DelayedTask2(this,1), 9500);
                break;
            }
        }
    }

    /**
     * Stops the current clip first, so an encouragement cuts off whatever sound is still playing;
     * it is not muted while paused.
     */
    public final void playEncouragement() {

        switch (sceneType) {
            case 0: {
                soundPlayer.stop();
                // nextInt(3) returns 0 to 2, so randomMessage is 1, 2 or 3, each chosen with equal
                // odds.
                int randomMessage = new Random().nextInt(3) + 1;
                if (1 == randomMessage) {
                    soundPlayer.play(R.raw.almost_there);
                } else if (2 == randomMessage) {
                    soundPlayer.play(R.raw.drag_wrong);
                } else if (3 == randomMessage) {
                    soundPlayer.play(R.raw.one_more_time);
                } else {
                    soundPlayer.play(R.raw.drag_wrong);
                }
                break;
            }
            case 1: {
                soundPlayer.stop();
                int randomMessage = new Random().nextInt(3) + 1;
                if (1 == randomMessage) {
                    soundPlayer.play(R.raw.almost_there);
                } else if (2 == randomMessage) {
                    soundPlayer.play(R.raw.drag_wrong);
                } else if (3 == randomMessage) {
                    soundPlayer.play(R.raw.one_more_time);
                } else {
                    soundPlayer.play(R.raw.drag_wrong);
                }
                break;
            }
            default:{
                soundPlayer.stop();
                int randomMessage = new Random().nextInt(3) + 1;
                if (1 == randomMessage) {
                    soundPlayer.play(R.raw.almost_there);
                } else if (2 == randomMessage) {
                    soundPlayer.play(R.raw.drag_wrong);
                } else if (3 == randomMessage) {
                    soundPlayer.play(R.raw.one_more_time);
                } else {
                    soundPlayer.play(R.raw.drag_wrong);
                }
                break;
            }
        }
    }


    /**
     * Only ImageViews reach this method, since the found branch casts the view to ImageView to
     * draw the hiding image.
     */
    public final void handleHideSpotTap(View view) {
        switch (sceneType) {
            case 0: {
                // Any non-null tag counts as found; onCreateView sets one on the spot at index 0
                // of hideSpots.
                if (view.getTag() != null) {
                    // Turning clicks off after the find keeps further taps from reaching onClick
                    // and replaying the cheer.
                    disableClicks();
                    // When the tagged spot is iv_obj1, it is made invisible and the animal is
                    // drawn on iv_obj1_animal instead.
                    if (view.getId() == R.id.iv_obj1) {
                        view.setVisibility(View.INVISIBLE);
                        view = hideSpotAnimal;
                    }
                    // Clears any running bounce hint so the hiding image is shown in place.
                    view.clearAnimation();
                    // Starts from the kitten and replaces it for selectedAnimal 1 or 2, the same
                    // mapping that showAnimal uses.
                    int bunny = R.drawable.hns_kitten_hide;
                    if (GameConfig2.selectedAnimal == 1) {
                        bunny = R.drawable.hns_bunny_hide;
                    } else if (GameConfig2.selectedAnimal == 2) {
                        bunny = R.drawable.hns_puppy_hide;
                    }
                    ((ImageView) view).setImageResource(bunny);
                    // Stops any encouragement that reactToTap may have just started before the
                    // applause plays.
                    soundPlayer.stop();
                    if (!paused) {
                        soundPlayer.play(R.raw.applause_intelligent);
                    }
                    // Reports the find last, after the image and sound are set.
                    progressTracker.onStop();
                } else {
                    shakeView(view);
                    if (!paused) {
                        soundPlayer.play(R.raw.wrong);
                    }
                }
                break;
            }
            case 1: {
                if (view.getTag() != null) {
                    disableClicks();
                    // The door itself stays in place; the animal is drawn on item1 and the door
                    // keeps whatever open animation onClick started.
                    if (view.getId() == R.id.door){
                        view = hideSpotTen;
                    }
                    view.clearAnimation();
                    int bunny = R.drawable.hns_kitten_hide;
                    if (GameConfig2.selectedAnimal == 1) {
                        bunny = R.drawable.hns_bunny_hide;
                    } else if (GameConfig2.selectedAnimal == 2) {
                        bunny = R.drawable.hns_puppy_hide;
                    }
                    ((ImageView) view).setImageResource(bunny);
                    soundPlayer.stop();
                    if (!paused) {
                        soundPlayer.play(R.raw.applause_intelligent);
                    }
                    progressTracker.onStop();
                } else {
                    // The door is not shaken, so its open animation is not replaced; the wrong
                    // sound still plays unless paused.
                    if(view.getId() != R.id.door) {
                        shakeView(view);
                    }
                        if (!paused) {
                            soundPlayer.play(R.raw.wrong);
                        }

                }
                break;
            }
            default:{
                // The snow scene has no substitute view, so the animal is drawn directly on the
                // tapped object.
                if (view.getTag() != null) {
                    disableClicks();
                    view.clearAnimation();
                    int bunny = R.drawable.hns_kitten_hide;
                    if (GameConfig2.selectedAnimal == 1) {
                        bunny = R.drawable.hns_bunny_hide;
                    } else if (GameConfig2.selectedAnimal == 2) {
                        bunny = R.drawable.hns_puppy_hide;
                    }
                    ((ImageView) view).setImageResource(bunny);
                    soundPlayer.stop();
                    if (!paused) {
                        soundPlayer.play(R.raw.applause_intelligent);
                    }
                    progressTracker.onStop();
                } else {
                    shakeView(view);
                    if (!paused) {
                        soundPlayer.play(R.raw.wrong);
                    }
                }
                break;
            }
        }
    }

}
