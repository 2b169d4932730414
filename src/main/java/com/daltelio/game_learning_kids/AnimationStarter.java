/*
 * A task whose run performs one of many small game-screen actions, picked by a code. The general
 * constructor stores a kind with an owner and an argument. run switches on the kind, casts both
 * objects to the types that branch needs, and then stops frame animations, swaps images,
 * re-enables views, updates counters on the owner or shared GameConfig2 fields, or posts a further
 * task through a Handler. The FruitTruckActivity constructor sets activity instead, and run tests
 * that first, so such a task only starts its animation on the van shutter. All fields are final,
 * so everything run changes lives in the owner, its views or GameConfig2.
 */
package com.daltelio.game_learning_kids;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import com.airbnb.lottie.LottieAnimationView;
import com.daltelio.game_learning_kids.foods.FruitTruckActivity;
import com.daltelio.game_learning_kids.games.shadow.MonsterShadowActivity;
import com.daltelio.game_learning_kids.jigsaw_puzzle.JigsawPuzzleActivity;
import com.daltelio.game_learning_kids.puzzles.MySantaActivity;
import com.daltelio.game_learning_kids.puzzles.RopeWayActivity;
import com.daltelio.game_learning_kids.puzzles.WhichDoesNotBelongsShelvesActivity;
import com.daltelio.game_learning_kids.shapes.ShapeQuizActivity;
import com.daltelio.game_learning_kids.vehicles.VehicleGarageActivity;
import com.daltelio.game_learning_kids.vehicles.VehicleQuizActivity;
import java.util.ArrayList;
import java.util.Iterator;

public final class AnimationStarter extends SwitchRunnable2 {
    /**
     * The branch selector for run's main switch. The FruitTruck constructor sets it to -1, but run
     * only reads it when activity is null.
     */
    public final int mainClick;
    /**
     * The object a branch reads and changes, such as a fragment, an activity or a drag listener.
     * run casts it to the type its kind requires. Kinds 6 to 9, 11 and 14 do not read it.
     */
    public final Object first;
    /**
     * The per-call value for a branch: an AnimationDrawable to stop, a view, a DragEvent, an
     * Animation or a sound name, depending on the kind.
     */
    public final Object second;
    public final Animation animation;
    /**
     * When this is non-null, run starts animation on its vanShutter and returns without reading
     * mainClick.
     */
    public final FruitTruckActivity activity;
    public final int index;

    /**
     * Builds the van-shutter task. first and second mirror activity and animation, and mainClick
     * is -1.
     */
    public AnimationStarter(FruitTruckActivity activity, Animation animation, int index) {
        super(index, activity, animation);
        this.index = index;
        this.activity = activity;
        this.animation = animation;
        this.mainClick = -1;
        this.first = activity;
        this.second = animation;
    }

    /**
     * kind is stored unchecked. Any value outside 0 to 27 runs the default branch.
     */
    public AnimationStarter(int kind, Object owner, Object argument) {
        // activity stays null, so run goes to the kind switch. index is fixed at 0 and is not read
        // on that path.
        super(kind, owner, argument);
        mainClick = kind;
        first = owner;
        second = argument;
        index = 0;
        activity = null;
        animation = null;
    }

    @Override
    public final void run() {
        if (activity != null) {
            // Case 0 and default make the same call, so every index value starts animation on the
            // van shutter.
            switch (index) {
                case 0:
                    activity.vanShutter.startAnimation(animation);
                    break;
                default:
                    activity.vanShutter.startAnimation(animation);
                    break;
            }
            return;
        }
        // Shared locals. dialog and songName are used only by kind 10. imageView and imageRes
        // carry the chosen still frame out of the if chains in kinds 0 to 4.
        Dialog dialog;
        String songName;
        Object owner = first;
        Object argument = second;
        ImageView imageView;
        int imageRes;
        // Each case casts owner and argument to its own types, so a task must be built with the
        // pair its kind expects or run throws ClassCastException. Every case ends in a return, so
        // none falls through into the next.
        switch (mainClick) {
            // Stops the animal on the second tree. The close_your_eye_and_countto3 sound plays
            // unless soundSuppressed is set. That flag gates only the sound, because the image
            // below changes either way.
            case 0: {
                HideAndSeekSceneFragment fragment = (HideAndSeekSceneFragment) owner;
                AnimationDrawable animationDrawable = (AnimationDrawable) argument;
                if (!fragment.soundSuppressed) {
                    fragment.soundPlayer.play(R.raw.close_your_eye_and_countto3);
                }
                // stop() halts the frame drawable passed in. clearAnimation separately cancels any
                // view Animation on tree2AnimalImage, since the two run independently.
                animationDrawable.stop();
                fragment.tree2AnimalImage.clearAnimation();
                // animalType is read from GameConfig2 when the task runs, not when it was built. 1
                // gives the bunny, 2 the puppy, and any other value, such as 0 or 3, the kitten.
                int animalType = GameConfig2.animalType;
                if (animalType == 1) {
                    imageView = fragment.tree2AnimalImage;
                    imageRes = R.drawable.hns_bunny1;
                } else if (animalType == 2) {
                    imageView = fragment.tree2AnimalImage;
                    imageRes = R.drawable.hns_puppy1;
                } else {
                    imageView = fragment.tree2AnimalImage;
                    imageRes = R.drawable.hns_kitten1;
                }
                imageView.setImageResource(imageRes);
                return;
            }
            // Runs the same steps as kind 0 on a ParkRoomAndSnowSceneFragment. The sound is gated
            // by paused, and the still frame goes to animalImage.
            case 1: {
                ParkRoomAndSnowSceneFragment fragment = (ParkRoomAndSnowSceneFragment) owner;
                AnimationDrawable animationDrawable = (AnimationDrawable) argument;
                if (!fragment.paused) {
                    fragment.soundPlayer.play(R.raw.close_your_eye_and_countto3);
                }
                animationDrawable.stop();
                fragment.animalImage.clearAnimation();
                int animalType = GameConfig2.animalType;
                if (animalType == 1) {
                    imageView = fragment.animalImage;
                    imageRes = R.drawable.hns_bunny1;
                } else if (animalType == 2) {
                    imageView = fragment.animalImage;
                    imageRes = R.drawable.hns_puppy1;
                } else {
                    imageView = fragment.animalImage;
                    imageRes = R.drawable.hns_kitten1;
                }
                imageView.setImageResource(imageRes);
                return;
            }
            // Matches kind 1 line for line, so codes 1 and 2 give the same result.
            case 2: {
                ParkRoomAndSnowSceneFragment fragment = (ParkRoomAndSnowSceneFragment) owner;
                AnimationDrawable animationDrawable = (AnimationDrawable) argument;
                if (!fragment.paused) {
                    fragment.soundPlayer.play(R.raw.close_your_eye_and_countto3);
                }
                animationDrawable.stop();
                fragment.animalImage.clearAnimation();
                int animalType = GameConfig2.animalType;
                if (animalType == 1) {
                    imageView = fragment.animalImage;
                    imageRes = R.drawable.hns_bunny1;
                } else if (animalType == 2) {
                    imageView = fragment.animalImage;
                    imageRes = R.drawable.hns_puppy1;
                } else {
                    imageView = fragment.animalImage;
                    imageRes = R.drawable.hns_kitten1;
                }
                imageView.setImageResource(imageRes);
                return;
            }
            // Runs kind 0's steps on a SceneFragment. The sound is gated by paused and played
            // through sound, and the still frame goes to theAnimalView.
            case 3: {
                SceneFragment fragment = (SceneFragment) owner;
                AnimationDrawable animationDrawable = (AnimationDrawable) argument;
                if (!fragment.paused) {
                    fragment.sound.play(R.raw.close_your_eye_and_countto3);
                }
                animationDrawable.stop();
                fragment.theAnimalView.clearAnimation();
                int animalType = GameConfig2.animalType;
                if (animalType == 1) {
                    imageView = fragment.theAnimalView;
                    imageRes = R.drawable.hns_bunny1;
                } else if (animalType == 2) {
                    imageView = fragment.theAnimalView;
                    imageRes = R.drawable.hns_puppy1;
                } else {
                    imageView = fragment.theAnimalView;
                    imageRes = R.drawable.hns_kitten1;
                }
                imageView.setImageResource(imageRes);
                return;
            }
            // Stops the frame animation, then shows alien_green_normal when isGreenAlien is true
            // and alien_orange_normal otherwise. Here the owner is the activity itself, and no
            // sound plays.
            case 4: {
                AnimationDrawable animationDrawable2 = (AnimationDrawable) argument;
                animationDrawable2.stop();
                MonsterShadowActivity monsterShadowActivity = (MonsterShadowActivity) owner;
                if (monsterShadowActivity.isGreenAlien) {
                    imageView = monsterShadowActivity.objView;
                    imageRes = R.drawable.alien_green_normal;
                } else {
                    imageView = monsterShadowActivity.objView;
                    imageRes = R.drawable.alien_orange_normal;
                }
                imageView.setImageResource(imageRes);
                return;
            }
            case 5: {
                // owner is a DragTouchListener whose activity field leads to the puzzle screen.
                // The wordpop sound plays on every call, before the completion check.
                JigsawPuzzleActivity jigsawPuzzleActivity = ((DragTouchListener) owner).activity;
                jigsawPuzzleActivity.soundManager.play(R.raw.wordpop);
                // The dropped piece is used only to reach its parent container.
                DraggableView draggableView = (DraggableView) argument;
                boolean allPlaced = true;
                // allPlaced stays true only when no piece in pieces can still be dragged (all snapped into
                // place), and that includes an empty list. The loop stops at the first draggable
                // piece, so later pieces are not inspected.
                Iterator<DraggableView> it = jigsawPuzzleActivity.pieces.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (it.next().dragEnabled) {
                        allPlaced = false;
                        break;
                    }
                }
                // With allPlaced true, the full picture is shown at full alpha and the overlay is removed
                // from layout. The follow-up task with code 21 runs one second later. new
                // Handler() binds to the calling thread's looper, so this runnable has to run on a
                // looper thread.
                if (allPlaced) {
                    jigsawPuzzleActivity.imageView.setVisibility(View.VISIBLE);
                    jigsawPuzzleActivity.overlayView.setVisibility(View.GONE);
                    jigsawPuzzleActivity.imageView.setAlpha(1.0f);
                    new Handler().postDelayed(new ActionRunnable3(jigsawPuzzleActivity, 21), 1000L);
                }
                // The pieces leave their parent, which keeps the screen's own views. A piece that
                // is already detached has no parent and is skipped.
                if (allPlaced) {
                    ViewGroup viewGroup = (ViewGroup) draggableView.getParent();
                    if (viewGroup != null) {
                        // The loop walks pieces while it removes views from viewGroup. pieces
                        // itself is not modified, so the iteration is unaffected. Every piece is
                        // removed from the parent of the piece just dropped.
                        for (Object piece : jigsawPuzzleActivity.pieces) {
                            viewGroup.removeView((View) piece);
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            // Makes the Lottie view passed as argument clickable and focusable. Kinds 8 and 9 run
            // exactly the same code.
            case 6: {
                LottieAnimationView lottieAnimationView = (LottieAnimationView)argument;
                lottieAnimationView.setClickable(true);
                lottieAnimationView.setFocusable(true);
                return;
            }
            // For a plain view, this restores enabled rather than clickable, along with focusable.
            case 7: {
                View container = (View) argument;
                container.setEnabled(true);
                container.setFocusable(true);
                return;
            }
            case 8: {
                LottieAnimationView lottieAnimationView = (LottieAnimationView) argument;
                lottieAnimationView.setClickable(true);
                lottieAnimationView.setFocusable(true);
                return;
            }
            case 9: {
                LottieAnimationView lottieAnimationView = (LottieAnimationView) argument;
                lottieAnimationView.setClickable(true);
                lottieAnimationView.setFocusable(true);
                return;
            }
            // Handles the song picker. When musicViewHolder.owner has a non-null dialog, the
            // holder's selected position picks a note sequence and song name in GameConfig2,
            // noteCount is recomputed, and the dialog is dismissed. With a null dialog, nothing
            // changes.
            case 10:
                MusicViewHolder musicViewHolder = (MusicViewHolder) owner;
                if (musicViewHolder.owner.dialog != null) {
                    final int positionIndex = musicViewHolder.getSelectedPosition();
                    // owner.dialog must be a MusicListDialog, or this cast throws.
                    dialog = (MusicListDialog) musicViewHolder.owner.dialog;

                    // A negative position skips both assignments, so the previous sequence and
                    // songName stay. noteCount is still recomputed and the dialog is still
                    // dismissed.
                    if (positionIndex >= 0) {
                        // Position 0 and default share a branch, so any position above 16 also
                        // selects noteSequence5 and happy_birthday. Example: position 2 gives
                        // noteSequence3 and bingo, and position 25 gives noteSequence5 and
                        // happy_birthday.
                        switch (positionIndex) {
                            case 0:
                            default:
                                GameConfig2.sequence = NoteSequences.noteSequence5;
                                songName = "happy_birthday";
                                break;
                            case 1:
                                GameConfig2.sequence = NoteSequences.noteSequence16;
                                songName = "twinkle_twinkle";
                                break;
                            case 2:
                                GameConfig2.sequence = NoteSequences.noteSequence3;
                                songName = "bingo";
                                break;
                            case 3:
                                GameConfig2.sequence = NoteSequences.noteSequence1;
                                songName = "abc_song";
                                break;
                            case 4:
                                GameConfig2.sequence = NoteSequences.noteSequence15;
                                songName = "row_your_boat";
                                break;
                            case 5:
                                GameConfig2.sequence = NoteSequences.noteSequence9;
                                songName = "jingle_bell";
                                break;
                            case 6:
                                GameConfig2.sequence = NoteSequences.noteSequence12;
                                songName = "old_mcdonald";
                                break;
                            case 7:
                                GameConfig2.sequence = NoteSequences.noteSequence11;
                                songName = "mary_had_a_lil_lamb";
                                break;
                            case 8:
                                GameConfig2.sequence = NoteSequences.noteSequence10;
                                songName = "london_bridge";
                                break;
                            case 9:
                                GameConfig2.sequence = NoteSequences.noteSequence8;
                                songName = "itsy_bitsy_spider";
                                break;
                            case 10:
                                GameConfig2.sequence = NoteSequences.noteSequence2;
                                songName = "baa_baa_black_sheep";
                                break;
                            case 11:
                                GameConfig2.sequence = NoteSequences.noteSequence7;
                                songName = "if_you_are_happy";
                                break;
                            case 12:
                                GameConfig2.sequence = NoteSequences.noteSequence17;
                                songName = "yankee_doodle";
                                break;
                            case 13:
                                GameConfig2.sequence = NoteSequences.noteSequence4;
                                songName = "doremi";
                                break;
                            case 14:
                                GameConfig2.sequence = NoteSequences.noteSequence14;
                                songName = "rock_a_bye_baby";
                                break;
                            case 15:
                                GameConfig2.sequence = NoteSequences.noteSequence13;
                                songName = "one_love";
                                break;
                            case 16:
                                GameConfig2.sequence = NoteSequences.noteSequence6;
                                songName = "hush_a_lil_babe";
                                break;
                        }
                        // Every path through the switch assigns songName, so it is always set when
                        // stored here.
                        GameConfig2.songName = songName;
                    }

                    // The count is four more than the sequence length, so a 26-entry sequence
                    // gives 30. It uses whatever sequence is current, including one left over from
                    // an earlier pick.
                    GameConfig2.noteCount = GameConfig2.sequence.length + 4;
                   // Dismissal comes after the config updates, so code running on dismiss already
                   // sees the new sequence and noteCount.
                   dialog.dismiss();
                    return;
                } else {
                    return;
                }
            // Resets the balloon view to the pink image and hides it. INVISIBLE keeps the view's
            // layout space, unlike GONE.
            case 11: {
                ImageView balloonView = (ImageView) argument;
                balloonView.setImageResource(R.drawable.pink_balloon);
                balloonView.setVisibility(View.INVISIBLE);
                return;
            }
            // argument must be an Animation. It is started on the activity's bear.
            case 12:
                ((PeekabooAnimationListener) owner).activity.bearImage.startAnimation((Animation) argument);
                return;
            case 13: {
                // Handles a drop passed on by a MySantaDragListener. Both branches play a 500 ms
                // zoom_out on the dropped view with a LeverAnimationListener using code 2. Once
                // roundCount reaches 5, the first branch also disables imgBack, clears doorOpening
                // and calls updateProgress. One second later it posts, on threadContinue, an
                // ActionRunnable with code 9 that is given this task.
                MySantaDragListener dragListener = (MySantaDragListener) owner;
                MySantaActivity mySantaActivity = dragListener.activity;
                // roundCount is raised before the check, so the branch below runs on the drop
                // that brings it to 5 and on every later one.
                mySantaActivity.roundCount++;
                if (mySantaActivity.roundCount >= 5) {
                    dragListener.activity.imgBack.setEnabled(false);
                    dragListener.activity.doorOpening = false;
                    View droppedView = (View) argument;
                    MySantaActivity activity = dragListener.activity;
                    Animation loadAnimation = AnimationUtils.loadAnimation(activity, R.anim.zoom_out);
                    // setDuration after loadAnimation overrides the duration declared in the
                    // zoom_out resource, so both branches run for 500 ms.
                    loadAnimation.setDuration(500);
                    droppedView.startAnimation(loadAnimation);
                    loadAnimation.setAnimationListener(new LeverAnimationListener(activity, 2));
                    dragListener.activity.updateProgress();
                    dragListener.activity.threadContinue.postDelayed(new ActionRunnable(this, 9), 1000L);
                } else {
                    View droppedView = (View) argument;
                    MySantaActivity activity = dragListener.activity;
                    Animation loadAnimation = AnimationUtils.loadAnimation(activity, R.anim.zoom_out);
                    loadAnimation.setDuration(500);
                    droppedView.startAnimation(loadAnimation);
                    loadAnimation.setAnimationListener(new LeverAnimationListener(activity, 2));
                }
                return;
            }
            // Only stops the frame animation passed as argument. AnimationDrawable.stop leaves the
            // view on whichever frame was showing.
            case 14:
                ((AnimationDrawable) argument).stop();
                return;
            // The drop sound plays on every call, before the dropped view is identified.
            case 15: {
                GameDragListener gameDragListener = (GameDragListener) owner;
                ((RopeWayActivity) gameDragListener.host).soundManager.play();
                Object host = gameDragListener.host;
                View droppedView = (View) argument;
                RopeWayActivity ropeWayActivity = (RopeWayActivity) host;
                ropeWayActivity.getClass();
                // Hat drops set the hat image from pairHats and count toward levelIndex. Trolley
                // drops set the animal image from animals and count toward hintCountValue. Both
                // lists need at least three entries. A view with any other id changes neither
                // count, but still reaches the checks below and the snowman animation.
                switch (droppedView.getId()) {
                    case R.id.animal_hat1:
                        // pairHats holds ResultCode objects whose value is used as a drawable id.
                        // Hat slot n takes entry n-1 and plays the frame animation of animal n.
                        ropeWayActivity.animalHat1.setImageResource(((ResultCode) ropeWayActivity.pairHats.get(0)).value);
                        ropeWayActivity.playFrameAnimation(ropeWayActivity.animal1);
                        ropeWayActivity.levelIndex++;
                        break;
                    case R.id.animal_hat2:
                        ropeWayActivity.animalHat2.setImageResource(((ResultCode) ropeWayActivity.pairHats.get(1)).value);
                        ropeWayActivity.playFrameAnimation(ropeWayActivity.animal2);
                        ropeWayActivity.levelIndex++;
                        break;
                    case R.id.animal_hat3:
                        ropeWayActivity.animalHat3.setImageResource(((ResultCode) ropeWayActivity.pairHats.get(2)).value);
                        ropeWayActivity.playFrameAnimation(ropeWayActivity.animal3);
                        ropeWayActivity.levelIndex++;
                        break;
                    case R.id.trolley1Front:
                        // animals holds Pair2 objects whose second field is the drawable id.
                        // Trolley n sets and animates animal n.
                        ropeWayActivity.animal1.setImageResource(((Pair2) ropeWayActivity.animals.get(0)).second);
                        ropeWayActivity.playFrameAnimation(ropeWayActivity.animal1);
                        ropeWayActivity.hintCountValue++;
                        break;
                    case R.id.trolley2Front:
                        ropeWayActivity.animal2.setImageResource(((Pair2) ropeWayActivity.animals.get(1)).second);
                        ropeWayActivity.playFrameAnimation(ropeWayActivity.animal2);
                        ropeWayActivity.hintCountValue++;
                        break;
                    case R.id.trolley3Front:
                        ropeWayActivity.animal3.setImageResource(((Pair2) ropeWayActivity.animals.get(2)).second);
                        ropeWayActivity.playFrameAnimation(ropeWayActivity.animal3);
                        ropeWayActivity.hintCountValue++;
                        break;
                    default:
                        break;
                }
                // Exact equality is enough because each call raises hintCountValue by at most one. On
                // the third trolley drop, the platform hats become visible and get their tags and
                // touch listeners, and the animal hats become drop targets. The counter then
                // restarts at 0.
                if (ropeWayActivity.hintCountValue == 3) {
                    ropeWayActivity.platformHat1.setVisibility(View.VISIBLE);
                    ropeWayActivity.platformHat2.setVisibility(View.VISIBLE);
                    ropeWayActivity.platformHat3.setVisibility(View.VISIBLE);
                    // The counter restarts inside the branch, so later trolley drops start
                    // counting toward a new three.
                    ropeWayActivity.hintCountValue = 0;
                    View firstPlatformHat = ropeWayActivity.platformHat1;
                    // harePair also needs three ResultCode entries. Its values tag the platform
                    // hats, while pairHats values tag the animal hats.
                    ArrayList list = ropeWayActivity.harePair;
                    firstPlatformHat.setTag((((ResultCode) list.get(0)).value));
                    ropeWayActivity.platformHat2.setTag((((ResultCode) list.get(1)).value));
                    ropeWayActivity.platformHat3.setTag((((ResultCode) list.get(2)).value));
                    ropeWayActivity.animalHat1.setTag((((ResultCode) ropeWayActivity.pairHats.get(0)).value));
                    ropeWayActivity.animalHat2.setTag((((ResultCode) ropeWayActivity.pairHats.get(1)).value));
                    ropeWayActivity.animalHat3.setTag((((ResultCode) ropeWayActivity.pairHats.get(2)).value));
                    // Touch listeners with code 5 go on the platform hats and drag listeners with
                    // code 29 on the animal hats. Fresh listeners are set every time this branch
                    // runs.
                    ropeWayActivity.platformHat1.setOnTouchListener(new DragTouchListener2(ropeWayActivity, 5));
                    ropeWayActivity.platformHat2.setOnTouchListener(new DragTouchListener2(ropeWayActivity, 5));
                    ropeWayActivity.platformHat3.setOnTouchListener(new DragTouchListener2(ropeWayActivity, 5));
                    ropeWayActivity.animalHat1.setOnDragListener(new GameDragListener(ropeWayActivity, 29));
                    ropeWayActivity.animalHat2.setOnDragListener(new GameDragListener(ropeWayActivity, 29));
                    ropeWayActivity.animalHat3.setOnDragListener(new GameDragListener(ropeWayActivity, 29));
                }
                // Only hat drops raise levelIndex. Example: after two hat drops it is 2, the third
                // makes it 3, and this branch runs and resets it to 0. Stars and attempts are
                // reported before they are zeroed, so the report carries this round's counts.
                if (ropeWayActivity.levelIndex == 3) {
                    ropeWayActivity.progressReporter.report(ropeWayActivity.starCount, ropeWayActivity.attemptCount,
                            ropeWayActivity.getString(R.string.pu_rope_way), false);
                    ropeWayActivity.attemptCount = 0;
                    ropeWayActivity.starCount = 0;
                    View animationsContainer = ropeWayActivity.animationsContainer;
                    // TranslateAnimation moves only the drawing, 3200 px to the right over 3 s.
                    // The container's layout position does not change, and fillAfter keeps it
                    // drawn at the end offset.
                    Animation translateAnimation = new TranslateAnimation(0.0f, 3200.0f, 0.0f, 0.0f);
                    translateAnimation.setDuration(3000);
                    translateAnimation.setFillAfter(true);
                    animationsContainer.startAnimation(translateAnimation);
                    translateAnimation.setAnimationListener(new RopeWayAnimationListener(ropeWayActivity, 0));
                    ropeWayActivity.levelIndex = 0;
                    // Disabling the three platform animals and clearing their touch listeners
                    // stops them from reacting to touch.
                    ropeWayActivity.platformAnimal1.setEnabled(false);
                    ropeWayActivity.platformAnimal1.setOnTouchListener(null);
                    ropeWayActivity.platformAnimal2.setEnabled(false);
                    ropeWayActivity.platformAnimal2.setOnTouchListener(null);
                    ropeWayActivity.platformAnimal3.setEnabled(false);
                    ropeWayActivity.platformAnimal3.setOnTouchListener(null);
                }
                ((RopeWayActivity) host).animateSnowMan();
                return;
            }
            case 16: {
                GameDragListener2 dragListener = (GameDragListener2) owner;
                // argument is the DragEvent itself, and owner's host must be the
                // WhichDoesNotBelongsShelvesActivity.
                DragEvent dragEvent = (DragEvent) argument;
                int defaultIndex = WhichDoesNotBelongsShelvesActivity.DEFAULT_INDEX;
                dragListener.getClass();
                // Posted for every event after the drag's start; only its end carries the result.
                // A successful drop changes nothing. A failed one costs a point, with no lower
                // bound applied here, and shows the overlay. The wrong-drop sound plays only while
                // not paused.
                if (dragEvent.getAction() == DragEvent.ACTION_DRAG_ENDED && !dragEvent.getResult()) {
                    ((WhichDoesNotBelongsShelvesActivity) dragListener.host).score--;
                    ((WhichDoesNotBelongsShelvesActivity) dragListener.host).overlayView.setVisibility(View.VISIBLE);
                    if (!((WhichDoesNotBelongsShelvesActivity) dragListener.host).isPaused) {
                        ((WhichDoesNotBelongsShelvesActivity) dragListener.host).musicPlayer.play(R.raw.drag_wrong);
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            }
            // Kinds 17 to 20 stop the frame animation and set bird1, bird2, bird3 or bird4 to the
            // wp_bird_0 image. owner is a WindowBirdClickListener.
            case 17:
                ((AnimationDrawable) argument).stop();
                ((WindowBirdClickListener) owner).activity.bird1.setImageResource(R.drawable.wp_bird_0);
                return;
            case 18:
                ((AnimationDrawable) argument).stop();
                ((WindowBirdClickListener) owner).activity.bird2.setImageResource(R.drawable.wp_bird_0);
                return;
            case 19:
                ((AnimationDrawable) argument).stop();
                ((WindowBirdClickListener) owner).activity.bird3.setImageResource(R.drawable.wp_bird_0);
                return;
            case 20:
                ((AnimationDrawable) argument).stop();
                ((WindowBirdClickListener) owner).activity.bird4.setImageResource(R.drawable.wp_bird_0);
                return;
            case 21: {
                // Handles a drop onto a card slot. Targets p1 to p7 map to slot1 to slot7 and box1
                // to box7. The slot gets the image picked by variant, and the box gets seq_block.
                GameDragListener2 dragListener = (GameDragListener2) owner;
                View targetView = (View) argument;
                CardRevealController cardRevealController = (CardRevealController) dragListener.host;
                int variant = cardRevealController.variant;
                // Variants 1 and 4 reveal images entry 1, and variants 2, 3 and 5 reveal entry 0.
                // In any other variant nothing changes and variant is not advanced.
                if (variant == 1 || variant == 4) {
                    cardRevealController.getClass();
                    // A target id outside p1 to p7 matches no case, so no slot changes. revealNext
                    // and the variant increment below still run for it.
                    switch (targetView.getId()) {
                        case R.id.p1:
                            cardRevealController.slot1.setImageResource(cardRevealController.images.get(1));
                            cardRevealController.box1.setImageResource(R.drawable.seq_block);
                            break;
                        case R.id.p2:
                            cardRevealController.slot2.setImageResource(cardRevealController.images.get(1));
                            cardRevealController.box2.setImageResource(R.drawable.seq_block);
                            break;
                        case R.id.p3:
                            cardRevealController.slot3.setImageResource(cardRevealController.images.get(1));
                            cardRevealController.box3.setImageResource(R.drawable.seq_block);
                            break;
                        case R.id.p4:
                            cardRevealController.slot4.setImageResource(cardRevealController.images.get(1));
                            cardRevealController.box4.setImageResource(R.drawable.seq_block);
                            break;
                        case R.id.p5:
                            cardRevealController.slot5.setImageResource(cardRevealController.images.get(1));
                            cardRevealController.box5.setImageResource(R.drawable.seq_block);
                            break;
                        case R.id.p6:
                            cardRevealController.slot6.setImageResource(cardRevealController.images.get(1));
                            cardRevealController.box6.setImageResource(R.drawable.seq_block);
                            break;
                        case R.id.p7:
                            cardRevealController.slot7.setImageResource(cardRevealController.images.get(1));
                            cardRevealController.box7.setImageResource(R.drawable.seq_block);
                            break;
                    }
                    // revealNext runs before variant is raised below, so it sees the stage of
                    // this drop. It also runs for a target whose id is none of p1 to p7.
                    cardRevealController.revealNext();
                } else if (variant == 2 || variant == 3 || variant == 5) {
                    cardRevealController.getClass();
                    switch (targetView.getId()) {
                        case R.id.p1:
                            cardRevealController.slot1.setImageResource(cardRevealController.images.get(0));
                            cardRevealController.box1.setImageResource(R.drawable.seq_block);
                            break;
                        case R.id.p2:
                            cardRevealController.slot2.setImageResource(cardRevealController.images.get(0));
                            cardRevealController.box2.setImageResource(R.drawable.seq_block);
                            break;
                        case R.id.p3:
                            cardRevealController.slot3.setImageResource(cardRevealController.images.get(0));
                            cardRevealController.box3.setImageResource(R.drawable.seq_block);
                            break;
                        case R.id.p4:
                            cardRevealController.slot4.setImageResource(cardRevealController.images.get(0));
                            cardRevealController.box4.setImageResource(R.drawable.seq_block);
                            break;
                        case R.id.p5:
                            cardRevealController.slot5.setImageResource(cardRevealController.images.get(0));
                            cardRevealController.box5.setImageResource(R.drawable.seq_block);
                            break;
                        case R.id.p6:
                            cardRevealController.slot6.setImageResource(cardRevealController.images.get(0));
                            cardRevealController.box6.setImageResource(R.drawable.seq_block);
                            break;
                        case R.id.p7:
                            cardRevealController.slot7.setImageResource(cardRevealController.images.get(0));
                            cardRevealController.box7.setImageResource(R.drawable.seq_block);
                            break;
                    }
                    cardRevealController.revealNext();
                } else {
                    return;
                }
                ((CardRevealController) dragListener.host).variant++;
                return;
            }
            case 22:
                ((AnimationDrawable) argument).stop();
                ((DuckPuzzleFragment) owner).duckling.setImageResource(R.drawable.duckling_happy);
                return;
            case 23: {
                // The drop sets the fragment's own p1 to p7 image whose id matches the target. The
                // int cast unboxes imgIDs elements, so they must be Integer. Example: at variant
                // 3, a drop on p5 shows imgIDs entry 0 there. advanceRound runs for variants 1 to
                // 4 even when the target is none of p1 to p7.
                GameDragListener2 dragListener = (GameDragListener2) owner;
                View targetView = (View) argument;
                DuckPuzzleFragment duckPuzzleFragment = ((DuckPuzzleFragment) dragListener.host);
                int variant = duckPuzzleFragment.variant;
                // Variants 1 and 4 use imgIDs entry 1, and variants 2 and 3 use entry 0. Any
                // other variant does nothing, and variant itself is never changed here.
                if (variant == 1 || variant == 4) {
                    duckPuzzleFragment.getClass();
                    switch (targetView.getId()) {
                        case R.id.p1:
                            duckPuzzleFragment.p1.setImageResource((int) duckPuzzleFragment.imgIDs.get(1));
                            break;
                        case R.id.p2:
                            duckPuzzleFragment.p2.setImageResource((int) duckPuzzleFragment.imgIDs.get(1));
                            break;
                        case R.id.p3:
                            duckPuzzleFragment.p3.setImageResource((int) duckPuzzleFragment.imgIDs.get(1));
                            break;
                        case R.id.p4:
                            duckPuzzleFragment.p4.setImageResource((int) duckPuzzleFragment.imgIDs.get(1));
                            break;
                        case R.id.p5:
                            duckPuzzleFragment.p5.setImageResource((int) duckPuzzleFragment.imgIDs.get(1));
                            break;
                        case R.id.p6:
                            duckPuzzleFragment.p6.setImageResource((int) duckPuzzleFragment.imgIDs.get(1));
                            break;
                        case R.id.p7:
                            duckPuzzleFragment.p7.setImageResource((int) duckPuzzleFragment.imgIDs.get(1));
                            break;
                    }
                    duckPuzzleFragment.advanceRound();
                } else if (variant == 2 || variant == 3) {
                    duckPuzzleFragment.getClass();
                    switch (targetView.getId()) {
                        case R.id.p1:
                            duckPuzzleFragment.p1.setImageResource((int) duckPuzzleFragment.imgIDs.get(0));
                            break;
                        case R.id.p2:
                            duckPuzzleFragment.p2.setImageResource((int) duckPuzzleFragment.imgIDs.get(0));
                            break;
                        case R.id.p3:
                            duckPuzzleFragment.p3.setImageResource((int) duckPuzzleFragment.imgIDs.get(0));
                            break;
                        case R.id.p4:
                            duckPuzzleFragment.p4.setImageResource((int) duckPuzzleFragment.imgIDs.get(0));
                            break;
                        case R.id.p5:
                            duckPuzzleFragment.p5.setImageResource((int) duckPuzzleFragment.imgIDs.get(0));
                            break;
                        case R.id.p6:
                            duckPuzzleFragment.p6.setImageResource((int) duckPuzzleFragment.imgIDs.get(0));
                            break;
                        case R.id.p7:
                            duckPuzzleFragment.p7.setImageResource((int) duckPuzzleFragment.imgIDs.get(0));
                            break;
                    }
                    duckPuzzleFragment.advanceRound();
                }
                return;
            }
            case 24: {
                // Follows kind 23's pattern for a LionFragment keyed by selectedIndex. Values 1 or
                // 4 take items entry 1, and 2 or 3 take entry 0. The entry goes into player1Image
                // to player7Image by target id, and then showNextStar runs. selectedIndex is not
                // changed here. Any other value does nothing, and an unmatched target still
                // reaches showNextStar.
                GameDragListener2 dragListener = (GameDragListener2) owner;
                View targetView = (View) argument;
                LionFragment lionFragment = ((LionFragment) dragListener.host);
                int selectedIndex = lionFragment.selectedIndex;
                if (selectedIndex == 1 || selectedIndex == 4) {
                    lionFragment.getClass();
                    switch (targetView.getId()) {
                        case R.id.p1:
                            lionFragment.player1Image.setImageResource((Integer) lionFragment.items.get(1));
                            break;
                        case R.id.p2:
                            lionFragment.player2Image.setImageResource((Integer) lionFragment.items.get(1));
                            break;
                        case R.id.p3:
                            lionFragment.player3Image.setImageResource((Integer) lionFragment.items.get(1));
                            break;
                        case R.id.p4:
                            lionFragment.player4Image.setImageResource((Integer) lionFragment.items.get(1));
                            break;
                        case R.id.p5:
                            lionFragment.player5Image.setImageResource((Integer) lionFragment.items.get(1));
                            break;
                        case R.id.p6:
                            lionFragment.player6Image.setImageResource((Integer) lionFragment.items.get(1));
                            break;
                        case R.id.p7:
                            lionFragment.player7Image.setImageResource((Integer) lionFragment.items.get(1));
                            break;
                        default:
                            break;
                    }
                    lionFragment.showNextStar();
                    return;
                } else if (selectedIndex == 2 || selectedIndex == 3) {
                    lionFragment.getClass();
                    switch (targetView.getId()) {
                        case R.id.p1:
                            lionFragment.player1Image.setImageResource((Integer) lionFragment.items.get(0));
                            break;
                        case R.id.p2:
                            lionFragment.player2Image.setImageResource((Integer) lionFragment.items.get(0));
                            break;
                        case R.id.p3:
                            lionFragment.player3Image.setImageResource((Integer) lionFragment.items.get(0));
                            break;
                        case R.id.p4:
                            lionFragment.player4Image.setImageResource((Integer) lionFragment.items.get(0));
                            break;
                        case R.id.p5:
                            lionFragment.player5Image.setImageResource((Integer) lionFragment.items.get(0));
                            break;
                        case R.id.p6:
                            lionFragment.player6Image.setImageResource((Integer) lionFragment.items.get(0));
                            break;
                        case R.id.p7:
                            lionFragment.player7Image.setImageResource((Integer) lionFragment.items.get(0));
                            break;
                        default:
                            break;
                    }
                    lionFragment.showNextStar();
                    return;
                } else {
                    return;
                }
            }
            // getIdentifier returns 0 when no raw resource named touch exists, and then the touch
            // sound is skipped.
            case 25: {
                ShapeQuizActivity shapeQuizActivity = (ShapeQuizActivity) owner;
                int touchSoundId = shapeQuizActivity.getBaseContext().getResources().getIdentifier("touch", "raw", shapeQuizActivity.getBaseContext().getPackageName());
                if (touchSoundId != 0) {
                    shapeQuizActivity.soundPlayer.play(touchSoundId);
                }
                // argument must be a String naming a raw resource. It is lowercased because resource
                // names are lower case. The task gets the id found and runs 500 ms later, after
                // the touch sound has started.
                int soundId = shapeQuizActivity.getBaseContext().getResources().getIdentifier(((String) argument).toLowerCase(), "raw", shapeQuizActivity.getBaseContext().getPackageName());
                // Unlike the touch sound, this id is handed on without a 0 check, so an unknown
                // name reaches UiDispatchTask as 0.
                new Handler().postDelayed(new UiDispatchTask(soundId, 10, this), 500L);
                return;
            }
            // argument must be an Animation. It is started on the garage shutter.
            case 26:
                ((VehicleGarageActivity) owner).farmHouseShutter.startAnimation((Animation) argument);
                return;
            case 27: {
                GameDragListener2 dragListener = (GameDragListener2) owner;
                View vehicleView = (View) argument;
                String tagText = vehicleView.getTag().toString();
                dragListener.getClass();
                // A tag whose hash matches a known vehicle but whose text differs counts as 0
                char routeCode = 65535;
                // Maps the tag text to a route code. routeCode starts at 65535, so a tag whose hash
                // matches none of these nine names leaves routeCode at 65535, and the second switch
                // returns without posting anything. The tag must be set, because
                // getTag().toString() throws on a null tag.
                switch (tagText.hashCode()) {
                    // Each label is the String hash of the name tested inside it, and equals
                    // confirms the match. Ambulance, Car, Bicycle and Helicopter give 8.
                    // Aeroplane, Boat, Train, FireTruck and PoliceCar give 0.
                    case -299260548:
                        if (tagText.equals("Ambulance")) {
                            routeCode = 8;
                            break;
                        }
                        routeCode = 0;
                        break;
                    case -209449605:
                        if (tagText.equals("Aeroplane")) {
                            routeCode = 0;
                            break;
                        }
                        routeCode = 0;
                        break;
                    case 67508:
                        if (tagText.equals("Car")) {
                            routeCode = 8;
                            break;
                        }
                        routeCode = 0;
                        break;
                    case 2076000:
                        if (tagText.equals("Boat")) {
                            routeCode = 0;
                            break;
                        }
                        routeCode = 0;
                        break;
                    case 81068520:
                        if (tagText.equals("Train")) {
                            routeCode = 0;
                            break;
                        }
                        routeCode = 0;
                        break;
                    case 1546893535:
                        if (tagText.equals("Bicycle")) {
                            routeCode = 8;
                            break;
                        }
                        routeCode = 0;
                        break;
                    case 1707534249:
                        if (tagText.equals("FireTruck")) {
                            routeCode = 0;
                            break;
                        }
                        routeCode = 0;
                        break;
                    case 1750431735:
                        if (tagText.equals("Helicopter")) {
                            routeCode = 8;
                            break;
                        }
                        routeCode = 0;
                        break;
                    case 1777665462:
                        if (tagText.equals("PoliceCar")) {
                            routeCode = 0;
                            break;
                        }
                        routeCode = 0;
                        break;
                }
                Handler handler;
                VehicleSlideRunnable vehicleRunnable;
                // '\b' is char 8. Code 8 posts a VehicleSlideRunnable with mode 1, and code 0
                // posts one with mode 0. Either is posted 500 ms later on a Handler bound to the
                // current thread's looper. Example: tag Car gives 8, so mode 1, and tag Boat gives
                // 0, so mode 0.
                switch (routeCode) {
                    case '\b':
                        handler = new Handler();
                        vehicleRunnable = new VehicleSlideRunnable(dragListener, vehicleView, 1);
                        break;
                    default:
                        return;
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        handler = new Handler();
                        vehicleRunnable = new VehicleSlideRunnable(dragListener, vehicleView, 0);
                        break;
                }
                handler.postDelayed(vehicleRunnable, 500L);
                return;
            }
            // owner must be a GameDragListener2 whose host is a VehicleQuizActivity. The four
            // vehicle images are re-enabled for every event that reaches this branch, whether or
            // not the drop was rejected.
            default: {
                GameDragListener2 dragListener = (GameDragListener2) owner;
                View placeholderView;
                // The && short-circuits, so draggedView is read only when isDropRejected reports
                // true. A recorded dragged view is then made visible again.
                if (dragListener.isDropRejected((DragEvent) argument) && (placeholderView = ((VehicleQuizActivity) dragListener.host).draggedView) != null) {
                    placeholderView.setVisibility(View.VISIBLE);
                }
                ((VehicleQuizActivity) dragListener.host).firstVehicleImage.setEnabled(true);
                ((VehicleQuizActivity) dragListener.host).secondVehicleImage.setEnabled(true);
                ((VehicleQuizActivity) dragListener.host).thirdVehicleImage.setEnabled(true);
                ((VehicleQuizActivity) dragListener.host).fourthVehicleImage.setEnabled(true);
                return;
            }
        }
    }
}
