/*
 * Groups nine property holders as a ContentFactory. The constructor assigns them once and nothing
 * changes them afterward. createContent ignores both arguments and returns null, so callers get no
 * DataMapper from this class.
 */
package com.daltelio.game_learning_kids;

public final class ContentSet implements ContentFactory {
    public final KeyframeGroup group;
    public final ChildContentFactory typeFactory;
    public final SecondaryContentFactory position;
    public final SecondaryContentFactory anchor;
    public final SecondaryContentFactory scale;
    public final ChildContentFactory rotation;
    public final SecondaryContentFactory opacity;
    public final KeyframeSource source;
    public final SecondaryContentFactory size;

    /**
     * Parameter order differs from field order. Each argument lands in the field of the same name,
     * except keyframeGroup, which is stored as group.
     */
    public ContentSet(KeyframeGroup keyframeGroup,  KeyframeSource source,  ChildContentFactory typeFactory,
                      SecondaryContentFactory opacity,  ChildContentFactory rotation,  SecondaryContentFactory scale,
                      SecondaryContentFactory anchor,  SecondaryContentFactory position,  SecondaryContentFactory size) {
        group = keyframeGroup;
        this.source = source;
        this.typeFactory = typeFactory;
        this.opacity = opacity;
        this.rotation = rotation;
        this.scale = scale;
        this.anchor = anchor;
        this.position = position;
        this.size = size;
    }


    @Override
    public final DataMapper createContent(Drawable2 drawableComposition, BaseLayer layer) {
        return null;
    }
}
