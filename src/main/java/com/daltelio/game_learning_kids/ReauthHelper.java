package com.daltelio.game_learning_kids;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.IBinder;
import android.util.Log;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Hands messaging intents to the app's own messaging service.
 * <ul>
 * <li>dispatch(intent) starts the service with the intent; the task answers -1 when it was
 * started, 404 when the app has no such service, 401 when not allowed, and 402 when the system
 * refused to start it from the background, in which case (TaskDispatcher2 kind 4) the intent is
 * sent again through a bound connection;</li>
 * <li>reauthenticate(context, intent) is that bound connection: it binds the service, sends the
 * intent through its binder and unbinds; handle continues after it.</li>
 * </ul>
 */
public final class ReauthHelper implements ServiceConnection, Continuation {
    public static final Object LOCK = new Object();

    public final Context context;
    public final PendingResultSource task = new PendingResultSource();
    public Intent pending;

    public ReauthHelper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The intent addressed to the app's service for its action.
     */
    public static Intent serviceIntent(Context context, Intent intent) {
        Intent target = new Intent(intent);
        target.setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(target, 0);
        if (services != null && !services.isEmpty() && services.get(0).serviceInfo != null) {
            target.setClassName(context.getPackageName(), services.get(0).serviceInfo.name);
        }
        return target;
    }

    public final PendingResultSource dispatch(Intent intent) {
        Intent target = serviceIntent(context, intent);
        int code;
        try {
            code = context.startService(target) != null ? -1 : 404;
        } catch (SecurityException e) {
            Log.e("FirebaseMessaging", "Error while delivering the message to the serviceIntent", e);
            code = 401;
        } catch (IllegalStateException e) {
            Log.e("FirebaseMessaging", "Failed to start service while in background: " + e);
            code = 402;
        }
        PendingResultSource started = new PendingResultSource();
        started.setResult(Integer.valueOf(code));
        return started.continueWithTask(new AuthRequest(2), new TaskDispatcher2(4, context, target));
    }

    public static ReauthHelper reauthenticate(Context context, Intent intent) {
        ReauthHelper connection = new ReauthHelper(context);
        connection.pending = intent;
        synchronized (LOCK) {
            if (!connection.context.bindService(serviceIntent(connection.context, intent), connection, Context.BIND_AUTO_CREATE)) {
                connection.task.setException(new IllegalStateException("Could not bind to the messaging service"));
            }
        }
        return connection;
    }

    /**
     * The task of the bound delivery, continued with continuation on executor.
     */
    public final PendingResultSource handle(Executor executor, Continuation continuation) {
        return task.continueWith(executor, continuation);
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        if (!(binder instanceof AuthRequest)) {
            context.unbindService(this);
            task.setException(new IllegalStateException("Unexpected binder of " + name));
            return;
        }
        ((AuthRequest) binder).send(pending).continueWith(new AuthRequest(2), this);
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        if (!task.isComplete()) {
            task.setException(new IllegalStateException("Messaging service disconnected"));
        }
    }

    /**
     * The service has handled the intent: the connection is released and the task completes.
     */
    @Override
    public final Object then(TaskBase handled) {
        context.unbindService(this);
        task.setResult(Integer.valueOf(-1));
        return null;
    }
}
