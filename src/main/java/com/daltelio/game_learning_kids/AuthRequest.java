package com.daltelio.game_learning_kids;

import android.content.Intent;
import android.os.Binder;

import java.util.concurrent.Executor;

/**
 * Merged class; kind picks the role:
 * <ul>
 * <li>2: an executor that runs each task at once on the calling thread;</li>
 * <li>1 (IntentReceiver): the messaging service's in-process binder, through which a bound
 * connection sends an intent to the service (send).</li>
 * </ul>
 */
public final class AuthRequest extends Binder implements Executor {
    public final IntentReceiver service;
    public final int kind;

    public AuthRequest(int kind) {
        this(null, kind);
    }

    public AuthRequest(IntentReceiver service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }

    public final PendingResultSource send(Intent intent) {
        return service.process(intent);
    }
}
