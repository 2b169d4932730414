/*
 * Exception that passes code 0 to CodedException and returns the parent's message unchanged.
 */
package com.daltelio.game_learning_kids;

public final class PlaceholderException extends CodedException {
    public PlaceholderException() {
        super(0);
    }
    
    @Override
    public final String getMessage() {
        return super.getMessage();
    }
}
