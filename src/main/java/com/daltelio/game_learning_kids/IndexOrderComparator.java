/*
 * Orders rating code strings by their position in ContentRating.ratingCodes, so a sort follows
 * that list rather than alphabetical order.
 */
package com.daltelio.game_learning_kids;

import java.util.Comparator;
import java.util.List;

public final class IndexOrderComparator implements Comparator {
    /**
     * The comparator keeps no state, so this one shared instance can serve every sort.
     */
    public static final IndexOrderComparator INSTANCE = new IndexOrderComparator();

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        String firstCode = (String) first;
        String secondCode = (String) second;
        List list = ContentRating.ratingCodes;
        // A code missing from the list gets index -1 and sorts before every listed code; for
        // example, positions 2 and 5 give -3.
        return list.indexOf(firstCode) - list.indexOf(secondCode);
    }
}
