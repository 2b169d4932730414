/*
 * Handles a failed composition load. Network-type exceptions produce a single shared warning
 * through WarningLog's static message set, and any other throwable is rethrown as an
 * IllegalStateException.
 */
package com.daltelio.game_learning_kids;

import android.util.Log;

import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.channels.ClosedChannelException;
import java.util.HashSet;

import javax.net.ssl.SSLException;

public final class LottieErrorHandler extends LoadListener {
    @Override
    public final void onResult(Object result) {
        // The result must be a Throwable, or this cast throws ClassCastException.
        Throwable error = (Throwable) result;
        // Network failures are only warned about once; anything else is a parse failure.
        if (!(error instanceof SocketException) && !(error instanceof ClosedChannelException) && !(error instanceof InterruptedIOException) && !(error instanceof ProtocolException) && !(error instanceof SSLException) && !(error instanceof UnknownHostException) && !(error instanceof UnknownServiceException)) {
            // The original error is kept as the cause, so its stack trace survives.
            throw new IllegalStateException("Unable to parse composition", error);
        } else {
            HashSet loggedMessages = WarningLog.loggedMessages;
            // The set is static and shared, so once this message is recorded, later network
            // failures log nothing.
            if (!loggedMessages.contains("Unable to load composition.")) {
                Log.w("LOTTIE", "Unable to load composition.", error);
                loggedMessages.add("Unable to load composition.");
            }
        }
    }
}
