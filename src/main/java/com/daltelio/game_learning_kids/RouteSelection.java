package com.daltelio.game_learning_kids;

import java.util.List;

/** The routes of one proxy that the route selector offers next, tried in order. */
public final class RouteSelection {
    public final List routes;
    public int nextRouteIndex;

    public RouteSelection(List routes) {
        this.routes = routes;
    }
}
