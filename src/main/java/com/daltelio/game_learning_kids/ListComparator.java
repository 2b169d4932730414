package com.daltelio.game_learning_kids;

import java.util.ArrayList;

/**
 * Compares two ArrayLists and reports whether their contents are equal.
 */
public interface ListComparator {
    boolean areContentsEqual(ArrayList first, ArrayList second);
}
