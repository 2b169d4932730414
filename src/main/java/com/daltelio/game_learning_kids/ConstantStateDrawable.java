/*
 * Shows either one shared shape state or a state list whose children are picked as the view's
 * state changes. The constructor used sets exactly one of shapeState and listState, and mutate and
 * getConstantState act on whichever is set. The list constructor builds a state bound to this
 * drawable and starts on child 0. onStateChange then walks the list's state sets in order and
 * selects the first match. Tint calls go to the currently selected drawable (current) through
 * setTintList, so a tint set before a state change is not reapplied to the newly selected child.
 */
package com.daltelio.game_learning_kids;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * A drawable built from a shared constant state. Made from a ConstantDrawableState it shows that
 * state's shape and tints it with the ripple color while pressed; made from a
 * DrawableConstantState it shows the child of its state list that matches the current state.
 */
public class ConstantStateDrawable extends ResourceParams implements ShapeAppearanceTarget {
    public final ConstantDrawableState shapeState;
    public final DrawableConstantState listState;

    public ConstantStateDrawable(ConstantDrawableState shapeState) {
        this.shapeState = shapeState;
        this.listState = null;
        selectDrawable(shapeState.drawable);
    }

    public ConstantStateDrawable(DrawableConstantState listState, Resources res) {
        this.shapeState = null;
        // Builds a new state from the given one, bound to this drawable and these resources,
        // instead of keeping the caller's instance.
        this.listState = new DrawableConstantState(listState, this, res);
        selectDrawable(this.listState.getChild(0));
    }

    @Override
    public final void setShapeAppearanceModel(ShapeAppearanceModel model) {
        if (shapeState != null) {
            shapeState.drawable.setShapeAppearanceModel(model);
        }
    }

    @Override
    public void setTintList(ColorStateList tint) {
        if (current != null) {
            current.setTintList(tint);
        }
    }

    @Override
    public void setTint(int tintColor) {
        setTintList(ColorStateList.valueOf(tintColor));
    }

    @Override
    protected boolean onStateChange(int[] state) {
        if (listState != null && listState.levels != null) {
            for (int i = 0; i < listState.count; i++) {
                int[] stateSet = listState.levels[i];
                // A null state set matches any state, so entries after it are never reached; the
                // order of levels sets which child wins.
                if (stateSet == null || android.util.StateSet.stateSetMatches(stateSet, state)) {
                    // The non-short-circuit | makes the superclass see the state change even when
                    // selecting the child already reported a change.
                    return selectDrawable(listState.getChild(i)) | super.onStateChange(state);
                }
            }
        }
        return super.onStateChange(state);
    }

    @Override
    public final Drawable mutate() {
        // The mutated flag lives on the shared state, so the drawable is mutated at most once
        // however often mutate is called.
        if (shapeState != null && !shapeState.mutated) {
            shapeState.drawable.mutate();
            shapeState.mutated = true;
        } else if (listState != null && !listState.mutated) {
            listState.mutate();
            listState.mutated = true;
        }
        return this;
    }

    @Override
    public final ConstantState getConstantState() {
        return shapeState != null ? shapeState : listState;
    }
}
