package com.daltelio.game_learning_kids;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The registrations of a session's callbacks (tasks), plus the process-wide token requests still
 * running, by the key they were started under (pendingTasks).
 */
public final class TaskRegistry {
    public static final Map pendingTasks = Collections.synchronizedMap(new ArrayMap());

    public final List tasks;

    public TaskRegistry(List tasks) {
        this.tasks = tasks;
    }

    public final void add(Object registration) {
        tasks.add(registration);
    }

    public final boolean remove(Object registration) {
        return tasks.remove(registration);
    }

    public final boolean isEmpty() {
        return tasks.isEmpty();
    }

    public final int size() {
        return tasks.size();
    }

    public final void clear() {
        tasks.clear();
    }

    public final TaskRegistry copy() {
        return new TaskRegistry(new ArrayList(tasks));
    }
}
