/*
 * Handles the death of a remote binder by failing every pending task attached to its record and
 * then releasing that record. Case 0 works on a BinderDeathRecord and releases it while holding
 * the record's lock. Any other case works on a LegacyBinderDeathRecord and releases it without
 * locking. Both first log the death with the record's descriptor.
 */
package com.daltelio.game_learning_kids;

import android.os.IBinder;
import android.os.RemoteException;

import java.util.Iterator;

public final class BinderDeathHandler implements IBinder.DeathRecipient {
    public final int caseId;
    /**
     * Holds the record for the chosen case; the cast in binderDied throws ClassCastException if
     * its type does not match caseId.
     */
    public final Object co;

    public BinderDeathHandler(Object obj, int i) {
        this.caseId = i;
        this.co = obj;
    }

    @Override // android.os.IBinder.DeathRecipient
    public final void binderDied() {
        switch (this.caseId) {
            case 0:
                BinderDeathRecord binderDeathRecord = (BinderDeathRecord) this.co;
                binderDeathRecord.logger.debug("reportBinderDeath");
                RandomUtil.checkNotNull(binderDeathRecord.binderRef.get());
                binderDeathRecord.logger.debug("%s : Binder has died.", binderDeathRecord.descriptor);
                Iterator it = binderDeathRecord.tasks.iterator();
                while (it.hasNext()) {
                    SafeRunnable safeRunnable = (SafeRunnable) it.next();
                    String valueOf = String.valueOf(binderDeathRecord.descriptor);
                    // Each task gets its own exception, with a message such as "svc : Binder has
                    // died." for descriptor svc; a null descriptor becomes "null" through
                    // String.valueOf.
                    RemoteException remoteException = new RemoteException(valueOf.concat(" : Binder has died."));
                    TaskCompletionHelper taskCompletionHelper = safeRunnable.errorHandler;
                    // Tasks without an error handler are skipped, but they are still cleared
                    // below.
                    if (taskCompletionHelper != null) {
                        taskCompletionHelper.trySetException(remoteException);
                    }
                }
                // Clearing after the loop avoids modifying the list while it is being iterated.
                binderDeathRecord.tasks.clear();
                synchronized (binderDeathRecord.lock) {
                    binderDeathRecord.release();
                }
                return;
            default:
                LegacyBinderDeathRecord legacyBinderDeathRecord = (LegacyBinderDeathRecord) this.co;
                legacyBinderDeathRecord.logger.debug("reportBinderDeath");
                RandomUtil.checkNotNull(legacyBinderDeathRecord.binderRef.get());
                legacyBinderDeathRecord.logger.debug("%s : Binder has died.", new Object[]{legacyBinderDeathRecord.descriptor});
                Iterator it2 = legacyBinderDeathRecord.tasks.iterator();
                while (it2.hasNext()) {
                    LegacyDeathRecipientEntry legacyDeathRecipientEntry = (LegacyDeathRecipientEntry) it2.next();
                    String valueOf2 = String.valueOf(legacyBinderDeathRecord.descriptor);
                    RemoteException remoteException2 = new RemoteException(valueOf2.concat(" : Binder has died."));
                    TaskCompletionHelper taskCompletionHelper2 = legacyDeathRecipientEntry.errorHandler;
                    if (taskCompletionHelper2 != null) {
                        taskCompletionHelper2.trySetException(remoteException2);
                    }
                }
                legacyBinderDeathRecord.tasks.clear();
                legacyBinderDeathRecord.release();
                return;
        }
    }
}
