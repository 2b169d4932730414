/*
 * Declares one accessor through which an implementer returns a Preferences object.
 */
package com.daltelio.game_learning_kids;

public interface HelperProvider {
    Preferences getHelper();
}
