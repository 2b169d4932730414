/*
 * Abstract component holding a list of children. Layout runs the base layout on itself, then on
 * each child in list order with the same mapper. Reset empties the list before the base reset.
 */
package com.daltelio.game_learning_kids;

import java.util.ArrayList;

public abstract class BaseSetupComponent extends BaseComponent {
    public ArrayList<BaseComponent> children;

    public BaseSetupComponent() {
        super();
        this.children = new ArrayList<BaseComponent>();
    }

    @Override
    public void reset() {
        this.children.clear();
        super.reset();
    }

    public abstract void setup();

    @Override
    public final void layout(ItemMapper mapper) {
        super.layout(mapper);
        for (int i = 0, size = this.children.size(); i < size; i++) {
            this.children.get(i).layout(mapper);
        }
    }
}
