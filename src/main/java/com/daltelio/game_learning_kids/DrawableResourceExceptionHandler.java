/*
 * Wraps another uncaught-exception handler and forwards every uncaught throwable to it. A
 * Resources.NotFoundException whose message mentions a drawable is first replaced by a copy with a
 * note about vector resources. The copy keeps the original's cause and stack trace, so only the
 * message differs.
 */
package com.daltelio.game_learning_kids;

import android.content.res.Resources;

public final class DrawableResourceExceptionHandler
        implements Thread.UncaughtExceptionHandler {

    public final Thread.UncaughtExceptionHandler delegate;

    public DrawableResourceExceptionHandler(Thread.UncaughtExceptionHandler prev) {
        this.delegate = prev;
    }

    @Override
    public final void uncaughtException(Thread t, Throwable e) {
        boolean isNotFound = false;
        if (e instanceof Resources.NotFoundException) {
            String msg = e.getMessage();
            // Both spellings are checked because contains is case-sensitive.
            if (msg != null && (msg.contains("drawable") || msg.contains("Drawable"))) {
                isNotFound = true;
            }
        }
        if (isNotFound) {
            Resources.NotFoundException improved = new Resources.NotFoundException(
                    e.getMessage() + ". If the resource you are trying to use is a vector resource, you may be referencing it in an unsupported way. See AppCompatDelegate.setCompatVectorFromResourcesEnabled() for more info.");
            // The cause is copied rather than set to the original exception, so the delegate sees
            // one exception, not a nested pair.
            improved.initCause(e.getCause());
            improved.setStackTrace(e.getStackTrace());
            this.delegate.uncaughtException(t, improved);
        } else {
            this.delegate.uncaughtException(t, e);
        }
    }
}
