/*
 * Routes callbacks from several game screens to the activity held in target, casting it to the one
 * type each method expects. For invoke(), kind chooses which game is reset for a new round. The
 * other callbacks ignore kind: onValueChanged drives AntoMatchActivity, onFinished, onDrop and
 * onRemoveView drive SceneDesignerActivity, and updateFuelGauge drives RocketLaunchingActivity. A
 * target of the wrong type fails with a ClassCastException at the cast.
 */
package com.daltelio.game_learning_kids;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.mathmatic.MathQSet.MathQSetAddActivity;
import com.daltelio.game_learning_kids.numbers.rocket_launch.RocketLaunchingActivity;
import com.daltelio.game_learning_kids.puzzles.WhichDoesNotBelongsShelvesActivity;
import com.daltelio.game_learning_kids.puzzles.opositematch.AntoMatchActivity;
import com.daltelio.game_learning_kids.scene_design.SceneDesignerActivity;
import com.daltelio.game_learning_kids.shapes.DuckGoActivity;
import com.daltelio.game_learning_kids.shapes.ShapePracticeActivity;
import com.daltelio.game_learning_kids.vehicles.VehicleQuizActivity;

public final class GalleryController implements Action2, BooleanCallback, StickerEventListener, ActivityEventListener {
    // Selects which game screen the target is and how invoke() restarts it.
    public final int kind;
    /**
     * Stored untyped; each method casts it, so one instance only works with the callbacks matching
     * its activity.
     */
    public final Object target;

    public GalleryController(Object base, int kind) {
        this.kind = kind;
        this.target = base;
    }

    @Override
    public final void invoke() {
        // Kinds 0, 2, 6 and 7 have their own cases; every other value, including 1, treats target
        // as a VehicleQuizActivity.
        switch (kind) {
            case 0:
                MathQSetAddActivity addActivity = (MathQSetAddActivity) target;
                // The balloon layer is hidden and takes no layout space before
                // the new equations are built.
                addActivity.balloonContainer.setVisibility(View.GONE);
                // Views are bound before the equations are generated and the rows filled, and the
                // next question is posted 1000 ms later on the activity's handler.
                addActivity.bindViews();
                addActivity.generateEquations();
                addActivity.populateEquationRows();
                addActivity.uiHandler.postDelayed(new NextQuestionTask(addActivity, 0), 1000L);
                return;
            case 2:
                WhichDoesNotBelongsShelvesActivity shelvesActivity = (WhichDoesNotBelongsShelvesActivity) target;
                shelvesActivity.balloonContainer.setVisibility(View.GONE);
                // Restores the starting state: round type 0, all nine shelf slots visible, the
                // four item images cleared, round count 0, feedback on, and the items clickable
                // again.
                shelvesActivity.roundType = 0;
                shelvesActivity.shelfSlot11.setVisibility(View.VISIBLE);
                shelvesActivity.shelfSlot12.setVisibility(View.VISIBLE);
                shelvesActivity.shelfSlot13.setVisibility(View.VISIBLE);
                shelvesActivity.shelfSlot21.setVisibility(View.VISIBLE);
                shelvesActivity.shelfSlot22.setVisibility(View.VISIBLE);
                shelvesActivity.shelfSlot23.setVisibility(View.VISIBLE);
                shelvesActivity.shelfSlot31.setVisibility(View.VISIBLE);
                shelvesActivity.shelfSlot32.setVisibility(View.VISIBLE);
                shelvesActivity.shelfSlot33.setVisibility(View.VISIBLE);
                // A resource id of 0 leaves the image view with no drawable.
                shelvesActivity.itemImage1.setImageResource(0);
                shelvesActivity.itemImage2.setImageResource(0);
                shelvesActivity.itemImage3.setImageResource(0);
                shelvesActivity.itemImage4.setImageResource(0);
                shelvesActivity.roundCount = 0;
                shelvesActivity.skipFeedback = false;
                shelvesActivity.itemImage1.setClickable(true);
                shelvesActivity.itemImage2.setClickable(true);
                shelvesActivity.itemImage3.setClickable(true);
                shelvesActivity.itemImage4.setClickable(true);
                // The layer stays in the layout but is not drawn.
                shelvesActivity.layerContainer.setVisibility(View.INVISIBLE);
                shelvesActivity.scratchContainer.setVisibility(View.VISIBLE);
                shelvesActivity.scratchLayout.setVisibility(View.VISIBLE);
                // Runs last so the new round starts from the fully reset views and counters.
                shelvesActivity.setupRound();
                return;
            case 6:
                DuckGoActivity duckGoActivity = (DuckGoActivity) target;
                duckGoActivity.balloonContainer.setVisibility(View.GONE);
                // The round is set up before duckStep returns to 0 and the ducks go back to their
                // sad starting pose with only the left duck shown.
                duckGoActivity.setupRound();
                duckGoActivity.duckStep = 0;
                duckGoActivity.duckPos5View.setVisibility(View.INVISIBLE);
                duckGoActivity.rightDuckView.setVisibility(View.INVISIBLE);
                duckGoActivity.leftDuckView.setVisibility(View.VISIBLE);
                duckGoActivity.leftDuckView.setImageResource(R.drawable.duck_sad);
                duckGoActivity.ducklingView.setImageResource(R.drawable.duckling_sad);
                duckGoActivity.soundPlayer.play(R.raw.duck_anim);
                return;
            case 7:
                ShapePracticeActivity shapePracticeActivity = (ShapePracticeActivity) target;
                // Both counters are zeroed before the board is filled again.
                shapePracticeActivity.clickCount = 0;
                shapePracticeActivity.matchedCount = 0;
                shapePracticeActivity.balloonContainer.setVisibility(View.GONE);
                shapePracticeActivity.populateBoard();
                return;
            default:
                VehicleQuizActivity vehicleQuizActivity = (VehicleQuizActivity) target;
                vehicleQuizActivity.balloonContainer.setVisibility(View.GONE);
                vehicleQuizActivity.setupRound();
                return;
        }
    }

    @Override
    public final void onValueChanged(boolean newValue) {
        AntoMatchActivity antoMatchActivity = (AntoMatchActivity) target;
        // Every call increments selectedIndex, and on true the incremented value is recorded.
        // Example: selectedIndex 2 and newValue true record 3 with the current counter, reset
        // counter and selectedIndex to 0, play a clap and post the next step after 1000 ms; on
        // false only the increment happens.
        int i = antoMatchActivity.selectedIndex + 1;
        antoMatchActivity.selectedIndex = i;
        if (newValue) {
            antoMatchActivity.settingsHelper.recordProgress(i, antoMatchActivity.counter, antoMatchActivity.getString(R.string.pu_opposite), false);
            antoMatchActivity.counter = 0;
            antoMatchActivity.selectedIndex = 0;
            antoMatchActivity.soundManager.play(R.raw.clap);
            antoMatchActivity.handler.postDelayed(new AntoMatchRunnable(antoMatchActivity, 0), 1000L);
        }
    }

    @Override
    public final void onFinished() {
        SceneDesignerActivity sceneDesignerActivity = (SceneDesignerActivity) target;
        // Sounds play only while the activity's active flag is set.
        if (sceneDesignerActivity.active) {
            sceneDesignerActivity.soundPlayer.play(R.raw.colortouch8);
        }
    }

    @Override
    public final void onDrop(int index) {
        SceneDesignerActivity sceneDesignerActivity = (SceneDesignerActivity) target;
        if (sceneDesignerActivity.active) {
            sceneDesignerActivity.soundPlayer.play(R.raw.colortouch6);
        }
        // The overlay's drawable, angle, size, points and flip state are copied into the scene
        // view before its view at index is removed and the reference cleared, so overlay must be
        // non-null on entry.
        int drawableId = ((SceneDesignerActivity) target).overlay.getDrawableId();
        sceneDesignerActivity.sceneView.addDrawable(((SceneDesignerActivity) target).overlay.getCurrentAngle(), drawableId, ((SceneDesignerActivity) target).overlay.getSize(), ((SceneDesignerActivity) target).overlay.getPoints(), ((SceneDesignerActivity) target).overlay.flipped);
        ((SceneDesignerActivity) target).sceneLayout.performClick();
        ((SceneDesignerActivity) target).sceneLayout.removeViewAt(index);
        ((SceneDesignerActivity) target).overlay = null;
        // Logs how many children remain after the removal.
        Log.d("dsds", "onDrop2 called " + ((SceneDesignerActivity) target).sceneLayout.getChildCount());
    }

    @Override
    public final void onRemoveView(int index) {
        // Only plays a sound and removes the child at index; no other scene state changes.
        SceneDesignerActivity sceneDesignerActivity = (SceneDesignerActivity) target;
        if (sceneDesignerActivity.active) {
            sceneDesignerActivity.soundPlayer.play(R.raw.colortouch3);
        }
        ((SceneDesignerActivity) target).sceneLayout.removeViewAt(index);
    }

    /**
     * fullCells is a zero-based child index: that cell gets the full image and the counter shows
     * the one-based count, so 2 fills the third cell and displays 3. Earlier cells are not touched
     * here.
     */
    public final void updateFuelGauge(int fullCells) {
        RocketLaunchingActivity rocketActivity = (RocketLaunchingActivity) target;
        ((ImageView) rocketActivity.batteryContainer.getChildAt(fullCells)).setImageResource(R.drawable.fuel_full);
        rocketActivity.counterText.setText("" + (fullCells + 1));
    }
}
