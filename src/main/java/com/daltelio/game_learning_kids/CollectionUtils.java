package com.daltelio.game_learning_kids;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * A copy of the collection's elements, null ones left out, that can be walked while the
     * collection itself changes (or, for a weak set, loses entries).
     */
    public static List getSnapshot(Collection collection) {
        ArrayList result = new ArrayList(collection.size());
        for (Object item : collection) {
            if (item != null) {
                result.add(item);
            }
        }
        return result;
    }
}
