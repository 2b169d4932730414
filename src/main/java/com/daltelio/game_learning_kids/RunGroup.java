package com.daltelio.game_learning_kids;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Runs connected through their nodes, solved together; firstRun is the run that started the
 * group.
 */
public final class RunGroup {
    public final WidgetRun firstRun;
    public final ArrayList runs = new ArrayList();

    public RunGroup(WidgetRun firstRun) {
        this.firstRun = firstRun;
    }

    /** The furthest position reached from the node through its dependents, starting at offset. */
    public static long getMaxPosition(DependencyNode node, long offset) {
        return reach(node, offset, 1, new HashSet());
    }

    /** The most negative position reached from the node through its dependents. */
    public static long getMinPosition(DependencyNode node, long offset) {
        return reach(node, offset, -1, new HashSet());
    }

    public static long reach(DependencyNode node, long offset, int direction, HashSet visited) {
        if (!visited.add(node)) {
            return offset;
        }
        long best = offset;
        for (Object item : node.dependents) {
            DependencyNode dependent = (DependencyNode) item;
            long position = reach(dependent, offset + dependent.margin, direction, visited);
            best = direction > 0 ? Math.max(best, position) : Math.min(best, position);
        }
        return best;
    }
}
