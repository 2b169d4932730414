/*
 * Routes one callback object to whichever screen it was built for. The constructor stores a target
 * and a number. onExit uses the number to pick the activity type that target is cast to, then
 * finishes that activity with a slide-out exit. onItemsLoaded fills the settings screen's
 * horizontal list once items arrive, and invoke reshuffles the vehicle puzzle's list before
 * sliding a vehicle in. Both fields are final, so one instance always acts on the same activity in
 * the same way.
 */
package com.daltelio.game_learning_kids;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltelio.game_learning_kids.puzzles.WhichDoesNotBelongsShelvesActivity;
import com.daltelio.game_learning_kids.puzzles.opositematch.AntoMatchActivity;
import com.daltelio.game_learning_kids.puzzles.sequence.CompleteSequenceActivity;
import com.daltelio.game_learning_kids.settings.SettingsActivity;
import com.daltelio.game_learning_kids.shapes.DuckGoActivity;
import com.daltelio.game_learning_kids.shapes.ShapeCarActivity;
import com.daltelio.game_learning_kids.shapes.ShapeChickenActivity;
import com.daltelio.game_learning_kids.shapes.ShapeCrocodileActivity;
import com.daltelio.game_learning_kids.shapes.ShapeFishActivity;
import com.daltelio.game_learning_kids.shapes.ShapeLearnActivity;
import com.daltelio.game_learning_kids.shapes.ShapeRobotActivity;
import com.daltelio.game_learning_kids.shapes.ShapeRocketActivity;
import com.daltelio.game_learning_kids.shapes.ShapeWordsActivity;
import com.daltelio.game_learning_kids.shapes.ShipBuildingActivity;
import com.daltelio.game_learning_kids.tracing.TracingDraw2Activity;
import com.daltelio.game_learning_kids.tracing.TracingDrawActivity;
import com.daltelio.game_learning_kids.vehicles.VehiclesPiecePuzzleActivity;

import java.util.Collections;
import java.util.List;

/**
 * One callback type for several screens: onExit serves the puzzle and shape activities,
 * onItemsLoaded serves SettingsActivity, and invoke serves VehiclesPiecePuzzleActivity. Calling a
 * method whose expected type differs from target throws ClassCastException.
 */
public final class ActivityCallback  implements ExitListener, ItemsLoadedListener, Action2 {
    /**
     * Selects the onExit branch. Values 0, 1, 2 and 5 through 15 have their own cases. Any other
     * value, for example 3, 4, -1 or 16, falls to the default branch, which expects a
     * TracingDrawActivity. onItemsLoaded and invoke ignore this field.
     */
    public final int index;
    /**
     * The activity that every callback method acts on. This field keeps that activity reachable
     * for as long as the callback object itself is reachable.
     */
    public final Object target;

    /**
     * The number picks the branch in onExit and must match the target's activity type;
     * nothing checks this.
     */
    public ActivityCallback(Object target, int number) {
        this.index = number;
        this.target = target;
    }

    /**
     * Each branch casts target, calls finish, then calls overridePendingTransition with 0 as the
     * enter animation. The screen underneath therefore appears without animation while the
     * finishing one plays slide_out_left. The transition call comes right after finish, which is
     * where the platform picks up the animation for that exit.
     */
    @Override
    public final void onExit() {
        switch (index) {
            case 0: {
                WhichDoesNotBelongsShelvesActivity whichDoesNotBelongsShelvesActivity = (WhichDoesNotBelongsShelvesActivity) target;
                int local = WhichDoesNotBelongsShelvesActivity.DEFAULT_INDEX;
                whichDoesNotBelongsShelvesActivity.finish();
                whichDoesNotBelongsShelvesActivity.overridePendingTransition(0, R.anim.slide_out_left);

                break;
            }

            case 1: {
                 AntoMatchActivity antoMatchActivity = (AntoMatchActivity) target;
                int local = AntoMatchActivity.NO_VALUE;
                antoMatchActivity.finish();
                antoMatchActivity.overridePendingTransition(0, R.anim.slide_out_left);
                break;
            }

            // Index 2 only finishes the activity, so the system's default exit transition plays
            // instead of the slide.
            case 2: {
                CompleteSequenceActivity completeSequenceActivity = (CompleteSequenceActivity) target;

                completeSequenceActivity.finish();

                break;
            }
            case 5:
            {

                DuckGoActivity duckGoActivity = (DuckGoActivity) target;
                int local = DuckGoActivity.ZERO;
                duckGoActivity.finish();
                duckGoActivity.overridePendingTransition(0, R.anim.slide_out_left);

                break;
            }

            case 6: {
                ShapeCarActivity shapeCarActivity = (ShapeCarActivity) target;
                int local = ShapeCarActivity.NO_VALUE;
                shapeCarActivity.finish();
                shapeCarActivity.overridePendingTransition(0, R.anim.slide_out_left);

                break;
            }

            case 7: {
                ShapeChickenActivity shapeChickenActivity = (ShapeChickenActivity) target;
                int local = ShapeChickenActivity.NO_FLAGS;
                shapeChickenActivity.finish();
                shapeChickenActivity.overridePendingTransition(0, R.anim.slide_out_left);

                break;
            }

            case 8: {
                ShapeCrocodileActivity shapeCrocodileActivity = (ShapeCrocodileActivity) target;
                int local = ShapeCrocodileActivity.START_STATE;
                shapeCrocodileActivity.finish();
                shapeCrocodileActivity.overridePendingTransition(0, R.anim.slide_out_left);

                break;
            }

            case 9: {
                ShapeFishActivity shapeFishActivity = (ShapeFishActivity) target;
                int local = ShapeFishActivity.zeroConstant;
                shapeFishActivity.finish();
                shapeFishActivity.overridePendingTransition(0, R.anim.slide_out_left);

                break;
            }
            case 10: {
                 ShapeLearnActivity shapeLearnActivity = (ShapeLearnActivity) target;
                int local = ShapeLearnActivity.defaultValue;
                shapeLearnActivity.finish();
                shapeLearnActivity.overridePendingTransition(0, R.anim.slide_out_left);

                break;
            }
            case 11: {
                ShapeRobotActivity shapeRobotActivity = (ShapeRobotActivity) target;
                int local = ShapeRobotActivity.DEFAULT_ZERO;
                shapeRobotActivity.finish();
                shapeRobotActivity.overridePendingTransition(0, R.anim.slide_out_left);

                break;
            }

            case 12: {
                ShapeRocketActivity shapeRocketActivity = (ShapeRocketActivity) target;
                int local = ShapeRocketActivity.DEFAULT_STATE;
                shapeRocketActivity.finish();
                shapeRocketActivity.overridePendingTransition(0, R.anim.slide_out_left);

                break;
            }

            case 13: {
                 ShapeWordsActivity shapeWordsActivity = (ShapeWordsActivity) target;
                int local = ShapeWordsActivity.shapeCount;
                shapeWordsActivity.finish();
                shapeWordsActivity.overridePendingTransition(0, R.anim.slide_out_left);

                break;
            }
            case 14: {
                ShipBuildingActivity shipBuildingActivity = (ShipBuildingActivity) target;
                int local = ShipBuildingActivity.STATE_IDLE;
                shipBuildingActivity.finish();
                shipBuildingActivity.overridePendingTransition(0, R.anim.slide_out_left);

                break;
            }
            // This case and default declare their variables without braces, so those names stay in
            // scope until the end of the switch block. A new case placed after them that reuses a
            // name such as local needs its own braces.
            case 15:
                TracingDraw2Activity tracingDraw2Activity = (TracingDraw2Activity) target;
                int local = TracingDraw2Activity.INITIAL_VALUE;
                tracingDraw2Activity.finish();
                tracingDraw2Activity.overridePendingTransition(0, R.anim.slide_out_left);

                break;
            // Reached by every index without its own case. If target is not a TracingDrawActivity,
            // the cast throws ClassCastException before finish runs.
            default:
                TracingDrawActivity tracingDrawActivity = (TracingDrawActivity) target;
                TracingDrawActivity instance = TracingDrawActivity.instance;
                tracingDrawActivity.finish();
                tracingDrawActivity.overridePendingTransition(0, R.anim.slide_out_left);

                break;

        }

    }

    /**
     * With a null or empty list nothing happens, and the list view keeps whatever visibility it
     * had. Otherwise the view is shown and given a new layout manager and adapter, replacing any
     * set by an earlier call.
     */
    @Override
    public final void onItemsLoaded(List<?> items) {

        SettingsActivity settingsActivity = (SettingsActivity) this.target;
        int local = SettingsActivity.DEFAULT_INDEX;

        if ((items != null) && (items.size() > 0)) {
            // The settings layout must contain horizontal_recycler_view. If findViewById returns
            // null, the next line throws NullPointerException.
            RecyclerView recyclerView = settingsActivity.findViewById(R.id.horizontal_recycler_view);

            recyclerView.setVisibility(View.VISIBLE);

            // The third argument, reverseLayout set to true, places item 0 at the end edge. In a
            // left-to-right layout the first item therefore appears at the right.
            LinearLayoutManager layoutManager = new LinearLayoutManager(settingsActivity, LinearLayoutManager.HORIZONTAL, true);
            recyclerView.setLayoutManager(layoutManager);

            HorizontalItemAdapter itemAdapter = new HorizontalItemAdapter(settingsActivity, items);

            recyclerView.setAdapter(itemAdapter);

        }

    }


    /**
     * Collections.shuffle reorders vehicleList in place, so the activity itself holds the new
     * order. Because the shuffle runs before slideInVehicle, that call already sees the shuffled
     * list.
     */
    @Override
    public final void invoke() {

        VehiclesPiecePuzzleActivity vehiclesPiecePuzzleActivity = (VehiclesPiecePuzzleActivity) this.target;
        Collections.shuffle(vehiclesPiecePuzzleActivity.vehicleList);
        vehiclesPiecePuzzleActivity.slideInVehicle(vehiclesPiecePuzzleActivity.ambulanceView);
    }
}
