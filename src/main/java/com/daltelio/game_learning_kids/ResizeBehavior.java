/*
 * A layout run for a component placed along one axis. orientation 1 selects the parent's
 * horizontal run and any other value the vertical. connectDependencies ties the start node to a
 * parent node, updateSize computes a proportional position, and apply copies the resolved value
 * into width or height. The constructor resolves both of the component's own runs before reading
 * the orientation.
 */
package com.daltelio.game_learning_kids;

public final class ResizeBehavior extends WidgetRun {
    public ResizeBehavior(BaseComponent baseComponent) {
        super(baseComponent);
        baseComponent.horizontal.resolve();
        baseComponent.vertical.resolve();
        this.orientation = ((ResizeComponent) baseComponent).orientation;
    }

    @Override
    public void resolve() {
        startNode.resolve();
    }

    // Links the start node to the parent's start, its end, or a proportional position
    @Override
    public void connectDependencies() {
        BaseComponent baseComponent = component;
        ResizeComponent resizeComponent = (ResizeComponent) baseComponent;
        int relativeBegin = resizeComponent.relativeBegin;
        int relativeEnd = resizeComponent.relativeEnd;
        int orientation = resizeComponent.orientation;
        DependencyNode dependencyNode = startNode;
        ViewHolderSource run;
        // relativeBegin wins over relativeEnd, and -1 marks either one as unset. If both are -1
        // the node is delegated and later sized from the parent end by the multiplier.
        if (orientation == 1) {
            if (relativeBegin != -1) {
                dependencyNode.dependencies.add(baseComponent.parent.horizontal.startNode);
                component.parent.horizontal.startNode.dependents.add(dependencyNode);
                dependencyNode.margin = relativeBegin;
            } else if (relativeEnd != -1) {
                dependencyNode.dependencies.add(baseComponent.parent.horizontal.endNode);
                component.parent.horizontal.endNode.dependents.add(dependencyNode);
                // The margin is negated, so a relativeEnd of 40 places the node 40 before the
                // parent's end.
                dependencyNode.margin = -relativeEnd;
            } else {
                dependencyNode.delegated = true;
                dependencyNode.dependencies.add(baseComponent.parent.horizontal.endNode);
                component.parent.horizontal.endNode.dependents.add(dependencyNode);
            }
            // The start node then feeds both the component's own start and end nodes on the chosen
            // axis.
            addDependency(component.horizontal.startNode);
            run = component.horizontal;
        } else {
            if (relativeBegin != -1) {
                dependencyNode.dependencies.add(baseComponent.parent.vertical.startNode);
                component.parent.vertical.startNode.dependents.add(dependencyNode);
                dependencyNode.margin = relativeBegin;
            } else if (relativeEnd != -1) {
                dependencyNode.dependencies.add(baseComponent.parent.vertical.endNode);
                component.parent.vertical.endNode.dependents.add(dependencyNode);
                dependencyNode.margin = -relativeEnd;
            } else {
                dependencyNode.delegated = true;
                dependencyNode.dependencies.add(baseComponent.parent.vertical.endNode);
                component.parent.vertical.endNode.dependents.add(dependencyNode);
            }
            addDependency(component.vertical.startNode);
            run = component.vertical;
        }
        addDependency(run.endNode);
    }

    @Override
    public void apply() {
        int orientation = ((ResizeComponent) component).orientation;
        DependencyNode dependencyNode = startNode;
        if (orientation == 1) {
            component.width = dependencyNode.resolvedValue;
        } else {
            component.height = dependencyNode.resolvedValue;
        }
    }

    @Override
    public void updateSize(EventCallback2 eventCallback2) {
        DependencyNode dependencyNode = startNode;
        // Recomputes only when the node is resolved and not fixed.
        if (!dependencyNode.resolved) {
            return;
        }
        if (dependencyNode.fixed) {
            return;
        }
        // Index 0 is the parent node added in connectDependencies, the only entry this class puts
        // in startNode's dependencies.
        DependencyNode dependencyNode2 = (DependencyNode) dependencyNode.dependencies.get(0);
        ResizeComponent resizeComponent = (ResizeComponent) component;
        // Adding 0.5 before truncating rounds to nearest for positive values. For example, a
        // parent value of 1000 with multiplier 0.3 gives (int) 300.5, which is 300.
        startNode.setValue((int) (dependencyNode2.resolvedValue * resizeComponent.multiplier + 0.5f));
    }

    /**
     * Creates a two-way link: the given node depends on startNode, and startNode lists it as a
     * dependent.
     */
    public final void addDependency(DependencyNode dependencyNode) {
        DependencyNode dependencyNode2 = startNode;
        dependencyNode2.dependents.add(dependencyNode);
        dependencyNode.dependencies.add(dependencyNode2);
    }

    @Override
    public boolean blocks() {
        return false;
    }
}
