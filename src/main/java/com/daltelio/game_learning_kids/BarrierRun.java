package com.daltelio.game_learning_kids;

/**
 * Vertical run of a component; barrierNode is its baseline, which barrierNotifier resolves from
 * the measured baseline.
 */
public class BarrierRun extends WidgetRun {
    public final DependencyNode barrierNode;

    public BarrierRun(BaseComponent widget) {
        super(widget);
        this.orientation = 1;
        this.barrierNode = new DependencyNode(this);
        this.barrierNotifier = new CompletionNotifier(this);
    }

    @Override
    public void resolve() {
        super.resolve();
        barrierNode.resolve();
        barrierNotifier.resolve();
    }
}
