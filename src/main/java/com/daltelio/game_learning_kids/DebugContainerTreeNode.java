package com.daltelio.game_learning_kids;

/**
 * The view of the component container a component's factory gets: the component it builds and the
 * container that resolves its dependencies.
 */
public final class DebugContainerTreeNode {
    public final ComponentHolder component;
    public final DialogClickHandler delegate;

    public DebugContainerTreeNode(ComponentHolder component, DialogClickHandler delegate) {
        this.component = component;
        this.delegate = delegate;
    }
}
