/*
 * Routes touches on draggable game pieces to per-screen behaviour. One listener class serves many
 * screens, and the int mode chosen at construction decides which type host is cast to and which
 * branch of onTouch runs. On a press, most branches build a plain-text ClipData from the view's
 * tag and pass it to a startDrag call, usually also playing a sound and hiding that screen's hint
 * hand. On release, the view is made visible again. Host and mode must agree, since every branch
 * casts host to one fixed type. Some branches post follow-up runnables, which receive this
 * listener, to the host's handler.
 */
package com.daltelio.game_learning_kids;

import android.content.ClipData;
import android.os.Build;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.puzzles.KidSudokuActivity;
import com.daltelio.game_learning_kids.puzzles.RatvsRatActivity;
import com.daltelio.game_learning_kids.puzzles.RopeWayActivity;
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
 * Shared touch listener whose behaviour is picked by mode rather than by subclassing. The typed
 * constructors fix the mode for the screens that have one; other screens must pass a matching host
 * and mode to the two-argument constructor.
 */
public final class DragTouchListener2 implements View.OnTouchListener {
    /**
     * Screen object the listener acts on, whose real type depends on mode: mode 3 needs a
     * KidSudokuActivity and mode 21 a VehiclesGameActivity. A mismatch throws ClassCastException
     * on the first touch that reaches that branch's cast.
     */
    public final Object host;
    /**
     * Branch selector for onTouch. Values 0 to 21 pick a screen-specific branch. Any other value,
     * including the 22 set by the VehiclesPiecePuzzleActivity constructor, falls to the default
     * branch. It is public and mutable, so any later change must keep it consistent with host.
     */
    public int mode;

    /**
     * Handles one MotionEvent for a draggable piece, comparing action codes as raw ints: 0 is
     * ACTION_DOWN, 1 ACTION_UP, 2 ACTION_MOVE and 3 ACTION_CANCEL. Branches returning false leave
     * the event unconsumed, so the view's own onTouchEvent also runs. Modes 3, 4, 7, 11, 19, 20
     * and the default return true for presses, releases and moves, which keeps those events from
     * the view's own handler.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int currentMode = this.mode;
        // Never reassigned, so every return _flag below returns true and marks the event consumed.
        boolean _flag = true;
        switch (currentMode) {
            // Ant counting fragment. A press starts the drag, restarts the drag sound unless
            // paused, dismisses the hint hand, calls moveSlotsBackward and schedules follow-up
            // work.
            case 0:
                switch (motionEvent.getAction()) {
                    case 0:
                        System.out.println("ACTION_DOWN");
                        // Label and single item both carry the view's tag text, with MIME type
                        // text/plain, and the view is passed again alongside the clip. A view
                        // without a tag makes getTag().toString() throw NullPointerException here,
                        // before any sound or hint change.
                        DebugLog.startDrag(view, new ClipData(view.getTag().toString(), new String[]{"text/plain"}, new ClipData.Item(view.getTag().toString())), view, 0);
                        AntCountingFragment antCountingFragment = (AntCountingFragment) this.host;
                        // stop() runs even when paused, so a paused fragment ends any current
                        // sound on press and starts none.
                        antCountingFragment.soundPlayer.stop();
                        if (!antCountingFragment.paused) {
                            antCountingFragment.soundPlayer.play(R.raw.bee_anim);
                        }
                        antCountingFragment.hintHand.clearAnimation();
                        antCountingFragment.hintHand.setVisibility(View.GONE);
                        // Runs before the runnable of kind 14 is posted; that runnable fires about
                        // 700 ms later on the fragment's handler.
                        antCountingFragment.moveSlotsBackward();
                        antCountingFragment.handler.postDelayed(new ActivityActionRunnable(this, 14), 700);
                        // Unconsumed, so the view's own touch handling still runs after this
                        // listener.
                        return false;
                    // ACTION_UP shows the view again, whatever visibility it was given during the
                    // drag.
                    case 1:
                        view.setVisibility(View.VISIBLE);
                        return false;
                }
                // Move, cancel and any other action are ignored and left unconsumed.
                return false;
            // Bee counting fragment. Same press sequence as mode 0, but both bee layouts are
            // walked instead of calling moveSlotsBackward, and runnable kind 15 is posted after
            // 800 ms.
            case 1:
                switch (motionEvent.getAction()) {
                    case 0:
                        System.out.println("ACTION_DOWN");
                        DebugLog.startDrag(view, new ClipData(view.getTag().toString(), new String[]{"text/plain"}, new ClipData.Item(view.getTag().toString())), view, 0);
                        BeeCountingFragment beeCountingFragment = (BeeCountingFragment) this.host;
                        beeCountingFragment.soundPlayer.stop();
                        if (!beeCountingFragment.paused) {
                            beeCountingFragment.soundPlayer.play(R.raw.bee_anim);
                        }
                        beeCountingFragment.hintHand.clearAnimation();
                        beeCountingFragment.hintHand.setVisibility(View.GONE);
                        // Walks the left layout's children. Each nextChildIndex call must return a
                        // larger index than it was given for the loop to reach getChildCount() and
                        // end. With no children the body is skipped.
                        int leftIndex = 0;
                        while (leftIndex < beeCountingFragment.leftBeeLayout.getChildCount()) {
                            leftIndex = NumberUtil.nextChildIndex(beeCountingFragment.leftBeeLayout, leftIndex, false, leftIndex, 1);
                        }
                        int rightIndex = 0;
                        while (rightIndex < beeCountingFragment.rightBeeLayout.getChildCount()) {
                            rightIndex = NumberUtil.nextChildIndex(beeCountingFragment.rightBeeLayout, rightIndex, false, rightIndex, 1);
                        }
                        // Posted only after both layouts have been walked; the runnable gets this
                        // listener, not the fragment.
                        beeCountingFragment.handler.postDelayed(new ActivityActionRunnable(this, 15), 800);
                        return false;
                    case 1:
                        view.setVisibility(View.VISIBLE);
                        return false;
                }
                return false;
            // Fish counting fragment. Mirrors mode 1 but plays the fishmatch sound, walks the
            // right layout before the left, and posts runnable kind 16 after 700 ms.
            case 2:
                switch (motionEvent.getAction()) {
                    case 0:
                        System.out.println("ACTION_DOWN");
                        DebugLog.startDrag(view, new ClipData(view.getTag().toString(), new String[]{"text/plain"}, new ClipData.Item(view.getTag().toString())), view, 0);
                        FishCountingFragment fishCountingFragment = (FishCountingFragment) this.host;
                        fishCountingFragment.soundPlayer.stop();
                        if (!fishCountingFragment.paused) {
                            fishCountingFragment.soundPlayer.play(R.raw.fishmatch);
                        }
                        fishCountingFragment.hintHand.clearAnimation();
                        fishCountingFragment.hintHand.setVisibility(View.GONE);
                        // Same termination rule as the bee loops: nextChildIndex must move the
                        // index forward on every call.
                        int rightIndex = 0;
                        while (rightIndex < fishCountingFragment.rightFishLayout.getChildCount()) {
                            rightIndex = NumberUtil.nextChildIndex(fishCountingFragment.rightFishLayout, rightIndex, false, rightIndex, 1);
                        }
                        int leftIndex = 0;
                        while (leftIndex < fishCountingFragment.leftFishLayout.getChildCount()) {
                            leftIndex = NumberUtil.nextChildIndex(fishCountingFragment.leftFishLayout, leftIndex, false, leftIndex, 1);
                        }
                        fishCountingFragment.handler.postDelayed(new ActivityActionRunnable(this, 16), 700);
                        return false;
                    case 1:
                        view.setVisibility(View.VISIBLE);
                        return false;
                }
                return false;
            // Kid sudoku. The click sound plays, with no pause check, and hint_hand is looked up
            // and hidden (INVISIBLE, keeping its layout space) before the drag call. A tagless
            // view therefore throws only after those steps have run.
            case 3:
                switch (motionEvent.getAction()) {
                    case 0:
                        System.out.println("ACTION_DOWN");
                        ((KidSudokuActivity) this.host).soundPlayer.play(R.raw.button_click);
                        ((ImageView) ((KidSudokuActivity) this.host).findViewById(R.id.hint_hand)).clearAnimation();
                        ((ImageView) ((KidSudokuActivity) this.host).findViewById(R.id.hint_hand)).setVisibility(View.INVISIBLE);
                        DebugLog.startDrag(view, new ClipData(view.getTag().toString(), new String[]{"text/plain"}, new ClipData.Item(view.getTag().toString())), view, 0);
                        return _flag;
                    case 1:
                        view.setVisibility(View.VISIBLE);
                        return _flag;
                    // Moves are consumed with no work, so the view's own handler never sees them.
                    // Actions other than down, up or move return false.
                    case 2:
                        return _flag;
                    default:
                        return false;
                }
            // Rat vs rat. Builds the clip once and picks the drag call by platform level. A
            // release also sets the host's cachedFlag and clears the view's animation. Every
            // action returns true here, including cancel and unlisted ones.
            case 4:
                switch (motionEvent.getAction()) {
                    case 0:
                        System.out.println("ACTION_DOWN");
                        Log.i("tag", "checking view" + view);
                        ClipData _clip = new ClipData(view.getTag().toString(), new String[]{"text/plain"}, new ClipData.Item(view.getTag().toString()));
                        // API 24 and above go through DragCompat; older devices use View.startDrag
                        // with flags 0. Both receive a DragShadowBuilder of the view and the view
                        // itself as local state.
                        if (Build.VERSION.SDK_INT >= 24) {
                            DragCompat.startDrag(
                                    view,
                                    _clip,
                                    new View.DragShadowBuilder(view),
                                    view
                            );
                        } else {
                            view.startDrag(
                                    _clip,
                                    new View.DragShadowBuilder(view),
                                    view,
                                    0
                            );
                        }
                        return _flag;
                    // This listener sets cachedFlag only on release; a gesture ending in
                    // ACTION_CANCEL leaves it unchanged.
                    case 1:
                        ((RatvsRatActivity) this.host).cachedFlag = true;
                        Log.i("tag", "Up is called");
                        view.setVisibility(View.VISIBLE);
                        view.clearAnimation();
                        return _flag;
                    // Cancel only logs and does not restore visibility, unlike the release case.
                    case 3:
                        Log.i("tag", "Cancel is called");
                        return _flag;
                    default:
                        return _flag;
                }
            // Rope way. Drag call first, then the click sound through soundManager with no pause
            // check, then the hint hand is set GONE and its animation cleared.
            case 5:
                switch (motionEvent.getAction()) {
                    case 0:
                        System.out.println("ACTION_DOWN");
                        DebugLog.startDrag(view, new ClipData(view.getTag().toString(), new String[]{"text/plain"}, new ClipData.Item(view.getTag().toString())), view, 0);
                        ((RopeWayActivity) this.host).soundManager.play(R.raw.button_click);
                        ((RopeWayActivity) this.host).hintHand.setVisibility(View.GONE);
                        ((RopeWayActivity) this.host).hintHand.clearAnimation();
                        return false;
                    case 1:
                        view.setVisibility(View.VISIBLE);
                        return false;
                }
                return false;
            // Shelves game. A press marks roundStarted, hides the drag hint (INVISIBLE) and
            // restarts the click sound unless paused.
            case 6:
                switch (motionEvent.getAction()) {
                    case 0:
                        System.out.println("ACTION_DOWN");
                        DebugLog.startDrag(view, new ClipData(view.getTag().toString(), new String[]{"text/plain"}, new ClipData.Item(view.getTag().toString())), view, 0);
                        ((WhichDoesNotBelongsShelvesActivity) this.host).dragHint.clearAnimation();
                        ((WhichDoesNotBelongsShelvesActivity) this.host).roundStarted = true;
                        ((WhichDoesNotBelongsShelvesActivity) this.host).dragHint.setVisibility(View.INVISIBLE);
                        ((WhichDoesNotBelongsShelvesActivity) this.host).soundPlayer.stop();
                        // Because stop() came first, a paused screen goes silent on press instead
                        // of keeping an earlier sound.
                        if (!((WhichDoesNotBelongsShelvesActivity) this.host).isPaused) {
                            ((WhichDoesNotBelongsShelvesActivity) this.host).soundPlayer.play(R.raw.button_click);
                        }
                        return false;
                    case 1:
                        view.setVisibility(View.VISIBLE);
                        return false;
                }
                return false;
            // Animal pieces. The click sound plays first unless paused, then View.startDrag is
            // called directly inside a try block.
            case 7:
                switch (motionEvent.getAction()) {
                    case 0:
                        try {
                            System.out.println("ACTION_DOWN");
                            if (!((AnimalPiecesActivity) this.host).paused) {
                                ((AnimalPiecesActivity) this.host).soundPlayer.play(R.raw.button_click);
                            }
                            view.startDrag(
                                    new ClipData(view.getTag().toString(), new String[]{"text/plain"}, new ClipData.Item(view.getTag().toString())),
                                    new View.DragShadowBuilder(view),
                                    view,
                                    0
                            );
                            return _flag;
                        } catch (NullPointerException e) {
                            // A tagless view throws NullPointerException in getTag().toString();
                            // the exception is printed and the press still returns true. On an
                            // unpaused screen the click is heard but no drag starts.
                            e.printStackTrace();
                            return _flag;
                        }
                    case 1:
                        view.setVisibility(View.VISIBLE);
                        return _flag;
                    // Moves are consumed; actions other than down, up or move return false.
                    case 2:
                        return _flag;
                    default:
                        return false;
                }
            // Card reveal controller. Drag call, then the controller's hint hand is set GONE and
            // its animation cleared; no sound plays.
            case 8:
                switch (motionEvent.getAction()) {
                    case 0:
                        System.out.println("ACTION_DOWN");
                        DebugLog.startDrag(view, new ClipData(view.getTag().toString(), new String[]{"text/plain"}, new ClipData.Item(view.getTag().toString())), view, 0);
                        ((CardRevealController) this.host).hintHand.setVisibility(View.GONE);
                        ((CardRevealController) this.host).hintHand.clearAnimation();
                        return false;
                    case 1:
                        view.setVisibility(View.VISIBLE);
                        return false;
                }
                return false;
            // Duck puzzle fragment. Same sequence as mode 8, using the fragment's own hint hand.
            case 9:
                switch (motionEvent.getAction()) {
                    case 0:
                        System.out.println("ACTION_DOWN");
                        DebugLog.startDrag(view, new ClipData(view.getTag().toString(), new String[]{"text/plain"}, new ClipData.Item(view.getTag().toString())), view, 0);
                        ((DuckPuzzleFragment) this.host).hintHand.setVisibility(View.GONE);
                        ((DuckPuzzleFragment) this.host).hintHand.clearAnimation();
                        return false;
                    case 1:
                        view.setVisibility(View.VISIBLE);
                        return false;
                }
                return false;
            // Lion fragment. Same sequence as mode 8, using hintHandImage.
            case 10:
                switch (motionEvent.getAction()) {
                    case 0:
                        System.out.println("ACTION_DOWN");
                        DebugLog.startDrag(view, new ClipData(view.getTag().toString(), new String[]{"text/plain"}, new ClipData.Item(view.getTag().toString())), view, 0);
                        ((LionFragment) this.host).hintHandImage.setVisibility(View.GONE);
                        ((LionFragment) this.host).hintHandImage.clearAnimation();
                        return false;
                    case 1:
                        view.setVisibility(View.VISIBLE);
                        return false;
                }
                return false;
            // Duck go. targetValue is used as a sound resource id: zero means no sound, and any
            // nonzero value goes straight to the player before the drag.
            case 11:
                switch (motionEvent.getAction()) {
                    case 0:
                        System.out.println("ACTION_DOWN");
                        if (((DuckGoActivity) this.host).targetValue != 0) {
                            ((DuckGoActivity) this.host).soundPlayer.play(((DuckGoActivity) this.host).targetValue);
                        }
                        DebugLog.startDrag(view, new ClipData(view.getTag().toString(), new String[]{"text/plain"}, new ClipData.Item(view.getTag().toString())), view, 0);
                        return _flag;
                    case 1:
                        view.setVisibility(View.VISIBLE);
                        return _flag;
                    case 2:
                        return _flag;
                    default:
                        return false;
                }
            // Shape car. The sound is the third value of the round at roundIndex, so roundIndex
            // must be a valid index into rounds when the press arrives. The item is built from the
            // tag first, so a null tag throws before the sound plays.
            case 12:
                switch (motionEvent.getAction()) {
                    case 0:
                        System.out.println("ACTION_DOWN");
                        ClipData.Item item = new ClipData.Item(view.getTag().toString());
                        ((ShapeCarActivity) this.host).soundManager.play(((ShapeCarActivity) this.host).rounds.get(((ShapeCarActivity) this.host).roundIndex).third);
                        DebugLog.startDrag(view, new ClipData(view.getTag().toString(), new String[]{"text/plain"}, item), view, 0);
                        ((ShapeCarActivity) this.host).handImage.setVisibility(View.GONE);
                        ((ShapeCarActivity) this.host).handImage.clearAnimation();
                        return false;
                    case 1:
                        view.setVisibility(View.VISIBLE);
                        return false;
                }
                return false;
            // Shape chicken. Same as mode 12, but shapeItems is indexed by currentStep and
            // handButton is hidden.
            case 13:
                switch (motionEvent.getAction()) {
                    case 0:
                        System.out.println("ACTION_DOWN");
                        ClipData.Item item = new ClipData.Item(view.getTag().toString());
                        ((ShapeChickenActivity) this.host).soundPlayer.play(((ShapeChickenActivity) this.host).shapeItems.get(((ShapeChickenActivity) this.host).currentStep).third);
                        DebugLog.startDrag(view, new ClipData(view.getTag().toString(), new String[]{"text/plain"}, item), view, 0);
                        ((ShapeChickenActivity) this.host).handButton.setVisibility(View.GONE);
                        ((ShapeChickenActivity) this.host).handButton.clearAnimation();
                        return false;
                    case 1:
                        view.setVisibility(View.VISIBLE);
                        return false;
                }
                return false;
            // Shape crocodile. Like mode 13 with shapeIndex, but calls View.startDrag directly and
            // catches NullPointerException. With a null tag the exception comes from building the
            // item, so no sound plays, the hand button stays visible and the press returns false.
            case 14:
                switch (motionEvent.getAction()) {
                    case 0:
                        try {
                            System.out.println("ACTION_DOWN");
                            ClipData.Item item = new ClipData.Item(view.getTag().toString());
                            ((ShapeCrocodileActivity) this.host).soundPlayer.play(((ShapeCrocodileActivity) this.host).shapeItems.get(((ShapeCrocodileActivity) this.host).shapeIndex).third);
                            view.startDrag(new ClipData(view.getTag().toString(), new String[]{"text/plain"}, item), new View.DragShadowBuilder(view), view, 0);
                            ((ShapeCrocodileActivity) this.host).handButton.setVisibility(View.GONE);
                            ((ShapeCrocodileActivity) this.host).handButton.clearAnimation();
                            return false;
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                            return false;
                        }
                    case 1:
                        view.setVisibility(View.VISIBLE);
                        return false;
                }
                return false;
            // Shape fish. Same as mode 13, indexed by currentShapeIndex.
            case 15:
                switch (motionEvent.getAction()) {
                    case 0:
                        System.out.println("ACTION_DOWN");
                        ClipData.Item item = new ClipData.Item(view.getTag().toString());
                        ((ShapeFishActivity) this.host).soundPlayer.play(((ShapeFishActivity) this.host).shapeItems.get(((ShapeFishActivity) this.host).currentShapeIndex).third);
                        DebugLog.startDrag(view, new ClipData(view.getTag().toString(), new String[]{"text/plain"}, item), view, 0);
                        ((ShapeFishActivity) this.host).handButton.setVisibility(View.GONE);
                        ((ShapeFishActivity) this.host).handButton.clearAnimation();
                        return false;
                    case 1:
                        view.setVisibility(View.VISIBLE);
                        return false;
                }
                return false;
            // Shape robot. Same pattern as mode 12, using soundManager and currentRound into
            // shapeItems.
            case 16:
                switch (motionEvent.getAction()) {
                    case 0:
                        System.out.println("ACTION_DOWN");
                        ClipData.Item item = new ClipData.Item(view.getTag().toString());
                        ((ShapeRobotActivity) this.host).soundManager.play(((ShapeRobotActivity) this.host).shapeItems.get(((ShapeRobotActivity) this.host).currentRound).third);
                        DebugLog.startDrag(view, new ClipData(view.getTag().toString(), new String[]{"text/plain"}, item), view, 0);
                        ((ShapeRobotActivity) this.host).handButton.setVisibility(View.GONE);
                        ((ShapeRobotActivity) this.host).handButton.clearAnimation();
                        return false;
                    case 1:
                        view.setVisibility(View.VISIBLE);
                        return false;
                }
                return false;
            // Shape rocket. Same as mode 14, indexed by shapeIndex into shapeList. The hand button
            // is set INVISIBLE rather than GONE, so it keeps its place in the layout.
            case 17:
                switch (motionEvent.getAction()) {
                    case 0:
                        try {
                            System.out.println("ACTION_DOWN");
                            ClipData.Item item = new ClipData.Item(view.getTag().toString());
                            ((ShapeRocketActivity) this.host).soundPlayer.play(((ShapeRocketActivity) this.host).shapeList.get(((ShapeRocketActivity) this.host).shapeIndex).third);
                            view.startDrag(new ClipData(view.getTag().toString(), new String[]{"text/plain"}, item), new View.DragShadowBuilder(view), view, 0);
                            ((ShapeRocketActivity) this.host).handButton.setVisibility(View.INVISIBLE);
                            ((ShapeRocketActivity) this.host).handButton.clearAnimation();
                            return false;
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                            return false;
                        }
                    case 1:
                        view.setVisibility(View.VISIBLE);
                        return false;
                }
                return false;
            // Ship building. After the drag call and click sound, options are disabled and
            // runnable kind 5 is posted for 1.5 s later. These steps run on each press, so two
            // presses inside that window post two runnables.
            case 18:
                switch (motionEvent.getAction()) {
                    case 0:
                        System.out.println("ACTION_DOWN");
                        DebugLog.startDrag(view, new ClipData(view.getTag().toString(), new String[]{"text/plain"}, new ClipData.Item(view.getTag().toString())), view, 0);
                        ((ShipBuildingActivity) this.host).soundPlayer.play(R.raw.button_click);
                        ((ShipBuildingActivity) this.host).hintHand.setVisibility(View.GONE);
                        ((ShipBuildingActivity) this.host).hintHand.clearAnimation();
                        ((ShipBuildingActivity) this.host).disableOptions();
                        ((ShipBuildingActivity) this.host).handler.postDelayed(new GameTaskRunnable(this, 5), 1500);
                        return false;
                    case 1:
                        view.setVisibility(View.VISIBLE);
                        return false;
                }
                return false;
            // Vehicle garage. Touches are handled only while hintActive is true. When it is false,
            // every event returns true without a drag, so the piece absorbs touches and does
            // nothing.
            case 19:
                if (((VehicleGarageActivity) this.host).hintActive) {
                    switch (motionEvent.getAction()) {
                        case 0:
                            System.out.println("ACTION_DOWN");
                            DebugLog.startDrag(view, new ClipData(view.getTag().toString(), new String[]{"text/plain"}, new ClipData.Item(view.getTag().toString())), view, 0);
                            return _flag;
                        case 1:
                            view.setVisibility(View.VISIBLE);
                            return _flag;
                        case 2:
                            return _flag;
                        default:
                            return false;
                    }
                }
                return _flag;
            // Vehicle quiz. A press locks all four answer images, unlocks the touched one, plays a
            // sound chosen from its tag, starts the drag and hides the view. A release shows it
            // again and unlocks all four.
            case 20:
                switch (motionEvent.getAction()) {
                    case 0:
                        System.out.println("ACTION_DOWN");
                        ((VehicleQuizActivity) this.host).firstVehicleImage.setEnabled(false);
                        ((VehicleQuizActivity) this.host).secondVehicleImage.setEnabled(false);
                        ((VehicleQuizActivity) this.host).thirdVehicleImage.setEnabled(false);
                        ((VehicleQuizActivity) this.host).fourthVehicleImage.setEnabled(false);
                        // Runs after the four disables so that, when the touched view is one of
                        // those images, it ends up enabled.
                        view.setEnabled(true);
                        ClipData _clip = new ClipData(view.getTag().toString(), new String[]{"text/plain"}, new ClipData.Item(view.getTag().toString()));
                        View.DragShadowBuilder _shadow = new View.DragShadowBuilder(view);
                        // The trimmed copy is used only for matching; the clip keeps the untrimmed
                        // tag. For example, a tag of " Car " trims to "Car", maps to index 2 and
                        // plays R.raw.car.
                        String _tag = view.getTag().toString().trim();
                        ((VehicleQuizActivity) this.host).soundPlayer.stop();
                        // The tag is first turned into an index from 0 to 8, and the index then
                        // selects a sound. An unmatched tag gives -1, which plays nothing after
                        // the earlier stop(), yet the drag still starts.
                        int vehicleIndex;
                        switch (_tag) {
                            case "Ambulance": vehicleIndex = 0; break;
                            case "Aeroplane": vehicleIndex = 1; break;
                            case "Car": vehicleIndex = 2; break;
                            case "Boat": vehicleIndex = 3; break;
                            case "Train": vehicleIndex = 4; break;
                            case "Bicycle": vehicleIndex = 5; break;
                            case "FireTruck": vehicleIndex = 6; break;
                            case "Helicopter": vehicleIndex = 7; break;
                            case "PoliceCar": vehicleIndex = 8; break;
                            default: vehicleIndex = -1; break;
                        }
                        switch (vehicleIndex) {
                            case 0:
                                ((VehicleQuizActivity) this.host).soundPlayer.play(R.raw.ambulance);
                                break;
                            case 1:
                                ((VehicleQuizActivity) this.host).soundPlayer.play(R.raw.airplane);
                                break;
                            case 2:
                                ((VehicleQuizActivity) this.host).soundPlayer.play(R.raw.car);
                                break;
                            case 3:
                                ((VehicleQuizActivity) this.host).soundPlayer.play(R.raw.ship);
                                break;
                            case 4:
                                ((VehicleQuizActivity) this.host).soundPlayer.play(R.raw.train);
                                break;
                            case 5:
                                ((VehicleQuizActivity) this.host).soundPlayer.play(R.raw.bicycle);
                                break;
                            case 6:
                                ((VehicleQuizActivity) this.host).soundPlayer.play(R.raw.fire_truck);
                                break;
                            case 7:
                                ((VehicleQuizActivity) this.host).soundPlayer.play(R.raw.helicopter);
                                break;
                            case 8:
                                ((VehicleQuizActivity) this.host).soundPlayer.play(R.raw.policecar);
                                break;
                        }
                        // The shadow is drawn from the view during startDrag, so hiding the view
                        // afterwards leaves only the shadow on screen while dragging.
                        view.startDrag(_clip, _shadow, view, 0);
                        view.clearAnimation();
                        view.setVisibility(View.INVISIBLE);
                        return _flag;
                    // Release reverses the press: the view reappears and all four images are
                    // enabled again, since _flag is true. A cancelled gesture takes the default
                    // branch instead and leaves them disabled.
                    case 1:
                        view.setVisibility(View.VISIBLE);
                        ((VehicleQuizActivity) this.host).firstVehicleImage.setEnabled(_flag);
                        ((VehicleQuizActivity) this.host).secondVehicleImage.setEnabled(_flag);
                        ((VehicleQuizActivity) this.host).thirdVehicleImage.setEnabled(_flag);
                        ((VehicleQuizActivity) this.host).fourthVehicleImage.setEnabled(_flag);
                        return _flag;
                    case 2:
                        return _flag;
                    default:
                        return false;
                }
            // Vehicles game. A press hides the airplane view (INVISIBLE), sets isRunning and plays
            // the click unless paused.
            case 21:
                switch (motionEvent.getAction()) {
                    case 0:
                        System.out.println("ACTION_DOWN");
                        DebugLog.startDrag(view, new ClipData(view.getTag().toString(), new String[]{"text/plain"}, new ClipData.Item(view.getTag().toString())), view, 0);
                        ((VehiclesGameActivity) this.host).airplaneView.clearAnimation();
                        ((VehiclesGameActivity) this.host).isRunning = true;
                        ((VehiclesGameActivity) this.host).airplaneView.setVisibility(View.INVISIBLE);
                        if (!((VehiclesGameActivity) this.host).isPaused) {
                            ((VehiclesGameActivity) this.host).soundPlayer.play(R.raw.button_click);
                        }
                        return false;
                    case 1:
                        view.setVisibility(View.VISIBLE);
                        return false;
                }
                return false;
            // Any mode without its own case, including 22, lands here and treats host as a
            // VehiclesPiecePuzzleActivity.
            default:
                switch (motionEvent.getAction()) {
                    case 0:
                        System.out.println("ACTION_DOWN");
                        ((VehiclesPiecePuzzleActivity) this.host).soundManager.play(R.raw.button_click);
                        // The click plays before this check, so a tagless view still clicks. It
                        // then returns true without a drag, avoiding the NullPointerException
                        // other branches raise from getTag().toString().
                        if (view.getTag() == null) {
                            return _flag;
                        }
                        DebugLog.startDrag(view, new ClipData(view.getTag().toString(), new String[]{"text/plain"}, new ClipData.Item(view.getTag().toString())), view, 0);
                        return _flag;
                    case 1:
                        view.setVisibility(View.VISIBLE);
                        return _flag;
                    case 2:
                        return _flag;
                    default:
                        return false;
                }
        }
    }

    /**
     * Typed constructors pin the mode for their screen and go through the general constructor,
     * which stores host.
     */
    public DragTouchListener2(KidSudokuActivity kidSudokuActivity) {
        this(kidSudokuActivity, 3);
        this.mode = 3;
    }

    public DragTouchListener2(AnimalPiecesActivity activity) {
        this(activity, 7);
        this.mode = 7;
    }

    /**
     * 22 has no case in onTouch, so it selects the default branch.
     */
    public DragTouchListener2(VehiclesPiecePuzzleActivity activity) {
        this(activity, 22);
        this.mode = 22;
    }

    public DragTouchListener2(RatvsRatActivity activity) {
        this(activity, 4);
        this.mode = 4;
    }

    public DragTouchListener2(DuckGoActivity activity) {
        this(activity, 11);
        this.mode = 11;
    }

    public DragTouchListener2(VehicleGarageActivity activity) {
        this(activity, 19);
        this.mode = 19;
    }

    public DragTouchListener2(VehicleQuizActivity activity) {
        this(activity, 20);
        this.mode = 20;
    }

    /**
     * General form for screens without a typed constructor: modes 0 to 2, 5, 6, 8 to 10, 12 to 18
     * and 21. Host must be the type that mode's branch casts to.
     */
    public DragTouchListener2(Object obj, int mode) {
        this.mode = mode;
        this.host = obj;
    }
}
