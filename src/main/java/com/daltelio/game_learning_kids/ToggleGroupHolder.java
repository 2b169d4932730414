/*
 * Wraps one MaterialButtonToggleGroup reference, fixed at construction, so it can be passed on as
 * one object.
 */
package com.daltelio.game_learning_kids;

import com.google.android.material.button.MaterialButtonToggleGroup;

public final class ToggleGroupHolder {
    public final MaterialButtonToggleGroup toggleGroup;

    public ToggleGroupHolder(MaterialButtonToggleGroup toggleGroup) {
        this.toggleGroup = toggleGroup;
    }
}
