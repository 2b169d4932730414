package com.daltelio.game_learning_kids;

import android.view.DragEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Work posted after a tap or drag, chosen by kind. 20: after a drag event on the munching
 * monster, the dragged item takes touches again and, if the drag ended without a drop, shows
 * again. 21: measures where the tapped option sits on screen (first) into the two arrays. 22:
 * the three blocked options take taps again.
 */
public final class ClickReenableTask implements Runnable {
    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public ClickReenableTask(Object owner, Object first, Object second, Object third, int kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 20: {
                DragEvent event = (DragEvent) first;
                View dragged = (View) second;
                dragged.setEnabled(true);
                if (event.getAction() == DragEvent.ACTION_DRAG_ENDED && !event.getResult()) {
                    dragged.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 21: {
                int[] location = (int[]) second;
                int[] result = (int[]) third;
                ((View) first).getLocationOnScreen(location);
                result[0] = location[0];
                result[1] = location[1];
                return;
            }
            default:
                ((ImageView) first).setClickable(true);
                ((ImageView) second).setClickable(true);
                ((ImageView) third).setClickable(true);
                return;
        }
    }
}
