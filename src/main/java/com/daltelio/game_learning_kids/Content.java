package com.daltelio.game_learning_kids;

import java.util.List;

/**
 * A piece of a shape layer (path, fill, stroke, trim). It has a name and is told which contents
 * come before and after it in its group.
 */
public interface Content extends DataMapper {
    default String getName() {
        return getKey();
    }

    @Override
    default String getKey() {
        return getName();
    }

    default void setContents(List contentsBefore, List contentsAfter) {
        applyChanges(contentsBefore, contentsAfter);
    }

    @Override
    default void applyChanges(List contentsBefore, List contentsAfter) {
        setContents(contentsBefore, contentsAfter);
    }
}
