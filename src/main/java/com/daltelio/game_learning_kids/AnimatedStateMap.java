package com.daltelio.game_learning_kids;

import java.util.HashMap;

/**
 * The transitions of an animated state list: a key made of the from and to state ids, mapped to
 * the transition drawable's index. A clone has its own map.
 */
public final class AnimatedStateMap {
    public final HashMap transitions;

    public AnimatedStateMap() {
        this.transitions = new HashMap();
    }

    private AnimatedStateMap(HashMap transitions) {
        this.transitions = new HashMap(transitions);
    }

    public static long key(int fromId, int toId) {
        return (((long) fromId) << 32) | (toId & 0xFFFFFFFFL);
    }

    public final void put(int fromId, int toId, int index) {
        transitions.put(Long.valueOf(key(fromId, toId)), Integer.valueOf(index));
    }

    /** The transition index from fromId to toId, or -1 when there is none. */
    public final int get(int fromId, int toId) {
        Integer index = (Integer) transitions.get(Long.valueOf(key(fromId, toId)));
        return index == null ? -1 : index.intValue();
    }

    @Override
    public final AnimatedStateMap clone() {
        return new AnimatedStateMap(transitions);
    }
}
