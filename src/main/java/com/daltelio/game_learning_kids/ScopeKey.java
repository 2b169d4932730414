package com.daltelio.game_learning_kids;

/**
 * A scope of a dependency graph: its parent scope (null for a root) and whether it is the
 * alternate form of that scope.
 */
public final class ScopeKey {
    public final Object parent;
    public final boolean alternate;

    public ScopeKey(Object parent, boolean alternate) {
        this.parent = parent;
        this.alternate = alternate;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ScopeKey)) {
            return false;
        }
        ScopeKey key = (ScopeKey) other;
        return this.alternate == key.alternate && (this.parent == null ? key.parent == null : this.parent.equals(key.parent));
    }

    @Override
    public final int hashCode() {
        return (this.parent == null ? 0 : this.parent.hashCode()) * 31 + (this.alternate ? 1 : 0);
    }
}
