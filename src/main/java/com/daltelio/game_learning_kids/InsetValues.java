/*
 * Holds four edge insets as a value type that converts to and from platform Insets; an all-zero
 * set built through either of method is the shared EMPTY.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Insets;

/**
 * Immutable inset values for the four edges. EMPTY is all zeros.
 */
public final class InsetValues {
    public static final InsetValues EMPTY = new InsetValues(0, 0, 0, 0);

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public InsetValues(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** All zeros give the shared EMPTY. */
    public static InsetValues of(int left, int top, int right, int bottom) {
        // Returning EMPTY for zeros makes of(0, 0, 0, 0) == EMPTY, while the constructor still
        // makes new zero objects that only equals treats as the same.
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return EMPTY;
        }
        return new InsetValues(left, top, right, bottom);
    }

    public static InsetValues of(Insets insets) {
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }

    /** The same values as platform Insets. */
    public Insets getInsets() {
        return Insets.of(left, top, right, bottom);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InsetValues)) {
            return false;
        }
        InsetValues other = (InsetValues) o;
        // Only another InsetValues can match; a platform Insets with the same numbers is not
        // equal.
        return left == other.left && top == other.top && right == other.right && bottom == other.bottom;
    }

    @Override
    public int hashCode() {
        // For (1, 2, 3, 4): 31 + 2 = 33, 33 * 31 + 3 = 1026, 1026 * 31 + 4 = 31810.
        return ((left * 31 + top) * 31 + right) * 31 + bottom;
    }

    @Override
    public String toString() {
        return "Insets{left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + '}';
    }
}
