package com.daltelio.game_learning_kids;

import java.util.HashMap;
import java.util.Map;

/**
 * The token requests in flight by key (cache), so a second request for a key joins the first; a
 * finished request removes its key under this object's lock (TaskDispatcher2 kind 5).
 */
public final class SyncCache {
    public final Map cache = new HashMap();
}
