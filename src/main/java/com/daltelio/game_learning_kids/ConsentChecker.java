package com.daltelio.game_learning_kids;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Merged class; the constructor picks the role:
 * <ul>
 * <li>(int): the parameters of a billing flow as the params builder makes them: the old skus
 * (skuList), the product details params (productList), the obfuscated account and profile ids,
 * the subscription update params (billingParams) and the flags;</li>
 * <li>(): the ads SDK's session store, which remembers for which context and ids a session was
 * initialized.</li>
 * </ul>
 */
public final class ConsentChecker {
    public ArrayList skuList;
    public Object productList;
    public String accountId;
    public String profileId;
    public Object billingParams;
    public boolean developerFlag;
    public boolean offerPersonalized;
    public boolean hasPackageName;

    public final Set sessions;

    public ConsentChecker() {
        this.sessions = new HashSet();
    }

    public ConsentChecker(int kind) {
        this.sessions = null;
    }

    public final synchronized boolean isInitialized(Context context, String primaryId, String secondaryId) {
        return sessions.contains(sessionKey(context, primaryId, secondaryId));
    }

    public final synchronized void initialize(Context context, String primaryId, String secondaryId) {
        sessions.add(sessionKey(context, primaryId, secondaryId));
    }

    private static String sessionKey(Context context, String primaryId, String secondaryId) {
        return context.getApplicationContext().getPackageName() + "|" + primaryId + "|" + secondaryId;
    }
}
