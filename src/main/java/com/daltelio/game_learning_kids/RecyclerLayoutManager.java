package com.daltelio.game_learning_kids;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays out the children of a list view: it knows the list's size (width, height), padding and
 * total extent of its content (totalWidth, totalHeight), and the decorated edges of a child
 * (its edges widened by the decoration insets of its GridLayoutParams).
 */
public class RecyclerLayoutManager {
    public ViewGroup host;
    public int width;
    public int height;
    public int totalWidth;
    public int totalHeight;
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;

    public RecyclerLayoutManager(ViewGroup host) {
        setHost(host);
    }

    /** Reads the size and padding of the list view. */
    public final void setHost(ViewGroup host) {
        this.host = host;
        if (host != null) {
            width = host.getWidth();
            height = host.getHeight();
            paddingLeft = host.getPaddingLeft();
            paddingTop = host.getPaddingTop();
            paddingRight = host.getPaddingRight();
            paddingBottom = host.getPaddingBottom();
        }
    }

    public static Rect decorInsets(View view) {
        if (view.getLayoutParams() instanceof GridLayoutParams) {
            return ((GridLayoutParams) view.getLayoutParams()).decorInsets;
        }
        return new Rect();
    }

    public static int getDecoratedLeft(View view) {
        return view.getLeft() - decorInsets(view).left;
    }

    public static int getDecoratedTop(View view) {
        return view.getTop() - decorInsets(view).top;
    }

    public static int getDecoratedRight(View view) {
        return view.getRight() + decorInsets(view).right;
    }

    public static int getDecoratedBottom(View view) {
        return view.getBottom() + decorInsets(view).bottom;
    }

    /** Puts the child's decoration insets into outRect. */
    public void calculateDecorInsets(View view, Rect outRect) {
        outRect.set(decorInsets(view));
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    /** The padding after the content, at the end of the row (right, or left right-to-left). */
    public int getTotalPaddingEnd() {
        return host != null && host.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? paddingLeft : paddingRight;
    }

    public int getTotalPaddingBottom() {
        return paddingBottom;
    }

    public void offsetChildrenHorizontal(int dx) {
        if (host != null) {
            for (int i = 0; i < host.getChildCount(); i++) {
                host.getChildAt(i).offsetLeftAndRight(dx);
            }
        }
    }

    public void offsetChildrenVertical(int dy) {
        if (host != null) {
            for (int i = 0; i < host.getChildCount(); i++) {
                host.getChildAt(i).offsetTopAndBottom(dy);
            }
        }
    }
}
