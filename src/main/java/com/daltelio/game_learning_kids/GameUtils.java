package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;
import java.util.Random;

/**
 * Small helpers of the games.
 */
public final class GameUtils {
    private static final Random random = new Random();

    private GameUtils() {
    }

    /** A random int from 0 to bound - 1. */
    public static int randomInt(int bound) {
        return random.nextInt(bound);
    }

    /** A random int from min to max, both included. */
    public static int randomInt(int max, int min) {
        return min + random.nextInt(max - min + 1);
    }

    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    /** Enables or disables the child at index and returns the index after it, step further on. */
    public static int enableChild(ConstraintLayout layout, int index, boolean enabled, int current, int step) {
        layout.getChildAt(index).setEnabled(enabled);
        return current + step;
    }

    /** Shows the list's value at index in the text view. */
    public static void bindSlot(List values, int index, TextView view) {
        view.setText(String.valueOf(values.get(index)));
    }

    /** Gives the view layout params of the given size (-1 fills the parent). */
    public static void setLayoutSize(int width, int height, View view) {
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
    }
}
