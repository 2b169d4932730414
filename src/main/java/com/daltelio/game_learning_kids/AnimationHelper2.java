package com.daltelio.game_learning_kids;

import android.content.ClipData;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Static helpers shared by the game screens: filling their item lists, timing the hint
 * animations, starting drags, tinting views, and a few names for logs and messages.
 */
public final class AnimationHelper2 {

    private AnimationHelper2() {
    }

    // Item lists of the game screens. Each screen reads its entries back by the fields noted.

    /** FruitTruckActivity: kind is the picture, label the drop tag, count the sound. */
    public static void addItem(int drawableId, String label, int soundId, ArrayList list) {
        list.add(new IndexedValue(drawableId, label, soundId));
    }

    /** OddOneOutActivity: index is the picture, label the tag that is compared. */
    public static void addItem(int drawableId, String label, ArrayList list) {
        list.add(new IndexedLabel2(drawableId, label));
    }

    /** LabAddActivity: startOffset is the number's sound, endOffset the number, stepCount the picture. */
    public static void addItem(int soundId, int number, int drawableId, ArrayList list) {
        list.add(new StepRange(soundId, number, drawableId));
    }

    /** LabSubTraActivity: the same entries as {@link #addItem(int, int, int, ArrayList)}. */
    public static void addStepRange(int soundId, int number, int drawableId, ArrayList list) {
        addItem(soundId, number, drawableId, list);
    }

    /** MunchingMonsterActivity: the food's picture, the colour id of the monster that eats it, its name. */
    public static void addFood(int drawableId, int colorId, String name, ArrayList list) {
        list.add(new FoodItem(drawableId, colorId, name));
    }

    /** DuckGoActivity: the shape's picture, its sound and its background. */
    public static void addShapes(int drawableId, int soundId, int backgroundId, ArrayList list) {
        list.add(new Triplet(drawableId, soundId, backgroundId));
    }

    /** MySantaActivity: index is the toy's picture, label its tag. */
    public static void addToy(int drawableId, String label, ArrayList list) {
        list.add(new IndexedLabel2(drawableId, label));
    }

    /**
     * Sets the duration, repeat count and repeat mode of an animation. A repeat count of -1 is
     * Animation.INFINITE; a repeat mode other than Animation.REVERSE restarts each run.
     */
    public static void configure(Animation animation, long duration, int repeatCount, int repeatMode) {
        animation.setDuration(duration);
        animation.setRepeatCount(repeatCount);
        animation.setRepeatMode(repeatMode);
    }

    public static void configureAnimation(Animation animation, long duration, int repeatCount, int repeatMode) {
        configure(animation, duration, repeatCount, repeatMode);
    }

    public static void applyTiming(Animation animation, long duration, int repeatCount, int repeatMode) {
        configure(animation, duration, repeatCount, repeatMode);
    }

    /** Linear interpolation: start + (end - start) * fraction, written as the callers pass it. */
    public static float interpolate(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }

    /**
     * Starts dragging view with the given clip data; the local state is what the drop targets'
     * listeners read back as the dragged view.
     */
    public static void startDrag(View view, ClipData data, Object localState, int flags) {
        View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
        if (Build.VERSION.SDK_INT >= 24) {
            view.startDragAndDrop(data, shadowBuilder, localState, flags);
        } else {
            view.startDrag(data, shadowBuilder, localState, flags);
        }
    }

    /** Makes view draggable through the shared touch listener of the given screen and mode. */
    public static void animateRepeat(Object activity, int mode, View view) {
        view.setOnTouchListener(new DragTouchListener3(activity, mode));
    }

    /** Tints view with the colour resource: the image of an ImageView, else its background. */
    public static void tintView(Context context, int colorId, View view) {
        ColorStateList tint = ColorStateList.valueOf(context.getResources().getColor(colorId));
        if (view instanceof ImageView) {
            ((ImageView) view).setImageTintList(tint);
        } else {
            view.setBackgroundTintList(tint);
        }
    }

    /** Shows or hides a drawer view and sets whether it takes input. */
    public static void setDrawerState(View view, int visibility, boolean enabled, boolean clickable, boolean focusable) {
        view.setVisibility(visibility);
        view.setEnabled(enabled);
        view.setClickable(clickable);
        view.setFocusable(focusable);
    }

    public static void applyVisibility(View view, int visibility, boolean enabled, boolean clickable, boolean focusable) {
        setDrawerState(view, visibility, enabled, clickable, focusable);
    }

    public static void animateDrawer(View view, int visibility, boolean enabled, boolean clickable, boolean focusable) {
        setDrawerState(view, visibility, enabled, clickable, focusable);
    }

    /** True when the target's text, trimmed, equals the dragged tag, trimmed. */
    public static boolean matchesText(TextView target, String tag) {
        return target.getText().toString().trim().equals(tag.trim());
    }

    /** Appends value to the message and logs it under tag. */
    public static void log(StringBuilder message, Object value, String tag) {
        message.append(value);
        Log.d(tag, message.toString());
    }

    public static void logValue(StringBuilder message, Object value, String tag) {
        log(message, value, tag);
    }

    public static void appendAndLog(StringBuilder message, Object value, String tag) {
        log(message, value, tag);
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** Name of a JSON reader token, numbered from 1 as the readers' peek() returns it. */
    public static String tokenName(int token) {
        switch (token) {
            case 1:
                return "BEGIN_ARRAY";
            case 2:
                return "END_ARRAY";
            case 3:
                return "BEGIN_OBJECT";
            case 4:
                return "END_OBJECT";
            case 5:
                return "NAME";
            case 6:
                return "STRING";
            case 7:
                return "NUMBER";
            case 8:
                return "BOOLEAN";
            case 9:
                return "NULL";
            case 10:
                return "END_DOCUMENT";
            default:
                return "null";
        }
    }

    /** Name of a merge-paths mode, numbered from 1. */
    public static String modeName(int mode) {
        switch (mode) {
            case 1:
                return "MERGE";
            case 2:
                return "ADD";
            case 3:
                return "SUBTRACT";
            case 4:
                return "INTERSECT";
            case 5:
                return "EXCLUDE_INTERSECTIONS";
            default:
                return "null";
        }
    }
}
