package com.daltelio.game_learning_kids;

import android.content.res.TypedArray;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import java.util.LinkedHashMap;

/**
 * A constraint set built in code: copy a layout's constraints, connect views, set a view's bias
 * and ratio through getConstraint(id).layout, and apply it back.
 */
public final class ConstraintSetBuilder extends ConstraintSet {
    public final LinkedHashMap<Integer, Constraint> constraints = new LinkedHashMap<Integer, Constraint>();

    public void cloneFrom(ConstraintLayout layout) {
        clone(layout);
    }

    /** The view's editable values, made on first use. */
    public Constraint getConstraint(int viewId) {
        Constraint constraint = constraints.get(viewId);
        if (constraint == null) {
            constraint = new Constraint();
            constraints.put(viewId, constraint);
        }
        return constraint;
    }

    @Override
    public void applyTo(ConstraintLayout layout) {
        for (Integer viewId : constraints.keySet()) {
            Layout values = constraints.get(viewId).layout;
            setHorizontalBias(viewId, values.horizontalBias);
            if (values.dimensionRatio != null) {
                setDimensionRatio(viewId, values.dimensionRatio);
            }
        }
        super.applyTo(layout);
    }

    /** An id attribute: the referenced id, or the plain integer when it is no reference. */
    public static int lookupId(TypedArray array, int index, int defaultValue) {
        int id = array.getResourceId(index, defaultValue);
        return id == -1 ? array.getInt(index, -1) : id;
    }

    /** One view's values in the set. */
    public static final class Constraint {
        public final Layout layout = new Layout();
    }

    /** Layout values of a view: horizontal bias (0.5 centers) and aspect ratio ("1:1"; null keeps it). */
    public static final class Layout {
        public float horizontalBias = 0.5f;
        public String dimensionRatio;
    }
}
