/*
 * Immutable pair holding a class and a FileWriterCallback, both set once by the constructor.
 */
package com.daltelio.game_learning_kids;

public final class TypeBinding {
    public final Class type;
    public final FileWriterCallback adapter;

    public TypeBinding(Class type, FileWriterCallback adapter) {
        this.type = type;
        this.adapter = adapter;
    }
}
