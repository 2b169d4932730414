/*
 * Base for generated messages that passes a null first argument and flags 0 to AidlBinderBase.
 */
package com.daltelio.game_learning_kids;

public abstract class AbstractGeneratedMessage extends AidlBinderBase implements RemoteRequester {
    public static final int DEFAULT_FLAGS = 0;
    protected AbstractGeneratedMessage() {
        super(null, DEFAULT_FLAGS);
    }
}
