/*
 * Subclass of BaseHandlerHolder whose constructor always passes null to its super-constructor.
 */
package com.daltelio.game_learning_kids;

public abstract class BaseNullContextHolder extends BaseHandlerHolder {
    protected BaseNullContextHolder() {
        super(null);
    }
}
