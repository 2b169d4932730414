/*
 * Attaches one throwable to another as suppressed. It uses Throwable.addSuppressed when the
 * recorded Android SDK level is 19 or higher, or unknown (null), and falls back to the base
 * strategy otherwise.
 */
package com.daltelio.game_learning_kids;

import java.lang.reflect.InvocationTargetException;

public class ThrowableSuppressionStrategy extends BaseSuppressionStrategy {
    @Override
    public final void addSuppressed(Throwable cause, Throwable exception) throws IllegalAccessException, InvocationTargetException {
        Analytics.checkParameterNotNull(cause, "cause");
        Integer sdkVersion = SdkVersionHolder.sdkVersion;
        boolean suppressed =
                sdkVersion == null || sdkVersion >= 19;
        if (suppressed) {
            cause.addSuppressed(exception);
        } else {
            super.addSuppressed(cause, exception);
        }
    }
}
