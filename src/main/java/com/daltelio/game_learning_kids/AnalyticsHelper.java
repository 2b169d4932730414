package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.daltelio.game_learning_kids.games.hide_n_seek.HideandSeekActivity;

import java.util.concurrent.Callable;

/**
 * One class for several small jobs, chosen by kind; the constructor used fixes what owner and arg
 * hold.
 * <ul>
 * <li>11: the backend lookup of the transport runtime, built from the app component (owner) and
 * the creation context factory (arg).</li>
 * <li>18: the pause helper of the measurement scheduler (owner); pendingRunnable is the pending
 * pause task.</li>
 * <li>21: the continuation that runs the callable (arg) after the queue task (owner).</li>
 * <li>25: the billing connection listener of a billing manager (owner) that runs the next step
 * (arg) once the service is connected.</li>
 * <li>26, 28, 29: the exit listener of a game screen (owner) that opens the intent (arg) after
 * the interstitial and closes the screen.</li>
 * <li>27: the round callback of a hide and seek scene (arg) in its activity (owner).</li>
 * </ul>
 */
public final class AnalyticsHelper implements Continuation, UpdateListener, ExitListener, PhaseCallback, Extension, BackendLookup {
    public final int kind;
    public final Object owner;
    public final Object arg;
    public Object pendingRunnable;
    /** The name and value a key-value pair is read from. */
    public Object name;
    public Object value;

    public AnalyticsHelper(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.arg = null;
    }

    public AnalyticsHelper(Object owner, Object arg, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    public AnalyticsHelper(int kind, Object owner, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    /**
     * Records an analytics event of a screen: the app's own record, handed on to Firebase
     * Analytics.
     */
    public static void logEvent(Activity activity, Bundle bundle, String event) {
        Analytics.logAnalyticsEvent(activity, bundle, event);
    }

    /** Kind 21: the callable runs once the task it is chained to has finished. */
    @Override
    public final Object then(TaskBase task) {
        try {
            return ((Callable) this.arg).call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Kind 25: the next step runs only once the billing service is connected. */
    @Override
    public final void setCallback(BillingResult result) {
        if (result.responseCode == 0) {
            ((Runnable) this.arg).run();
            return;
        }
        Log.d("DiBillingManager_moh", "Billing setup failed, code " + result.responseCode);
    }

    /** Kind 25: the billing service went away; the next startConnection connects again. */
    @Override
    public final void reset() {
        Log.d("DiBillingManager_moh", "Billing service disconnected");
    }

    /** Kinds 26, 28 and 29: opens the intent and closes the screen if it is not closing yet. */
    @Override
    public final void onExit() {
        Activity activity = (Activity) this.owner;
        activity.startActivity((Intent) this.arg);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /** Kind 27: a new round starts its countdown. */
    @Override
    public final void onStart() {
        HideandSeekActivity.startCountdown((HideandSeekActivity) this.owner);
    }

    /** Kind 27: the animal was found; the found popup shows two seconds later. */
    @Override
    public final void onStop() {
        final HideandSeekActivity activity = (HideandSeekActivity) this.owner;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.showFoundAnimal();
            }
        }, 2000L);
    }

    /**
     * Kind 18: the app went to the background. The engagement up to the pause is reported, the
     * pause time kept, and the app marked backgrounded.
     */
    public final void onPaused(long wallTimeMillis, long elapsedMillis) {
        MainThreadScheduler scheduler = (MainThreadScheduler) this.owner;
        scheduler.ensureOnWorkerThread();
        scheduler.connectTask.updateTimer(elapsedMillis, false, false);
        SessionStore store = scheduler.core.sessionStore;
        store.lastActiveTime.set(wallTimeMillis);
        store.backgroundedFlag.set(true);
        this.pendingRunnable = null;
    }

    /** Kind 11: the backend lookup is this helper, holding its component and factory. */
    @Override
    public final Object get() {
        return this;
    }
}
