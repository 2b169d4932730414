package com.daltelio.game_learning_kids;

/**
 * A JSON reader over an animation file, as the animation parsers read it. peek returns the next
 * token as its ordinal plus one: 1 begin array, 2 end array, 3 begin object, 4 end object,
 * 5 name, 6 string, 7 number, 8 boolean, 9 null, 10 end of document.
 */
public abstract class AnimationState {
    public abstract void beginArray();

    public abstract void endArray();

    public abstract void beginObject();

    public abstract void endObject();

    public abstract boolean hasNext();

    public abstract int peek();

    /** The index of the next name in the options, or -1 when it is not among them. */
    public abstract int selectName(ActionListener2 options);

    public abstract void skipName();

    public abstract void skipValue();

    public abstract String nextString();

    public abstract boolean nextBoolean();

    public abstract double nextDouble();

    public abstract int nextInt();
}
