/*
 * Static helpers and shared constants: a bit-flag test, constraint pinning for widgets inside a
 * WidgetGroup, a guarded call to ViewGroup.suppressLayout, and binary searches over the sorted
 * prefix of int and long arrays. The only mutable shared state is suppressLayoutAvailable, which
 * setLayoutSuppressed clears after the first failed call below API 29.
 */
package com.daltelio.game_learning_kids;

import android.os.Build;
import android.view.ViewGroup;

public abstract class ViewUtils2 {
    public static boolean suppressLayoutAvailable = true;
    /**
     * Shared zero-length arrays that callers can reuse instead of allocating new empty ones.
     */
    public static final int[] emptyInts = new int[0];
    public static final long[] emptyLongs = new long[0];
    public static final Object[] emptyObjects = new Object[0];
    public static final ArrayPool arrayPoolSmall = new ArrayPool(3);
    public static final ArrayPool arrayPoolLarge = new ArrayPool(4);
    public static final boolean[] emptyBooleans = new boolean[3];
    /**
     * These two arrays are parallel, with 15 entries each: the name at each index pairs with the
     * short code at the same index. _sno and _sid each appear twice, once for two different names.
     */
    public static final String[] firebaseReservedEvents = {"firebase_last_notification", "first_open_time", "first_visit_time", "last_deep_link_referrer", "user_id", "last_advertising_id_reset", "first_open_after_install", "lifetime_user_engagement", "session_user_engagement", "non_personalized_ads", "ga_session_number", "ga_session_id", "last_gclid", "session_number", "session_id"};
    public static final String[] firebaseReservedParams = {"_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi", "_lte", "_se", "_npa", "_sno", "_sid", "_lgclid", "_sno", "_sid"};

    /**
     * True only when every bit of flag is set in flags. For flags 6 (0b110), flag 4 gives true and
     * flag 5 (0b101) gives false; a flag of 0 always gives true.
     */
    public static final boolean hasFlag(int flags, int flag) {
        if ((flags & flag) == flag) {
            return true;
        }
        return false;
    }

    /**
     * Handles each axis where the widget's dimension behavior is 4 and the parent's is not 2. Both
     * anchors get solver variables fixed at the parent's edges less the margins, and the widget's
     * position and size are set at once. Example: parent width 300 with margins 10 and 20 gives
     * equalities at 10 and 280, x 10 and width 270, raised to minWidth if smaller.
     */
    public static void applyDimensionConstraints(WidgetGroup baseComponent, LayoutContext solver, BaseComponent widget) {
        // Both resolutions start at -1, so an axis skipped below stays at -1 while a pinned axis
        // is set to 2.
        widget.horizontalResolution = -1;
        widget.verticalResolution = -1;
        if (!(baseComponent.dimensionBehaviors[0] == 2 || widget.dimensionBehaviors[0] != 4)) {
            int right = widget.leftAnchor.margin;
            int top = baseComponent.getWidth() - widget.rightAnchor.margin;
            widget.leftAnchor.solverVariable = solver.createVariable(widget.leftAnchor);
            widget.rightAnchor.solverVariable = solver.createVariable(widget.rightAnchor);
            solver.addEquality(widget.leftAnchor.solverVariable, right);
            solver.addEquality(widget.rightAnchor.solverVariable, top);
            widget.horizontalResolution = 2;
            widget.x = right;
            widget.width = top - right;
            if (widget.width < widget.minWidth) {
                widget.width = widget.minWidth;
            }
        }
        if (!(baseComponent.dimensionBehaviors[1] == 2 || widget.dimensionBehaviors[1] != 4)) {
            int top = widget.topAnchor.margin;
            int bottom = baseComponent.getHeight() - widget.bottomAnchor.margin;
            widget.topAnchor.solverVariable = solver.createVariable(widget.topAnchor);
            widget.bottomAnchor.solverVariable = solver.createVariable(widget.bottomAnchor);
            solver.addEquality(widget.topAnchor.solverVariable, top);
            solver.addEquality(widget.bottomAnchor.solverVariable, bottom);
            // A baseline variable is fixed at top plus baselineDistance when the widget has a
            // positive baseline distance or its visibility is 8.
            if (widget.baselineDistance > 0 || widget.visibility == 8) {
                widget.baselineAnchor.solverVariable = solver.createVariable(widget.baselineAnchor);
                solver.addEquality(widget.baselineAnchor.solverVariable, widget.baselineDistance + top);
            }
            widget.verticalResolution = 2;
            widget.y = top;
            widget.height = bottom - top;
            if (widget.height < widget.minHeight) {
                widget.height = widget.minHeight;
            }
        }
    }

    public static void setLayoutSuppressed(ViewGroup viewGroup, boolean suppress) {
        // From API 29 suppressLayout is called directly. Below that the call is attempted, and a
        // NoSuchMethodError clears suppressLayoutAvailable so every later call does nothing.
        if (Build.VERSION.SDK_INT >= 29) {
            viewGroup.suppressLayout(suppress);
        } else if (suppressLayoutAvailable) {
            try {
                viewGroup.suppressLayout(suppress);
            } catch (NoSuchMethodError unused) {
                suppressLayoutAvailable = false;
            }
        }
    }

    // Returns the index of value, or the bitwise complement of its insertion point
    public static int binarySearchInts(int size, int value, int[] array) {
        // Only the first size entries are searched, and they must be sorted ascending. With {2, 5,
        // 9}, size 3 and value 6: mid 1 holds 5, so low becomes 2; mid 2 holds 9, so high becomes
        // 1 and the result is ~2 = -3. Size 0 returns -1, and with repeated values any matching
        // index may come back.
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            // The unsigned shift halves low + high correctly even if the sum overflows int.
            int mid = (low + high) >>> 1;
            int midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else if (midValue <= value) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        return ~low;
    }

    /**
     * Same search over longs, with the array passed first, and the same found-index or
     * complemented-insertion-point result.
     */
    public static int binarySearchLongs(long[] array, int size, long value) {
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            long midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else if (midValue <= value) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        return ~low;
    }
}
