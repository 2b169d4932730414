/*
 * Lets a content take part in key path resolution and in value callbacks. Visiting a node resolves
 * the path by appending a match through MiscUtils, and the two callback defaults convert between a
 * PropertyCallback wrapper and its bare ValueCallback.
 */
package com.daltelio.game_learning_kids;

import java.util.ArrayList;

/**
 * A content that a key path can reach and that takes value callbacks for its properties.
 */
public interface KeyPathElement extends Content, NodeVisitor {
    default void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
        MiscUtils.appendMatch(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    default void visitNode(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
        resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath);
    }

    default void addValueCallback(PropertyCallback callback, Object property) {
        // A null wrapper passes a null callback on instead of failing.
        onValueChanged(callback == null ? null : callback.callback, property);
    }

    @Override
    default void onValueChanged(ValueCallback valueCallback, Object property) {
        addValueCallback(new PropertyCallback(valueCallback), property);
    }
}
