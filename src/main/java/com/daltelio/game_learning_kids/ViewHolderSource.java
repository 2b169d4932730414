package com.daltelio.game_learning_kids;

/**
 * The layout run of one widget along one axis: its start and end nodes. Subclasses link the
 * nodes to others (connectDependencies), resolve them, and write the result back (apply).
 */
public abstract class ViewHolderSource implements EventCallback2 {
    public final BaseComponent component;
    public int orientation;
    public final DependencyNode startNode;
    public final DependencyNode endNode;

    public ViewHolderSource(BaseComponent component) {
        this.component = component;
        this.startNode = new DependencyNode(this);
        this.endNode = new DependencyNode(this);
    }

    public abstract void resolve();

    public abstract void connectDependencies();

    public abstract void apply();

    public abstract void updateSize(EventCallback2 dependency);

    public abstract boolean blocks();

    @Override
    public void onEvent(EventCallback2 event) {
        updateSize(event);
    }
}
