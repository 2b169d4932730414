package com.daltelio.game_learning_kids;

/**
 * The session report model the crash encoders register.
 */
public final class SessionReportModelImpl extends SessionData {
    public SessionReportModelImpl(Object execution, java.util.List customAttributes, java.util.List internalKeys, Boolean background, int uiOrientation) {
        super(execution, customAttributes, internalKeys, background, uiOrientation);
    }
}
