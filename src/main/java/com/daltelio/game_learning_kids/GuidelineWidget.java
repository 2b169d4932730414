package com.daltelio.game_learning_kids;

/** An invisible guide line components can be constrained to. */
public class GuidelineWidget extends ResizeComponent {
    public GuidelineWidget(int orientation) {
        this.orientation = orientation;
    }
}
