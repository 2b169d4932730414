/*
 * Static helper that forwards id attribute lookups to ConstraintSetBuilder.lookupId, which falls
 * back to the plain integer value.
 */
package com.daltelio.game_learning_kids;

import android.content.res.TypedArray;

/** Reads id attributes of constraint sets (ConstraintSetBuilder.lookupId). */
public final class ConstraintLookup {
    private ConstraintLookup() {
    }

    public static int lookupId(TypedArray array, int index, int defaultValue) {
        return ConstraintSetBuilder.lookupId(array, index, defaultValue);
    }
}
