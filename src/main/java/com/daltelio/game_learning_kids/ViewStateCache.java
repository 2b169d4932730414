package com.daltelio.game_learning_kids;

import java.util.WeakHashMap;

/** Per-view state kept while transitions run (ViewCompat's per-view map). */
public final class ViewStateCache {
    public static final WeakHashMap viewMap = ViewCompat.viewPropertyAnimatorMap;

    private ViewStateCache() {
    }
}
