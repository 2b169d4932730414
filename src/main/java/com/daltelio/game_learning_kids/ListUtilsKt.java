/*
 * List helpers: joining a list into a comma-separated string, copying any iterable into a list,
 * and appending an iterable's elements to a collection. toList relies on addAllTo when its input
 * is not a Collection.
 */
package com.daltelio.game_learning_kids;

import java.io.IOException;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public abstract class ListUtilsKt extends BaseLeafFragment {
    /**
     * Elements are written in iteration order by ScreenUtils.appendValue, with a comma before
     * every element after the first. Three elements give two commas, and an empty list gives an
     * empty string.
     */
    public static String joinToString(ArrayList list) throws IOException {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("");
        int i = 0;
        for (Object obj : list) {
            i++;
            if (i > 1) {
                stringBuilder.append((CharSequence) ",");
            }
            ScreenUtils.appendValue(stringBuilder, obj, null);
        }
        stringBuilder.append((CharSequence) "");
        String result = stringBuilder.toString();
        // The message text is only what the null check reports. It does not change the returned
        // string.
        AppUtils.requireNotNull(result, "joinTo(StringBuilder(), \u2026ed, transform).toString()");
        return result;
    }

    /**
     * The result has no fixed list type. It can be the shared EMPTY for zero elements, an
     * immutable singleton list for one, or an ArrayList for two or more, so callers must not
     * expect to modify it.
     */
    public static final List toList(Iterable iterable) {
        AppUtils.checkParameterNotNull(iterable, "<this>");
        if (iterable instanceof Collection) {
            Collection collection = (Collection) iterable;
            int size = collection.size();
            if (size == 0) {
                return EmptyListHolder.EMPTY;
            } else if (size != 1) {
                return new ArrayList(collection);
            } else {
                // A List gives its single element by index; any other Collection gives it through
                // its iterator.
                List listOf = Collections.singletonList((iterable instanceof List) ? ((List) iterable).get(0) : iterable.iterator().next());
                AppUtils.requireNotNull(listOf, "singletonList(element)");
                return listOf;
            }
        }
        // A plain Iterable has no size, so its elements are first copied into a new list and then
        // sorted by count.
        ArrayList list = new ArrayList();
        addAllTo(iterable, list);
        int size2 = list.size();
        if (size2 == 0) {
            return EmptyListHolder.EMPTY;
        }
        // The new list is returned as is for two or more elements, because nothing else holds a
        // reference to it.
        if (size2 != 1) {
            return list;
        }
        List listOf2 = Collections.singletonList(list.get(0));
        AppUtils.requireNotNull(listOf2, "singletonList(element)");
        return listOf2;
    }

    /**
     * Elements are added to destination in iteration order after anything it already holds.
     * Whether duplicates are kept depends on the destination collection.
     */
    public static final void addAllTo(Iterable iterable, Collection destination) {
        AppUtils.checkParameterNotNull(iterable, "<this>");
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            destination.add(it.next());
        }
    }
}
