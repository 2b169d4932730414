package com.daltelio.game_learning_kids;

/**
 * A dependency node that is resolved to a value once; its dependents are then told.
 */
public class ResolvableNode extends DependencyNode {
    public int type;

    public ResolvableNode(ViewHolderSource run) {
        super(run);
    }

    public void resolve(int value) {
        if (this.resolved) {
            return;
        }
        this.resolved = true;
        this.value = value;
        for (Object dependent : this.dependents) {
            ((EventCallback2) dependent).onEvent((EventCallback2) dependent);
        }
    }

    public final void resolveTo(int value) {
        resolve(value);
    }
}
