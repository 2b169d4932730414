package com.daltelio.game_learning_kids;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;

import com.daltelio.game_learning_kids.games.arrowNballoon.ArrowBalloonActivity;

import java.util.ArrayList;
import java.util.Random;

/**
 * The field of the arrow-and-balloon duel. Balloons rise from the bottom edge to the top and come
 * back at a new place once they leave. Each of the six bows shoots one arrow at a time, from the
 * bow's centre straight up or down into the field; an arrow that touches a balloon pops it and
 * scores for its player. Each animator tick invalidates the view and all movement happens in
 * onDraw, so speeds are in pixels per frame.
 */
public final class ArrowBalloonView extends View {
    public static final int BALLOON_COUNT = 3;

    public final Context context;
    public final Random random = new Random();
    public final ArrayList balloons = new ArrayList();
    public final ArrayList arrows = new ArrayList();
    public final SparseArray drawables = new SparseArray();
    public ArrowHitListener eventListener;
    public ValueAnimator animator;
    public boolean running;
    public boolean pendingStart;

    public ArrowBalloonView(Context context) {
        super(context);
        this.context = context;
        this.animator = ValueAnimator.ofInt(0, 10);
        this.animator.addUpdateListener(new InvalidateOnUpdateListener2(this, 0));
        this.animator.setDuration(10000L);
        this.animator.setRepeatCount(ValueAnimator.INFINITE);
    }

    public final void setEventListener(ArrowHitListener listener) {
        this.eventListener = listener;
    }

    /** Starts the round: balloons are sent up and the bows may shoot. */
    public final void showOpponentDialog() {
        this.running = true;
        this.arrows.clear();
        this.balloons.clear();
        if (getWidth() == 0 || getHeight() == 0) {
            // Balloons are placed once the view has a size (onSizeChanged).
            this.pendingStart = true;
            return;
        }
        spawnBalloons();
        this.animator.start();
    }

    /** Ends the round: arrows and balloons are dropped and the frames stop. */
    public final void clear() {
        this.running = false;
        this.pendingStart = false;
        this.arrows.clear();
        this.balloons.clear();
        this.animator.cancel();
        invalidate();
    }

    /** Shoots an arrow from the bow (1-3 player 1, 4-6 player 2), unless that bow's arrow still flies. */
    public final void releaseArrow(int bow) {
        if (!this.running || getWidth() == 0) {
            return;
        }
        for (int i = 0; i < this.arrows.size(); i++) {
            if (((Arrow) this.arrows.get(i)).bow == bow) {
                return;
            }
        }
        View bowView = bowView(bow);
        if (bowView == null) {
            return;
        }
        int[] bowLocation = new int[2];
        int[] ownLocation = new int[2];
        ((View) bowView.getParent()).getLocationInWindow(bowLocation);
        getLocationInWindow(ownLocation);
        float x = bowLocation[0] + bowView.getX() - ownLocation[0] + bowView.getWidth() / 2f;
        float y = bowLocation[1] + bowView.getY() - ownLocation[1] + bowView.getHeight() / 2f;
        // Player 1's bows stand below the field and player 2's above it: an arrow flies straight in
        // from the field's edge.
        y = Math.max(0, Math.min(getHeight(), y));
        float speed = Math.max(getWidth(), getHeight()) / 45f;
        Arrow arrow = new Arrow(bow, x, y);
        arrow.dy = getHeight() / 2f - y < 0 ? -speed : speed;
        this.arrows.add(arrow);
    }

    /** A bow the robot drew is let go: it shoots like a tapped bow. */
    public final void setBowState(int bow) {
        releaseArrow(bow);
    }

    private View bowView(int bow) {
        if (!(this.context instanceof ArrowBalloonActivity)) {
            return null;
        }
        ArrowBalloonActivity activity = (ArrowBalloonActivity) this.context;
        switch (bow) {
            case 1:
                return activity.player1Bow1;
            case 2:
                return activity.player1Bow2;
            case 3:
                return activity.player1Bow3;
            case 4:
                return activity.player2Bow1;
            case 5:
                return activity.player2Bow2;
            case 6:
                return activity.player2Bow3;
            default:
                return null;
        }
    }

    private void spawnBalloons() {
        for (int i = 0; i < BALLOON_COUNT; i++) {
            Balloon balloon = new Balloon();
            // The first ones start at different heights so they don't rise in a row.
            resetBalloon(balloon, getHeight() + i * getHeight() / BALLOON_COUNT);
            this.balloons.add(balloon);
        }
    }

    private void resetBalloon(Balloon balloon, float startY) {
        int[] ids = DrawableIds.balloonDrawables;
        balloon.resId = ids[this.random.nextInt(ids.length)];
        balloon.width = DisplayNames.iconWidth > 0 ? DisplayNames.iconWidth : getHeight() / 4;
        balloon.height = DisplayNames.iconHeight > 0 ? DisplayNames.iconHeight : getHeight() / 3;
        balloon.x = this.random.nextInt(Math.max(1, getWidth() - balloon.width));
        balloon.y = startY;
        // A 1080 px field is crossed in about 3 to 5 seconds.
        balloon.speed = getHeight() / (float) (180 + this.random.nextInt(120));
    }

    private Drawable drawable(int resId) {
        Drawable drawable = (Drawable) this.drawables.get(resId);
        if (drawable == null) {
            drawable = ResourceCompatUtils.getDrawableCompat(this.context, resId);
            this.drawables.put(resId, drawable);
        }
        return drawable;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (this.pendingStart && w > 0 && h > 0) {
            this.pendingStart = false;
            spawnBalloons();
            this.animator.start();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!this.running) {
            return;
        }
        for (int i = 0; i < this.balloons.size(); i++) {
            Balloon balloon = (Balloon) this.balloons.get(i);
            Drawable drawable = drawable(balloon.resId);
            int left = (int) balloon.x;
            int top = (int) balloon.y;
            drawable.setBounds(left, top, left + balloon.width, top + balloon.height);
            drawable.draw(canvas);
        }
        int arrowWidth = DisplayNames.arrowWidth > 0 ? DisplayNames.arrowWidth : getWidth() / 20;
        int arrowHeight = DisplayNames.arrowHeight > 0 ? DisplayNames.arrowHeight : getHeight() / 4;
        Drawable arrowDrawable = drawable(R.drawable.arrow);
        for (int i = 0; i < this.arrows.size(); i++) {
            Arrow arrow = (Arrow) this.arrows.get(i);
            // The picture points up; it is turned to the way the arrow flies, about its tip.
            float angle = arrow.dy < 0 ? 0f : arrow.dy > 0 ? 180f : arrow.dx > 0 ? 90f : 270f;
            canvas.save();
            canvas.rotate(angle, arrow.x, arrow.y);
            int left = (int) (arrow.x - arrowWidth / 2f);
            int top = (int) arrow.y;
            arrowDrawable.setBounds(left, top, left + arrowWidth, top + arrowHeight);
            arrowDrawable.draw(canvas);
            canvas.restore();
        }
        step();
    }

    /** Moves everything one frame on, then pops the balloons that arrows reached. */
    private void step() {
        for (int i = 0; i < this.balloons.size(); i++) {
            Balloon balloon = (Balloon) this.balloons.get(i);
            balloon.y -= balloon.speed;
            if (balloon.y < -balloon.height) {
                resetBalloon(balloon, getHeight());
            }
        }
        for (int i = this.arrows.size() - 1; i >= 0; i--) {
            Arrow arrow = (Arrow) this.arrows.get(i);
            arrow.x += arrow.dx;
            arrow.y += arrow.dy;
            Balloon hit = null;
            for (int j = 0; j < this.balloons.size(); j++) {
                Balloon balloon = (Balloon) this.balloons.get(j);
                // Only the round part counts: the string below takes the last third.
                if (arrow.x > balloon.x && arrow.x < balloon.x + balloon.width
                        && arrow.y > balloon.y && arrow.y < balloon.y + balloon.height * 2 / 3f) {
                    hit = balloon;
                    break;
                }
            }
            boolean gone = arrow.x < 0 || arrow.x > getWidth() || arrow.y < 0 || arrow.y > getHeight();
            if (hit == null && !gone) {
                continue;
            }
            this.arrows.remove(i);
            if (hit != null) {
                resetBalloon(hit, getHeight());
            }
            ArrowHitListener listener = this.eventListener;
            if (listener != null) {
                if (hit != null) {
                    listener.onBalloonHit(arrow.bow <= 3 ? 1 : 2);
                }
                // The listener may have ended the round.
                listener.onArrowDone(arrow.bow);
            }
            if (!this.running) {
                return;
            }
        }
    }

    /** One balloon: its picture, size, top-left corner and rising speed. */
    public static final class Balloon {
        public int resId;
        public int width;
        public int height;
        public float x;
        public float y;
        public float speed;
    }

    /** One arrow in flight: its bow, tip and step per frame. */
    public static final class Arrow {
        public final int bow;
        public float x;
        public float y;
        public float dx;
        public float dy;

        public Arrow(int bow, float x, float y) {
            this.bow = bow;
            this.x = x;
            this.y = y;
        }
    }
}
