/*
 * Describes a board of RenderNode tiles that can be measured, weighted, placed and cleared. Tiles
 * are reached by index from 0 up to size().
 */
package com.daltelio.game_learning_kids;

public interface TileBoard {

    void reset();

    float measure(LayoutConstraint child, boolean isLast);
    void setWeight(RenderNode width, float height);
    RenderNode tileAt(int index);

    int size();

    float contains(RenderNode node, boolean reversed);

    float weightAt(int index);

    boolean isFlagged(RenderNode child);

    float getWeight(RenderNode node);

    void setSpacing(float spacing);

    void place(RenderNode node, float extraSpace, boolean startFromEnd);

    void clear();
}
