/*
 * Resolves widget sizes inside a container by grouping its layout runs and measuring its children.
 * prepareSolve rebuilds the run list from the children, clears and applies every run, then floods
 * the dependency graph outward from the root's horizontal and vertical runs into RunGroups, which
 * computeWrapSize reads to find the size a wrapping container needs. measureWidgets and
 * resolveMatchParent both size children through setWidgetDimensions, which sends every measurement
 * through the one shared measureSpec bundle and the widgetMeasurer callback. A widget's resolved
 * flag lets resolveMatchParent skip what measureWidgets already settled.
 */
package com.daltelio.game_learning_kids;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class ConstraintSolver
{
    /**
     * Starts true and is cleared at the end of prepareSolve, once the run list and groups match
     * the current children.
     */
    public boolean needsRecalc;
    public boolean needsMeasure;
    /**
     * Runs that prepareSolve clears and applies: the container's two runs first, then each child's
     * runs or helper runs, with dependency runs appended last.
     */
    public final ArrayList anchorList;
    /**
     * Null after construction; setWidgetDimensions calls it without a check, so it must be
     * assigned before any measuring.
     */
    public ChildMeasurer widgetMeasurer;
    public final ValueBundle measureSpec;
    /**
     * RunGroups refilled on each prepareSolve and read by computeWrapSize.
     */
    public final ArrayList groupList;
    public final WidgetGroup rootContainer;
    public final WidgetGroup container;

    public ConstraintSolver(WidgetGroup group)
    {
        needsRecalc = true;
        needsMeasure = true;
        anchorList = new ArrayList();
        new ArrayList<>();
        widgetMeasurer = null;
        measureSpec = new ValueBundle();
        groupList = new ArrayList();
        rootContainer = group;
        container = group;
    }

    /**
     * Flood fill that puts every run reachable from node into one RunGroup. A run that already has
     * a group stops the walk, which keeps cycles from recursing forever and leaves each run in the
     * first group that reached it; the root container's own runs are never grouped. When group is
     * null a new one starts from this run and is added to groups, and that group is passed down
     * every recursive call. It follows targets and dependents of the start and end nodes, plus a
     * BarrierRun's barrier node when orientation is 1.
     */
    public final void buildDependencyGroup(DependencyNode node, int orientation, int direction, ArrayList groups, RunGroup group)
    {
        WidgetRun run = node.owner;
        if (run.group == null)
        {
            BaseComponent root = rootContainer;
            if (run != root.horizontalRun && run != root.verticalRun)
            {
                if (group == null)
                {
                    group = new RunGroup(run);
                    groups.add(group);
                }
                run.group = group;
                group.runs.add(run);
                DependencyNode start = run.start;
                for (Dependency dependency : (ArrayList<Dependency>) start.targets)
                {
                    if (dependency instanceof DependencyNode)
                        buildDependencyGroup((DependencyNode) dependency, orientation, 0, groups, group);
                }
                DependencyNode end = run.end;
                for (Dependency dependency : (ArrayList<Dependency>) end.targets)
                {
                    if (dependency instanceof DependencyNode)
                        buildDependencyGroup((DependencyNode) dependency, orientation, 1, groups, group);
                }
                if (orientation == 1 && run instanceof BarrierRun)
                {
                    for (Dependency dependency : (ArrayList<Dependency>) ((BarrierRun) run).barrierNode.targets)
                    {
                        if (dependency instanceof DependencyNode)
                            buildDependencyGroup((DependencyNode) dependency, orientation, 2, groups, group);
                    }
                }
                for (DependencyNode dependent : (ArrayList<DependencyNode>) start.dependents)
                {
                    buildDependencyGroup(dependent, orientation, 0, groups, group);
                }
                for (DependencyNode dependent : (ArrayList<DependencyNode>) end.dependents)
                {
                    buildDependencyGroup(dependent, orientation, 1, groups, group);
                }
                if (orientation == 1 && run instanceof BarrierRun)
                {
                    for (DependencyNode dependent : (ArrayList<DependencyNode>) ((BarrierRun) run).barrierNode.dependents)
                    {
                        buildDependencyGroup(dependent, orientation, 2, groups, group);
                    }
                }
            }
        }
    }

    /**
     * Sizes each child of group ahead of the dependency pass: bias and ratio settings become a
     * per-axis behavior, type and behavior are copied into the runs, then one measurement is
     * chosen. Paths that only store a size in listenerCount, or that settle nothing, continue to
     * the next child without setting resolved, leaving that widget for resolveMatchParent; the
     * others measure once and resolve both notifiers.
     */
    public final void measureWidgets(WidgetGroup group)
    {
        for (BaseComponent widget : ((BaseSetupComponent) group).children)
        {
            int[] dimensionTypes = widget.dimensionTypes;
            int horizontal = dimensionTypes[0];
            int vertical = dimensionTypes[1];
            // A widget with visibility 8 is not measured but still reaches resolved = true below,
            // so later passes skip it.
            if (widget.visibility != 8)
            {
                float horizontalBias = widget.horizontalBias;
                // On a type 3 axis, a bias below 1 selects behavior 2, which later sizes that axis
                // as that fraction of the parent.
                if (horizontalBias < 1.0F && horizontal == 3)
                    widget.horizontalBehavior = 2;
                float verticalBias = widget.verticalBias;
                if (verticalBias < 1.0F && vertical == 3)
                    widget.verticalBehavior = 2;
                // A positive ratio selects behavior 3 on the type 3 axis when the other axis is
                // type 1 or 2; with both axes type 3 it only fills an axis whose behavior is still
                // 0.
                if (widget.dimensionRatio > 0.0F)
                    if (horizontal == 3 && (vertical == 2 || vertical == 1))
                        widget.horizontalBehavior = 3;
                    else
                    if (vertical == 3 && (horizontal == 2 || horizontal == 1))
                        widget.verticalBehavior = 3;
                    else
                    if (horizontal == 3 && vertical == 3)
                    {
                        if (widget.horizontalBehavior == 0)
                            widget.horizontalBehavior = 3;
                        if (widget.verticalBehavior == 0)
                            widget.verticalBehavior = 3;
                    }
                ConstraintAnchor right = widget.horizontalRight;
                ConstraintAnchor left = widget.horizontalLeft;
                // Behavior 1 needs both opposite anchors connected; if either target is missing,
                // the axis falls back to type 2.
                if (horizontal == 3 && widget.horizontalBehavior == 1 && (left.target == null || right.target == null))
                    horizontal = 2;
                ConstraintAnchor top = widget.verticalTop;
                ConstraintAnchor bottom = widget.verticalBottom;
                if (vertical == 3 && widget.verticalBehavior == 1 && (bottom.target == null || top.target == null))
                    vertical = 2;
                WidgetRun horizontalRun = widget.horizontalRun;
                horizontalRun.sizeType = horizontal;
                int horizontalBehavior = widget.horizontalBehavior;
                horizontalRun.sizeMode = horizontalBehavior;
                WidgetRun verticalRun = widget.verticalRun;
                verticalRun.sizeType = vertical;
                int verticalBehavior = widget.verticalBehavior;
                verticalRun.sizeMode = verticalBehavior;
                int height;
                int width;
                sized:
                {
                    measured:
                    {
                        // The direct path needs both axes to be type 1, 2 or 4; if either is
                        // anything else, the dependent-size cases below run.
                        if (horizontal != 4 && horizontal != 1 && horizontal != 2 || vertical != 4 && vertical != 1 && vertical != 2)
                        {
                            int[] parentTypes = group.dimensionTypes;
                            ConstraintAnchor[] anchors = widget.anchors;
                            if (horizontal == 3 && (vertical == 2 || vertical == 1))
                            {
                                if (horizontalBehavior == 3)
                                {
                                    // If the vertical axis is type 2 the widget is measured first
                                    // so its height can be read; then width is height times ratio
                                    // rounded, e.g. height 100 and ratio 1.5 give 150, and both
                                    // axes become type 1.
                                    if (vertical == 2)
                                        setWidgetDimensions(widget, 2, 0, 2, 0);
                                    height = widget.getHeight();
                                    width = (int) (height * widget.dimensionRatio + 0.5F);
                                    vertical = 1;
                                    horizontal = 1;
                                    break sized;
                                }
                                if (horizontalBehavior == 1)
                                {
                                    // Measures with the horizontal axis as type 2 and keeps the
                                    // width in listenerCount without resolving; continue skips the
                                    // final measure and the resolved flag.
                                    setWidgetDimensions(widget, 2, 0, vertical, 0);
                                    widget.horizontalRun.notifier.listenerCount = widget.getWidth();
                                    continue;
                                }
                                if (horizontalBehavior == 2)
                                {
                                    int parentHorizontal = parentTypes[0];
                                    if (parentHorizontal == 1 || parentHorizontal == 4)
                                    {
                                        // Only when the parent's horizontal type is 1 or 4: width
                                        // is the bias fraction of the parent, e.g. 0.25 of 400
                                        // rounds to 100.
                                        width = (int) (horizontalBias * group.getWidth() + 0.5F);
                                        height = widget.getHeight();
                                        horizontal = 1;
                                        break measured;
                                    }
                                } else
                                if (anchors[0].target == null || anchors[1].target == null)
                                {
                                    horizontal = 2;
                                    width = 0;
                                    height = 0;
                                    break measured;
                                }
                            }
                            if (vertical == 3 && (horizontal == 2 || horizontal == 1))
                            {
                                if (verticalBehavior == 3)
                                {
                                    if (horizontal == 2)
                                        setWidgetDimensions(widget, 2, 0, 2, 0);
                                    width = widget.getWidth();
                                    float ratio = widget.dimensionRatio;
                                    // dimensionRatioSide -1 inverts the ratio: width 200 with
                                    // ratio 2 gives height 400 normally, 100 when inverted.
                                    if (widget.dimensionRatioSide == -1)
                                        ratio = 1.0F / ratio;
                                    height = (int) (width * ratio + 0.5F);
                                    vertical = 1;
                                    horizontal = 1;
                                    break measured;
                                }
                                if (verticalBehavior == 1)
                                {
                                    setWidgetDimensions(widget, horizontal, 0, 2, 0);
                                    widget.verticalRun.notifier.listenerCount = widget.getHeight();
                                    continue;
                                }
                                if (verticalBehavior == 2)
                                {
                                    int parentVertical = parentTypes[1];
                                    if (parentVertical == 1 || parentVertical == 4)
                                    {
                                        width = widget.getWidth();
                                        height = (int) (verticalBias * group.getHeight() + 0.5F);
                                        vertical = 1;
                                        break measured;
                                    }
                                } else
                                if (anchors[2].target == null || anchors[3].target == null)
                                {
                                    width = 0;
                                    height = 0;
                                    horizontal = 2;
                                    break sized;
                                }
                            }
                            if (horizontal != 3 || vertical != 3)
                                continue;
                            // If either axis uses behavior 1, both are measured as type 2 and
                            // their sizes kept in listenerCount, leaving the widget unresolved.
                            if (horizontalBehavior == 1 || verticalBehavior == 1)
                            {
                                setWidgetDimensions(widget, 2, 0, 2, 0);
                                widget.horizontalRun.notifier.listenerCount = widget.getWidth();
                                widget.verticalRun.notifier.listenerCount = widget.getHeight();
                                continue;
                            }
                            if (verticalBehavior != 2 || horizontalBehavior != 2)
                                continue;
                            int parentHorizontal = parentTypes[0];
                            if (parentHorizontal != 1 && parentHorizontal != 1)
                                continue;
                            int parentVertical = parentTypes[1];
                            if (parentVertical != 1 && parentVertical != 1)
                                continue;
                            // Both axes take their bias fraction of the parent, e.g. biases 0.5
                            // and 0.25 in a 300 by 400 parent give 150 by 100.
                            width = (int) (horizontalBias * group.getWidth() + 0.5F);
                            height = (int) (verticalBias * group.getHeight() + 0.5F);
                            horizontal = 1;
                            vertical = 1;
                        } else
                        {
                            width = widget.getWidth();
                            if (horizontal == 4)
                            {
                                // Type 4 fills the parent less both margins on that axis, e.g. 400
                                // − 16 − 16 = 368, and is then measured as type 1.
                                width = group.getWidth() - left.margin - right.margin;
                                horizontal = 1;
                            }
                            height = widget.getHeight();
                            if (vertical == 4)
                            {
                                height = group.getHeight() - bottom.margin - top.margin;
                                vertical = 1;
                            }
                        }
                    }
                }
                // Both labeled exits land here: the chosen types and sizes are measured once and
                // the resulting width and height resolve the two notifiers.
                setWidgetDimensions(widget, horizontal, width, vertical, height);
                widget.horizontalRun.notifier.resolveTo(widget.getWidth());
                widget.verticalRun.notifier.resolveTo(widget.getHeight());
            }
            widget.resolved = true;
        }
    }

    /**
     * Must run before computeWrapSize, which reads the groupList built here.
     */
    public final void prepareSolve()
    {
        ArrayList arraylist = anchorList;
        arraylist.clear();
        WidgetGroup group = container;
        group.horizontalRun.clear();
        group.verticalRun.clear();
        arraylist.add(group.horizontalRun);
        arraylist.add(group.verticalRun);
        HashSet hashset = null;
        for (BaseComponent component : ((BaseSetupComponent) group).children)
        {
            WidgetRun widgetrun;
            // A guideline contributes only its ResizeBehavior run; other children add each axis's
            // own run, or on a dependent axis the WidgetDependency created once and cached on the
            // widget.
            if (component instanceof GuidelineWidget)
            {
                widgetrun = new ResizeBehavior(component);
            } else
            {
                if (component.isHorizontalDependent())
                {
                    if (component.horizontalDependency == null)
                        component.horizontalDependency = new WidgetDependency(component, 0);
                    // The set is allocated only when a dependent axis appears and keeps the same
                    // dependency object from being listed twice.
                    if (hashset == null)
                        hashset = new HashSet<>();
                    hashset.add(component.horizontalDependency);
                } else
                {
                    arraylist.add(component.horizontalRun);
                }
                if (component.isVerticalDependent())
                {
                    if (component.verticalDependency == null)
                        component.verticalDependency = new WidgetDependency(component, 1);
                    if (hashset == null)
                        hashset = new HashSet<>();
                    hashset.add(component.verticalDependency);
                } else
                {
                    arraylist.add(component.verticalRun);
                }
                // A HelperWidget also gets a HelperRun appended after its axis runs.
                if (!(component instanceof HelperWidget))
                    continue;
                widgetrun = new HelperRun(component);
            }
            arraylist.add(widgetrun);
        }
        if (hashset != null)
            arraylist.addAll(hashset);
        // Every run is cleared before any is applied, so each apply works against freshly cleared
        // runs rather than the previous solve's.
        for (WidgetRun widgetrun : (ArrayList<WidgetRun>) arraylist)
        {
            widgetrun.clear();
        }
        for (WidgetRun widgetrun : (ArrayList<WidgetRun>) arraylist)
        {
            if (widgetrun.widget == group)
                continue;
            widgetrun.apply();
        }
        ArrayList groups = groupList;
        groups.clear();
        BaseComponent root = rootContainer;
        // Groups are seeded from the root's horizontal run as orientation 0 and its vertical run
        // as orientation 1.
        collectDependencies(root.horizontalRun, 0, groups);
        collectDependencies(root.verticalRun, 1, groups);
        needsRecalc = false;
    }

    // Largest size that the run groups of the given orientation need
    public final int computeWrapSize(WidgetGroup group, int orientation)
    {
        ArrayList groups = groupList;
        int size = groups.size();
        long wrapSize = 0L;
        for (int index = 0; index < size; index++)
        {
            WidgetRun run = ((RunGroup) groups.get(index)).firstRun;
            long runSize;
            // A group counts only if its first run matches the orientation: a WidgetDependency by
            // its orientation field, otherwise a HorizontalRun for 0 or a BarrierRun for any other
            // value; other groups contribute 0.
            if (run instanceof WidgetDependency ? ((WidgetDependency) run).orientation != orientation : orientation == 0 ? !(run instanceof HorizontalRun) : !(run instanceof BarrierRun))
            {
                runSize = 0L;
            } else
            {
                DependencyNode containerStart = (orientation == 0 ? group.horizontalRun : group.verticalRun).start;
                DependencyNode containerEnd = (orientation == 0 ? group.horizontalRun : group.verticalRun).end;
                // Whether the run is tied to the container's start, end or both decides which
                // formula below sizes it.
                boolean startLinked = run.start.dependents.contains(containerStart);
                DependencyNode runEnd = run.end;
                boolean endLinked = runEnd.dependents.contains(containerEnd);
                long dimension = run.getOffset();
                DependencyNode runStart = run.start;
                if (startLinked && endLinked)
                {
                    long maxPosition = RunGroup.getMaxPosition(runStart, 0L);
                    long minPosition = RunGroup.getMinPosition(runEnd, 0L);
                    long endGap = maxPosition - dimension;
                    int endMargin = runEnd.margin;
                    if (endGap >= -endMargin)
                        endGap += (long) endMargin;
                    long startGap = -minPosition - dimension;
                    long startMargin = runStart.margin;
                    long adjustedStartGap = startGap - startMargin;
                    if (adjustedStartGap >= startMargin)
                        adjustedStartGap -= startMargin;
                    BaseComponent widget = run.widget;
                    float bias;
                    if (orientation == 0)
                        bias = widget.horizontalBiasPercent;
                    else
                    if (orientation == 1)
                        bias = widget.verticalBiasPercent;
                    else
                        bias = -1.0F;
                    // With bias above 0 each gap is scaled by its share, e.g. bias 0.5, endGap 40
                    // and adjusted start gap 60 give 80 + 120 = 200, then offset 200 × 0.5 rounded
                    // = 100; a bias of 0 or less makes total 0.
                    float total = bias > 0.0F ? (long) (endGap / (1.0F - bias) + adjustedStartGap / bias) : 0L;
                    long offset = (long) (total * bias + 0.5F);
                    long end = offset + dimension + (long) FloatUtil.scaleOffset(1.0F, bias, total, 0.5F);
                    runSize = runStart.margin + end - runEnd.margin;
                } else
                {
                    long maxPosition;
                    long minimum;
                    if (startLinked)
                    {
                        // Tied at the start only: the larger of the farthest reachable position
                        // and margin plus offset, e.g. margin 8 and offset 100 against position 90
                        // give 108.
                        maxPosition = RunGroup.getMaxPosition(runStart, runStart.margin);
                        minimum = runStart.margin + dimension;
                        runSize = Math.max(maxPosition, minimum);
                    } else
                    if (!endLinked)
                    {
                        long startMargin = runStart.margin;
                        // Tied to neither side: offset plus start margin less end margin, e.g. 100
                        // + 8 − 8 = 100.
                        runSize = run.getOffset() + startMargin - runEnd.margin;
                    } else
                    {
                        // Tied at the end only: mirrors the start case with the negated minimum
                        // position and the offset less the end margin.
                        long minPosition = RunGroup.getMinPosition(runEnd, runEnd.margin);
                        minimum = -runEnd.margin + dimension;
                        maxPosition = -minPosition;
                        runSize = Math.max(maxPosition, minimum);
                    }
                }
            }
            wrapSize = Math.max(wrapSize, runSize);
        }
        // The maximum starts at 0, so no groups or no matching groups give 0; the long is narrowed
        // to int here.
        return (int) wrapSize;
    }

    /**
     * i and k are the horizontal and vertical types, j and l the width and height hints; the
     * measurer's results overwrite the widget's width and height, so callers read getWidth or
     * getHeight only after this call.
     */
    public final void setWidgetDimensions(BaseComponent widgetbase, int i, int j, int k, int l)
    {
        ValueBundle e = measureSpec;
        e.score = i;
        e.level = k;
        e.lives = j;
        e.timer = l;
        widgetMeasurer.measure(widgetbase, e);
        widgetbase.setWidth(e.hits);
        widgetbase.setHeight(e.speed);
        widgetbase.measuredHeight = e.soundOn;
        widgetbase.measuredHeight = (widgetbase.measuredWidth = e.misses) > 0;
    }

    /**
     * Settles children that measureWidgets left unresolved once one or both of their notifiers are
     * resolved. An axis is measurable by content when its type is 2, or 3 with behavior 1. Both
     * notifiers resolved fixes both sizes at their values; one resolved plus a measurable other
     * axis fixes the known side and measures the other as type 2, resolving it unless that axis is
     * type 3, where the size only goes into listenerCount and the widget stays unresolved.
     */
    public final void resolveMatchParent()
    {
        for (BaseComponent widgetbase : ((BaseSetupComponent) rootContainer).children)
        {
            if (widgetbase.resolved)
                continue;
            int ai[] = widgetbase.dimensionTypes;
            int i = ai[0];
            int j = ai[1];
            int k = widgetbase.horizontalBehavior;
            int l = widgetbase.verticalBehavior;
            boolean flag;
            boolean flag1;
            if (i == 2 || i == 3 && k == 1)
                flag = true;
            else
                flag = false;
            if (j == 2 || j == 3 && l == 1)
                flag1 = true;
            else
                flag1 = false;
            DependencyNode dependencynode = widgetbase.horizontalRun.notifier;
            boolean flag2 = dependencynode.resolved;
            DependencyNode dependencynode1 = widgetbase.verticalRun.notifier;
            boolean flag3 = dependencynode1.resolved;
            if (flag2 && flag3)
            {
                setWidgetDimensions(widgetbase, 1, dependencynode.value, 1, dependencynode1.value);
                widgetbase.resolved = true;
            } else
            if (flag2 && flag1)
            {
                setWidgetDimensions(widgetbase, 1, dependencynode.value, 2, dependencynode1.value);
                CompletionNotifier completionnotifier = widgetbase.verticalRun.notifier;
                int height = widgetbase.getHeight();
                if (j == 3)
                {
                    completionnotifier.listenerCount = height;
                } else
                {
                    completionnotifier.resolveTo(height);
                    widgetbase.resolved = true;
                }
            } else
            if (flag3 && flag)
            {
                setWidgetDimensions(widgetbase, 2, dependencynode.value, 1, dependencynode1.value);
                CompletionNotifier completionnotifier1 = widgetbase.horizontalRun.notifier;
                int width = widgetbase.getWidth();
                if (i == 3)
                {
                    completionnotifier1.listenerCount = width;
                } else
                {
                    completionnotifier1.resolveTo(width);
                    widgetbase.resolved = true;
                }
            }
            if (widgetbase.resolved)
            {
                CompletionNotifier barrierNotifier = widgetbase.verticalRun.barrierNotifier;
                if (barrierNotifier != null)
                    barrierNotifier.resolveTo(widgetbase.measuredWidth);
            }
        }
    }

    /**
     * Seeds groups for one orientation from a root run: each start target, or a WidgetRun target's
     * start node, begins a flood with a null group, and end targets use the end node; other target
     * types are skipped. A null group lets each seed open a new group unless its run was already
     * grouped. With i equal to 1 the run is cast to BarrierRun to follow its barrier node, so the
     * vertical run passed in must be one.
     */
    public final void collectDependencies(WidgetRun widgetrun, int i, ArrayList arraylist)
    {
        Iterator iterator = widgetrun.start.targets.iterator();
        while (iterator.hasNext())
        {
            Dependency dependency = (Dependency) iterator.next();
            DependencyNode dependencynode;
            if (dependency instanceof DependencyNode)
            {
                dependencynode = (DependencyNode) dependency;
            } else
            {
                if (!(dependency instanceof WidgetRun))
                    continue;
                dependencynode = ((WidgetRun) dependency).start;
            }
            buildDependencyGroup(dependencynode, i, 0, arraylist, null);
        }
        DependencyNode end = widgetrun.end;
        for (Dependency dependency1 : (ArrayList<Dependency>) end.targets)
        {
            DependencyNode dependencynode2;
            if (dependency1 instanceof DependencyNode)
            {
                dependencynode2 = (DependencyNode) dependency1;
            } else
            {
                if (!(dependency1 instanceof WidgetRun))
                    continue;
                dependencynode2 = ((WidgetRun) dependency1).end;
            }
            buildDependencyGroup(dependencynode2, i, 1, arraylist, null);
        }
        if (i == 1)
        {
            for (Dependency dependency2 : (ArrayList<Dependency>) ((BarrierRun) widgetrun).barrierNode.targets)
            {
                if (dependency2 instanceof DependencyNode)
                    buildDependencyGroup((DependencyNode) dependency2, i, 2, arraylist, null);
            }
        }
    }
}
