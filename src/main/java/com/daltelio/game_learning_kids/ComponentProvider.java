package com.daltelio.game_learning_kids;

import java.util.Set;

/**
 * Looks up components by class: singly, as a set, or deferred.
 */
public interface ComponentProvider {
    Object getComponent(Class cls);

    Set getComponentSet(Class cls);

    ParseResult getDeferred(Class cls);

    Tagged3 getProvider(Class cls);

    ParseResult getSet(Class cls);
}
