package com.daltelio.game_learning_kids;

import android.util.Log;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Shared static helpers of the games: random picks, list fillers, layout and text binding, drag
 * logging, and a few small checks used by the library code.
 */
public final class RandomUtil {
    public static final Random random = new Random();

    // Section: random numbers

    /**
     * A value from 0 to bound - 1.
     */
    public static int randomInt(int bound) {
        return random.nextInt(bound);
    }

    public static int nextInt(int bound) {
        return randomInt(bound);
    }

    public static int nextRandomInt(int bound) {
        return randomInt(bound);
    }

    public static int randomChoice2(int bound) {
        return randomInt(bound);
    }

    /**
     * A value from min to max, both included. randomInt(6, 1) gives 1 to 6.
     */
    public static int randomInt(int max, int min) {
        return min + random.nextInt(max - min + 1);
    }

    public static int nextInt(int max, int min) {
        return randomInt(max, min);
    }

    public static int nextInRange(int max, int min) {
        return randomInt(max, min);
    }

    public static int nextRandom(int max, int min) {
        return randomInt(max, min);
    }

    public static int randomBetween(int max, int min) {
        return randomInt(max, min);
    }

    public static int randomInRange(int max, int min) {
        return randomInt(max, min);
    }

    // Section: list fillers

    public static void addFoodItem(int drawable, int type, List list) {
        list.add(new IntPair10(drawable, type));
    }

    /**
     * One page of the community helpers: two pictures, the caption and its sound.
     */
    public static void addHelper(int firstImage, int secondImage, String name, int sound, List list) {
        list.add(new FieldEntry(firstImage, secondImage, name, sound));
    }

    /**
     * A letter: its picture, the character and its sound.
     */
    public static void addLetter(int drawable, String label, int sound, List list) {
        list.add(new LabelEntry(drawable, label, sound));
    }

    /**
     * A word: its picture, the word, the word's sound and the picture's sound.
     */
    public static void addWord(int drawable, String label, int sound, int pictureSound, List list) {
        list.add(new SpecHolder(drawable, label, sound, pictureSound));
    }

    /**
     * A number card: its sound and its value, the value being what the tags compare.
     */
    public static void addStepRange(int sound, int value, List list) {
        list.add(new StepRange(sound, value));
    }

    public static void addNumberItem(int sound, int value, List list) {
        addStepRange(sound, value, list);
    }

    public static void addNumberSound(int sound, int value, List list) {
        list.add(new NumberSound(sound, value));
    }

    public static void addToList(Object value, List list) {
        list.add(value);
    }

    public static void addTag(Object value, List list) {
        addToList(value, list);
    }

    public static void addTagToList(Object value, List list) {
        addToList(value, list);
    }

    public static void addTagValue(Object value, List list) {
        addToList(value, list);
    }

    public static void addTo(Object value, List list) {
        addToList(value, list);
    }

    public static void addValue(Object value, List list) {
        addToList(value, list);
    }

    /**
     * Stores key -> value and hands back nextKey, so calls can be nested to fill a map pair by
     * pair.
     */
    public static int putAndReturn(int value, HashMap map, int key, int nextKey) {
        map.put(key, value);
        return nextKey;
    }

    // Section: views

    /**
     * Gives the view its own layout params of the given size (-1 is MATCH_PARENT).
     */
    public static void setLayoutSize(int width, int height, View view) {
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
    }

    public static void addFillView(int width, int height, View view) {
        setLayoutSize(width, height, view);
    }

    public static void addFullSize(int width, int height, View view) {
        setLayoutSize(width, height, view);
    }

    public static void applyLayout(int width, int height, View view) {
        setLayoutSize(width, height, view);
    }

    public static void applyLayoutParams(int width, int height, View view) {
        setLayoutSize(width, height, view);
    }

    public static void applyLayoutSize(int width, int height, View view) {
        setLayoutSize(width, height, view);
    }

    public static void applySize(int width, int height, View view) {
        setLayoutSize(width, height, view);
    }

    public static void matchParent(int width, int height, View view) {
        setLayoutSize(width, height, view);
    }

    public static void setFullScreenLayout(int width, int height, View view) {
        setLayoutSize(width, height, view);
    }

    public static void setFullSize(int width, int height, View view) {
        setLayoutSize(width, height, view);
    }

    public static void setLayoutParams(int width, int height, View view) {
        setLayoutSize(width, height, view);
    }

    public static void setMatchParent(int width, int height, View view) {
        setLayoutSize(width, height, view);
    }

    public static void setRelativeLayoutParams(int width, int height, View view) {
        setLayoutSize(width, height, view);
    }

    public static void setSize(int width, int height, View view) {
        setLayoutSize(width, height, view);
    }

    /**
     * Enables or disables the child at index and returns index + step, the next index of the
     * caller's loop.
     */
    public static int setChildEnabled(ViewGroup layout, int index, boolean enabled, int current, int step) {
        View child = layout.getChildAt(index);
        if (child != null) {
            child.setEnabled(enabled);
        }
        return current + step;
    }

    public static int advance(ViewGroup layout, int index, boolean enabled, int current, int step) {
        return setChildEnabled(layout, index, enabled, current, step);
    }

    public static int stepChildIndex(ViewGroup layout, int index, boolean enabled, int current, int step) {
        return setChildEnabled(layout, index, enabled, current, step);
    }

    public static int updateChildAndAdvance(ViewGroup layout, int index, boolean enabled, int current, int step) {
        return setChildEnabled(layout, index, enabled, current, step);
    }

    /**
     * The view at position + offset, e.g. position 1 with offset -1 is the first view.
     */
    public static View findCardView(int position, int offset, List views) {
        return (View) views.get(position + offset);
    }

    /**
     * Shows values.get(index) as the text of the view.
     */
    public static void setTextFromList(List values, int index, TextView textView) {
        textView.setText(String.valueOf(values.get(index)));
    }

    public static void bindValue(List values, int index, TextView textView) {
        setTextFromList(values, index, textView);
    }

    public static void setChoiceText(List values, int index, TextView textView) {
        setTextFromList(values, index, textView);
    }

    public static void setRandomText(List values, int index, TextView textView) {
        setTextFromList(values, index, textView);
    }

    public static void setTextAt(List values, int index, TextView textView) {
        setTextFromList(values, index, textView);
    }

    /**
     * Starts the animation on the view. animations is one Animation, an array of them or a list
     * of them; from an array or list the one at index is used.
     */
    public static void animateText(Object animations, int index, TextView textView) {
        Animation animation = null;
        if (animations instanceof Animation) {
            animation = (Animation) animations;
        } else if (animations instanceof Animation[]) {
            animation = ((Animation[]) animations)[index];
        } else if (animations instanceof List) {
            animation = (Animation) ((List) animations).get(index);
        }
        if (animation != null) {
            textView.startAnimation(animation);
        }
    }

    // Section: strings and drag logs

    public static String buildString(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String concat(StringBuilder builder, String value, String suffix) {
        return buildString(builder, value, suffix);
    }

    public static String appendValue(StringBuilder builder, int value, String suffix) {
        return buildString(builder, String.valueOf(value), suffix);
    }

    public static String join(String first, String separator, String second) {
        return first + separator + second;
    }

    /**
     * Hides (or shows) the dragged view and returns a fresh builder for the drag log.
     */
    public static StringBuilder startDragLog(View dragged, int visibility) {
        if (dragged != null) {
            dragged.setVisibility(visibility);
        }
        return new StringBuilder();
    }

    public static StringBuilder createTraceBuilder(View dragged, int visibility) {
        return startDragLog(dragged, visibility);
    }

    /**
     * Logs "draggedTag : targetTag" under the given tag.
     */
    public static void appendDragLog(View dragged, StringBuilder builder, String separator, View target, String tag) {
        builder.append(dragged != null ? dragged.getTag() : null);
        builder.append(separator);
        builder.append(target != null ? target.getTag() : null);
        Log.d(tag, builder.toString());
    }

    public static void logDragAction(View dragged, StringBuilder builder, String separator, View target, String tag) {
        appendDragLog(dragged, builder, separator, target, tag);
    }

    public static void logTags(View dragged, StringBuilder builder, String separator, View target, String tag) {
        appendDragLog(dragged, builder, separator, target, tag);
    }

    /**
     * Logs the drag as above and returns the event's action.
     */
    public static int logDragEvent(View dragged, StringBuilder builder, String separator, View target, String tag, DragEvent event) {
        appendDragLog(dragged, builder, separator, target, tag);
        return event.getAction();
    }

    public static int logDragAction(View dragged, StringBuilder builder, String separator, View target, String tag, DragEvent event) {
        return logDragEvent(dragged, builder, separator, target, tag, event);
    }

    // Section: checks and library helpers

    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static void consume(Object value) {
        checkNotNull(value);
    }

    public static void pick(Object value) {
        checkNotNull(value);
    }

    public static void recycleItem(Object value) {
        checkNotNull(value);
    }

    public static void verify(Object value) {
        checkNotNull(value);
    }

    public static void execute(RandomUtil owner, Object transformer) {
        checkNotNull(owner);
        checkNotNull(transformer);
    }

    /**
     * Empties a pending collection or map; other objects are left as they are.
     */
    public static void release(Object pending) {
        if (pending instanceof Collection) {
            ((Collection) pending).clear();
        } else if (pending instanceof Map) {
            ((Map) pending).clear();
        }
    }

    /**
     * A scene left on a view as its current scene runs its exit action when it is a Runnable.
     */
    public static void handleSceneTag(Object scene) {
        if (scene instanceof Runnable) {
            ((Runnable) scene).run();
        }
    }

    /**
     * The codes 1 to count of an int-coded enum, in declaration order.
     */
    public static int[] enumValues(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /**
     * Behaviours are stored as their ordinal already.
     */
    public static int ordinalOf(int behaviour) {
        return behaviour;
    }

    public static int rankOf(int priority) {
        return priority;
    }

    /**
     * Reader tokens are coded from 1; the ordinal counts from 0.
     */
    public static int tokenOrdinal(int token) {
        return token - 1;
    }

    public static int tokenOrdinal(Enum token) {
        return token.ordinal();
    }
}
