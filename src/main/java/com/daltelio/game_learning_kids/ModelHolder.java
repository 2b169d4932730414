/*
 * Keeps a single final IntListMap reference so it can be passed as one object.
 */
package com.daltelio.game_learning_kids;

public final class ModelHolder {
    public final IntListMap model;

    public ModelHolder(IntListMap intListMap) {
        this.model = intListMap;
    }
}
