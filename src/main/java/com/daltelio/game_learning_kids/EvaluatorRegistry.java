package com.daltelio.game_learning_kids;

import java.util.HashMap;
import java.util.Map;

/**
 * The event editing rules loaded per app id.
 */
public final class EvaluatorRegistry {
    public final Map<String, ServiceDelegateHolder> rules = new HashMap<>();

    public final boolean contains(String appId) {
        return appId != null && this.rules.containsKey(appId);
    }
}
