/*
 * Returns the current process name from Application.getProcessName, an API 28 call, after an
 * Analytics null check on it; callers use the single INSTANCE.
 */
package com.daltelio.game_learning_kids;

import android.app.Application;

public final class ProcessNameHelper {

    public static final ProcessNameHelper INSTANCE = new ProcessNameHelper();

    public final String getCurrentProcessName() {
        String processName = Application.getProcessName();
        Analytics.requireNotNull(processName, "getProcessName()");
        return processName;
    }
}
