package com.daltelio.game_learning_kids;

import java.util.ArrayList;
import java.util.List;

/**
 * A named group of shapes; a layer's contents sit in one group called "__container".
 */
public final class GroupModel {
    public final String name;
    public final long id;
    public final boolean hidden;
    public final List items;

    public GroupModel(String name, long id, boolean hidden) {
        this(name, id, hidden, new ArrayList());
    }

    public GroupModel(String name, long id, boolean hidden, List items) {
        this.name = name;
        this.id = id;
        this.hidden = hidden;
        this.items = items;
    }

    @Override
    public final String toString() {
        return "ShapeGroup{name='" + name + "' Shapes: " + items + '}';
    }
}
