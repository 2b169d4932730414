package com.daltelio.game_learning_kids;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.work.WorkInfo;

import java.util.ArrayList;

/**
 * Static helpers: the game screens' timers (an int animator started at once, whose listener the
 * caller adds), their item lists, counters shown as text, and messages built from parts.
 */
public final class AnimatorFactory {

    private AnimatorFactory() {
    }

    /** Starts an int animator over the values for the duration and returns it. */
    public static ValueAnimator ofInt(int[] values, long duration) {
        ValueAnimator animator = ValueAnimator.ofInt(values);
        animator.setDuration(duration);
        animator.start();
        return animator;
    }

    public static ValueAnimator createAnimator(int[] values, long duration) {
        return ofInt(values, duration);
    }

    public static ValueAnimator createIntAnimator(int[] values, long duration) {
        return ofInt(values, duration);
    }

    /** Plays the animation resource on the view. */
    public static void playAnimation(Context context, int animId, View view) {
        view.startAnimation(AnimationUtils.loadAnimation(context, animId));
    }

    /** WhichDoesNotBelongsShelvesActivity: the item's picture and the category its tag carries. */
    public static void addItem(int drawableId, int category, ArrayList list) {
        list.add(new GameItem(drawableId, category));
    }

    /** CupCakeGameActivity, RopeWayActivity: two pictures that belong together. */
    public static void addPair(int first, int second, ArrayList list) {
        list.add(new Pair2(first, second));
    }

    /** NumBingoActivity: width is the number, height its sound. */
    public static void addNumber(int number, int soundId, ArrayList list) {
        list.add(new Dimensions(number, soundId));
    }

    /** Shows value followed by suffix in the text view. */
    public static void appendAndSetText(StringBuilder builder, Object value, String suffix, TextView textView) {
        builder.append(value);
        builder.append(suffix);
        textView.setText(builder.toString());
    }

    public static void setCounterText(StringBuilder builder, Object value, String suffix, TextView textView) {
        appendAndSetText(builder, value, suffix, textView);
    }

    public static void setCountText(StringBuilder builder, Object value, String suffix, TextView textView) {
        appendAndSetText(builder, value, suffix, textView);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String appendField(String fields, String field) {
        return concat(fields, field);
    }

    /** For example ("Index:", 5, ", Size:", 3) gives "Index:5, Size:3". */
    public static String concat(String first, int second, String third, int fourth) {
        return first + second + third + fourth;
    }

    public static String format(String first, int second, String third, int fourth) {
        return concat(first, second, third, fourth);
    }

    public static String formatIndexMessage(String first, int second, String third, int fourth) {
        return concat(first, second, third, fourth);
    }

    /** size * multiplier / divisor + extra, the new capacity of a full array. */
    public static int growCapacity(int size, int multiplier, int divisor, int extra) {
        return size * multiplier / divisor + extra;
    }

    /** A work state, numbered from 1 (enqueued, running, succeeded, failed, blocked, cancelled). */
    public static boolean isFinished(int state) {
        return state == 3 || state == 4 || state == 6;
    }

    public static boolean isFinished(WorkInfo.State state) {
        return state.isFinished();
    }

    /**
     * Applies a fragment view's final state, numbered from 1: removed (taken out of its parent),
     * visible, gone, invisible.
     */
    public static void apply(int state, View view) {
        switch (state) {
            case 1: {
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent != null) {
                    parent.removeView(view);
                }
                return;
            }
            case 2:
                view.setVisibility(View.VISIBLE);
                return;
            case 3:
                view.setVisibility(View.GONE);
                return;
            case 4:
                view.setVisibility(View.INVISIBLE);
                return;
            default:
        }
    }

    /** Applies the final state of a view whose exit animation has ended. */
    public static void removeOverlayView(int state, View view) {
        apply(state, view);
    }
}
