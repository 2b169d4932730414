/*
 * Array helpers. joinToString builds one string from an array, separating elements with a comma
 * and a space and handing each element to ScreenUtils.append. copyInto copies a slice of one array
 * into another.
 */
package com.daltelio.game_learning_kids;

public abstract class ArrayUtils extends AppUtils {
    public static String joinToString(Object[] array) {
        StringBuilder rv = new StringBuilder();
        rv.append("");
        // index counts the elements so that the separator goes before every element except the
        // first. For example, three elements give three entries with two separators.
        int index = 0;
        for (Object element : array) {
            index++;
            if (index > 1) {
                rv.append(", ");
            }
            ScreenUtils.append(rv, element, null);
        }
        rv.append("");
        String stringBuilder = rv.toString();
        AppUtils.checkExpressionValueIsNotNull(stringBuilder, "joinTo(StringBuilder(), \u2026ed, transform).toString()");
        return stringBuilder;
    }

    /**
     * Copies endIndex minus startIndex elements, starting at source[startIndex], into destination
     * starting at destinationOffset. For example, start 2 and end 5 copy three elements.
     */
    public static final void copyInto(Object[] source, int destinationOffset, Object[] destination,
                                      int startIndex, int endIndex) {
        AppUtils.checkParameterNotNull(source, "<this>");
        AppUtils.checkParameterNotNull(destination, "destination");
        System.arraycopy((Object) source, startIndex, (Object) destination, destinationOffset,
                endIndex - startIndex);
    }

}
