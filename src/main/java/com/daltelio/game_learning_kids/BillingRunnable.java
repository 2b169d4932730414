package com.daltelio.game_learning_kids;

import java.util.ArrayList;
import java.util.concurrent.Future;

/**
 * The billing client's posted work; kind picks it:
 * <ul>
 * <li>13, 14, 15 (client, listener): a call timed out: the product details, acknowledgement or
 * purchases listener gets the timeout (product details and purchases with an empty list);</li>
 * <li>16 (future, postProcess): shortly before a call's time runs out, a call still running is
 * cancelled and postProcess (if any) runs;</li>
 * <li>17 (client, result): the result goes to the purchases-updated listener with no purchases.</li>
 * </ul>
 */
public final class BillingRunnable implements Runnable {
    public final Object owner;
    public final Object target;
    public final int kind;

    public BillingRunnable(Object owner, Object target, int kind) {
        this.owner = owner;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 13:
                ((BillingClientImpl) owner).eventLogger.logError(EventLogs.failure(24, 7, BillingResults.TIMEOUT));
                ((SkuDetailsRequest) target).onSkuDetails(new ArrayList());
                return;
            case 14:
                ((BillingClientImpl) owner).eventLogger.logError(EventLogs.failure(24, 3, BillingResults.TIMEOUT));
                ((TaskDispatcher2) target).onAcknowledged(BillingResults.TIMEOUT);
                return;
            case 15:
                ((BillingClientImpl) owner).eventLogger.logError(EventLogs.failure(24, 9, BillingResults.TIMEOUT));
                ((PurchaseListener) target).onQueryResult(BillingResults.TIMEOUT, ImmutableLists.EMPTY);
                return;
            case 16: {
                Future future = (Future) owner;
                if (future.isDone() || future.isCancelled()) {
                    return;
                }
                future.cancel(true);
                Logger.warn("BillingClient", "Async task is taking too long, cancel it!");
                if (target != null) {
                    ((Runnable) target).run();
                }
                return;
            }
            default: {
                BillingClientImpl client = (BillingClientImpl) owner;
                BillingBroadcastReceiver receiver = (BillingBroadcastReceiver) client.broadcastManager.receiver;
                receiver.listener.onPurchasesUpdated((BillingResult) target, null);
            }
        }
    }
}
