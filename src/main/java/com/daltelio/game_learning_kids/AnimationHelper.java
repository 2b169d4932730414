package com.daltelio.game_learning_kids;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Two roles. Statically, it sets up view animations (configure, also applyAnimationSettings). As
 * an object, it is a month calendar: the list of months, the day/year toggle, the view whose size
 * is one page, and the month shown; update(position) scrolls the list (manager is the calendar
 * itself).
 */
public class AnimationHelper {
    public final RecyclerView recyclerView;
    public final View toggleView;
    public final View animatedView;
    public final AnimationHelper manager = this;
    public MonthRecord currentMonth;

    public AnimationHelper(RecyclerView recyclerView, View toggleView, View animatedView) {
        this.recyclerView = recyclerView;
        this.toggleView = toggleView;
        this.animatedView = animatedView;
    }

    /**
     * Sets the duration, the repeat count (-1 repeats forever) and the repeat mode (1 restart,
     * 2 reverse; other values keep the animation's mode).
     */
    public static void configure(Animation animation, long duration, int repeatCount, int repeatMode) {
        animation.setDuration(duration);
        animation.setRepeatCount(repeatCount);
        if (repeatMode == Animation.RESTART || repeatMode == Animation.REVERSE) {
            animation.setRepeatMode(repeatMode);
        }
    }

    public static void applyAnimationSettings(Animation animation, long duration, int repeatCount, int repeatMode) {
        configure(animation, duration, repeatCount, repeatMode);
    }

    public Context getContext() {
        return recyclerView.getContext();
    }

    public void setCurrentMonth(CalendarMonth month) {
        this.currentMonth = month;
    }

    /** Scrolls the month list to the position. */
    public void update(int position) {
        recyclerView.scrollToPosition(position);
    }
}
