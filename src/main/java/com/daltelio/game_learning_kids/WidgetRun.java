package com.daltelio.game_learning_kids;

/**
 * The run of one widget along one axis, as the constraint solver groups them. widget and start/end
 * are the component and nodes of the run; notifier resolves to the run's size, barrierNotifier
 * (vertical runs) to the widget's baseline. sizeType and sizeMode record the dimension type and
 * match-constraint behaviour of the axis.
 */
public abstract class WidgetRun extends ViewHolderSource implements Dependency {
    public final BaseComponent widget;
    public final DependencyNode start;
    public final DependencyNode end;
    public final CompletionNotifier notifier;
    public CompletionNotifier barrierNotifier;
    public RunGroup group;
    public int sizeType;
    public int sizeMode;

    public WidgetRun(BaseComponent widget) {
        super(widget);
        this.widget = widget;
        this.start = startNode;
        this.end = endNode;
        this.notifier = new CompletionNotifier(this);
    }

    /** Drops the run's links and values before a new solve. */
    public void clear() {
        group = null;
        resolve();
    }

    /** The run's length: its resolved size, or the distance between its resolved ends. */
    public long getOffset() {
        if (notifier.resolved) {
            return notifier.value;
        }
        if (start.resolved && end.resolved) {
            return end.value - start.value;
        }
        return 0;
    }

    @Override
    public void resolve() {
        start.resolve();
        end.resolve();
        notifier.resolve();
    }

    /** Links start and end to the parent's matching nodes, offset by the anchors' margins. */
    @Override
    public void connectDependencies() {
        BaseComponent parent = widget.parent;
        if (parent == null) {
            return;
        }
        WidgetRun parentRun = orientation == 0 ? parent.horizontalRun : parent.verticalRun;
        link(start, parentRun.start, orientation == 0 ? widget.leftAnchor.margin : widget.topAnchor.margin);
        link(end, parentRun.end, -(orientation == 0 ? widget.rightAnchor.margin : widget.bottomAnchor.margin));
    }

    public static void link(DependencyNode node, DependencyNode target, int margin) {
        node.targets.add(target);
        node.dependencies.add(target);
        node.margin = margin;
        target.dependents.add(node);
    }

    /** Writes the resolved position and size back to the widget. */
    @Override
    public void apply() {
        if (start.resolved && end.resolved) {
            if (orientation == 0) {
                widget.x = start.value;
                widget.setWidth(end.value - start.value);
            } else {
                widget.y = start.value;
                widget.setHeight(end.value - start.value);
            }
        }
    }

    @Override
    public void updateSize(EventCallback2 dependency) {
        if (start.resolved && notifier.resolved && !end.resolved) {
            end.resolve(start.value + notifier.value);
        }
    }

    /** Whether the run can size a wrapping parent. */
    @Override
    public boolean blocks() {
        return true;
    }
}
