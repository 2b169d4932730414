/*
 * Serves three separate roles depending on which constructor built it, reusing the same untyped
 * fields for each. Built from preferences and an executor, it is a lock-guarded queue of string
 * items loaded from one comma-separated preference and drained through peekHead and remove2. Built
 * from a client host, listener and key, it posts connection results to the host's handler and, on
 * sign-in failure, disconnects the matching request's connection and fails that request. Built
 * with no arguments, buildParams validates a SKU list or a product list and assembles a
 * ConsentChecker. Calling a method meant for another role fails on a cast or a null field.
 */
package com.daltelio.game_learning_kids;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

public final class TokenStorage implements ResultCallback3 {
    // Depending on the constructor: the queue executor, the client host or the builder flag.
    public final Object owner;
    /**
     * In the queue role, remove2 schedules follow-up work only while this is false; buildParams
     * copies it into offerPersonalized.
     */
    public boolean busy;
    public Collection queue;
    public Object store;
    public Object key;
    public Object separator;

    public TokenStorage() {
        StateFlag stateFlag = new StateFlag();
        stateFlag.active = true;
        this.owner = stateFlag;
    }

    public TokenStorage(SharedPreferences preferences, Executor executor) {
        this.queue = new ArrayDeque();
        this.busy = false;
        this.store = preferences;
        // All items live under this single preference key, joined by the separator below.
        this.key = "topic_operation_queue";
        this.separator = ",";
        this.owner = executor;
    }

    /**
     * Parsing example: a stored "a,b," splits with limit -1 into a, b and an empty piece; the
     * empty piece is skipped, so the queue becomes [a, b]. A stored value without any separator,
     * such as a lone "a", is not split at all and leaves the queue empty. A missing key, read as
     * the empty default, does the same.
     */
    public static TokenStorage fromPreferences(SharedPreferences preferences, Executor executor) {
        TokenStorage storage = new TokenStorage(preferences, executor);
        // Clears and refills the queue while holding the same lock that peekHead and remove2 take.
        synchronized (storage.queue) {
            ((ArrayDeque) storage.queue).clear();
            String string = ((SharedPreferences) storage.store).getString((String) storage.key, "");
            if (!TextUtils.isEmpty(string) && string.contains((String) storage.separator)) {
                String[] split = string.split((String) storage.separator, -1);
                if (split.length == 0) {
                    Log.e("FirebaseMessaging", "Corrupted queue. Please check the queue contents and item separator provided");
                }
                for (String str : split) {
                    if (!TextUtils.isEmpty(str)) {
                        ((ArrayDeque) storage.queue).add(str);
                    }
                }
            }
        }
        return storage;
    }

    public TokenStorage(ClientHost clientHost, ClientListener listener, ApiKey apiKey) {
        owner = clientHost;
        store = null;
        queue = null;
        busy = false;
        key = listener;
        separator = apiKey;
    }

    /**
     * Returns the oldest item without removing it, or null when the queue is empty.
     */
    public final String peekHead() {
        String str;
        synchronized (this.queue) {
            str = (String) ((ArrayDeque) this.queue).peek();
        }
        return str;
    }

    /**
     * Removes only the first equal item. The follow-up TaskRunner2 is submitted while the queue
     * lock is still held, and nothing is submitted when the item was absent or busy is set.
     */
    public final boolean remove2(String item) {
        synchronized (this.queue) {
            boolean remove = ((ArrayDeque) this.queue).remove(item);
            if (remove && !this.busy) {
                ((Executor) this.owner).execute(new TaskRunner2(this, 4));
            }
            return remove;
        }
    }

    @Override
    public final void onResult(ConnectionResult result) {
        ClientHost clientHost = (ClientHost) owner;
        clientHost.handler.post(new ResultRunnable(28, this, result));
    }

    /**
     * Does nothing when no request is registered under the stored key. The handler-thread check
     * requires this to run on the client's handler thread.
     */
    public final void failSignIn(ConnectionResult connectionResult) {
        ClientHost ongoingRequest = (ClientHost) owner;
        ApiRequest clientContext = (ApiRequest) ongoingRequest.clientMap.get((ApiKey) separator);
        if (clientContext != null) {
            Preconditions.checkHandlerThread(clientContext.client.handler);
            ConnectionManager e = clientContext.connection;
            String name = e.getClass().getName();
            String valueOf = String.valueOf(connectionResult);
            // Presizes the builder: 25 is the length of "onSignInFailed for " (19) plus " with "
            // (6).
            StringBuilder sb = new StringBuilder(name.length() + 25 + valueOf.length());
            sb.append("onSignInFailed for ");
            sb.append(name);
            sb.append(" with ");
            sb.append(valueOf);
            // Disconnects first, then reports the failure to the request with no exception
            // attached.
            e.disconnect(sb.toString());
            clientContext.onFailure(connectionResult, null);
        }
    }

    /**
     * Exactly one of the SKU list (queue) and the product list (store) must be non-empty; if both
     * are empty or both are present, it throws IllegalArgumentException. The owner must be the
     * StateFlag set by the no-argument constructor.
     */
    public final ConsentChecker buildParams() {
        boolean hasSkus;
        ArrayList arrayList = (ArrayList) this.queue;
        boolean hasPackageName = true;
        if (arrayList != null && !arrayList.isEmpty()) {
            hasSkus = true;
        } else {
            hasSkus = false;
        }
        List list = (List) this.store;
        boolean hasProducts = list != null && !list.isEmpty();
        if (!hasSkus && !hasProducts) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        if (hasSkus && hasProducts) {
            throw new IllegalArgumentException("Set SkuDetails or ProductDetailsParams, not both.");
        } else if (hasSkus) {
            // Any null SKU entry is rejected.
            if (!((ArrayList) this.queue).contains(null)) {
                if (((ArrayList) this.queue).size() > 1) {
                    RandomUtil.consume(((ArrayList) this.queue).get(0));
                    throw null;
                }
            } else {
                throw new IllegalArgumentException("SKU cannot be null.");
            }
        } else {
            SignalRequest params = (SignalRequest) ((List) this.store).get(0);
            // Every product must be non-null and share the first product's type, except entries
            // typed play_pass_subs. Example: first type subs with a second inapp throws, while a
            // second play_pass_subs passes.
            for (int i = 0; i < ((List) this.store).size(); i++) {
                SignalRequest params2 = (SignalRequest) ((List) this.store).get(i);
                if (params2 == null) {
                    throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                }
                if (i != 0 && !params2.settings.productType.equals(params.settings.productType) && !params2.settings.productType.equals("play_pass_subs")) {
                    throw new IllegalArgumentException("All products should have same ProductType.");
                }
            }
            // Every package name must equal the first product's; the check is skipped whenever the
            // first product or the compared one is typed play_pass_subs.
            String optString = params.settings.json.optString("packageName");
            Iterator it = ((List) this.store).iterator();
            while (it.hasNext()) {
                SignalRequest params3 = (SignalRequest) it.next();
                if (!params.settings.productType.equals("play_pass_subs") && !params3.settings.productType.equals("play_pass_subs") && !optString.equals(params3.settings.json.optString("packageName"))) {
                    throw new IllegalArgumentException("All products must have the same package name.");
                }
            }
        }
        ConsentChecker billingFlowParams = new ConsentChecker(0);
        if (hasSkus) {
            RandomUtil.consume(((ArrayList) this.queue).get(0));
            throw null;
        }
        // hasPackageName ends true only when the first product carries a non-empty packageName.
        if (!hasProducts || ((SignalRequest) ((List) this.store).get(0)).settings.json.optString("packageName").isEmpty()) {
            hasPackageName = false;
        }
        billingFlowParams.hasPackageName = hasPackageName;
        billingFlowParams.accountId = (String) this.key;
        billingFlowParams.profileId = (String) this.separator;
        StateFlag stateFlag = (StateFlag) this.owner;
        // Both checks read null, which TextUtils.isEmpty treats as empty, so both flags are false;
        // the next two checks then pass only when stateFlag.active is true, as the no-argument
        // constructor sets it.
        boolean hasOldPurchase = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null));
        boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
        if (hasOldPurchase && hasExternalTransactionId) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        }
        if (!stateFlag.active && !hasOldPurchase && !hasExternalTransactionId) {
            throw new IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.");
        }
        // The update parameters get a null token and a null transaction id, with both modes set to
        // zero.
        PurchaseParams subsUpdateParams = new PurchaseParams(null);
        subsUpdateParams.originalExternalTransactionId = null;
        subsUpdateParams.subscriptionUpdateMode = 0;
        subsUpdateParams.prorationMode = 0;
        subsUpdateParams.oldSkuPurchaseToken = null;
        billingFlowParams.billingParams = subsUpdateParams;
        ArrayList arrayList2 = (ArrayList) this.queue;
        // skuList gets a new ArrayList copy, or an empty list when queue is null, so it is never
        // null.
        ArrayList arrayList3 = arrayList2 != null ? new ArrayList(arrayList2) : new ArrayList();
        billingFlowParams.skuList = arrayList3;
        billingFlowParams.offerPersonalized = this.busy;
        List productDetailsList = (List) this.store;
        ImmutableList productList;
        // A null product list becomes the shared empty immutable list, not null.
        if (productDetailsList != null) {
            productList = ImmutableList.copyOf(productDetailsList);
        } else {
            productList = RegularImmutableList.EMPTY;
        }
        billingFlowParams.productList = productList;
        return billingFlowParams;
    }
}
