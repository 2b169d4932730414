package com.daltelio.game_learning_kids;

import java.util.LinkedHashSet;

/** The routes that failed lately, tried last. */
public final class RouteDatabase {
    public final LinkedHashSet failedRoutes = new LinkedHashSet();
}
