/*
 * Routes drag events from the drop targets of many learning games, with mode choosing the game's
 * rules and host being cast to that game's screen. onDrag handles modes 0 to 4 inline and passes
 * the rest to one private handler per game, returning true on every path. Most paths keep the
 * dragged piece from getLocalState() in a host field, hide it on ACTION_DRAG_STARTED, and compare
 * its tag with the target's on ACTION_DROP. They then change the host's counters, views and
 * sounds, and show the piece again on a miss. All state lives in host fields that the host's own
 * methods also use, so mode must match the host's class.
 */
package com.daltelio.game_learning_kids;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.puzzles.SortingGamePuzzle;
import com.daltelio.game_learning_kids.puzzles.WhichDoesNotBelongsShelvesActivity;
import com.daltelio.game_learning_kids.puzzles.animalpieces.AnimalPiecesActivity;
import com.daltelio.game_learning_kids.shapes.DuckGoActivity;
import com.daltelio.game_learning_kids.shapes.ShapeCarActivity;
import com.daltelio.game_learning_kids.shapes.ShapeChickenActivity;
import com.daltelio.game_learning_kids.shapes.ShapeCrocodileActivity;
import com.daltelio.game_learning_kids.shapes.ShapeFishActivity;
import com.daltelio.game_learning_kids.shapes.ShapeRobotActivity;
import com.daltelio.game_learning_kids.shapes.ShapeRocketActivity;
import com.daltelio.game_learning_kids.shapes.ShipBuildingActivity;
import com.daltelio.game_learning_kids.vehicles.VehicleGarageActivity;
import com.daltelio.game_learning_kids.vehicles.VehicleQuizActivity;
import com.daltelio.game_learning_kids.vehicles.VehiclesGameActivity;
import com.daltelio.game_learning_kids.vehicles.VehiclesPiecePuzzleActivity;

/**
 * Each instance is bound to one host and one mode for its whole life, since both fields are final.
 * The helper runnables created below are handed this listener, the event or a view, and a number,
 * and they run later on a view's or handler's queue.
 */
public final class GameDragListener2 implements View.OnDragListener {
    // Selects which game screen this listener serves
    public final int mode;
    /**
     * The screen or fragment this listener works on, kept as Object and cast on each event: 0
     * SortingGamePuzzle, 1 WhichDoesNotBelongsShelvesActivity, 2 AnimalPiecesActivity, 3
     * DragMatchGame, 4 DucklingMatchGame, 5 LionFragment, 6 DuckGoActivity, 7 to 12 the car,
     * chicken, crocodile, fish, robot and rocket shape screens, 13 ShipBuildingActivity, 14
     * VehicleGarageActivity, 15 VehicleQuizActivity, 16 VehiclesGameActivity, and any other value
     * VehiclesPiecePuzzleActivity.
     */
    public final Object host;

    /**
     * Nothing is checked here. A host of the wrong type for the mode only fails later, with a
     * ClassCastException at the first cast inside onDrag.
     */
    public GameDragListener2(Object host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    /**
     * Rocket shape game with three rock targets. A match raises selectedRock, stage and
     * progress_level. The third match of a round either moves shapeIndex on and rebuilds the
     * round, or, after the last shape, records the result and shows the end dialog. A miss lowers
     * stage and brings the piece back.
     */
    private void handleRocketDrag(View targetView, DragEvent event) {
        // An event that carries local state replaces activeView and hides the hand hint. Events
        // without local state reuse the piece stored last, so activeView keeps pointing at the
        // most recent dragged piece between drags.
        if (event.getLocalState() != null) {
            ShapeRocketActivity activity = (ShapeRocketActivity) host;
            activity.handButton.setVisibility(View.GONE);
            activity.activeView = (View) event.getLocalState();
        }
        ShapeRocketActivity activity = (ShapeRocketActivity) host;
        int action = event.getAction();
        // ACTION_DRAG_STARTED is sent to every target that listens, so this hiding step runs once
        // per target. clearAnimation drops any animation still attached to the piece before it is
        // made invisible.
        if (action == DragEvent.ACTION_DRAG_STARTED) {
            if (activity.activeView != null) {
                activity.activeView.clearAnimation();
                StringBuilder builder = DragLog.hideDragged(activity.activeView, View.INVISIBLE);
                DragLog.logPair(activity.activeView, builder, " : ", targetView, "ACTION_DRAG_STARTED");
            }
            // Returning here skips the post at the end of the method, so nothing is queued for the
            // start event.
            return;
        }
        if (action == DragEvent.ACTION_DROP) {
            if (activity.activeView != null) {
                DragLog.logPair(activity.activeView, new StringBuilder(), " : ", targetView, "DRAG_TEST1111");
                // equals is called on the dragged piece's tag, so that tag must be non-null or a
                // NullPointerException is thrown. A target tag of another class never matches a
                // String tag.
                if (activity.activeView.getTag().equals(targetView.getTag())) {
                    activity.activeView.setVisibility(View.INVISIBLE);
                    // selectedRock counts the matches in the current round and drives the round
                    // check below. stage and progress_level are running totals handed to
                    // recordResult when the game ends.
                    activity.selectedRock++;
                    activity.stage++;
                    activity.progress_level++;
                    ParticleEmitter particleEmitter = new ParticleEmitter(activity, 100, R.drawable.spark, 600L);
                    particleEmitter.addVelocityRange(0.15f, 0.35f);
                    particleEmitter.start(targetView, 20);
                    activity.soundPlayer.play(R.raw.drag_right);
                    // Each rock keeps its own count and shows the next slot image,
                    // animations[shapeIndex + 1]. With four shapes the last round reads index 4,
                    // so animations needs at least shapeList.size() + 1 entries.
                    switch (targetView.getId()) {
                        case R.id.rockC1:
                            activity.attempts++;
                            activity.b3.setImageResource(activity.animations[(activity.shapeIndex + 1)]);
                            // A rock leaves once its own count equals the number of shapes. With
                            // four shapes, rockC1 slides out on its fourth match, and
                            // slideOutLayout gets the rock layout and its number, 1 to 3.
                            if (activity.attempts == activity.shapeList.size()) {
                                activity.slideOutLayout(activity.rock1, 1);
                            }
                            break;
                        case R.id.rockC2:
                            activity.hits++;
                            activity.c3.setImageResource(activity.animations[activity.shapeIndex + 1]);
                            if (activity.hits == activity.shapeList.size()) {
                                activity.slideOutLayout(activity.rock2, 2);
                            }
                            break;
                        case R.id.rockC3:
                            activity.trial++;
                            activity.d3.setImageResource(activity.animations[activity.shapeIndex + 1]);
                            if (activity.trial == activity.shapeList.size()) {
                                activity.slideOutLayout(activity.rock3, 3);
                            }
                            break;
                    }

                    // The round ends on exactly the third match. While shapeIndex is below
                    // shapeList.size() - 1 the next shape is set up. With four shapes, rounds at
                    // shapeIndex 0, 1 and 2 advance, and the round at 3 ends the game.
                    if (activity.selectedRock == 3) {
                        activity.soundPlayer.play(R.raw.drag_right);
                        if (activity.shapeIndex < activity.shapeList.size() - 1) {
                            activity.shapeIndex++;
                            ShapeRocketActivity.setupRound(activity);
                        } else {
                            activity.soundPlayer.stop();
                            activity.soundPlayer.play(R.raw.clap);
                            // progress_level and stage are recorded first and zeroed right after,
                            // so the next play starts both totals from 0.
                            activity.progressTracker.recordResult(activity.progress_level, activity.stage, activity.getString(R.string.sh_rocket), false);
                            activity.stage = 0;
                            activity.progress_level = 0;
                            // The dialog is the screen minus a margin, with integer division. On a
                            // 1920x1080 screen, height1 = 1080 - 154 = 926 and width = 1920 - 216
                            // = 1704. Both margins are taken from screenHeight.
                            int height1 = activity.screenHeight - (activity.screenHeight / 7);
                            int width = activity.screenWidth - (activity.screenHeight / 5);
                            // The MATCH_PARENT values given to the constructor are replaced by the
                            // explicit height and width set just below.
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                            layoutParams.height = height1;
                            layoutParams.width = width;
                            layoutParams.gravity = Gravity.CENTER;
                            Dialog dlg = new Dialog(activity, R.style.AlertDialogCustom);
                            // The window stays non-focusable while show() runs, so the dialog does
                            // not take focus as it appears and the hidden-bar flags on its decor
                            // view are already in place. Clearing the flag after show() lets the
                            // dialog receive focus and input.
                            dlg.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                            // Back presses and outside taps do not close this dialog, so it stays
                            // open until code dismisses it.
                            dlg.setCancelable(false);
                            dlg.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
                            dlg.setContentView(R.layout.dialog_diff_game_over);
                            FrameLayout dialogContent = dlg.findViewById(R.id.bg_dialog);
                            ImageView smiley = dlg.findViewById(R.id.replay);
                            smiley.setImageResource(R.drawable.amazing);
                            dialogContent.setLayoutParams(layoutParams);
                            // Both controls use one listener class, told apart by the last
                            // argument: 0 for the close button and 1 for the replay image.
                            dlg.findViewById(R.id.close).setOnClickListener(new RocketDialogClickListener(activity, dlg, 0));
                            smiley.setOnClickListener(new RocketDialogClickListener(activity, dlg, 1));
                            dlg.show();
                            dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                        }
                    }
                } else {
                    // A miss takes one off stage, with no lower bound, and makes the hidden piece
                    // visible again. Sounds already playing are stopped before the miss sound.
                    activity.stage--;
                    activity.soundPlayer.stopAll();
                    activity.soundPlayer.play(R.raw.drag_wrong);
                    activity.activeView.setVisibility(View.VISIBLE);
                }
            }
        } else if (action == DragEvent.ACTION_DRAG_ENTERED) {
            DragLog.logPair(activity.activeView, new StringBuilder(), " : ", targetView, "ACTION_DRAG_ENTERED");
        }
        // This line runs for every event except ACTION_DRAG_STARTED, including drops,
        // ACTION_DRAG_LOCATION and ACTION_DRAG_EXITED, whatever the action is.
        DragLog.logPair(activity.activeView, new StringBuilder(), " : ", targetView, "ACTION_DRAG_ENDED");
        if (activity.activeView != null) {
            // post queues the runnable on the piece's view, so it runs after onDrag has returned.
            // It is queued for every event except the start, and it is handed the event and the
            // target.
            activity.activeView.post(new ImageRunnable(this, event, targetView, 23));
        }
    }

    /**
     * Drop handling for LionFragment. A match shows the target and raises score and wrongCount
     * (the count the fragment records as completed); a miss lowers score and puts the piece back.
     */
    private void handleGenericDrag(View targetView, DragEvent event) {
        // The fragment's container field holds the dragged piece between events. It is replaced
        // only when the event carries local state, so a drag without it acts on the previous
        // piece.
        if (event.getLocalState() != null) {
            ((LionFragment) host).container = (View) event.getLocalState();
        }
        LionFragment fragment = (LionFragment) host;
        // The value returned here is compared with the DragEvent action constants below, so it
        // stands in for the event's action in this handler.
        int action = DragLog.logAction(fragment.container, new StringBuilder(), " : ", targetView, "DRAG_TEST", event);
        // On start the piece is hidden only when one is stored. The call after the block runs even
        // when container is null.
        if (action == DragEvent.ACTION_DRAG_STARTED) {
            if (fragment.container != null) {
                fragment.container.clearAnimation();
                fragment.container.setVisibility(View.INVISIBLE);
            }
            DragLog.logPair(fragment.container, new StringBuilder(), " : ", targetView, "ACTION_DRAG_STARTED");
            return;
        }
        if (action == DragEvent.ACTION_DROP) {
            if (fragment.container != null) {
                DragLog.logPair(fragment.container, new StringBuilder(), " : ", targetView, "DRAG_TEST1111");
                if (fragment.container.getTag().equals(targetView.getTag())) {
                    fragment.container.setVisibility(View.INVISIBLE);
                    // Unlike the shape games, the target view itself is switched to visible on a
                    // match.
                    targetView.setVisibility(View.VISIBLE);
                    fragment.soundPlayer.stop();
                    fragment.soundPlayer.play(R.raw.drag_right);
                    fragment.score++;
                    fragment.wrongCount++;
                    // The follow-up runnable runs 500 ms after the drop on the fragment's handler
                    // and is handed the target view.
                    fragment.handler.postDelayed(new AnimationStarter(24, this, targetView), 500L);
                } else {
                    // A miss plays two clips in a row and leaves score able to drop below zero.
                    fragment.score--;
                    fragment.soundPlayer.play(R.raw.not_this_one);
                    fragment.soundPlayer.play(R.raw.drag_wrong);
                    fragment.container.setVisibility(View.VISIBLE);
                }
            }
        } else if (action == DragEvent.ACTION_DRAG_ENTERED) {
            DragLog.logPair(fragment.container, new StringBuilder(), " : ", targetView, "ACTION_DRAG_ENTERED");
        }
        DragLog.logPair(fragment.container, new StringBuilder(), " : ", targetView, "ACTION_DRAG_ENDED");
        if (fragment.container != null) {
            // As in the other handlers, a runnable is queued on the piece for every event after
            // the start, here with the target and 14.
            fragment.container.post(new ImageRunnable(this, event, targetView, 14));
        }
    }

    /**
     * Duck game. The piece is read from the event each time and never stored on the host, so an
     * event without local state does nothing here.
     */
    private void handleDuckDrag(View targetView, DragEvent event) {
        View seledView = (View) event.getLocalState();
        int action = event.getAction();
        if (action == DragEvent.ACTION_DRAG_STARTED) {
            if (seledView != null) {
                // Only the piece is hidden on start. There is no clearAnimation call here, unlike
                // most handlers.
                seledView.setVisibility(View.INVISIBLE);
            }
            return;
        }
        if (action == DragEvent.ACTION_DROP) {
            if (seledView != null) {
                DragLog.logPair(seledView, new StringBuilder(), " : ", targetView, "DRAG_TEST");
                // Everything in the drop sits in one try block. A missing tag, a target that is
                // not an ImageView, or a duck drawable that is not an AnimationDrawable is caught
                // and logged, and the rest of the drop is skipped.
                try {
                    String seledViewTag = seledView.getTag().toString();
                    String targetViewTag = targetView.getTag().toString();

                    // Tags go through toString and trim before comparing, so a String tag "3 "
                    // matches an Integer tag 3, because both become "3".
                    if (seledViewTag.trim().equals(targetViewTag.trim())) {
                        seledView.setVisibility(View.INVISIBLE);
                        ImageView view = (ImageView) targetView;
                        DuckGoActivity activity = (DuckGoActivity) host;
                        // attempts and score both rise by one, and moveDuck is handed the activity
                        // and the target image to act on.
                        activity.attempts++;
                        activity.score++;
                        DuckGoActivity.moveDuck(activity, view);
                        ParticleEmitter particleEmitter = new ParticleEmitter(activity, 100, R.drawable.bubble_100, 5000L);
                        particleEmitter.addVelocityRange(0.3f, 0.6f);
                        particleEmitter.start(view, 20);
                    } else {
                        DuckGoActivity activity = (DuckGoActivity) host;
                        // A miss takes one off attempts, so attempts holds matches minus misses
                        // and can go below zero.
                        activity.attempts--;
                        seledView.setVisibility(View.VISIBLE);
                        activity.soundPlayer.play(R.raw.not_this_one);

                        // Only positions 0..5 have a duck to animate
                        if (activity.duckStep >= 0 && activity.duckStep <= 5) {
                            ImageView view;
                            // duckStep picks the duck image that reacts: 0 is ducklingView and 1
                            // to 5 are duckPos1View to duckPos5View. For example, duckStep 3
                            // animates duckPos3View.
                            if (activity.duckStep == 0) {
                                view = activity.ducklingView;
                            } else if (activity.duckStep == 1) {
                                view = activity.duckPos1View;
                            } else if (activity.duckStep == 2) {
                                view = activity.duckPos2View;
                            } else if (activity.duckStep == 3) {
                                view = activity.duckPos3View;
                            } else if (activity.duckStep == 4) {
                                view = activity.duckPos4View;
                            } else {
                                view = activity.duckPos5View;
                            }

                            view.setImageResource(R.drawable.duck_no);
                            // The cast needs duck_no to load as an AnimationDrawable. new
                            // Handler() binds to the calling thread's looper, which here is the UI
                            // thread, and the runnable gets the drawable and the view one second
                            // later.
                            AnimationDrawable animationDrawable = (AnimationDrawable) view.getDrawable();
                            animationDrawable.start();
                            new Handler().postDelayed(new ImageRunnable(activity, animationDrawable, view, 16), 1000L);
                        }
                    }
                } catch (Exception e) {
                    Log.d("DRAG_TEST", "error: " + e.toString());
                }
            } else {
                if (seledView != null) {
                    seledView.setVisibility(View.VISIBLE);
                }
            }
        }
        if (seledView != null) {
            // Here the piece itself, not the target, is handed to the runnable. It is posted for
            // every event except the start.
            seledView.post(new ImageRunnable(this, event, seledView, 18));
        }
    }

    /**
     * Car shape game with two targets. A match raises tapCount, the per-round count, together with
     * progress and level. The second match of a round either advances roundIndex or, after the
     * last round, shows the end dialog. This handler records no result.
     */
    private void handleCarDrag(View targetView, DragEvent event) {
        // The hand hint is hidden and draggedView is replaced only for events that carry local
        // state.
        if (event.getLocalState() != null) {
            ShapeCarActivity activity = (ShapeCarActivity) host;
            activity.handImage.setVisibility(View.GONE);
            activity.draggedView = (View) event.getLocalState();
        }
        ShapeCarActivity activity = (ShapeCarActivity) host;
        // As in the other handlers, the returned value is tested as the event's action.
        int action = DragLog.logAction(activity.draggedView, new StringBuilder(), " : ", targetView, "DRAG_TEST", event);
        if (action == DragEvent.ACTION_DRAG_STARTED) {
            if (activity.draggedView != null) {
                activity.draggedView.clearAnimation();
                StringBuilder builder = DragLog.hideDragged(activity.draggedView, View.INVISIBLE);
                DragLog.logPair(activity.draggedView, builder, " : ", targetView, "ACTION_DRAG_STARTED");
            }
            return;
        }
        if (action == DragEvent.ACTION_DROP) {
            if (activity.draggedView != null) {
                DragLog.logPair(activity.draggedView, new StringBuilder(), " : ", targetView, "DRAG_TEST1111");
                if (activity.draggedView.getTag().equals(targetView.getTag())) {
                    activity.draggedView.setVisibility(View.INVISIBLE);
                    activity.tapCount++;
                    activity.progress++;
                    activity.level++;
                    ParticleEmitter particleEmitter = new ParticleEmitter(activity, 100, R.drawable.spark, 600L);
                    particleEmitter.addVelocityRange(0.15f, 0.35f);
                    particleEmitter.start(targetView, 20);
                    activity.soundManager.play(R.raw.drag_right);
                    switch (targetView.getId()) {
                        // car1's count is kept in score and car2's count in car2Count. Each match
                        // also shows the slot image slotImages[roundIndex + 1], so slotImages
                        // needs rounds.size() + 1 entries.
                        case R.id.car1:
                            activity.score++;
                            activity.car1Shape3Image.setImageResource(activity.slotImages[activity.roundIndex + 1]);
                            // Once a car's count equals rounds.size(), the car slides 3000 px to
                            // the left over 2 s, and fillAfter keeps it at the end position.
                            if (activity.score == activity.rounds.size()) {
                                Animation anim = new TranslateAnimation(0, -3000, 0, 0);
                                anim.setDuration(2000);
                                anim.setFillAfter(true);
                                activity.car1.startAnimation(anim);
                                // The listener is attached right after startAnimation. The
                                // animation only begins on the next drawn frame, so the listener
                                // still gets its callbacks.
                                anim.setAnimationListener(new ShapeCarAnimationListener(activity, 1));
                            }
                            break;
                        case R.id.car2:
                            activity.car2Count++;
                            activity.car2Shape3Image.setImageResource(activity.slotImages[activity.roundIndex + 1]);
                            if (activity.car2Count == activity.rounds.size()) {
                                Animation anim = new TranslateAnimation(0, -3000, 0, 0);
                                anim.setDuration(2000);
                                anim.setFillAfter(true);
                                activity.car2.startAnimation(anim);
                                anim.setAnimationListener(new ShapeCarAnimationListener(activity, 1));
                            }
                            break;
                    }

                    // Exactly two matches end a round in this game, against three in the
                    // three-target games.
                    if (activity.tapCount == 2) {
                        activity.soundManager.play(R.raw.drag_right);
                        // With three rounds, matches at roundIndex 0 and 1 move on through
                        // refreshObjects, and the round at index 2 opens the dialog.
                        if (activity.roundIndex < activity.rounds.size() - 1) {
                            activity.roundIndex++;
                            activity.refreshObjects();
                        } else {
                            int width, height1;
                            height1 = activity.screenHeight - (activity.screenHeight / 7);
                            width = activity.screenWidth - (activity.screenHeight / 5);
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                            layoutParams.height = height1;
                            layoutParams.width = width;
                            layoutParams.gravity = Gravity.CENTER;
                            Dialog dlg = new Dialog(activity, R.style.AlertDialogCustom);
                            dlg.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                            dlg.setCancelable(false);
                            dlg.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
                            dlg.setContentView(R.layout.dialog_diff_game_over);
                            FrameLayout dialogContent = dlg.findViewById(R.id.bg_dialog);
                            ImageView smiley = dlg.findViewById(R.id.replay);
                            smiley.setImageResource(R.drawable.amazing);
                            dialogContent.setLayoutParams(layoutParams);
                            // ShapeDialogClickListener gets 0 for the close button and 1 for the
                            // replay image, and the same activity and dialog for both.
                            dlg.findViewById(R.id.close).setOnClickListener(new ShapeDialogClickListener(activity, dlg, 0));
                            smiley.setOnClickListener(new ShapeDialogClickListener(activity, dlg, 1));
                            dlg.show();
                            dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                        }
                    }
                } else {
                    // A miss lowers progress only. tapCount and the car counts are untouched, so
                    // the round still needs the same number of matches.
                    activity.progress--;
                    activity.soundManager.stopAll();
                    activity.soundManager.play(R.raw.drag_wrong);
                    activity.draggedView.setVisibility(View.VISIBLE);
                }
            }
        } else if (action == DragEvent.ACTION_DRAG_ENTERED) {
            DragLog.logPair(activity.draggedView, new StringBuilder(), " : ", targetView, "ACTION_DRAG_ENTERED");
        }
        DragLog.logPair(activity.draggedView, new StringBuilder(), " : ", targetView, "ACTION_DRAG_ENDED");
        if (activity.draggedView != null) {
            activity.draggedView.post(new ImageRunnable(this, event, targetView, 19));
        }
    }

    /**
     * Crocodile shape game with three targets. roundCounter counts the matches in a round, while
     * roundScore and currentLevel are the recorded totals. The third match either sets up the next
     * shape or records the result and shows the end dialog.
     */
    private void handleCrocodileDrag(View targetView, DragEvent event) {
        if (event.getLocalState() != null) {
            ShapeCrocodileActivity activity = (ShapeCrocodileActivity) host;
            activity.handButton.setVisibility(View.GONE);
            activity.overlayView = (View) event.getLocalState();
        }
        ShapeCrocodileActivity activity = (ShapeCrocodileActivity) host;
        int action = DragLog.logAction(activity.overlayView, new StringBuilder(), " : ", targetView, "DRAG_TEST", event);
        if (action == DragEvent.ACTION_DRAG_STARTED) {
            if (activity.overlayView != null) {
                activity.overlayView.clearAnimation();
                StringBuilder builder = DragLog.hideDragged(activity.overlayView, View.INVISIBLE);
                DragLog.logPair(activity.overlayView, builder, " : ", targetView, "ACTION_DRAG_STARTED");
            }
            return;
        }
        if (action == DragEvent.ACTION_DROP) {
            if (activity.overlayView != null) {
                // The hand hint is hidden again on every drop, in addition to the hiding on events
                // that carry local state.
                activity.handButton.setVisibility(View.GONE);
                DragLog.logPair(activity.overlayView, new StringBuilder(), " : ", targetView, "DRAG_TEST1111");
                if (activity.overlayView.getTag().equals(targetView.getTag())) {
                    activity.overlayView.setVisibility(View.INVISIBLE);
                    activity.roundCounter++;
                    activity.roundScore++;
                    activity.currentLevel++;
                    ParticleEmitter particleEmitter = new ParticleEmitter(activity, 100, R.drawable.spark, 600L);
                    particleEmitter.addVelocityRange(0.15f, 0.35f);
                    particleEmitter.start(targetView, 20);
                    activity.soundPlayer.play(R.raw.drag_right);
                    switch (targetView.getId()) {
                        // cro1, cro2 and cro3 keep their counts in clickCount, dragCount and
                        // matchCount. A full count, equal to shapeItems.size(), sends that
                        // crocodile 3000 px to the right over 2 s.
                        case R.id.cro1:
                            activity.clickCount++;
                            // blankDotImages[shapeIndex + 1] is read, so the array needs
                            // shapeItems.size() + 1 entries.
                            activity.cro1Shape3.setImageResource(activity.blankDotImages[activity.shapeIndex + 1]);
                            if (activity.clickCount == activity.shapeItems.size()) {
                                Animation anim = new TranslateAnimation(0, 3000, 0, 0);
                                anim.setDuration(2000);
                                anim.setFillAfter(true);
                                activity.cro1.startAnimation(anim);
                                anim.setAnimationListener(new CrocodileTrainListener(activity, 1));
                            }
                            break;
                        case R.id.cro2:
                            activity.dragCount++;
                            activity.cro2Shape3.setImageResource(activity.blankDotImages[activity.shapeIndex + 1]);
                            if (activity.dragCount == activity.shapeItems.size()) {
                                Animation anim = new TranslateAnimation(0, 3000, 0, 0);
                                anim.setDuration(2000);
                                anim.setFillAfter(true);
                                activity.cro2.startAnimation(anim);
                                anim.setAnimationListener(new CrocodileTrainListener(activity, 1));
                            }
                            break;
                        case R.id.cro3:
                            activity.matchCount++;
                            activity.cro3Shape3.setImageResource(activity.blankDotImages[activity.shapeIndex + 1]);
                            if (activity.matchCount == activity.shapeItems.size()) {
                                Animation anim = new TranslateAnimation(0, 3000, 0, 0);
                                anim.setDuration(2000);
                                anim.setFillAfter(true);
                                activity.cro3.startAnimation(anim);
                                anim.setAnimationListener(new CrocodileTrainListener(activity, 1));
                            }
                            break;
                    }
                    // The round check needs exactly three matches. While shapeIndex is below
                    // shapeItems.size() - 1, setupShapeOptions builds the next shape.
                    if (activity.roundCounter == 3) {
                        activity.soundPlayer.play(R.raw.drag_right);
                        if (activity.shapeIndex < activity.shapeItems.size() - 1) {
                            activity.shapeIndex++;
                            activity.setupShapeOptions();
                        } else {
                            activity.soundPlayer.stop();
                            activity.soundPlayer.play(R.raw.clap);

                            // currentLevel and roundScore are recorded and then zeroed. roundScore
                            // also drops on each miss, so the recorded value is matches minus
                            // misses.
                            activity.progressTracker.recordResult(activity.currentLevel, activity.roundScore, activity.getString(R.string.sh_alligator), false);
                            activity.roundScore = 0;
                            activity.currentLevel = 0;
                            int height1 = activity.screenHeight - (activity.screenHeight / 7);
                            int width = activity.screenWidth - (activity.screenHeight / 5);
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                            layoutParams.height = height1;
                            layoutParams.width = width;
                            layoutParams.gravity = Gravity.CENTER;
                            Dialog dlg = new Dialog(activity, R.style.AlertDialogCustom);
                            dlg.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                            dlg.setCancelable(false);
                            dlg.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
                            dlg.setContentView(R.layout.dialog_diff_game_over);
                            FrameLayout dialogContent = dlg.findViewById(R.id.bg_dialog);
                            ImageView smiley = dlg.findViewById(R.id.replay);
                            smiley.setImageResource(R.drawable.amazing);
                            dialogContent.setLayoutParams(layoutParams);
                            dlg.findViewById(R.id.close).setOnClickListener(new CrocodileDialogClickListener(activity, dlg, 0));
                            smiley.setOnClickListener(new CrocodileDialogClickListener(activity, dlg, 1));
                            dlg.show();
                            dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                        }
                    }
                } else {
                    // Only roundScore falls on a miss. Playing sounds are stopped, the miss sound
                    // plays and the piece comes back.
                    activity.roundScore--;
                    activity.soundPlayer.stopAll();
                    activity.soundPlayer.play(R.raw.drag_wrong);
                    activity.overlayView.setVisibility(View.VISIBLE);
                }
            }
        } else if (action == DragEvent.ACTION_DRAG_ENTERED) {
            DragLog.logPair(activity.overlayView, new StringBuilder(), " : ", targetView, "ACTION_DRAG_ENTERED");
        }
        DragLog.logPair(activity.overlayView, new StringBuilder(), " : ", targetView, "ACTION_DRAG_ENDED");
        if (activity.overlayView != null) {
            activity.overlayView.post(new ImageRunnable(this, event, targetView, 21));
        }
    }

    /**
     * Chicken shape game with three targets. roundDone counts the matches in a round, and attempts
     * rises on a match and falls on a miss. This handler records no result and has no
     * ACTION_DRAG_ENTERED branch.
     */
    private void handleChickenDrag(View targetView, DragEvent event) {
        if (event.getLocalState() != null) {
            ShapeChickenActivity activity = (ShapeChickenActivity) host;
            activity.handButton.setVisibility(View.GONE);
            activity.selectedView = (View) event.getLocalState();
        }
        ShapeChickenActivity activity = (ShapeChickenActivity) host;
        // The raw action is read here rather than through DragLog.logAction.
        int action = event.getAction();
        if (action == DragEvent.ACTION_DRAG_STARTED) {
            if (activity.selectedView != null) {
                activity.selectedView.clearAnimation();
                StringBuilder builder = DragLog.hideDragged(activity.selectedView, View.INVISIBLE);
                DragLog.logPair(activity.selectedView, builder, " : ", targetView, "ACTION_DRAG_STARTED");
            }
            return;
        }
        if (action == DragEvent.ACTION_DROP) {
            if (activity.selectedView != null) {
                DragLog.logPair(activity.selectedView, new StringBuilder(), " : ", targetView, "DRAG_TEST1111");
                if (activity.selectedView.getTag().equals(targetView.getTag())) {
                    activity.selectedView.setVisibility(View.INVISIBLE);
                    activity.roundDone++;
                    activity.attempts++;
                    activity.levelNumber++;
                    ParticleEmitter particleEmitter = new ParticleEmitter(activity, 100, R.drawable.spark, 600L);
                    particleEmitter.addVelocityRange(0.15f, 0.35f);
                    particleEmitter.start(targetView, 20);
                    activity.soundPlayer.play(R.raw.drag_right);
                    switch (targetView.getId()) {
                        // The chickens move up. Each slides 2200 px upward over 2 s once its count
                        // (progressA, progressB or progressC) equals shapeItems.size().
                        case R.id.chicken1:
                            activity.progressA++;
                            // chickenDotDrawables[currentStep + 1] is read, so the array needs one
                            // entry more than shapeItems.
                            activity.chicken1Shape3.setImageResource(activity.chickenDotDrawables[activity.currentStep + 1]);
                            if (activity.progressA == activity.shapeItems.size()) {
                                Animation anim = new TranslateAnimation(0, 0, 0, -2200);
                                anim.setDuration(2000);
                                anim.setFillAfter(true);
                                activity.chicken1Layout.startAnimation(anim);
                                anim.setAnimationListener(new ChickenAnimListener(activity, 0));
                            }
                            break;
                        case R.id.chicken2:
                            activity.progressB++;
                            activity.chicken2Shape3.setImageResource(activity.chickenDotDrawables[activity.currentStep + 1]);
                            if (activity.progressB == activity.shapeItems.size()) {
                                Animation anim = new TranslateAnimation(0, 0, 0, -2200);
                                anim.setDuration(2000);
                                anim.setFillAfter(true);
                                activity.chicken2Layout.startAnimation(anim);
                                anim.setAnimationListener(new ChickenAnimListener(activity, 0));
                            }
                            break;
                        case R.id.chicken3:
                            activity.progressC++;
                            activity.chicken3Shape3.setImageResource(activity.chickenDotDrawables[activity.currentStep + 1]);
                            if (activity.progressC == activity.shapeItems.size()) {
                                Animation anim = new TranslateAnimation(0, 0, 0, -2200);
                                anim.setDuration(2000);
                                anim.setFillAfter(true);
                                activity.chicken3Layout.startAnimation(anim);
                                anim.setAnimationListener(new ChickenAnimListener(activity, 0));
                            }
                            break;
                    }
                    // Exactly three matches end the round, and then currentStep either advances
                    // with setupRound or the end dialog opens after the last step.
                    if (activity.roundDone == 3) {
                        activity.soundPlayer.play(R.raw.drag_right);
                        if (activity.currentStep < activity.shapeItems.size() - 1) {
                            activity.currentStep++;
                            activity.setupRound();
                        } else {
                            activity.soundPlayer.stop();
                            activity.soundPlayer.play(R.raw.clap);
                            int height1 = activity.screenHeight - (activity.screenHeight / 7);
                            int width = activity.screenWidth - (activity.screenHeight / 5);
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                            layoutParams.height = height1;
                            layoutParams.width = width;
                            layoutParams.gravity = Gravity.CENTER;
                            Dialog dlg = new Dialog(activity, R.style.AlertDialogCustom);
                            dlg.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                            dlg.setCancelable(false);
                            dlg.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
                            dlg.setContentView(R.layout.dialog_diff_game_over);
                            FrameLayout dialogContent = dlg.findViewById(R.id.bg_dialog);
                            ImageView smiley = dlg.findViewById(R.id.replay);
                            smiley.setImageResource(R.drawable.amazing);
                            dialogContent.setLayoutParams(layoutParams);
                            // The end dialog here uses SwitchClickListener, with 7, for close and
                            // SelectorClickListener, with 13, for the replay image, each handed
                            // the activity and the dialog.
                            dlg.findViewById(R.id.close).setOnClickListener(new SwitchClickListener(7, activity, dlg));
                            smiley.setOnClickListener(new SelectorClickListener(13, activity, dlg));
                            dlg.show();
                            dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                        }
                    }
                } else {
                    // A miss lowers attempts, which can go below zero, then stops sounds and
                    // restores the piece.
                    activity.attempts--;
                    activity.soundPlayer.stopAll();
                    activity.soundPlayer.play(R.raw.drag_wrong);
                    activity.selectedView.setVisibility(View.VISIBLE);
                }
            }
        }
        // With no separate ACTION_DRAG_ENTERED branch, every event except the start ends up here.
        DragLog.logPair(activity.selectedView, new StringBuilder(), " : ", targetView, "ACTION_DRAG_ENDED");
        if (activity.selectedView != null) {
            activity.selectedView.post(new ImageRunnable(this, event, targetView, 20));
        }
    }

    /**
     * Fish shape game with three targets. wrongCount counts the matches in the current round, and
     * sessionScore and elapsedTime are the recorded totals. The third match of a round either
     * shuffles the next round or records the result and shows the end dialog.
     */
    private void handleFishDrag(View view, DragEvent event) {
        if (event.getLocalState() != null) {
            ShapeFishActivity activity = (ShapeFishActivity) host;
            activity.handButton.setVisibility(View.GONE);
            activity.selectedView = (View) event.getLocalState();
        }
        ShapeFishActivity activity = (ShapeFishActivity) host;
        int action = DragLog.logAction(activity.selectedView, new StringBuilder(), " : ", view, "DRAG_TEST", event);
        if (action == DragEvent.ACTION_DRAG_STARTED) {
            if (activity.selectedView != null) {
                activity.selectedView.clearAnimation();
                StringBuilder builder = DragLog.hideDragged(activity.selectedView, View.INVISIBLE);
                DragLog.logPair(activity.selectedView, builder, " : ", view, "ACTION_DRAG_STARTED");
            }
            return;
        }
        if (action == DragEvent.ACTION_DROP) {
            if (activity.selectedView != null) {
                DragLog.logPair(activity.selectedView, new StringBuilder(), " : ", view, "DRAG_TEST1111");
                // The tag check calls equals on the stored piece's tag, which must be non-null.
                if (activity.selectedView.getTag().equals(view.getTag())) {
                    activity.selectedView.setVisibility(View.INVISIBLE);
                    activity.wrongCount++;
                    activity.elapsedTime++;
                    activity.sessionScore++;
                    ParticleEmitter particleEmitter = new ParticleEmitter(activity, 100, R.drawable.spark, 600L);
                    particleEmitter.addVelocityRange(0.15f, 0.35f);
                    particleEmitter.start(view, 20);
                    activity.soundPlayer.play(R.raw.drag_right);
                    switch (view.getId()) {
                        // fishC1, fishC2 and fishC3 keep their counts in fishScore, round and
                        // attempts. When a count reaches shapeItems.size(), that hook slides out
                        // and the fish moves 40 px left and 2000 px up over 2 s.
                        case R.id.fishC1:

                            activity.fishScore++;
                            // The dot image reads imgBlanks[currentShapeIndex + 1], so imgBlanks
                            // needs shapeItems.size() + 1 entries.
                            activity.blankDots1.setImageResource(activity.imgBlanks[(activity.currentShapeIndex + 1)]);

                            if (activity.fishScore == activity.shapeItems.size()) {
                                activity.slideOutHook(activity.hookLayout1);
                                Animation anim = new TranslateAnimation(0, -40, 0, -2000);
                                anim.setDuration(2000);
                                anim.setFillAfter(true);
                                activity.fishLayout1.startAnimation(anim);
                                anim.setAnimationListener(new FishAnimationListener(activity, 1));
                            }

                            break;
                        case R.id.fishC2:

                            activity.round++;
                            activity.blankDots2.setImageResource(activity.imgBlanks[activity.currentShapeIndex + 1]);
                            if (activity.round == activity.shapeItems.size()) {
                                activity.slideOutHook(activity.hookLayout2);
                                Animation anim = new TranslateAnimation(0, -40, 0, -2000);
                                anim.setDuration(2000);
                                anim.setFillAfter(true);
                                activity.fishLayout2.startAnimation(anim);
                                anim.setAnimationListener(new FishAnimationListener(activity, 1));
                            }

                            break;
                        case R.id.fishC3:

                            activity.attempts++;
                            activity.blankDots3.setImageResource(activity.imgBlanks[activity.currentShapeIndex + 1]);
                            if (activity.attempts == activity.shapeItems.size()) {
                                activity.slideOutHook(activity.hookLayout3);
                                Animation anim = new TranslateAnimation(0, -40, 0, -2000);
                                anim.setDuration(2000);
                                anim.setFillAfter(true);
                                activity.fishLayout3.startAnimation(anim);
                                anim.setAnimationListener(new FishAnimationListener(activity, 1));
                            }

                            break;
                    }


                    // Exactly three matches end the round. While currentShapeIndex is below
                    // shapeItems.size() - 1, shuffleFishRound prepares the next one.
                    if (activity.wrongCount == 3) {
                        activity.soundPlayer.play(R.raw.drag_right);
                        if (activity.currentShapeIndex < activity.shapeItems.size() - 1) {
                            activity.currentShapeIndex++;
                            ShapeFishActivity.shuffleFishRound(activity);
                        } else {
                            activity.soundPlayer.stop();
                            activity.soundPlayer.play(R.raw.clap);
                            // The result goes to resultDialog with sessionScore, then elapsedTime,
                            // and both are zeroed afterward. elapsedTime also falls on every miss.
                            activity.resultDialog.recordResult(activity.sessionScore, activity.elapsedTime, activity.getString(R.string.sh_fish), false);
                            activity.elapsedTime = 0;
                            activity.sessionScore = 0;
                            int height1 = activity.screenHeight - (activity.screenHeight / 7);
                            int width = activity.screenWidth - (activity.screenHeight / 5);
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                            layoutParams.height = height1;
                            layoutParams.width = width;
                            layoutParams.gravity = Gravity.CENTER;
                            Dialog dlg = new Dialog(activity, R.style.AlertDialogCustom);
                            dlg.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                            dlg.setCancelable(false);
                            dlg.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
                            dlg.setContentView(R.layout.dialog_diff_game_over);
                            FrameLayout dialogContent = dlg.findViewById(R.id.bg_dialog);

                            ImageView smiley = dlg.findViewById(R.id.replay);
                            smiley.setImageResource(R.drawable.amazing);
                            dialogContent.setLayoutParams(layoutParams);
                            // ShapeFishDialogClickListener gets 0 for close and 1 for the replay
                            // image.
                            dlg.findViewById(R.id.close).setOnClickListener(new ShapeFishDialogClickListener(activity, dlg, 0));
                            smiley.setOnClickListener(new ShapeFishDialogClickListener(activity, dlg, 1));
                            dlg.show();
                            dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                        }
                    }
                } else {
                    activity.elapsedTime--;
                    activity.soundPlayer.stopAll();
                    activity.soundPlayer.play(R.raw.drag_wrong);
                    activity.selectedView.setVisibility(View.VISIBLE);
                }
            }
        } else if (action == DragEvent.ACTION_DRAG_ENTERED) {
            DragLog.logPair(activity.selectedView, new StringBuilder(), " : ", view, "ACTION_DRAG_ENTERED");
        }
        DragLog.logPair(activity.selectedView, new StringBuilder(), " : ", view, "ACTION_DRAG_ENDED");
        if (activity.selectedView != null) {
            // This handler queues ActionTask with 13 instead of an ImageRunnable, still handing it
            // the event and the target.
            activity.selectedView.post(new ActionTask(this, event, view, 13));
        }
    }

    /**
     * Robot shape game with three targets. matchCount counts the matches in a round, while score
     * and completedCount are the recorded totals. The third match either moves to the next round
     * or records the result and shows the end dialog.
     */
    private void handleRobotDrag(View view, DragEvent event) {
        if (event.getLocalState() != null) {
            ShapeRobotActivity activity = (ShapeRobotActivity) host;
            activity.handButton.setVisibility(View.GONE);
            activity.activeView = (View) event.getLocalState();
        }
        ShapeRobotActivity activity = (ShapeRobotActivity) host;
        int action = event.getAction();
        if (action == DragEvent.ACTION_DRAG_STARTED) {
            if (activity.activeView != null) {
                activity.activeView.clearAnimation();
                StringBuilder builder = DragLog.hideDragged(activity.activeView, View.INVISIBLE);
                DragLog.logPair(activity.activeView, builder, " : ", view, "ACTION_DRAG_STARTED");
            }
            return;
        }
        if (action == DragEvent.ACTION_DROP) {
            if (activity.activeView != null) {
                DragLog.logPair(activity.activeView, new StringBuilder(), " : ", view, "DRAG_TEST1111");
                if (activity.activeView.getTag().equals(view.getTag())) {
                    activity.activeView.setVisibility(View.INVISIBLE);
                    activity.matchCount++;
                    activity.completedCount++;
                    activity.score++;
                    ParticleEmitter particleEmitter = new ParticleEmitter(activity, 100, R.drawable.spark, 600L);
                    particleEmitter.addVelocityRange(0.15f, 0.35f);
                    particleEmitter.start(view, 20);
                    activity.soundManager.play(R.raw.drag_right);
                    switch (view.getId()) {
                        // robotC1, robotC2 and robotC3 keep their counts in the activity's mode,
                        // slotIndex and shuffleIndex fields. The activity's mode is a different
                        // field from this listener's mode.
                        case R.id.robotC1:
                            activity.mode++;
                            activity.b3Image.setImageResource(activity.dots[activity.currentRound + 1]);
                            // A full count, equal to shapeItems.size(), drops that robot 2000 px
                            // down over 1.5 s, the shortest slide among the shape games.
                            if (activity.mode == activity.shapeItems.size()) {
                                Animation anim = new TranslateAnimation(0, 0, 0, 2000);
                                anim.setDuration(1500);
                                anim.setFillAfter(true);
                                activity.robotLayout1.startAnimation(anim);
                                anim.setAnimationListener(new RobotAnimationListener(activity, 1));

                            }
                            break;
                        case R.id.robotC2:
                            activity.slotIndex++;
                            activity.c3Image.setImageResource(activity.dots[activity.currentRound + 1]);
                            if (activity.slotIndex == activity.shapeItems.size()) {
                                Animation anim = new TranslateAnimation(0, 0, 0, 2000);
                                anim.setDuration(1500);
                                anim.setFillAfter(true);
                                activity.robotLayout2.startAnimation(anim);
                                anim.setAnimationListener(new RobotAnimationListener(activity, 1));

                            }
                            break;
                        case R.id.robotC3:
                            activity.shuffleIndex++;
                            activity.d3Image.setImageResource(activity.dots[activity.currentRound + 1]);
                            if (activity.shuffleIndex == activity.shapeItems.size()) {
                                Animation anim = new TranslateAnimation(0, 0, 0, 2000);
                                anim.setDuration(1500);
                                anim.setFillAfter(true);
                                activity.robotLayout3.startAnimation(anim);
                                anim.setAnimationListener(new RobotAnimationListener(activity, 1));

                            }
                            break;
                    }


                    // Exactly three matches end the round. setupRound runs while currentRound is
                    // below shapeItems.size() - 1.
                    if (activity.matchCount == 3) {
                        activity.soundManager.play(R.raw.drag_right);
                        if (activity.currentRound < activity.shapeItems.size() - 1) {
                            activity.currentRound++;
                            ShapeRobotActivity.setupRound(activity);
                        } else {
                            activity.soundManager.stop();
                            activity.soundManager.play(R.raw.clap);
                            // recordResult is given score, then completedCount, and both are
                            // zeroed. completedCount also falls on each miss.
                            activity.progressTracker.recordResult(activity.score, activity.completedCount, activity.getString(R.string.sh_robot), false);
                            activity.completedCount = 0;
                            activity.score = 0;
                            int height1 = activity.screenHeight - (activity.screenHeight / 7);
                            int width = activity.screenWidth - (activity.screenHeight / 5);
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                            layoutParams.height = height1;
                            layoutParams.width = width;
                            layoutParams.gravity = Gravity.CENTER;
                            Dialog dlg = new Dialog(activity, R.style.AlertDialogCustom);
                            dlg.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                            dlg.setCancelable(false);
                            dlg.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
                            dlg.setContentView(R.layout.dialog_diff_game_over);
                            FrameLayout dialogContent = dlg.findViewById(R.id.bg_dialog);
                            ImageView smiley = dlg.findViewById(R.id.replay);
                            smiley.setImageResource(R.drawable.amazing);
                            dialogContent.setLayoutParams(layoutParams);
                            dlg.findViewById(R.id.close).setOnClickListener(new RobotDialogClickListener(activity, dlg, 0));
                            smiley.setOnClickListener(new RobotDialogClickListener(activity, dlg, 1));
                            dlg.show();
                            dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                        }
                    }
                } else {
                    // Only completedCount falls on a miss. matchCount is untouched, so the round
                    // still waits for three matches.
                    activity.completedCount--;
                    activity.soundManager.stopAll();
                    activity.soundManager.play(R.raw.drag_wrong);
                    activity.activeView.setVisibility(View.VISIBLE);
                }
            }
        } else if (action == DragEvent.ACTION_DRAG_ENTERED) {
            DragLog.logPair(activity.activeView, new StringBuilder(), " : ", view, "ACTION_DRAG_ENTERED");
        }
        DragLog.logPair(activity.activeView, new StringBuilder(), " : ", view, "ACTION_DRAG_ENDED");
        if (activity.activeView != null) {
            activity.activeView.post(new ImageRunnable(this, event, view, 22));
        }
    }

    /**
     * All branches read the same flag, so the mode makes no difference. The platform fills
     * getResult() with a drop outcome only for ACTION_DRAG_ENDED, where it is true when some
     * listener accepted ACTION_DROP. The method returns the inverse of that flag, and false for
     * every other event.
     */
    public final boolean isDropRejected(DragEvent event) {
        boolean dropped;
        if (mode == 15) {
            dropped = event.getResult();
        } else if (mode == 14) {
            dropped = event.getResult();
        } else if (mode == 2) {
            dropped = event.getResult();
        } else if (mode == 6) {
            dropped = event.getResult();
        } else {
            dropped = event.getResult();
        }

        // Since onDrag returns true for every ACTION_DROP, a drag released on any target using
        // this listener ends with getResult() true, and this returns false. A drag released away
        // from every target returns true.
        return event.getAction() == DragEvent.ACTION_DRAG_ENDED && !dropped;
    }

    /**
     * Ship-building game. Each matching drop fills one part of the second ship, chosen by target
     * id. The fifth placed part ends the game, and a miss lowers score and brings the piece back.
     */
    private void handleShipBuildingDrag(View targetView, DragEvent event) {
        if (event.getLocalState() != null) {
            ((ShipBuildingActivity) host).contentView = (View) event.getLocalState();
        }
        int action = DragLog.logAction(((ShipBuildingActivity) host).contentView, new StringBuilder(), " : ", targetView, "DRAG_TEST", event);
        // contentView is used without a null check on start, so it must already be set when this
        // event arrives.
        if (action == DragEvent.ACTION_DRAG_STARTED) {
            ((ShipBuildingActivity) host).contentView.clearAnimation();
            StringBuilder builder = DragLog.hideDragged(((ShipBuildingActivity) host).contentView, View.INVISIBLE);
            DragLog.logPair(((ShipBuildingActivity) host).contentView, builder, " : ", targetView, "ACTION_DRAG_STARTED");
            return;
        }
        if (action == DragEvent.ACTION_DROP) {
            if (((ShipBuildingActivity) host).contentView != null) {
                DragLog.logPair(((ShipBuildingActivity) host).contentView, new StringBuilder(), " : ", targetView, "DRAG_TEST1111");
                // Tags are compared with equals on the stored piece's tag, and the target view is
                // then cast to ImageView.
                if (((ShipBuildingActivity) host).contentView.getTag().equals(targetView.getTag())) {
                    ((ShipBuildingActivity) host).contentView.setVisibility(View.INVISIBLE);
                    targetView.setVisibility(View.VISIBLE);
                    ((ShipBuildingActivity) host).soundPlayer.play(R.raw.drag_right);

                    ImageView view = (ImageView) targetView;
                    ShipBuildingActivity activity = (ShipBuildingActivity) host;
                    // Target ids ship2_obj1 to ship2_obj5 map to partImages indexes 0 to 4. Each
                    // entry is cast to Integer and used as a resource id, so partImages needs at
                    // least five such entries.
                    switch (view.getId()) {
                        case R.id.ship2_obj1:
                            activity.ship2Object1.setImageResource((Integer) activity.partImages.get(0));
                            break;
                        case R.id.ship2_obj2:
                            activity.ship2Object2.setImageResource((Integer) activity.partImages.get(1));
                            break;
                        case R.id.ship2_obj3:
                            activity.ship2Object3.setImageResource((Integer) activity.partImages.get(2));
                            break;
                        case R.id.ship2_obj4:
                            activity.ship2Object4.setImageResource((Integer) activity.partImages.get(3));
                            break;
                        case R.id.ship2_obj5:
                            activity.ship2Object5.setImageResource((Integer) activity.partImages.get(4));
                            break;
                    }

                    ((ShipBuildingActivity) host).placedCount++;
                    ((ShipBuildingActivity) host).score++;
                    ((ShipBuildingActivity) host).progressLevel++;

                    ((ShipBuildingActivity) host).soundPlayer.stop();
                    // The end path runs on exactly the fifth match. It records and zeroes the
                    // totals, gives all eight option images resource id 0 so they show no image,
                    // makes both ship images unclickable, and posts GameTaskRunnable after 1.5 s.
                    // placedCount is not reset here.
                    if (((ShipBuildingActivity) host).placedCount == 5) {
                        ((ShipBuildingActivity) host).progressTracker.recordResult(((ShipBuildingActivity) host).progressLevel, ((ShipBuildingActivity) host).score, ((ShipBuildingActivity) host).getString(R.string.sh_build_ship), false);
                        ((ShipBuildingActivity) host).score = 0;
                        ((ShipBuildingActivity) host).progressLevel = 0;
                        ((ShipBuildingActivity) host).option1.setImageResource(0);
                        ((ShipBuildingActivity) host).option2.setImageResource(0);
                        ((ShipBuildingActivity) host).option3.setImageResource(0);
                        ((ShipBuildingActivity) host).option4.setImageResource(0);
                        ((ShipBuildingActivity) host).option5.setImageResource(0);
                        ((ShipBuildingActivity) host).option6.setImageResource(0);
                        ((ShipBuildingActivity) host).option7.setImageResource(0);
                        ((ShipBuildingActivity) host).option8.setImageResource(0);

                        ((ShipBuildingActivity) host).ship1Image.setClickable(false);
                        ((ShipBuildingActivity) host).ship2Image.setClickable(false);
                        ((ShipBuildingActivity) host).handler.postDelayed(new GameTaskRunnable(this, 4), 1500L);
                    }
                } else {
                    ((ShipBuildingActivity) host).score--;
                    ((ShipBuildingActivity) host).soundPlayer.play(R.raw.drag_wrong);
                    ((ShipBuildingActivity) host).contentView.setVisibility(View.VISIBLE);
                }
            }
        } else if (action == DragEvent.ACTION_DRAG_ENTERED) {
            DragLog.logPair(((ShipBuildingActivity) host).contentView, new StringBuilder(), " : ", targetView, "ACTION_DRAG_ENTERED");
        }
        DragLog.logPair(((ShipBuildingActivity) host).contentView, new StringBuilder(), " : ", targetView, "ACTION_DRAG_ENDED");
        // ActionTask, with 14, is queued on the piece for every event after the start and is
        // handed the event and the target.
        if (((ShipBuildingActivity) host).contentView != null) {
            ((ShipBuildingActivity) host).contentView.post(new ActionTask(this, event, targetView, 14));
        }
    }

    /**
     * Vehicle garage game. draggedView is overwritten on every event, null included, and all
     * handling is skipped unless hintActive is true. While it is false, events are ignored here,
     * but onDrag still returns true.
     */
    private void handleVehicleGarageDrag(View targetView, DragEvent event) {
        ((VehicleGarageActivity) host).draggedView = (View) event.getLocalState();
        if (((VehicleGarageActivity) host).hintActive) {
            int action = event.getAction();
            if (action == DragEvent.ACTION_DRAG_STARTED) {
                ((VehicleGarageActivity) host).draggedView.clearAnimation();
                ((VehicleGarageActivity) host).draggedView.setVisibility(View.INVISIBLE);
                return;
            }
            // Tags are compared after toString and trim, so a tag of Integer 5 matches a String
            // "5".
            if (action == DragEvent.ACTION_DROP && ((VehicleGarageActivity) host).draggedView != null) {
                try {
                    String seledViewTag = ((VehicleGarageActivity) host).draggedView.getTag().toString();
                    String targetViewTag = targetView.getTag().toString();
                    if (seledViewTag.trim().equals(targetViewTag.trim())) {
                        ((VehicleGarageActivity) host).draggedView.setVisibility(View.INVISIBLE);
                        ImageView gridImageView = (ImageView) targetView;

                        // The target image goes through resetImage with null and becomes fully
                        // opaque with alpha 1.0.
                        ImageResetHelper.resetImage(gridImageView, null);
                        gridImageView.setAlpha(1.0f);

                        ((VehicleGarageActivity) host).score++;
                        ((VehicleGarageActivity) host).correctAnswers++;
                        ((VehicleGarageActivity) host).soundPlayer.play(R.raw.drag_right);
                        ((VehicleGarageActivity) host).farmHouseShutter.startAnimation(((VehicleGarageActivity) host).slideDownAnimation);
                        ((VehicleGarageActivity) host).uiHandler.postDelayed(new GameTaskRunnable(this, 8), 2000L);
                    } else {
                        ((VehicleGarageActivity) host).score--;
                        ((VehicleGarageActivity) host).draggedView.setVisibility(View.VISIBLE);
                        ((VehicleGarageActivity) host).soundPlayer.play(R.raw.drag_wrong);
                    }
                } catch (Exception error) {
                    // Any exception during the drop, such as a missing tag or a target that is not
                    // an ImageView, is caught and printed, and the drag goes on.
                    error.printStackTrace();
                }
            }
            // Only an ACTION_DRAG_ENDED whose drop no target took brings the piece back (see
            // isDropRejected).
            if (isDropRejected(event)) {
                ((VehicleGarageActivity) host).draggedView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Vehicle quiz. Only a drop on the shadow_1 view is checked, and a drop on any other target
     * counts as a miss with no tag check. After a drop the method returns, so the closing post
     * only runs for other events.
     */
    private void handleVehicleQuizDrag(View targetView, DragEvent event) {
        ((VehicleQuizActivity) host).draggedView = (View) event.getLocalState();
        if (event.getAction() == DragEvent.ACTION_DROP && ((VehicleQuizActivity) host).draggedView != null) {
            // The target is compared by identity with the view that findViewById returns for
            // shadow_1 in the activity's layout.
            if (targetView == ((VehicleQuizActivity) host).findViewById(R.id.shadow_1)) {
                try {
                    if (((VehicleQuizActivity) host).draggedView.getTag().equals(targetView.getTag())) {
                        ((VehicleQuizActivity) host).draggedView.setVisibility(View.INVISIBLE);
                        ImageView gridImageView = (ImageView) targetView;
                        ImageResetHelper.resetImage(gridImageView, null);
                        VehicleQuizActivity currentActivity = ((VehicleQuizActivity) host);

                        ParticleEmitter cartoonParticles = new ParticleEmitter(currentActivity, 100, R.drawable.spark, 600L);
                        cartoonParticles.addVelocityRange(0.15f, 0.35f);
                        cartoonParticles.start(gridImageView, 20);


                        ((VehicleQuizActivity) host).soundPlayer.play(R.raw.drag_right);
                        ((VehicleQuizActivity) host).wrongAnswers++;
                        ((VehicleQuizActivity) host).correctAnswers++;
                        // The follow-up AnimationStarter, with 27, gets the target and runs 700 ms
                        // later on a Handler bound to the UI thread.
                        new Handler().postDelayed(new AnimationStarter(27, this, targetView), 700L);
                    } else {
                        ((VehicleQuizActivity) host).wrongAnswers--;
                        ((VehicleQuizActivity) host).draggedView.setVisibility(View.VISIBLE);
                        ((VehicleQuizActivity) host).soundPlayer.play(R.raw.drag_wrong);
                    }
                } catch (Exception error) {
                    error.printStackTrace();
                }
            } else {
                ((VehicleQuizActivity) host).wrongAnswers--;
                ((VehicleQuizActivity) host).draggedView.setVisibility(View.VISIBLE);
            }
            return;
        }
        // For events other than a drop, AnimationStarter, with 28, is handed the event itself
        // rather than a view.
        if (((VehicleQuizActivity) host).draggedView != null) {
            ((VehicleQuizActivity) host).draggedView.post(new AnimationStarter(28, this, event));
        }
    }

    /**
     * Vehicle piece puzzle, reached through the default case. A matching drop raises joinedCount
     * and joinedPoints and passes the piece's tag, read as an integer, to revealPiece. A miss
     * lowers joinedCount and restores the piece.
     */
    private void handleVehiclePiecePuzzleDrag(View targetView, DragEvent event) {
        try {
            View seledView = (View) event.getLocalState();
            int action = event.getAction();
            // On start the piece read from the event is hidden. Nothing is stored on the host.
            if (action == DragEvent.ACTION_DRAG_STARTED) {
                if (seledView != null) {
                    seledView.clearAnimation();
                    seledView.setVisibility(View.INVISIBLE);
                }
                return;
            }
            if (action == DragEvent.ACTION_DROP && seledView != null) {
                Log.d("DRAG_TEST", seledView.getTag() + " : " + targetView.getTag());
                try {
                    String seledViewTag = seledView.getTag().toString();
                    String targetViewTag = targetView.getTag().toString();

                    if (seledViewTag.trim().equals(targetViewTag.trim())) {
                        ((VehiclesPiecePuzzleActivity) host).joinedCount++;
                        ((VehiclesPiecePuzzleActivity) host).joinedPoints++;

                        seledView.setVisibility(View.INVISIBLE);
                        ImageView gridImageView = (ImageView) targetView;
                        // The trimmed tag is parsed as an int, so a tag "12 " gives 12. A
                        // non-numeric tag throws NumberFormatException, which is caught below
                        // after both counters have already risen.
                        int drawableId = Integer.parseInt(seledView.getTag().toString().trim());
                        VehiclesPiecePuzzleActivity.revealPiece((VehiclesPiecePuzzleActivity) host, drawableId);
                    } else {
                        ((VehiclesPiecePuzzleActivity) host).joinedCount--;
                        seledView.setVisibility(View.VISIBLE);
                        ((VehiclesPiecePuzzleActivity) host).soundManager.play(R.raw.drag_wrong);
                    }
                } catch (Exception e) {
                    Log.d("DRAG_TEST", "error: " + e.toString());
                }
            }
            if (seledView != null) {
                // The piece itself is handed to ImageRunnable, with 25, for every event except the
                // start.
                seledView.post(new ImageRunnable(this, event, seledView, 25));
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Vehicles game. A matching drop copies the dragged image into the parked vehicle view for the
     * current entry, vehicles.get(0), and shows sparks. The tenth match ends the layout, and
     * earlier ones slide it away.
     */
    private void handleVehiclesGameDrag(View targetView, DragEvent event) {
        if (event.getLocalState() != null) {
            ((VehiclesGameActivity) host).draggedView = (View) event.getLocalState();
        }
        VehiclesGameActivity activity = (VehiclesGameActivity) host;
        int action = DragLog.logAction(activity.draggedView, new StringBuilder(), " : ", targetView, "DRAG_TEST", event);
        if (action == DragEvent.ACTION_DRAG_STARTED) {
            // draggedView is used without a null check on start, so a drag without stored local
            // state cannot reach this point safely.
            activity.draggedView.clearAnimation();
            StringBuilder builder = DragLog.hideDragged(activity.draggedView, View.INVISIBLE);
            DragLog.logPair(activity.draggedView, builder, " : ", targetView, "ACTION_DRAG_STARTED");
            return;
        }
        if (action == DragEvent.ACTION_DROP) {
            if (activity.draggedView != null) {
                DragLog.logPair(activity.draggedView, new StringBuilder(), " : ", targetView, "DRAG_TEST1111");
                if (activity.draggedView.getTag().equals(targetView.getTag())) {
                    activity.draggedView.setVisibility(View.INVISIBLE);
                    targetView.setVisibility(View.VISIBLE);
                    // The match sound is skipped while isPaused is set. It is played once here and
                    // once more further down.
                    if (!activity.isPaused) {
                        activity.soundPlayer.play(R.raw.drag_right);
                    }
                    // The dragged view must be an ImageView, and its current drawable is kept on
                    // the activity so the chosen vehicle view can display it.
                    activity.drawable = ((ImageView) activity.draggedView).getDrawable();
                    ImageView gridImageView = (ImageView) targetView;
                    ImageView placedView = null;
                    // Tags are compared by reference, as the vehicle entries hold literal strings
                    switch (gridImageView.getId()) {
                        case R.id.roadImg:
                        case R.id.road1Img:
                            // The vehicle is picked from vehicles.get(0), not from the piece's
                            // tag. On the road, "ambulance", "car" and "police_car" pick their own
                            // views and "tractor" picks tractorView, while any other tag ends on
                            // fireTruckView.
                            if (((ResourceEntry) activity.vehicles.get(0)).tag != "ambulance") {
                                if (((ResourceEntry) activity.vehicles.get(0)).tag != "car") {
                                    if (((ResourceEntry) activity.vehicles.get(0)).tag != "police_car") {
                                        if (((ResourceEntry) activity.vehicles.get(0)).tag != "fire_truck"
                                                && ((ResourceEntry) activity.vehicles.get(0)).tag == "tractor") {
                                            activity.tractorView.setImageDrawable(activity.drawable);
                                            activity.tractorView.setVisibility(View.VISIBLE);
                                            placedView = activity.tractorView;
                                            break;
                                        }
                                        activity.fireTruckView.setImageDrawable(activity.drawable);
                                        activity.fireTruckView.setVisibility(View.VISIBLE);
                                        placedView = activity.fireTruckView;
                                        break;
                                    }
                                    activity.policeCarView.setImageDrawable(activity.drawable);
                                    activity.policeCarView.setVisibility(View.VISIBLE);
                                    placedView = activity.policeCarView;
                                    break;
                                }
                                activity.carView.setImageDrawable(activity.drawable);
                                activity.carView.setVisibility(View.VISIBLE);
                                placedView = activity.carView;
                                break;
                            }
                            activity.ambulanceView.setImageDrawable(activity.drawable);
                            activity.ambulanceView.setVisibility(View.VISIBLE);
                            placedView = activity.ambulanceView;
                            break;
                        case R.id.skyImg:
                            // In the sky, "helicopter" picks helicopterView and "airplane" picks
                            // airplaneView, while any other tag, such as "spaceship", ends on
                            // spaceshipView.
                            if (((ResourceEntry) activity.vehicles.get(0)).tag != "helicopter") {
                                if (((ResourceEntry) activity.vehicles.get(0)).tag != "spaceship"
                                        && ((ResourceEntry) activity.vehicles.get(0)).tag == "airplane") {
                                    activity.airplaneView.setImageDrawable(activity.drawable);
                                    activity.airplaneView.setVisibility(View.VISIBLE);
                                    placedView = activity.airplaneView;
                                    break;
                                }
                                activity.spaceshipView.setImageDrawable(activity.drawable);
                                activity.spaceshipView.setVisibility(View.VISIBLE);
                                placedView = activity.spaceshipView;
                                break;
                            }
                            activity.helicopterView.setImageDrawable(activity.drawable);
                            activity.helicopterView.setVisibility(View.VISIBLE);
                            placedView = activity.helicopterView;
                            break;
                        case R.id.waterImg:
                            // On water, only "jet_ski" picks jetskiView, and every other tag,
                            // "sail_boat" included, ends on boatView.
                            if (((ResourceEntry) activity.vehicles.get(0)).tag != "sail_boat"
                                    && ((ResourceEntry) activity.vehicles.get(0)).tag == "jet_ski") {
                                activity.jetskiView.setImageDrawable(activity.drawable);
                                activity.jetskiView.setVisibility(View.VISIBLE);
                                placedView = activity.jetskiView;
                                break;
                            }
                            activity.boatView.setImageDrawable(activity.drawable);
                            activity.boatView.setVisibility(View.VISIBLE);
                            placedView = activity.boatView;
                            break;
                    }
                    // placedView stays null only when the target id is none of roadImg, road1Img,
                    // skyImg or waterImg, and then no sparks are shown.
                    if (placedView != null) {
                        ParticleEmitter particleEmitter = new ParticleEmitter(activity, 10, R.drawable.spark, 600L);
                        particleEmitter.addVelocityRange(0.45f, 0.5f);
                        particleEmitter.start(placedView, 10);
                    }
                    // The check reads pendingCount before this match is added at the end. Starting
                    // from 0, the tenth match is the first to see 9, so it hides the layout and
                    // enables all ten vehicle views.
                    if (activity.pendingCount >= 9) {
                        activity.handler.postDelayed(new VehiclesAnimRunnable(activity, 1), 700L);
                        activity.vehicleLayout.clearAnimation();
                        activity.vehicleLayout.setVisibility(View.INVISIBLE);
                        activity.airplaneView.setEnabled(true);
                        activity.ambulanceView.setEnabled(true);
                        activity.spaceshipView.setEnabled(true);
                        activity.boatView.setEnabled(true);
                        activity.carView.setEnabled(true);
                        activity.fireTruckView.setEnabled(true);
                        activity.helicopterView.setEnabled(true);
                        activity.policeCarView.setEnabled(true);
                        activity.jetskiView.setEnabled(true);
                        activity.tractorView.setEnabled(true);
                    } else {
                        // Before that, the vehicle layout slides 2500 px down over 1.5 s and
                        // VehiclesAnimationListener, with 1, follows the animation.
                        Animation animation = new TranslateAnimation(0, 0, 0, 2500);
                        animation.setDuration(1500);
                        animation.setFillAfter(true);
                        activity.vehicleLayout.startAnimation(animation);
                        animation.setAnimationListener(new VehiclesAnimationListener(activity, 1));
                    }
                    if (!activity.isPaused) {
                        activity.soundPlayer.play(R.raw.drag_right);
                    }
                    // VehiclesTask, with 0, runs 900 ms after a match, while a miss posts
                    // VehiclesTask, with 1, after 100 ms and restores the piece.
                    activity.handler.postDelayed(new VehiclesTask(this, 0), 900L);
                    activity.pendingCount++;
                } else {
                    activity.handler.postDelayed(new VehiclesTask(this, 1), 100L);
                    activity.draggedView.setVisibility(View.VISIBLE);
                }
            }
        } else if (action == DragEvent.ACTION_DRAG_ENTERED) {
            DragLog.logPair(activity.draggedView, new StringBuilder(), " : ", targetView, "ACTION_DRAG_ENTERED");
        }
        DragLog.logPair(activity.draggedView, new StringBuilder(), " : ", targetView, "ACTION_DRAG_ENDED");
        if (activity.draggedView != null) {
            // ImageRunnable, with 24, is queued on the piece with the target for every event
            // except the start.
            activity.draggedView.post(new ImageRunnable(this, event, targetView, 24));
        }
    }

    /**
     * Dispatches on mode, and every branch returns true. For ACTION_DRAG_STARTED this keeps the
     * view receiving the drag's events. For ACTION_DROP it marks the drop as accepted, so
     * getResult() in ACTION_DRAG_ENDED is true even after a tag mismatch.
     */
    @Override
    public final boolean onDrag(View view, DragEvent event) {
        switch (mode) {
            // Sorting puzzle. flagEnabled tells ACTION_DRAG_ENDED whether a matching drop already
            // hid the piece.
            case 0: {
                SortingGamePuzzle puzzle = (SortingGamePuzzle) host;
                // lastView is overwritten on every event, so an event without local state sets it
                // to null.
                puzzle.lastView = (View) event.getLocalState();
                int action = event.getAction();
                String message;
                if (action == DragEvent.ACTION_DRAG_STARTED) {
                    puzzle.flagEnabled = Boolean.FALSE;
                    // If any of the three balloon frames still shows its child at index 2, the
                    // balloons are reset and a hint runnable is posted after 500 ms. In that case
                    // the piece is not hidden for this drag.
                    if (puzzle.firstBallFrame.getChildAt(2).getVisibility() != View.INVISIBLE || puzzle.secondBallFrame.getChildAt(2).getVisibility() != View.INVISIBLE
                            || puzzle.thirdBallFrame.getChildAt(2).getVisibility() != View.INVISIBLE) {
                        puzzle.resetBalloons();
                        new Handler().postDelayed(new SortingHintRunnable(this, 3), 500L);
                        return true;
                    }
                    Log.i("tag", "all balloons are invisible");
                    puzzle.hintImage.clearAnimation();
                    puzzle.hintImage.setVisibility(View.INVISIBLE);
                    if (puzzle.lastView != null) {
                        puzzle.lastView.setVisibility(View.INVISIBLE);
                    }
                    message = "drag started";
                } else if (action == DragEvent.ACTION_DROP) {
                    // Every drop resets the balloons first, whether it matches or not.
                    puzzle.resetBalloons();
                    Log.i("tag", "droped ");
                    if (puzzle.lastView == null) {
                        return true;
                    }
                    Log.i("tag", " view tag" + puzzle.lastView.getTag());
                    Log.i("tag", "v s tag" + view.getTag());
                    // Tags are compared as text with contentEquals, so both views need non-null
                    // tags. Setting flagEnabled to true here keeps ACTION_DRAG_ENDED from showing
                    // the placed piece again.
                    if (view.getTag().toString().contentEquals(puzzle.lastView.getTag().toString())) {
                        try {
                            puzzle.score++;
                            puzzle.flagEnabled = Boolean.TRUE;
                            Log.i("tag", " view tag" + puzzle.lastView.getTag());
                            Log.i("tag", "v s tag" + view.getTag());
                            if (puzzle.lastView.getTag().toString().contentEquals(view.getTag().toString())) {
                                puzzle.lastView.setVisibility(View.INVISIBLE);
                                // The loop finds the container the piece was dropped on by
                                // identity. For that frame it clears the highlight, shows child 1,
                                // starts the matching balloon effect, switches child 3 to its exp2
                                // image, plays a sound and posts SortDropRunnable with 0, 1 or 2
                                // after 800 ms.
                                for (int index = 0; index < puzzle.containerFrames.size(); index++) {
                                    if (view == puzzle.containerFrames.get(index)) {
                                        SortingGamePuzzle.clearHighlight(puzzle);
                                        ((ConstraintLayout) puzzle.containerFrames.get(index)).getChildAt(1).setVisibility(View.VISIBLE);
                                        Log.i("tag", "container frame" + puzzle.containerFrames.get(index));
                                        Log.i("tag", "getting integer" + index);
                                        Handler handler;
                                        SortDropRunnable runnable;
                                        if (puzzle.containerFrames.get(index) == puzzle.findViewById(R.id.firstcontainerframe)) {
                                            SortingGamePuzzle.startBalloonAnimation(puzzle, puzzle.ballFrames.get(0), R.drawable.sort_particle_balloon);
                                            ((ImageView) puzzle.firstContainerFrame.getChildAt(3)).setImageResource(R.drawable.sort_hippo_exp2);
                                            puzzle.soundPlayer.play(R.raw.girl_yay);
                                            handler = new Handler();
                                            runnable = new SortDropRunnable(this, view, 0);
                                        } else if (puzzle.containerFrames.get(index) == puzzle.findViewById(R.id.secondcontainerframe)) {
                                            SortingGamePuzzle.startBalloonAnimation(puzzle, puzzle.ballFrames.get(1), R.drawable.sort_particle_balloon2);
                                            ((ImageView) puzzle.secondContainerFrame.getChildAt(3)).setImageResource(R.drawable.sort_tiger_exp2);
                                            puzzle.soundPlayer.play(R.raw.girl_wow);
                                            handler = new Handler();
                                            runnable = new SortDropRunnable(this, view, 1);
                                        } else {
                                            if (puzzle.containerFrames.get(index) != puzzle.findViewById(R.id.thirdcontainerframe)) {
                                                // A container that is none of the three known frames
                                                // is skipped without any effect.
                                                continue;
                                            }
                                            SortingGamePuzzle.startBalloonAnimation(puzzle, puzzle.ballFrames.get(2), R.drawable.sort_particle_balloon3);
                                            ((ImageView) puzzle.thirdContainerFrame.getChildAt(3)).setImageResource(R.drawable.sort_monkey_exp2);
                                            puzzle.soundPlayer.play(R.raw.hoho);
                                            handler = new Handler();
                                            runnable = new SortDropRunnable(this, view, 2);
                                        }
                                        handler.postDelayed(runnable, 800L);
                                    }
                                }
                                return true;
                            }
                            puzzle.score--;
                            puzzle.soundPlayer.play(R.raw.mmmm);
                            SortingGamePuzzle.clearHighlight(puzzle);
                            puzzle.lastView.setVisibility(View.VISIBLE);
                            return true;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return true;
                        }
                    }
                    // Miss: flagEnabled stays false, so ACTION_DRAG_ENDED restores the piece.
                    SortingGamePuzzle.clearHighlight(puzzle);
                    puzzle.flagEnabled = Boolean.FALSE;
                    // On a miss, the container that was hit switches child 3 to its exp3 image and
                    // gets a SortingHintRunnable, with 0, 1 or 2, after 800 ms on the puzzle's
                    // handler.
                    for (int index = 0; index < puzzle.containerFrames.size(); index++) {
                        if (view == puzzle.containerFrames.get(index)) {
                            Handler handler = puzzle.handler;
                            if (puzzle.containerFrames.get(index) == puzzle.findViewById(R.id.firstcontainerframe)) {
                                ((ImageView) puzzle.firstContainerFrame.getChildAt(3)).setImageResource(R.drawable.sort_hippo_exp3);
                                handler.postDelayed(new SortingHintRunnable(this, 0), 800L);
                            } else if (puzzle.containerFrames.get(index) == puzzle.findViewById(R.id.secondcontainerframe)) {
                                ((ImageView) puzzle.secondContainerFrame.getChildAt(3)).setImageResource(R.drawable.sort_tiger_exp3);
                                handler.postDelayed(new SortingHintRunnable(this, 1), 800L);
                            } else if (puzzle.containerFrames.get(index) == puzzle.findViewById(R.id.thirdcontainerframe)) {
                                ((ImageView) puzzle.thirdContainerFrame.getChildAt(3)).setImageResource(R.drawable.sort_monkey_exp3);
                                handler.postDelayed(new SortingHintRunnable(this, 2), 800L);
                            }
                        }
                    }
                    // The miss sound plays once, after the loop, whichever container was hit.
                    puzzle.soundPlayer.play(R.raw.mm_mm);
                    return true;
                } else if (action == DragEvent.ACTION_DRAG_ENDED) {
                    Log.i("tag", "drag ended called");
                    // Every container receives ACTION_DRAG_ENDED. Because flagEnabled is shared on
                    // the puzzle, an unhandled drag restores the piece once per container, which
                    // has the same effect each time.
                    if (!puzzle.flagEnabled) {
                        if (puzzle.lastView != null) {
                            puzzle.lastView.setVisibility(View.VISIBLE);
                            SortingGamePuzzle.clearHighlight(puzzle);
                        }
                    }
                    puzzle.flagEnabled.booleanValue();
                    return true;
                } else if (action == DragEvent.ACTION_DRAG_ENTERED) {
                    // ACTION_DRAG_ENTERED and ACTION_DRAG_EXITED only set a message for the log
                    // below, while ACTION_DRAG_LOCATION and any other action return at once.
                    message = "drag ended";
                } else if (action == DragEvent.ACTION_DRAG_EXITED) {
                    message = "drag exited";
                } else {
                    return true;
                }
                Log.i("tag", message);
                return true;
            }
            // Shelves game. A matching drop places the piece's image on the chosen shelf slot. The
            // sixth placement records the result and schedules the end steps, and a miss only
            // restores the piece.
            case 1: {
                if (event.getLocalState() != null) {
                    ((WhichDoesNotBelongsShelvesActivity) host).overlayView = (View) event.getLocalState();
                }
                WhichDoesNotBelongsShelvesActivity activity = (WhichDoesNotBelongsShelvesActivity) host;
                int action = DragLog.logAction(activity.overlayView, new StringBuilder(), " : ", view, "DRAG_TEST", event);
                if (action == DragEvent.ACTION_DRAG_STARTED) {
                    // overlayView is used without a null check on start, so it must already hold a
                    // piece.
                    activity.overlayView.clearAnimation();
                    StringBuilder builder = DragLog.hideDragged(activity.overlayView, View.INVISIBLE);
                    DragLog.logPair(activity.overlayView, builder, " : ", view, "ACTION_DRAG_STARTED");
                    return true;
                }
                if (action == DragEvent.ACTION_DROP) {
                    if (activity.overlayView != null) {
                        DragLog.logPair(activity.overlayView, new StringBuilder(), " : ", view, "DRAG_TEST1111");
                        if (activity.overlayView.getTag().equals(view.getTag())) {
                            // A match raises wrongCount and score together, and both are recorded
                            // and zeroed at the sixth placement.
                            activity.wrongCount++;
                            activity.score++;
                            activity.overlayView.setVisibility(View.INVISIBLE);
                            view.setVisibility(View.VISIBLE);
                            activity.soundPlayer.stopAll();
                            if (!activity.isPaused) {
                                activity.soundPlayer.play(R.raw.drag_right);
                            }
                            ParticleEmitter particleEmitter = new ParticleEmitter(activity, 10, R.drawable.spark, 600L);
                            particleEmitter.addVelocityRange(0.45f, 0.5f);
                            particleEmitter.start(view, 10);
                            activity.drawable = ((ImageView) activity.overlayView).getDrawable();
                            // shelve11 to shelve33 map in order to shelfSlot11 to shelfSlot33 and
                            // objectImage1 to objectImage9. The slot shows the dragged image and
                            // the object image with the same position is hidden.
                            switch (((ImageView) view).getId()) {
                                case R.id.shelve11:
                                    activity.shelfSlot11.setVisibility(View.VISIBLE);
                                    activity.shelfSlot11.setImageDrawable(activity.drawable);
                                    activity.objectImage1.setVisibility(View.INVISIBLE);
                                    break;
                                case R.id.shelve12:
                                    activity.shelfSlot12.setVisibility(View.VISIBLE);
                                    activity.shelfSlot12.setImageDrawable(activity.drawable);
                                    activity.objectImage2.setVisibility(View.INVISIBLE);
                                    break;
                                case R.id.shelve13:
                                    activity.shelfSlot13.setVisibility(View.VISIBLE);
                                    activity.shelfSlot13.setImageDrawable(activity.drawable);
                                    activity.objectImage3.setVisibility(View.INVISIBLE);
                                    break;
                                case R.id.shelve21:
                                    activity.shelfSlot21.setVisibility(View.VISIBLE);
                                    activity.shelfSlot21.setImageDrawable(activity.drawable);
                                    activity.objectImage4.setVisibility(View.INVISIBLE);
                                    break;
                                case R.id.shelve22:
                                    activity.shelfSlot22.setVisibility(View.VISIBLE);
                                    activity.shelfSlot22.setImageDrawable(activity.drawable);
                                    activity.objectImage5.setVisibility(View.INVISIBLE);
                                    break;
                                case R.id.shelve23:
                                    activity.shelfSlot23.setVisibility(View.VISIBLE);
                                    activity.shelfSlot23.setImageDrawable(activity.drawable);
                                    activity.objectImage6.setVisibility(View.INVISIBLE);
                                    break;
                                case R.id.shelve31:
                                    activity.shelfSlot31.setVisibility(View.VISIBLE);
                                    activity.shelfSlot31.setImageDrawable(activity.drawable);
                                    activity.objectImage7.setVisibility(View.INVISIBLE);
                                    break;
                                case R.id.shelve32:
                                    activity.shelfSlot32.setVisibility(View.VISIBLE);
                                    activity.shelfSlot32.setImageDrawable(activity.drawable);
                                    activity.objectImage8.setVisibility(View.INVISIBLE);
                                    break;
                                case R.id.shelve33:
                                    activity.shelfSlot33.setVisibility(View.VISIBLE);
                                    activity.shelfSlot33.setImageDrawable(activity.drawable);
                                    activity.objectImage9.setVisibility(View.INVISIBLE);
                                    break;
                            }
                            // The touch listeners of the four item images are removed after every
                            // match.
                            activity.itemImage1.setOnTouchListener(null);
                            activity.itemImage2.setOnTouchListener(null);
                            activity.itemImage3.setOnTouchListener(null);
                            activity.itemImage4.setOnTouchListener(null);
                            // roundCount is raised before the test. For example, at 5 before this
                            // drop, placed becomes 6: the result is recorded,
                            // ShelvesActionRunnable 6 runs after 1 s and 0 after 4 s. Lower counts
                            // post 1 after 2 s.
                            int placed = ++activity.roundCount;
                            Handler handler = activity.handler;
                            ShelvesActionRunnable runnable;
                            long delay;
                            if (placed == 6) {
                                activity.exitDialog.recordResult(activity.score, activity.wrongCount, activity.getString(R.string.pu_odd_one_out_sort), false);
                                activity.wrongCount = 0;
                                activity.score = 0;
                                handler.postDelayed(new ShelvesActionRunnable(activity, 6), 1000L);
                                runnable = new ShelvesActionRunnable(activity, 0);
                                delay = 4000L;
                            } else {
                                runnable = new ShelvesActionRunnable(activity, 1);
                                delay = 2000L;
                            }
                            handler.postDelayed(runnable, delay);
                            if (!activity.isPaused) {
                                activity.soundPlayer.stop();
                            }
                        } else {
                            // A miss changes no counter. It stops all sounds and shows the piece
                            // again.
                            activity.soundPlayer.stopAll();
                            activity.overlayView.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (action == DragEvent.ACTION_DRAG_ENTERED) {
                    DragLog.logPair(activity.overlayView, new StringBuilder(), " : ", view, "ACTION_DRAG_ENTERED");
                }
                DragLog.logPair(activity.overlayView, new StringBuilder(), " : ", view, "ACTION_DRAG_ENDED");
                if (activity.overlayView != null) {
                    // AnimationStarter, with 16, is handed the event for every event after the
                    // start.
                    activity.overlayView.post(new AnimationStarter(16, this, event));
                }
                return true;
            }
            // Animal pieces game. The piece is read from the event each time and never stored on
            // the host. Tags are compared after toString and trim, so an Integer tag can match a
            // String tag.
            case 2: {
                View seledView = (View) event.getLocalState();
                int action = event.getAction();
                if (action == DragEvent.ACTION_DRAG_STARTED) {
                    if (seledView != null) {
                        seledView.clearAnimation();
                        seledView.setVisibility(View.INVISIBLE);
                    }
                    return true;
                }
                if (action == DragEvent.ACTION_DROP && seledView != null) {
                    DragLog.logPair(seledView, new StringBuilder(), " : ", view, "DRAG_TEST");
                    try {
                        if (seledView.getTag().toString().trim().equals(view.getTag().toString().trim())) {
                            seledView.setVisibility(View.INVISIBLE);
                            ImageView gridImageView = (ImageView) view;
                            ((AnimalPiecesActivity) host).pieceScore++;
                            ((AnimalPiecesActivity) host).roundStars++;
                            // pieceScore and roundStars are raised before the tag is converted, so a
                            // failed conversion still counts the piece.
                            AnimalPiecesActivity.placePiece((AnimalPiecesActivity) host,
                                    Integer.valueOf(seledView.getTag().toString().trim()));
                        } else {
                            ((AnimalPiecesActivity) host).pieceScore--;
                            // Only pieceScore falls on a miss, so roundStars counts matches alone.
                            seledView.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        Log.d("DRAG_TEST", "error: " + e.toString());
                    }
                }
                if (seledView != null) {
                    // ImageRunnable, with 9, gets the piece itself for every event except the
                    // start.
                    seledView.post(new ImageRunnable(this, event, seledView, 9));
                }
                return true;
            }
            // Same flow as the LionFragment handler, but the host's draggedView holds the piece,
            // the counters are score and correctCount, and the follow-up starts after 300 ms.
            case 3: {
                if (event.getLocalState() != null) {
                    ((DragMatchGame) host).draggedView = (View) event.getLocalState();
                }
                DragMatchGame game = (DragMatchGame) host;
                int action = DragLog.logAction(game.draggedView, new StringBuilder(), " : ", view, "DRAG_TEST", event);
                if (action == DragEvent.ACTION_DRAG_STARTED) {
                    if (game.draggedView != null) {
                        game.draggedView.clearAnimation();
                        game.draggedView.setVisibility(View.INVISIBLE);
                    }
                    DragLog.logPair(game.draggedView, new StringBuilder(), " : ", view, "ACTION_DRAG_STARTED");
                    return true;
                }
                if (action == DragEvent.ACTION_DROP) {
                    if (game.draggedView != null) {
                        DragLog.logPair(game.draggedView, new StringBuilder(), " : ", view, "DRAG_TEST1111");
                        if (game.draggedView.getTag().equals(view.getTag())) {
                            game.draggedView.setVisibility(View.INVISIBLE);
                            view.setVisibility(View.VISIBLE);
                            game.soundPlayer.stop();
                            game.soundPlayer.play(R.raw.drag_right);
                            game.score++;
                            game.correctCount++;
                            game.handler.postDelayed(new AnimationStarter(21, this, view), 300L);
                        } else {
                            // A miss lowers score, which can go below zero, plays two clips in a
                            // row and shows the piece again.
                            game.score--;
                            game.soundPlayer.play(R.raw.not_this_one);
                            game.soundPlayer.play(R.raw.drag_wrong);
                            game.draggedView.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (action == DragEvent.ACTION_DRAG_ENTERED) {
                    DragLog.logPair(game.draggedView, new StringBuilder(), " : ", view, "ACTION_DRAG_ENTERED");
                }
                DragLog.logPair(game.draggedView, new StringBuilder(), " : ", view, "ACTION_DRAG_ENDED");
                if (game.draggedView != null) {
                    game.draggedView.post(new ImageRunnable(this, event, view, 11));
                }
                return true;
            }
            // Same flow as mode 3, with a DucklingMatchGame host. AnimationStarter, with 23, runs
            // 300 ms after a match.
            case 4: {
                if (event.getLocalState() != null) {
                    ((DucklingMatchGame) host).draggedView = (View) event.getLocalState();
                }
                DucklingMatchGame game = (DucklingMatchGame) host;
                int action = DragLog.logAction(game.draggedView, new StringBuilder(), " : ", view, "DRAG_TEST", event);
                if (action == DragEvent.ACTION_DRAG_STARTED) {
                    if (game.draggedView != null) {
                        game.draggedView.clearAnimation();
                        game.draggedView.setVisibility(View.INVISIBLE);
                    }
                    DragLog.logPair(game.draggedView, new StringBuilder(), " : ", view, "ACTION_DRAG_STARTED");
                    return true;
                }
                if (action == DragEvent.ACTION_DROP) {
                    if (game.draggedView != null) {
                        DragLog.logPair(game.draggedView, new StringBuilder(), " : ", view, "DRAG_TEST1111");
                        if (game.draggedView.getTag().equals(view.getTag())) {
                            game.draggedView.setVisibility(View.INVISIBLE);
                            view.setVisibility(View.VISIBLE);
                            game.soundPlayer.stop();
                            game.soundPlayer.play(R.raw.drag_right);
                            game.score++;
                            game.correctCount++;
                            game.handler.postDelayed(new AnimationStarter(23, this, view), 300L);
                        } else {
                            game.score--;
                            game.soundPlayer.play(R.raw.not_this_one);
                            game.soundPlayer.play(R.raw.drag_wrong);
                            // On a miss, the duckling image is also switched to duckling_sad
                            // before the piece comes back.
                            game.duckling.setImageResource(R.drawable.duckling_sad);
                            game.draggedView.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (action == DragEvent.ACTION_DRAG_ENTERED) {
                    DragLog.logPair(game.draggedView, new StringBuilder(), " : ", view, "ACTION_DRAG_ENTERED");
                }
                DragLog.logPair(game.draggedView, new StringBuilder(), " : ", view, "ACTION_DRAG_ENDED");
                if (game.draggedView != null) {
                    game.draggedView.post(new ImageRunnable(this, event, view, 13));
                }
                return true;
            }
            // Modes 5 to 16 each call one handler, and each handler's return is replaced here by
            // true.
            case 5:
                handleGenericDrag(view, event);
                return true;
            case 6:
                handleDuckDrag(view, event);
                return true;
            case 7:
                handleCarDrag(view, event);
                return true;
            case 8:
                handleChickenDrag(view, event);
                return true;
            case 9:
                handleCrocodileDrag(view, event);
                return true;
            case 10:
                handleFishDrag(view, event);
                return true;
            case 11:
                handleRobotDrag(view, event);
                return true;
            case 12:
                handleRocketDrag(view, event);
                return true;
            case 13:
                handleShipBuildingDrag(view, event);
                return true;
            case 14:
                handleVehicleGarageDrag(view, event);
                return true;
            case 15:
                handleVehicleQuizDrag(view, event);
                return true;
            case 16:
                handleVehiclesGameDrag(view, event);
                return true;
            // Every mode outside 0 to 16, negatives included, reaches the vehicle piece puzzle
            // handler.
            default:
                handleVehiclePiecePuzzleDrag(view, event);
                return true;
        }
    }
}
