/*
 * Keeps the bars' visibility in a small state machine driven by one animator running between 0 and
 * 1. setState(1) starts a 500 ms fade-in from wherever the animator stands and reposts hideTask,
 * so the bars stay up until HIDE_DELAY ms pass without another call; then fadeOut runs a 500 ms
 * fade to 0. The animator's listeners follow each fade's frames and end, and onDrawOver paints the
 * thumbs as thin strips along the right and bottom edges.
 */
package com.daltelio.game_learning_kids;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Fading scroll bars drawn over a list. The list's scroll listener sets the thumb sizes and
 * offsets; setState(1) shows the bars and schedules them to fade out. state is the fade:
 * 0 hidden, 1 fading in, 2 shown, 3 fading out.
 */
public class AnimatedBar extends RecyclerView.ItemDecoration {
    /**
     * Milliseconds the bars stay shown after the latest setState(1).
     */
    public static final int HIDE_DELAY = 1500;

    public final RecyclerView recyclerView;
    public final View container;
    public final View barView;
    public final Drawable startSegment;
    public final Drawable endSegment;
    public final int threshold;
    public final ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
    public final Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            fadeOut();
        }
    };
    public int state;
    public int barState;
    public int verticalExtent;
    public int horizontalExtent;
    public boolean canScrollVertically;
    public boolean canScrollHorizontally;
    public int verticalThumbOffset;
    public int verticalThumbSize;
    public int horizontalThumbOffset;
    public int horizontalThumbSize;

    public AnimatedBar(RecyclerView recyclerView, Drawable startSegment, Drawable endSegment, int threshold) {
        this.recyclerView = recyclerView;
        this.container = recyclerView;
        this.barView = recyclerView;
        this.startSegment = startSegment;
        this.endSegment = endSegment;
        this.threshold = threshold;
        animator.addListener(new AnimationEndListener3(this));
        animator.addUpdateListener(new FadeUpdateListener(this));
        recyclerView.addItemDecoration(this);
    }

    /** 1 shows the bars (fading in when hidden) and restarts the hide delay; 0 hides them. */
    public void setState(int newState) {
        barState = newState;
        if (newState == 1) {
            // Reversing a fade-out: it is stopped so the fade-in starts from the value it reached,
            // for example 0.4 rising to 1.
            if (state == 3) {
                animator.cancel();
            }
            // Already shown or fading in: no restart, so repeated calls during a scroll don't jerk
            // the fade.
            if (state != 2 && state != 1) {
                state = 1;
                animator.setFloatValues(((Float) animator.getAnimatedValue()).floatValue(), 1.0f);
                animator.setDuration(500);
                animator.setStartDelay(0);
                animator.start();
            }
            // Removing before posting keeps one pending hide, always HIDE_DELAY after the newest
            // call.
            recyclerView.removeCallbacks(hideTask);
            recyclerView.postDelayed(hideTask, HIDE_DELAY);
        } else {
            recyclerView.removeCallbacks(hideTask);
            fadeOut();
            recyclerView.invalidate();
        }
    }

    /** Fades the bars out from where they are (over 500 ms) unless they are already fading out. */
    public void fadeOut() {
        switch (state) {
            // A fade-in in progress is cancelled and falls into the shown case, so the fade-out
            // starts from its current value; when hidden or already fading out nothing changes.
            case 1:
                animator.cancel();
                // fall through
            case 2:
                state = 3;
                animator.setFloatValues(((Float) animator.getAnimatedValue()).floatValue(), 0.0f);
                animator.setDuration(500);
                animator.start();
                break;
            default:
                break;
        }
    }

    public void updateState(int newState) {
        setState(newState);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State listState) {
        if (state == 0) {
            return;
        }
        int width = parent.getWidth();
        int height = parent.getHeight();
        if (canScrollVertically) {
            // The thumb is centred on its offset in a strip threshold wide at the right edge:
            // offset 300, size 100, width 1080 and threshold 12 give bounds (1068, 250, 1080,
            // 350).
            int top = verticalThumbOffset - verticalThumbSize / 2;
            startSegment.setBounds(width - threshold, top, width, top + verticalThumbSize);
            startSegment.draw(canvas);
        }
        if (canScrollHorizontally) {
            int left = horizontalThumbOffset - horizontalThumbSize / 2;
            endSegment.setBounds(left, height - threshold, left + horizontalThumbSize, height);
            endSegment.draw(canvas);
        }
    }
}
