/*
 * Mutable holder for gravity, offset, anchor fragment, visibility and weight.
 */
package com.daltelio.game_learning_kids;

public final class ViewState {
    public int gravity;
    public float offset;
    public BaseFragment anchor;
    public boolean visible;
    public float weight;
}
