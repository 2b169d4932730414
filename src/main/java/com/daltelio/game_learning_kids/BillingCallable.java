/*
 * Runs one request to the billing service on a worker thread and then reports back on the main
 * thread. call() picks the request by kind. newRequest and transact build the request parcel, send
 * it and read back the optional reply bundle. The query methods store their outcome in result and
 * items, then call() posts this object to client.mainHandler, and run() reads those two fields and
 * hands them to the listener. Kind 3 is the exception: its reply bundle is the return value of
 * call(), and nothing is posted.
 */
package com.daltelio.game_learning_kids;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * One call of the billing client to the store's billing service, run on the client's executor;
 * kind picks it:
 * <ul>
 * <li>1 (SkuInstanceCreator, SkuDetailsRequest): the product details of the given ids;</li>
 * <li>2 (Logger2, TaskDispatcher2): acknowledges the purchase with the given token;</li>
 * <li>3 (sku, type): the buy intent of a product, returned as the reply bundle;</li>
 * <li>4 (product type, PurchaseListener): the purchases owned of that type.</li>
 * </ul>
 * Answers for a listener are handed to it on the main thread (run), unless the call was cancelled
 * because it timed out.
 */
public final class BillingCallable implements Callable, Runnable {
    // Transaction codes of the store's billing interface.
    public static final int GET_SKU_DETAILS = 2;
    public static final int GET_BUY_INTENT = 3;
    public static final int GET_PURCHASES_EXTRA_PARAMS = 11;
    public static final int ACKNOWLEDGE_PURCHASE = 902;

    public final BillingClientImpl client;
    public final Object params;
    public final Object listener;
    public final int kind;
    /**
     * Written by call() on the worker thread and read by run() after the post. Kind 1 never sets
     * result, and its answer to the listener uses items only.
     */
    public BillingResult result;
    public List items;

    /**
     * params and listener are cast according to kind. For kind 3 both are Strings, the product id
     * and the product type.
     */
    public BillingCallable(BillingClientImpl client, Object params, Object listener, int kind) {
        this.client = client;
        this.params = params;
        this.listener = listener;
        this.kind = kind;
    }

    /**
     * Shortcut for kind 4, the owned-purchases query.
     */
    public BillingCallable(BillingClientImpl client, String productType, PurchaseListener listener) {
        this(client, productType, listener, 4);
    }

    @Override
    public final Object call() throws Exception {
        switch (kind) {
            case 1:
                queryProductDetails();
                break;
            case 2:
                acknowledge();
                break;
            case 3: {
                // The three strings are the product id, the product type and a null string,
                // written in that order after the version and the package name.
                Parcel request = newRequest(3);
                request.writeString((String) params);
                request.writeString((String) listener);
                request.writeString((String) null);
                // Returning here skips the post below, so run() never handles kind 3.
                return transact(GET_BUY_INTENT, request);
            }
            default:
                queryPurchases();
                break;
        }
        // A call cancelled by its timeout has already been answered with TIMEOUT.
        if (!Thread.interrupted()) {
            client.mainHandler.post(this);
        }
        return null;
    }

    @Override
    public final void run() {
        // Kind 3 never reaches run(), so the default branch only serves kind 4.
        switch (kind) {
            case 1:
                ((SkuDetailsRequest) listener).onSkuDetails((ArrayList) items);
                return;
            case 2:
                ((TaskDispatcher2) listener).onAcknowledged(result);
                return;
            default:
                ((PurchaseListener) listener).onQueryResult(result, items);
        }
    }

    /**
     * Every request starts with the API version and then the package name, and callers append
     * their own arguments after these. Version 3 is used for product details and buy intents,
     * version 9 for acknowledging and querying purchases.
     */
    private Parcel newRequest(int apiVersion) {
        InAppBillingServiceProxy proxy = (InAppBillingServiceProxy) client.billingService;
        Parcel request = proxy.obtainRequestParcel();
        request.writeInt(apiVersion);
        request.writeString(client.appContext.getPackageName());
        return request;
    }

    private Bundle transact(int code, Parcel request) throws RemoteException {
        InAppBillingServiceProxy proxy = (InAppBillingServiceProxy) client.billingService;
        Parcel reply = proxy.transactAndCheck(code, request);
        // The reply carries a marker int before the bundle; a marker of 0 makes the bundle null.
        // The reply parcel is recycled once the bundle has been read.
        Bundle bundle = (Bundle) BillingApiVersion.readFromParcel(reply, Bundle.CREATOR);
        reply.recycle();
        return bundle;
    }

    private static void writeBundle(Parcel request, Bundle bundle) {
        // This 1 is the marker that readFromParcel checks, meaning a bundle follows.
        request.writeInt(1);
        bundle.writeToParcel(request, 0);
    }

    private Bundle extraParams() {
        Bundle bundle = new Bundle();
        bundle.putString("playBillingLibraryVersion", client.playBillingVersion);
        return bundle;
    }

    private void queryProductDetails() {
        SkuInstanceCreator query = (SkuInstanceCreator) params;
        ArrayList details = new ArrayList();
        ArrayList ids = query.productIds;
        // The service takes at most 20 ids a call.
        for (int start = 0; start < ids.size(); start += 20) {
            ArrayList<String> chunk = new ArrayList<>(ids.subList(start, Math.min(ids.size(), start + 20)));
            Bundle skus = new Bundle();
            skus.putStringArrayList("ITEM_ID_LIST", chunk);
            Bundle reply;
            try {
                Parcel request = newRequest(3);
                request.writeString(query.productType);
                writeBundle(request, skus);
                reply = transact(GET_SKU_DETAILS, request);
            } catch (Exception e) {
                Logger.error("BillingClient", "querySkuDetailsAsync got a remote exception (try to reconnect).", e);
                client.eventLogger.logError(EventLogs.failure(43, 7, BillingResults.SERVICE_DISCONNECTED));
                items = new ArrayList();
                return;
            }
            BillingResult answer = Logger.getResult(reply, "BillingClient");
            ArrayList<String> list = reply == null ? null : reply.getStringArrayList("DETAILS_LIST");
            // A null reply also lands here, because list is then null.
            if (answer.responseCode != 0 || list == null) {
                Logger.warn("BillingClient", "getSkuDetails() failed. Response code: " + answer.responseCode);
                client.eventLogger.logError(EventLogs.failure(23, 7, answer));
                items = new ArrayList();
                return;
            }
            for (String json : list) {
                try {
                    // A single entry that cannot be parsed empties the whole answer.
                    details.add(new AdSettings(json));
                } catch (JSONException e) {
                    Logger.warn("BillingClient", "Got a JSON exception trying to decode SkuDetails.");
                    client.eventLogger.logError(EventLogs.failure(47, 7, BillingResults.ERROR));
                    items = new ArrayList();
                    return;
                }
            }
        }
        client.eventLogger.logSuccess(EventLogs.success(7));
        items = details;
    }

    /**
     * result is set on every path, including a RemoteException or any other failure of the call,
     * so run() always has a value to pass on.
     */
    private void acknowledge() {
        Logger2 ackParams = (Logger2) params;
        try {
            Parcel request = newRequest(9);
            request.writeString(ackParams.token);
            writeBundle(request, extraParams());
            Bundle reply = transact(ACKNOWLEDGE_PURCHASE, request);
            result = Logger.getResult(reply, "BillingClient");
            if (result.responseCode == 0) {
                client.eventLogger.logSuccess(EventLogs.success(3));
            } else {
                client.eventLogger.logError(EventLogs.failure(23, 3, result));
            }
        } catch (Exception e) {
            Logger.error("BillingClient", "Error acknowledge purchase!", e);
            result = BillingResults.SERVICE_DISCONNECTED;
            client.eventLogger.logError(EventLogs.failure(28, 3, result));
        }
    }

    private void queryPurchases() {
        String productType = (String) params;
        ArrayList purchases = new ArrayList();
        String continuationToken = null;
        // Reads the purchases page by page. The first call sends a null continuation token, and
        // each reply may carry the token for the next page. For example, if the first reply holds
        // token "t" and the second holds none, there are two calls and both pages are appended
        // before result becomes OK.
        do {
            Bundle reply;
            try {
                Parcel request = newRequest(9);
                request.writeString(productType);
                request.writeString(continuationToken);
                writeBundle(request, extraParams());
                reply = transact(GET_PURCHASES_EXTRA_PARAMS, request);
            } catch (Exception e) {
                Logger.error("BillingClient", "Got exception trying to get purchases try to reconnect", e);
                result = BillingResults.SERVICE_DISCONNECTED;
                client.eventLogger.logError(EventLogs.failure(52, 9, result));
                // On a failure the listener gets an empty list instead of the pages already read.
                items = ImmutableLists.EMPTY;
                return;
            }
            BillingResult answer = Logger.getResult(reply, "BillingClient");
            List page = answer.responseCode == 0 ? Logger.extractPurchases(reply) : null;
            if (page == null) {
                // If the service answered OK but no purchase list could be extracted, the outcome
                // is reported as ERROR; otherwise the service's own failure code is passed on.
                result = answer.responseCode == 0 ? BillingResults.ERROR : answer;
                client.eventLogger.logError(EventLogs.failure(23, 9, result));
                items = ImmutableLists.EMPTY;
                return;
            }
            purchases.addAll(page);
            continuationToken = reply.getString("INAPP_CONTINUATION_TOKEN");
        } while (!TextUtils.isEmpty(continuationToken));
        result = BillingResults.OK;
        items = purchases;
    }
}
