/*
 * Runnable that checks whether the shared session store is initialized for the presenter's context
 * and two ids. If it is, a follow-up ExecutableTask runs on the given executor; if not, the store
 * is initialized and nothing else happens. Mode 0 queues task kind 1, and any other mode queues
 * kind 5.
 */
package com.daltelio.game_learning_kids;

import com.google.android.gms.internal.ads.zzfvk;

import java.util.concurrent.Executor;

public final /* synthetic */ class TaskRunnable6 implements Runnable {
    public final /* synthetic */ int mode;
    public final /* synthetic */ Presenter presenter;
    public final /* synthetic */ zzfvk executor;

    public /* synthetic */ TaskRunnable6(Presenter presenter, zzfvk executor, int i) {
        this.mode = i;
        this.presenter = presenter;
        this.executor = executor;
    }

    public final void run() {
        int i = this.mode;
        // The zzfvk value is used here only as a plain Executor.
        Executor executor = this.executor;
        Presenter presenter = this.presenter;
        switch (i) {
            case 0:
                // getClass only forces an early NullPointerException when presenter is null.
                presenter.getClass();
                if (ServiceLocator.INSTANCE.sessionStore.isInitialized(presenter.context, presenter.primaryId, presenter.secondaryId)) {
                    executor.execute(new ExecutableTask(presenter, 1));
                    return;
                } else {
                    // No follow-up task is queued on this path; that work runs only on a later
                    // call that finds the store initialized.
                    ServiceLocator.INSTANCE.sessionStore.initialize(presenter.context, presenter.primaryId, presenter.secondaryId);
                    return;
                }
            default:
                presenter.getClass();
                if (ServiceLocator.INSTANCE.sessionStore.isInitialized(presenter.context, presenter.primaryId, presenter.secondaryId)) {
                    executor.execute(new ExecutableTask(presenter, 5));
                    return;
                } else {
                    ServiceLocator.INSTANCE.sessionStore.initialize(presenter.context, presenter.primaryId, presenter.secondaryId);
                    return;
                }
        }
    }
}
