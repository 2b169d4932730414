/*
 * Handles a tap on a spawn control. When the activity is not already active, it adds a new square
 * image at a random horizontal spot in the objects layout and records it in the activity's dropped
 * list. It then trims the oldest objects, plays a click sound and, one second later, posts a
 * follow-up task carrying the item's second value. The tapped view bounces on every tap.
 */
package com.daltelio.game_learning_kids;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.games.sinkandfloat.SinkAndFloatActivity;

import java.util.ArrayList;
import java.util.Collections;

public final class BubbleSpawnClickListener implements View.OnClickListener {
    public final GamePresenter presenter;
    /**
     * Item whose first value is the image resource shown and whose second value goes to the
     * delayed task.
     */
    public final SinkFloatItem spawnInfo;

    public BubbleSpawnClickListener(GamePresenter gamePresenter, SinkFloatItem info) {
        this.presenter = gamePresenter;
        this.spawnInfo = info;
    }

    @Override
    public final void onClick(View view) {
        GamePresenter gamePresenter = this.presenter;
        // The presenter's host must be an ActivityDispatcher whose target is a
        // SinkAndFloatActivity, or these casts throw ClassCastException.
        ActivityDispatcher dispatcher = (ActivityDispatcher) gamePresenter.host;
        SinkFloatItem info = this.spawnInfo;
        int intValue = info.first;
        SinkAndFloatActivity sinkAndFloatActivity = (SinkAndFloatActivity) dispatcher.target;
        // While isActive is set, further taps add nothing and only bounce the view; this method
        // never clears the flag itself.
        if (!sinkAndFloatActivity.isActive) {
            sinkAndFloatActivity.isActive = true;
            ConstraintLayout constraintLayout = sinkAndFloatActivity.findViewById(R.id.con_objs);
            ConstraintSetBuilder constraintSetBuilder = new ConstraintSetBuilder();
            final ImageView imageView = new ImageView(sinkAndFloatActivity);
            imageView.setId(View.generateViewId());
            // Width and height are both a fifth of the screen height, so a height of 1920 gives
            // 384 pixels.
            sinkAndFloatActivity.objectsLayout.addView(imageView, Math.round(sinkAndFloatActivity.screenHeight / 5), Math.round(sinkAndFloatActivity.screenHeight / 5));
            // Cloning first keeps the existing children's constraints, so applying the set does
            // not drop them.
            constraintSetBuilder.cloneFrom(constraintLayout);
            // Sides 3, 6 and 7 are TOP, START and END in ConstraintSet, pinning the view to the
            // container's top and both horizontal edges so the bias below can place it.
            constraintSetBuilder.connect(imageView.getId(), 3, constraintLayout.getId(), 3);
            constraintSetBuilder.connect(imageView.getId(), 6, constraintLayout.getId(), 6);
            constraintSetBuilder.connect(imageView.getId(), 7, constraintLayout.getId(), 7);
            ArrayList<Float> arrayList = new ArrayList<>();
            arrayList.clear();
            arrayList.add(Float.valueOf(0.1f));
            arrayList.add(Float.valueOf(0.2f));
            arrayList.add(Float.valueOf(0.3f));
            arrayList.add(Float.valueOf(0.4f));
            arrayList.add(Float.valueOf(0.5f));
            arrayList.add(Float.valueOf(0.6f));
            arrayList.add(Float.valueOf(0.7f));
            arrayList.add(Float.valueOf(0.8f));
            arrayList.add(Float.valueOf(0.9f));
            // Shuffling and taking the first entry picks one of nine biases from 0.1 to 0.9, so
            // the view never sits flush against either edge.
            Collections.shuffle(arrayList);
            constraintSetBuilder.getConstraint(imageView.getId()).layout.horizontalBias = arrayList.get(0).floatValue();
            // Keeps the image square.
            constraintSetBuilder.getConstraint(imageView.getId()).layout.dimensionRatio = "1:1";
            constraintSetBuilder.applyTo(constraintLayout);
            constraintLayout.setConstraintSet(null);
            constraintLayout.requestLayout();
            ArrayList<ImageView> arrayList2 = sinkAndFloatActivity.droppedObjects;
            // Appended last, matching the view just added at the end of objectsLayout; the loop
            // below removes index 0 from both together.
            arrayList2.add(imageView);
            imageView.setOnClickListener(new ActivityClickListener(sinkAndFloatActivity, 0));
            // Drop the oldest objects once more than seven are on screen
            for (int i = 0; i < sinkAndFloatActivity.objectsLayout.getChildCount(); i++) {
                // The bound is re-read after each removal: with 8 children, i reaches 7, one
                // removal leaves 7 and the loop stops.
                if (i > 6) {
                    arrayList2.remove(0);
                    sinkAndFloatActivity.objectsLayout.removeViewAt(0);
                }
            }
            imageView.setImageResource(intValue);
            sinkAndFloatActivity.soundManager.playSound(R.raw.button_click);
            // After one second a DispatchRunnable2 receives the dispatcher, the item's second
            // value, the new view and case 9.
            new Handler().postDelayed(new DispatchRunnable2(dispatcher, info.second, imageView, 9), 1000L);
        }
        // Runs on every tap, including taps ignored above.
        gamePresenter.playBounceAnimation(view);
    }
}
