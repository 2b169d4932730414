package com.daltelio.game_learning_kids;

/** Horizontal run of a component. */
public class HorizontalRun extends WidgetRun {
    public HorizontalRun(BaseComponent widget) {
        super(widget);
        this.orientation = 0;
    }
}
