package com.daltelio.game_learning_kids;

import android.view.ViewGroup;

/**
 * Runs the enter and exit effects of the fragment views in one container.
 */
public class SpecialEffectsController {
    public final ViewGroup container;

    public SpecialEffectsController(ViewGroup container) {
        this.container = container;
    }
}
