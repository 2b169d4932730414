/*
 * Marker type for client options; NO_OPTIONS is a shared instance with no settings.
 */
package com.daltelio.game_learning_kids;

public interface ClientOptions {
    public static final NoOptions NO_OPTIONS = new NoOptions();
}
