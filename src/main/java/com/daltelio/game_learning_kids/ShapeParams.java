package com.daltelio.game_learning_kids;

import java.util.LinkedHashSet;
import java.util.UUID;

/**
 * Builder of a one-time work request for a worker class: a new id (first), the work spec naming
 * the worker (second), and the tags, which start with the worker's class name (third).
 */
public final class ShapeParams {
    public final UUID first;
    public final WorkSpec second;
    public final LinkedHashSet<String> third;

    public ShapeParams(Class workerClass) {
        this.first = UUID.randomUUID();
        this.second = new WorkSpec(first.toString(), workerClass.getName());
        this.third = new LinkedHashSet<>();
        this.third.add(workerClass.getName());
    }

    public final ShapeLayer build() {
        return new ShapeLayer(this);
    }
}
