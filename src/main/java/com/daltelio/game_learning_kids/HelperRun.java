package com.daltelio.game_learning_kids;

/** Run of a helper component, which follows the components it refers to. */
public class HelperRun extends WidgetRun {
    public HelperRun(BaseComponent widget) {
        super(widget);
    }

    /** A helper has no size of its own to give a wrapping parent. */
    @Override
    public boolean blocks() {
        return false;
    }
}
