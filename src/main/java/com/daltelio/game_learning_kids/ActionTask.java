/*
 * Packs one deferred action and up to three untyped arguments into a Runnable: the constructor
 * records a case number, and run() switches on it, casts each argument to the type that branch
 * expects, and does that branch's work. Case 5, cases 7 through 13 and the default branch all
 * follow one drag-listener rule: when a drop was not accepted and the target view's tag differs
 * from the dragged view's tag, the dragged view is made visible again. Other branches forward an
 * intent and then complete a helper, record a personalization choice and log it, add a pixel
 * picture view to a card, or stop animations.
 */
package com.daltelio.game_learning_kids;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.DragEvent;
import android.view.View;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.environment.EggCrackGame;
import com.daltelio.game_learning_kids.games.duel_fish.DuelFishingGameActivity;
import com.daltelio.game_learning_kids.numbers.CannonBall_10s;
import com.daltelio.game_learning_kids.numbers.GreaterThanLessThanActivity;
import com.daltelio.game_learning_kids.numbers.NumBalancingActivity;
import com.daltelio.game_learning_kids.shapes.ShapeFishActivity;
import com.daltelio.game_learning_kids.shapes.ShipBuildingActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

// Runs one of several deferred actions, chosen by classId, on up to three captured arguments.
public final class ActionTask implements Runnable
{
    /**
     * Selects the branch in run(); any value outside 0 to 13, negatives included, falls to the
     * default branch, which expects a GameDragListener2 whose host is a ShipBuildingActivity.
     */
    public final int classId;
    /**
     * The three arguments are stored as Object and only cast inside run(), so a classId paired
     * with the wrong argument types fails with a ClassCastException when the task runs, not when
     * it is built.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public ActionTask(Object arg1, Object arg2, Object arg3, int classId) {
        this.classId = classId;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    /**
     * Each branch ends in a return or a throw, so no case falls through into the next.
     */
    public final void run() {
        switch (classId) {
            case 0:
                AbstractMarkerBase abstractMarkerBase = (AbstractMarkerBase) this.arg1;
                String str = (String) this.arg2;
                List<Object> list = (List) this.arg3;
                AppUtils.checkParameterNotNull(abstractMarkerBase, "this$0");
                AppUtils.checkParameterNotNull(str, "$sql");
                AppUtils.checkParameterNotNull(list, "$inputArguments");
                throw null;
            case 1:
                // arg1 is the receiver, arg2 the intent handed to it, and arg3 the helper
                // completed once the receiver finishes.
                IntentReceiver intentReceiver = (IntentReceiver) this.arg1;
                Intent intent = (Intent) this.arg2;
                TaskCompletionHelper taskCompletionHelper = (TaskCompletionHelper) this.arg3;
                // getClass() is called only so that a null receiver throws a NullPointerException
                // before any other work; later branches use the same call the same way.
                intentReceiver.getClass();
                try {
                    intentReceiver.receive(intent);
                    return;
                } finally {
                    // The finally block sets a null result whether receive returns or throws, so
                    // the helper is completed in both cases; an exception from receive still
                    // leaves run() after that.
                    taskCompletionHelper.setResult(null);
                }
            case 2:
                // arg1 is the assigner whose helper holds the analytics provider and the shared
                // assignment map, arg2 is the arm key, and arg3 is the payload with the choices
                // and arm values. Each guard below returns without logging: no connector, an empty
                // choices or armValues object, no choice under the key, or no choiceId.
                ExperimentAssigner experimentAssigner = (ExperimentAssigner) this.arg1;
                String armKey = (String) this.arg2;
                ConfigPayload configPayload = (ConfigPayload) this.arg3;
                ActivityHelper activityHelper = experimentAssigner.helper;
                AnalyticsConnector tag4 = (AnalyticsConnector) ((Provider5) activityHelper.tagProvider).get();
                if (tag4 == null) {
                    return;
                }
                JSONObject choices = configPayload.choices;
                if (choices.length() < 1) {
                    return;
                }
                JSONObject armValues = configPayload.armValues;
                if (armValues.length() < 1) {
                    return;
                }
                JSONObject choice = choices.optJSONObject(armKey);
                if (choice == null) {
                    return;
                }
                // choiceId returns an empty string for a missing key, so a choice without
                // "choiceId" is skipped.
                String choiceId = choice.optString("choiceId");
                if (choiceId.isEmpty()) {
                    return;
                }
                // The compare and the put both run under the map's lock, so two tasks for the same
                // key cannot both record and log one change. For example, if the map holds k→c1, a
                // choiceId of c1 ends the task here; c2 replaces the entry and both events below
                // are logged.
                synchronized (((Map) activityHelper.assignments)) {
                    if (choiceId.equals(((Map) activityHelper.assignments).get(armKey))) {
                        return;
                    }
                    ((Map) activityHelper.assignments).put(armKey, choiceId);
                }
                // tag4 is non-null at this point; a connector that is not an AnalyticsLogger would
                // throw a ClassCastException here.
                AnalyticsLogger analyticsLogger = (AnalyticsLogger) tag4;
                Bundle assignmentParams = new Bundle();
                assignmentParams.putString("arm_key", armKey);
                assignmentParams.putString("arm_value", armValues.optString(armKey));
                assignmentParams.putString("personalization_id", choice.optString("personalizationId"));
                // optInt gives -1 when armIndex is missing or not a number, while the optString
                // calls give an empty string for missing keys.
                assignmentParams.putInt("arm_index", choice.optInt("armIndex", -1));
                assignmentParams.putString("group", choice.optString("group"));
                // Two events are logged in order: first the full assignment, then one that carries
                // only the choiceId under _fpid.
                analyticsLogger.logEvent(assignmentParams, "fp", "personalization_assignment");
                Bundle choiceIdParams = new Bundle();
                choiceIdParams.putString("_fpid", choiceId);
                analyticsLogger.logEvent(choiceIdParams, "fp", "_fpc");
                return;
            case 3:
                CardAdapter cardAdapter = (CardAdapter) this.arg1;
                ArrayList<GridCell> arrayList = (ArrayList) this.arg2;
                PixelArtCardViewHolder itemViewHolder2 = (PixelArtCardViewHolder) this.arg3;
                cardAdapter.getClass();
                // A new view is built on every run, with rows and columns both set to
                // MainActivity.pixelGridSize, and then appended to the holder's layout, so running
                // this twice for one holder adds two pictures.
                PixelDrawView pixelDrawView = new PixelDrawView(cardAdapter.context);
                pixelDrawView.setNumRows(MainActivity.pixelGridSize);
                pixelDrawView.setNumColumns(MainActivity.pixelGridSize);
                pixelDrawView.setPicture(arrayList);
                itemViewHolder2.parentLayout.addView(pixelDrawView);
                return;
            case 4:
                EggCrackGame eggCrackGame = (EggCrackGame) this.arg1;
                AnimationDrawable animationDrawable = (AnimationDrawable) this.arg2;
                ImageView imageView = (ImageView) this.arg3;
                eggCrackGame.getClass();
                animationDrawable.stop();
                // Stops the frame animation and shows the first crack item's drawable, so
                // crackItems must not be empty or get(0) throws.
                imageView.setImageResource(((CrackItem) eggCrackGame.crackItems.get(0)).drawableRes);
                return;
            case 5:
                DuelDragListener duelDragListener = (DuelDragListener) this.arg1;
                DragEvent dragEvent = (DragEvent) this.arg2;
                View view = (View) this.arg3;
                duelDragListener.getClass();
                duelDragListener.activity.getClass();
                // getResult() is false when no target accepted the drop. A drop that returns to a
                // view with the same tag is left alone; any other failed drop shows the dragged
                // view again. equals is called on the dragged view's tag, so that tag must be
                // non-null.
                if (!dragEvent.getResult() && !duelDragListener.draggedView.getTag().equals(view.getTag())) {
                    duelDragListener.draggedView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 6:
                CannonBall_10s cannonBall10s = (CannonBall_10s) this.arg1;
                AnimationDrawable animationDrawable2 = (AnimationDrawable) this.arg2;
                AnimationDrawable animationDrawable3 = (AnimationDrawable) this.arg3;
                cannonBall10s.getClass();
                // Both animations are stopped before monsterLayout is enabled.
                animationDrawable2.stop();
                animationDrawable3.stop();
                cannonBall10s.monsterLayout.setEnabled(true);
                return;
            case 7:
                GameDragListener gameDragListener = (GameDragListener) this.arg1;
                DragEvent dragEvent2 = (DragEvent) this.arg2;
                View view2 = (View) this.arg3;
                // Same restore rule as case 5, but the host comes from the listener's host field
                // cast to GreaterThanLessThanActivity, and the view restored is draggedItem.
                GreaterThanLessThanActivity greaterThanLessThanActivity = (GreaterThanLessThanActivity) gameDragListener.host;
                greaterThanLessThanActivity.getClass();
                if (!dragEvent2.getResult() && !greaterThanLessThanActivity.draggedItem.getTag().equals(view2.getTag())) {
                    greaterThanLessThanActivity.draggedItem.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 8:
                DragListener dragListener = (DragListener) this.arg1;
                DragEvent dragEvent3 = (DragEvent) this.arg2;
                View view3 = (View) this.arg3;
                // Cases 8 and 9 run the same code against NumBalancingActivity.spareView.
                NumBalancingActivity numBalancingActivity = dragListener.activity;
                numBalancingActivity.getClass();
                if (!dragEvent3.getResult() && !numBalancingActivity.spareView.getTag().equals(view3.getTag())) {
                    numBalancingActivity.spareView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 9:
                DragListener dragListener2 = (DragListener) this.arg1;
                DragEvent dragEvent4 = (DragEvent) this.arg2;
                View view4 = (View) this.arg3;
                NumBalancingActivity numBalancingActivity2 = dragListener2.activity;
                numBalancingActivity2.getClass();
                if (!dragEvent4.getResult() && !numBalancingActivity2.spareView.getTag().equals(view4.getTag())) {
                    numBalancingActivity2.spareView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 10:
                GameDragListener gameDragListener2 = (GameDragListener) this.arg1;
                DragEvent dragEvent5 = (DragEvent) this.arg2;
                View view5 = (View) this.arg3;
                // Cases 10 to 12 cast the one GameDragListener host field to different fragment
                // types, so the host's runtime type must match the classId chosen.
                AntCountingFragment antCountingFragment = (AntCountingFragment) gameDragListener2.host;
                antCountingFragment.getClass();
                if (!dragEvent5.getResult() && !antCountingFragment.spareView.getTag().equals(view5.getTag())) {
                    antCountingFragment.spareView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 11:
                GameDragListener gameDragListener3 = (GameDragListener) this.arg1;
                DragEvent dragEvent6 = (DragEvent) this.arg2;
                View view6 = (View) this.arg3;
                BeeCountingFragment beeCountingFragment = (BeeCountingFragment) gameDragListener3.host;
                beeCountingFragment.getClass();
                if (!dragEvent6.getResult() && !beeCountingFragment.unusedView.getTag().equals(view6.getTag())) {
                    beeCountingFragment.unusedView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 12:
                GameDragListener gameDragListener4 = (GameDragListener) this.arg1;
                DragEvent dragEvent7 = (DragEvent) this.arg2;
                View view7 = (View) this.arg3;
                FishCountingFragment fishCountingFragment = (FishCountingFragment) gameDragListener4.host;
                fishCountingFragment.getClass();
                if (!dragEvent7.getResult() && !fishCountingFragment.currentView.getTag().equals(view7.getTag())) {
                    fishCountingFragment.currentView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 13:
                // Case 13 and the default use GameDragListener2 and differ only in the host class
                // and in which of its views is restored.
                GameDragListener2 gameDragListener22 = (GameDragListener2) this.arg1;
                DragEvent dragEvent8 = (DragEvent) this.arg2;
                View view8 = (View) this.arg3;
                ShapeFishActivity shapeFishActivity = (ShapeFishActivity) gameDragListener22.host;
                shapeFishActivity.getClass();
                if (!dragEvent8.getResult() && !shapeFishActivity.selectedView.getTag().equals(view8.getTag())) {
                    shapeFishActivity.selectedView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            default:
                GameDragListener2 gameDragListener23 = (GameDragListener2) this.arg1;
                DragEvent dragEvent9 = (DragEvent) this.arg2;
                View view9 = (View) this.arg3;
                ShipBuildingActivity shipBuildingActivity = (ShipBuildingActivity) gameDragListener23.host;
                shipBuildingActivity.getClass();
                if (!dragEvent9.getResult() && !shipBuildingActivity.contentView.getTag().equals(view9.getTag())) {
                    shipBuildingActivity.contentView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
        }
    }
}
