package com.daltelio.game_learning_kids;

import android.content.Intent;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The results of screens started for a result, by key: the request code of each key, the keys still
 * waiting, the callbacks, and the results that arrived while no callback was set.
 */
public final class ResultRegistry {
    public final HashMap requestCodeToKey = new HashMap();
    public final HashMap keyToCallback = new HashMap();
    public final ArrayList launchedKeys = new ArrayList();
    public final HashMap pendingResults = new HashMap();
    public final HashMap parsedPendingResults = new HashMap();

    /**
     * Hands the result (result code and data) of requestCode to its key's callback, or keeps it
     * for the key. False when the request code belongs to no key.
     */
    public final boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = (String) requestCodeToKey.get(requestCode);
        if (key == null) {
            return false;
        }
        launchedKeys.remove(key);
        Pair result = Pair.create(resultCode, data);
        LauncherEntry entry = (LauncherEntry) keyToCallback.get(key);
        if (entry == null || entry.callback == null) {
            parsedPendingResults.remove(key);
            pendingResults.put(key, result);
            return true;
        }
        ((CallbackDispatcher) entry.callback).onResult(result);
        return true;
    }
}
