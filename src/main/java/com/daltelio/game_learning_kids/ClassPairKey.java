/*
 * Immutable holder that pairs two classes with the ResourceTransformer that handles them, with all
 * three references set once by the constructor.
 */
package com.daltelio.game_learning_kids;

public final class ClassPairKey {
    public final Class firstClass;
    public final ResourceTransformer handler;
    public final Class secondClass;

    public ClassPairKey(Class cls, Class cls2, ResourceTransformer resourceTransformer) {
        this.firstClass = cls;
        this.secondClass = cls2;
        this.handler = resourceTransformer;
    }
}
