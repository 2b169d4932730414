package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Merged small helpers of the games: debug logs, three-part messages, list builders, answer checks,
 * drag start and hint-animation setup.
 */
public final class DebugLog {
    private DebugLog() {
    }

    // ---- message + number logs ----

    public static void log(StringBuilder message, int value, String tag) {
        LogHelper.appendAndLog(message, value, tag);
    }

    public static void logAppended(StringBuilder message, int value, String tag) {
        LogHelper.appendAndLog(message, value, tag);
    }

    public static void appendAndLog(StringBuilder message, int value, String tag) {
        LogHelper.appendAndLog(message, value, tag);
    }

    public static void logBuilder(StringBuilder message, int value, String tag) {
        LogHelper.appendAndLog(message, value, tag);
    }

    public static void logWithValue(StringBuilder message, int value, String tag) {
        LogHelper.appendAndLog(message, value, tag);
    }

    // ---- prefix + value + suffix ----

    public static String join(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }

    public static String build(String prefix, String value, String suffix) {
        return join(prefix, value, suffix);
    }

    public static String buildMessage(String prefix, String value, String suffix) {
        return join(prefix, value, suffix);
    }

    public static String format(String prefix, String value, String suffix) {
        return join(prefix, value, suffix);
    }

    // ---- list builders ----

    /** Adds a memory card: its picture and the tag that pairs it. */
    public static void addItem(int drawableId, String tag, ArrayList list) {
        list.add(new IndexedLabel2(drawableId, tag));
    }

    /** Adds a counting step: its number sound, its count and its dot picture. */
    public static void populateSteps(int soundId, int count, int drawableId, ArrayList list) {
        list.add(new StepRange(soundId, count, drawableId));
    }

    public static void loadImage(Activity activity, int drawableId, ImageView view) {
        view.setImageResource(drawableId);
    }

    // ---- answer checks ----

    /** True when the view's text is value. */
    public static boolean matchesText(TextView view, String value) {
        return view.getText().toString().equals(value);
    }

    public static boolean matchesTag(TextView view, String value) {
        return matchesText(view, value);
    }

    /** Starts dragging view with data, its shadow drawn from the view and localState handed on. */
    public static void startDrag(View view, ClipData data, View localState, int flags) {
        View.DragShadowBuilder shadow = new View.DragShadowBuilder(view);
        if (Build.VERSION.SDK_INT >= 24) {
            view.startDragAndDrop(data, shadow, localState, flags);
        } else {
            view.startDrag(data, shadow, localState, flags);
        }
    }

    // ---- hint animations ----

    public static void configureAnimation(Animation animation, long duration, int repeatCount, int repeatMode) {
        AppUtils.configureAnimation(animation, duration, repeatCount, repeatMode);
    }

    public static void configure(Animation animation, long duration, int repeatCount, int repeatMode) {
        AppUtils.configureAnimation(animation, duration, repeatCount, repeatMode);
    }

    public static void applyAnimationSettings(Animation animation, long duration, int repeatCount, int repeatMode) {
        AppUtils.configureAnimation(animation, duration, repeatCount, repeatMode);
    }
}
