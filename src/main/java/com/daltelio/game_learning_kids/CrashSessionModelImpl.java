/*
 * Adds nothing to Session and passes every constructor argument straight through, so it exists
 * only as a CrashSessionModel the encoders can key on.
 */
package com.daltelio.game_learning_kids;

import java.util.List;

/**
 * The crash session model the crash encoders register.
 */
public final class CrashSessionModelImpl extends Session implements CrashSessionModel {
    public CrashSessionModelImpl(String generator, String identifier, long startedAt, Long endedAt, boolean crashed, AppInfo app, Object user, Object os, Object device, List events, int generatorType) {
        super(generator, identifier, startedAt, endedAt, crashed, app, user, os, device, events, generatorType);
    }
}
