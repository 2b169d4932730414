package com.daltelio.game_learning_kids;

/** The root of a constraint layout's components. */
public class WidgetGroup extends BaseSetupComponent {
    /** Makes this group the parent of every child. */
    @Override
    public void setup() {
        for (BaseComponent child : children) {
            child.parent = this;
        }
    }
}
