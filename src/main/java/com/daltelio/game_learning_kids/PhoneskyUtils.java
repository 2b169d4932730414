/*
 * Exposes one shared logger tagged PhoneskyVerificationUtils to the package's other code.
 */
package com.daltelio.game_learning_kids;

public abstract class PhoneskyUtils {
    public static final PlayCoreLogger LOGGER = new PlayCoreLogger("PhoneskyVerificationUtils");
}
