package com.daltelio.game_learning_kids;

import java.util.ArrayList;

/**
 * One position in the layout graph (the start or end of a run). It resolves to a value; nodes that
 * depend on it (dependents) are then told. A delegated node takes its value from its first
 * dependency; otherwise the value is that dependency's plus margin.
 */
public class DependencyNode implements Dependency {
    public final ViewHolderSource run;
    public final WidgetRun owner;
    public final ArrayList targets = new ArrayList();
    public final ArrayList dependents = new ArrayList();
    public final ArrayList dependencies = new ArrayList();
    public int margin;
    public int value;
    public int resolvedValue;
    public boolean resolved;
    public boolean delegated;
    public boolean fixed;

    public DependencyNode(ViewHolderSource run) {
        this.run = run;
        this.owner = run instanceof WidgetRun ? (WidgetRun) run : null;
    }

    /** Resolves to the value once and tells the dependents. */
    public void resolve(int value) {
        if (resolved) {
            return;
        }
        setValue(value);
    }

    public void resolveTo(int value) {
        resolve(value);
    }

    /** Sets the value (also again) and tells the dependents. */
    public void setValue(int value) {
        this.resolved = true;
        this.value = value;
        this.resolvedValue = value;
        for (Object dependent : new ArrayList(dependents)) {
            ((EventCallback2) dependent).onEvent(this);
        }
    }

    /** Forgets the value and every link. */
    public void resolve() {
        resolved = false;
        fixed = false;
        delegated = false;
        targets.clear();
        dependents.clear();
        dependencies.clear();
    }

    /** A dependency resolved: once all have, this node follows the first. */
    @Override
    public void onEvent(EventCallback2 event) {
        for (Object dependency : dependencies) {
            if (!((DependencyNode) dependency).resolved) {
                return;
            }
        }
        if (!dependencies.isEmpty() && !fixed) {
            DependencyNode first = (DependencyNode) dependencies.get(0);
            resolve(delegated ? first.value : first.value + margin);
        }
        if (run != null) {
            run.updateSize(this);
        }
    }
}
