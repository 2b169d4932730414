package com.daltelio.game_learning_kids;

import java.util.Comparator;
import java.util.List;

public final class IndexOrderComparator implements Comparator {
    public static final IndexOrderComparator INSTANCE = new IndexOrderComparator();

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        String str = (String) obj;
        String str2 = (String) obj2;
        List list = ContentRating.ratingCodes;
        // Sorts by position in ratingCodes; with [A, B], comparing "B" to "A" gives 1 - 0 = 1.
        // Unlisted codes get -1 and sort first.
        return list.indexOf(str) - list.indexOf(str2);
    }
}
