/*
 * Handles taps on the drawer's three entries. Each tap swaps the activity's side list, sets its
 * tracing mode and plays a naming sound. It then reloads the list's adapter and closes the drawer.
 */
package com.daltelio.game_learning_kids;

import android.view.View;

import com.daltelio.game_learning_kids.tracing.TracingDraw2Activity;

import java.util.ArrayList;

/**
 * The three entries of the second tracing screen's drawer: 0 plain colours, 1 patterns, 2
 * glitter. Each names itself, fills the side list with its entries and closes the drawer. With
 * patterns or glitter chosen the trace is painted with the tapped entry's tile
 * (TracingDraw2Activity.tracingMode), with colours in the tapped colour.
 */
public final class DrawerItemClickListener implements View.OnClickListener {
    public final TracingDraw2Activity activity;
    public final int kind;

    public DrawerItemClickListener(TracingDraw2Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        TracingDraw2Activity activity = this.activity;
        // Any kind other than 0 or 1 takes the glitter branch.
        switch (kind) {
            case 0:
                activity.soundEffects.play(R.raw.colors);
                activity.tracingMode = false;
                activity.imageItems = TracingDraw2Activity.createImageList();
                break;
            case 1:
                activity.soundEffects.play(R.raw.patterns);
                activity.tracingMode = true;
                activity.imageItems = patternItems();
                break;
            default:
                activity.soundEffects.play(R.raw.glitters);
                activity.tracingMode = true;
                activity.imageItems = glitterItems();
                break;
        }
        // The adapter is reloaded only after imageItems has been replaced, so it shows the new
        // list.
        activity.reloadAdapter();
        activity.drawerLayout.closeDrawer(activity.drawer);
        // The flag is cleared here so it stays in step with the drawer that was just closed.
        activity.drawerOpen = false;
    }

    public static ArrayList patternItems() {
        int[] drawables = {R.drawable.pat_1, R.drawable.pat_2, R.drawable.pat_3, R.drawable.pat_4, R.drawable.pat_5,
                R.drawable.pat_6, R.drawable.pat_7, R.drawable.pat_8, R.drawable.pat_10, R.drawable.pat_12,
                R.drawable.pat_15, R.drawable.pat_16, R.drawable.pat_17, R.drawable.pat_18, R.drawable.pat_20,
                R.drawable.pat_21, R.drawable.pat_23, R.drawable.pat_24, R.drawable.pat_25, R.drawable.pat_26,
                R.drawable.pat_27};
        // The numbers run beside the drawables and skip the missing patterns. Labels therefore use
        // numbers[i] rather than i + 1; index 8 is pat_10, labelled "patt_10".
        int[] numbers = {1, 2, 3, 4, 5, 6, 7, 8, 10, 12, 15, 16, 17, 18, 20, 21, 23, 24, 25, 26, 27};
        ArrayList items = new ArrayList();
        for (int i = 0; i < drawables.length; i++) {
            items.add(new LabelledResource(drawables[i], "patt_" + numbers[i], R.color.color25));
        }
        return items;
    }

    public static ArrayList glitterItems() {
        int[] drawables = {R.drawable.git_1, R.drawable.git_2, R.drawable.git_3, R.drawable.git_4, R.drawable.git_5,
                R.drawable.git_6, R.drawable.git_7, R.drawable.git_8, R.drawable.git_9, R.drawable.git_10,
                R.drawable.git_11, R.drawable.git_12};
        ArrayList items = new ArrayList();
        for (int i = 0; i < drawables.length; i++) {
            // The glitter labels follow position, so index 0 becomes "g_1".
            items.add(new LabelledResource(drawables[i], "g_" + (i + 1), R.color.color25));
        }
        return items;
    }
}
