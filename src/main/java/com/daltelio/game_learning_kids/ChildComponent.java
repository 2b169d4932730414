package com.daltelio.game_learning_kids;

/**
 * One font file of a font family resource: its resource, weight and slant. index and flag are the
 * weight and slant under the names the style matcher reads.
 */
public final class ChildComponent {
    public final String fileName;
    public final int weight;
    public final boolean italic;
    public final int resourceId;
    public final int index;
    public final boolean flag;

    public ChildComponent(String fileName, int weight, boolean italic, int resourceId) {
        this.fileName = fileName;
        this.weight = weight;
        this.italic = italic;
        this.resourceId = resourceId;
        this.index = weight;
        this.flag = italic;
    }
}
