package com.daltelio.game_learning_kids;

import java.util.List;

/**
 * Adds the values of a list to a repeated field. No null is accepted: the elements added before
 * a null one are taken back out and the call throws.
 */
public final class ProtoListUtils {
    private ProtoListUtils() {
    }

    public static void addAll(List values, ProtoList target) {
        if (values == null) {
            throw new NullPointerException("values == null");
        }
        int begin = target.size();
        for (Object value : values) {
            if (value == null) {
                String message = "Element at index " + (target.size() - begin) + " is null.";
                for (int i = target.size() - 1; i >= begin; i--) {
                    target.remove(i);
                }
                throw new NullPointerException(message);
            }
            target.add(value);
        }
    }
}
