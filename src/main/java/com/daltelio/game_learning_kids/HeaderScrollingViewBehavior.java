/*
 * CoordinatorLayout behavior that sizes and places a view below an AppBarLayout. It applies only
 * when AppBarLayout.ScrollingViewBehavior.OooOo0O returns an app bar for parent.OooOO0(child);
 * otherwise measuring returns false and layout goes to parent.OooOOo0. onMeasureChild gives the
 * view extra height equal to the app bar's scroll range. onLayoutChild places the view under the
 * app bar's bottom edge, then shifts it up by getHeaderScrollOffset. That offset stays 0 while
 * offsetRange is left at 0.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.util.WeakHashMap;

public abstract class HeaderScrollingViewBehavior extends OffsetViewBehavior {
    public int offsetRange;
    /**
     * childRect and resultRect are reused on every layout pass instead of being allocated each
     * time.
     */
    public final Rect childRect = new Rect();
    public final Rect resultRect = new Rect();
    /**
     * Set on each layout; reset to 0 when no app bar is found.
     */
    public int verticalOffset = 0;

    public HeaderScrollingViewBehavior() {
    }

    public HeaderScrollingViewBehavior(int i) {
        super(0);
    }

    @Override
    public final boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec) {
        int childLpHeight = child.getLayoutParams().height;
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT; views with a fixed height keep the default
        // measuring.
        if (childLpHeight == -1 || childLpHeight == -2) {
            AppBarLayout onAppBarLayoutLayout = AppBarLayout.ScrollingViewBehavior.OooOo0O(parent.OooOO0(child));
            if (onAppBarLayoutLayout != null) {
                int availableHeight2 = View.MeasureSpec.getSize(parentHeightMeasureSpec);
                // A size of 0 means the spec gave no usable height, so the parent's current height
                // is used instead.
                if (availableHeight2 > 0) {
                    WeakHashMap weakHashMap = ViewSupport.tags;
                    // When the app bar fits system windows, the top and bottom system insets are
                    // added back to the available height.
                    if (onAppBarLayoutLayout.getFitsSystemWindows()) {
                        WindowInsetsWrapper lastWindowInsets = parent.getLastWindowInsets();
                        if (lastWindowInsets != null) {
                            int insetTop = lastWindowInsets.getSystemWindowInsetTop();
                            availableHeight2 += lastWindowInsets.getSystemWindowInsetBottom() + insetTop;
                        }
                    }
                } else {
                    availableHeight2 = parent.getHeight();
                }
                // Height is available plus scroll range minus app bar height, for example 1000 +
                // 200 - 250 = 950; it is EXACTLY (1073741824) for MATCH_PARENT and AT_MOST
                // (Integer.MIN_VALUE) for WRAP_CONTENT.
                parent.OooOOo(child, parentWidthMeasureSpec, widthUsed, View.MeasureSpec.makeMeasureSpec((availableHeight2 + onAppBarLayoutLayout.getTotalScrollRange()) - onAppBarLayoutLayout.getMeasuredHeight(), childLpHeight == -1 ? 1073741824 : Integer.MIN_VALUE));
                return true;
            }
        }
        return false;
    }

    // Maps the app bar's current scroll fraction onto 0..offsetRange
    public final int getHeaderScrollOffset(View child) {
        float f = 0.0f;
        // A zero offsetRange, or a child that is not an AppBarLayout, leaves f at 0, so the result
        // is 0.
        if (this.offsetRange != 0) {
            if (child instanceof AppBarLayout) {
                AppBarLayout appBarLayoutDetermine = (AppBarLayout) child;
                int totalScrollRange = appBarLayoutDetermine.getTotalScrollRange();
                int downNestedPreScrollRange = appBarLayoutDetermine.getDownNestedPreScrollRange();
                CoordinatorBehavior behavior = ((CoordinatorLayoutParams) appBarLayoutDetermine.getLayoutParams()).behavior;
                int topBottomOffsetForScrollingSibling = 0;
                if (behavior instanceof AppBarLayout.BaseBehavior) {
                    topBottomOffsetForScrollingSibling = ((AppBarLayout.BaseBehavior) behavior).OooOo0();
                }
                // For example, total range 300, down range 100 and offset -100 pass this test
                // because 200 > 100.
                if (downNestedPreScrollRange == 0 || totalScrollRange + topBottomOffsetForScrollingSibling > downNestedPreScrollRange) {
                    int topDifference = totalScrollRange - downNestedPreScrollRange;
                    if (topDifference != 0) {
                        // In that example the difference is 200, so f = -100 / 200 + 1 = 0.5, and
                        // an offsetRange of 40 then gives 20.
                        f = (float) topBottomOffsetForScrollingSibling / topDifference + 1.0f;
                    }
                }
            }
            int offsetRange = this.offsetRange;
            return ImmersiveModeHelper.clamp((int) (f * offsetRange), 0, offsetRange);
        }
        return 0;
    }

    @Override
    public final void onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        AppBarLayout onAppBarLayoutLayout = AppBarLayout.ScrollingViewBehavior.OooOo0O(parent.OooOO0(child));
        if (onAppBarLayoutLayout != null) {
            CoordinatorLayoutParams lp = (CoordinatorLayoutParams) child.getLayoutParams();
            int listTopBound = parent.getPaddingLeft() + lp.leftMargin;
            int headerLayout = onAppBarLayoutLayout.getBottom();
            int listTopBound2 = parent.getWidth() - parent.getPaddingRight();
            int headerLayout2 = lp.rightMargin;
            int listTopBound3 = listTopBound2 - headerLayout2;
            int listTopBound4 = parent.getHeight();
            Rect rect = this.childRect;
            // The bounds sit inside the parent's padding and the child's margins; the top is the
            // app bar's bottom, and the bottom is extended by that same amount past the parent's
            // height.
            rect.set(listTopBound, headerLayout + lp.topMargin, listTopBound3, (listTopBound4 + onAppBarLayoutLayout.getBottom()) - parent.getPaddingBottom() - lp.bottomMargin);
            WindowInsetsWrapper lastWindowInsets = parent.getLastWindowInsets();
            if (lastWindowInsets != null) {
                WeakHashMap weakHashMap = ViewSupport.tags;
                // Left and right insets are applied only when the parent fits system windows and
                // the child does not.
                if (parent.getFitsSystemWindows() && !child.getFitsSystemWindows()) {
                    rect.left = lastWindowInsets.getSystemWindowInsetLeft() + rect.left;
                    rect.right -= lastWindowInsets.getSystemWindowInsetRight();
                }
            }
            Rect resultRect = this.resultRect;
            int gravity = lp.gravity;
            if (gravity == 0) {
                // 8388659 is Gravity.START | Gravity.TOP, used when no gravity is set.
                gravity = 8388659;
            }
            Gravity.apply(gravity, child.getMeasuredWidth(), child.getMeasuredHeight(), rect, resultRect, layoutDirection);
            int headerOffset = getHeaderScrollOffset(onAppBarLayoutLayout);
            // The child moves up by the header offset, but the stored gravity rect does not.
            child.layout(resultRect.left, resultRect.top - headerOffset, resultRect.right, resultRect.bottom - headerOffset);
            // Records the gap between the app bar's bottom and the child's top before the header
            // shift, for example just the top margin under TOP gravity.
            this.verticalOffset = resultRect.top - onAppBarLayoutLayout.getBottom();
            return;
        }
        parent.OooOOo0(child, layoutDirection);
        this.verticalOffset = 0;
    }
}
