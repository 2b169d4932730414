/*
 * Unchecked exception whose constructors either choose a fixed message for a specific failure or
 * wrap a given message or cause.
 */
package com.daltelio.game_learning_kids;

public class ServiceException2 extends RuntimeException {
    public ServiceException2(String str) {
        super(str);
    }

    /**
     * Code 9 gives a null message, and any other code gives the frame-retrieval failure text.
     */
    public ServiceException2(int i) {
        super(i != 9 ? "MediaMetadataRetriever failed to retrieve a frame without throwing, check the adb logs for .*MetadataRetriever.* prior to this exception for details" : null);
    }

    public ServiceException2() {
        super("Failed to bind to the service.");
    }

    public ServiceException2(String str, Exception exc) {
        super(str, exc);
    }

    public ServiceException2(Throwable th) {
        super(th);
    }

    /**
     * The argument is ignored; only the fixed missing-fields message is used.
     */
    public ServiceException2(Object obj) {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }
}
