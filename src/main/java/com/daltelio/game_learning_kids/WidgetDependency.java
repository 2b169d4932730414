package com.daltelio.game_learning_kids;

/** The shared run of a chain of components along one orientation (0 horizontal, 1 vertical). */
public class WidgetDependency extends WidgetRun {
    public WidgetDependency(BaseComponent widget, int orientation) {
        super(widget);
        this.orientation = orientation;
    }
}
