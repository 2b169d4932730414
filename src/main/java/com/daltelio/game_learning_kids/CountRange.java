/*
 * Immutable value that holds a named range with lower and upper bounds, a percentage and a count,
 * with value-based equality, hashing and a labelled string form.
 */
package com.daltelio.game_learning_kids;

import java.util.Arrays;

public final class CountRange {
    public final String name;
    public final double maxBound;
    public final double minBound;
    public final double percent;
    public final int count;

    public CountRange(String name, double minBound, double maxBound, double percent, int count) {
        this.name = name;
        this.minBound = minBound;
        this.maxBound = maxBound;
        this.percent = percent;
        this.count = count;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof CountRange)) {
            return false;
        }
        CountRange countRange = (CountRange) obj;
        // Bounds and count are compared with ==, but percent uses Double.compare, so two NaN
        // percents are equal while 0.0 and -0.0 percents are not.
        return TempData.objectsEqual(this.name, countRange.name) && this.maxBound == countRange.maxBound && this.minBound == countRange.minBound && this.count == countRange.count && Double.compare(this.percent, countRange.percent) == 0;
    }

    public final int hashCode() {
        // Hashes the same five fields that equals compares, boxed so Arrays.hashCode can combine
        // them in this fixed order.
        return Arrays.hashCode(new Object[]{this.name, Double.valueOf(this.maxBound), Double.valueOf(this.minBound), Double.valueOf(this.percent), Integer.valueOf(this.count)});
    }

    public final String toString() {
        // Passes each field with its label, name first and count last.
        ActionListener2 actionListener2 = new ActionListener2(this);
        actionListener2.add(this.name, "name");
        actionListener2.add(Double.valueOf(this.minBound), "minBound");
        actionListener2.add(Double.valueOf(this.maxBound), "maxBound");
        actionListener2.add(Double.valueOf(this.percent), "percent");
        actionListener2.add(Integer.valueOf(this.count), "count");
        return actionListener2.toString();
    }
}
