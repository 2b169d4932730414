package com.daltelio.game_learning_kids;

/**
 * A trim-path shape of an animation: it cuts its sibling paths down to the part from start to end
 * (percent) shifted by offset (degrees); type 1 trims them one after another, 2 each on its own.
 */
public final class TrimPathShape {
    public final String name;
    public final int type;
    public final AnimatableValueBase start;
    public final AnimatableValueBase end;
    public final AnimatableValueBase offset;
    public final boolean hidden;

    public TrimPathShape(String name, int type, AnimatableValueBase start, AnimatableValueBase end,
                         AnimatableValueBase offset, boolean hidden) {
        this.name = name;
        this.type = type;
        this.start = start;
        this.end = end;
        this.offset = offset;
        this.hidden = hidden;
    }
}
