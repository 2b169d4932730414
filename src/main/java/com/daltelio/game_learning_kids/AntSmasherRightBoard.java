/*
 * Runs a touchable board of pooled FloatingSprite objects inside a custom view. startGame either
 * resets an existing ParticlePool session or sets pendingStart, and the next onDraw then builds
 * the session from the saved height and starts a ValueAnimator that repeats forever. Each onDraw
 * call paints every sprite by its state, then moves or ages it one step. Touches go from
 * onTouchEvent to handleTouch, which hit-tests active sprites, counts a kill and notifies the
 * AntBoard listener. View size and game flags live in static GameOverAnimator fields that this
 * view reads and writes, so they are shared across instances.
 */
package com.daltelio.game_learning_kids;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

public final class AntSmasherRightBoard extends View {

    /**
     * Receives notifyHit after each touch that lands on an active sprite, when it is not null.
     */
    public AntBoard listener;

    public final Context context;
    public final int itemCount;

    /**
     * Null until the first onDraw after startGame creates it; touch handling and drawing do
     * nothing while it is null or reports not done.
     */
    public ParticlePool session;
    public ValueAnimator animator;

    public int kills = 0;
    /**
     * Saved by onSizeChanged and passed to each ParticlePool that onDraw creates, so a start drawn
     * before any layout would pass 0.
     */
    public int height;

    /**
     * Becomes true only when onDraw builds a new session; until then onDraw draws nothing.
     */
    public boolean running = false;
    public boolean inputLocked = false;
    /**
     * Handoff from startGame to onDraw: set when no session exists yet, cleared once onDraw has
     * built or reset one.
     */
    public boolean pendingStart = false;
    /** Set when the player chose the robot as opponent for this board. */
    public boolean vsRobot = false;

    public AntSmasherRightBoard(Context context) {
        super(context);
        this.context = context;
        itemCount = 5;
        session = null;

        // The animator counts 0 to 10 over 10 seconds and repeats without end, so its update
        // listener is called on every animation frame until it is cancelled.
        if (animator == null) {
            animator = ValueAnimator.ofInt(0, 10);
            animator.addUpdateListener(new BarInvalidateListener(this, 0));
            animator.setDuration(10_000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
        }
    }

    /* ---------------- TOUCH ---------------- */

    public final void handleTouch(float x, float y) {

        // A tap counts only while the static enabled flag is on and the session exists and reports
        // done; otherwise nothing changes.
        if (!GameOverAnimator.enabled
                || session == null
                || !session.isDone()) {
            return;
        }

        // Starts as a miss with index -1, so kills, updateBounds and the listener are untouched
        // unless the loop finds a sprite.
        HitResult hit = new HitResult(-1, false, 1);

        FloatingSprite[] pool =
                (FloatingSprite[]) session.pool;

        // Walks from the last sprite down because the render loop draws in ascending order, so
        // where sprites overlap the one painted on top is tested first and the loop stops there.
        for (int i = pool.length - 1; i >= 0; i--) {
            FloatingSprite b = pool[i];

            // only active sprites can be hit
            if (b == null
                    || b.state != 0) {
                continue;
            }

            // Drawing centres a sprite on posX and baseX, so adding half its size to the touch
            // point tests a box around that centre; e.g. posX 100 and width 40 accept x strictly
            // between 80 and 120.
            boolean touched =
                    (x + b.width / 2) > b.posX &&
                    (x + b.width / 2) < b.posX + b.width &&
                    (y + b.height / 2) > b.baseX &&
                    (y + b.height / 2) < b.baseX + b.width;

            if (touched) {
                GameOverAnimator.enabled = true;
                hit = new HitResult(i, true, 1);
                break;
            }

        }

        // A hit adds one kill, makes the sprite recompute its bounds and tells the listener; the
        // sprite's state is not changed here.
        if (hit.isHit() && context != null) {
            int limit = GameOverAnimator.collapseLimit;

            kills = (kills + 1);
            FloatingSprite target =
                    session != null
                            ? ((FloatingSprite[]) session.pool)[hit.index()]
                            : null;

            if (target != null) {
                target.updateBounds();
            }

            if (listener != null) {
                listener.notifyHit();
            }
        }
    }

    /* ---------------- CONTROL ---------------- */

    public final void startGame() {

        // Without a session the start is deferred: invalidate requests a draw, and onDraw creates
        // the session and starts the animator.
        if (session == null) {
            pendingStart = true;
            invalidate();
            return;
        }

        kills = 0;
        // Clearing remaining restarts the existing session in place; stopGame sets it to 1.
        session.remaining = 0;

        // Rebuilt only if missing; this copy registers its listener with code 1 rather than the
        // constructor's 0.
        if (animator == null) {
            animator = ValueAnimator.ofInt(0, 10);
            animator.addUpdateListener(new BarInvalidateListener(this, 1));
            animator.setDuration(10_000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
        }
        animator.start();
    }

    public final void stopGame() {

        if (session != null) {
            FloatingSprite[] pool =
                    (FloatingSprite[]) session.pool;
            for (int i = pool.length - 1; i >= 0; i--) {
                if (pool[i] != null) {
                    pool[i].release();
                }
            }
            session.remaining = 1;
        }

        if (animator != null) {
            // On a ValueAnimator, removeAllListeners clears lifecycle listeners only, so the
            // update listener added at construction stays attached for a later start.
            animator.removeAllListeners();
            animator.cancel();
        }
    }

    /* ---------------- DRAW (MAIN LOOP) ---------------- */

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A deferred start resets an existing session that is not ready, or else builds a fresh
        // ParticlePool and sets running; either way the animator then starts.
        if (pendingStart) {

            if (session != null && !session.isReady()) {
                session.remaining = 0;
            } else {
                session = new ParticlePool(context, height, itemCount);
                running = true;
            }

            pendingStart = false;
            animator.start();
        }

        if (!running) return;

        // Once the session reports ready the animator is cancelled, but drawing below still goes
        // on while the session reports done.
        if (session.isReady()) {
            if (animator != null) {
                animator.removeAllListeners();
                animator.cancel();
            }
            int limit = GameOverAnimator.collapseLimit;
        }

        if (session == null || !session.isDone()) {
            return;
        }

        FloatingSprite[] pool =
                (FloatingSprite[]) session.pool;

        /* ---------- RENDER ---------- */

        for (int i = 0; i < pool.length; i++) {

            FloatingSprite b = pool[i];
            // Both loops skip state 1; state 0 moves and can be hit, state 2 shows a third frame,
            // and any other state is released.
            if (b == null || b.state == 1) {
                continue;
            }

            b.paint.setColor(b.color);

            // State 0 alternates two frames using tickCount: with flipX set, frame 1 is drawn and
            // tickCount rises until it exceeds bounceLimit, then frame 2 is drawn and flipX
            // clears; frame 2 repeats while tickCount falls, until below 0 frame 1 sets flipX
            // again. E.g. bounceLimit 3 from 0 gives four frame-1 draws, then six frame-2 draws as
            // tickCount goes 4 down to -1.
            if (b.state == 0) {

                if (b.flipX) {
                    if (b.tickCount > b.bounceLimit) {
                        if (b.frameBitmap2 != null) {
                            // Translating by half the size up and left, then rotating about (posX,
                            // baseX), centres the bitmap on that point; a new Matrix is made for
                            // each draw.
                            b.transformMatrix = new Matrix();
                            b.transformMatrix.setTranslate(
                                    b.posX - b.width / 2,
                                    b.baseX - b.height / 2);
                            b.transformMatrix.postRotate(
                                    b.rotationAngle,
                                    b.posX,
                                    b.baseX);
                            canvas.drawBitmap(
                                    b.frameBitmap2,
                                    b.transformMatrix,
                                    b.paint);
                        }

                        b.flipX = false;
                    } else {
                        if (b.frameBitmap1 != null) {
                            b.transformMatrix = new Matrix();
                            b.transformMatrix.setTranslate(
                                    b.posX - b.width / 2,
                                    b.baseX - b.height / 2);
                            b.transformMatrix.postRotate(
                                    b.rotationAngle,
                                    b.posX,
                                    b.baseX);
                            canvas.drawBitmap(
                                    b.frameBitmap1,
                                    b.transformMatrix,
                                    b.paint);
                        }
                        b.tickCount++;
                    }

                } else {
                    if (b.tickCount < 0) {
                        if (b.frameBitmap1 != null) {
                            b.transformMatrix = new Matrix();
                            b.transformMatrix.setTranslate(
                                    b.posX - b.width / 2,
                                    b.baseX - b.height / 2);
                            b.transformMatrix.postRotate(
                                    b.rotationAngle,
                                    b.posX,
                                    b.baseX);
                            canvas.drawBitmap(
                                    b.frameBitmap1,
                                    b.transformMatrix,
                                    b.paint);
                        }

                        b.flipX = true;
                    } else {
                        if (b.frameBitmap2 != null) {
                            b.transformMatrix = new Matrix();
                            b.transformMatrix.setTranslate(
                                    b.posX - b.width / 2,
                                    b.baseX - b.height / 2);
                            b.transformMatrix.postRotate(
                                    b.rotationAngle,
                                    b.posX,
                                    b.baseX);
                            canvas.drawBitmap(
                                    b.frameBitmap2,
                                    b.transformMatrix,
                                    b.paint);
                        }
                        b.tickCount--;
                    }
                }

                // While retryShown holds, a visible sprite also shows its hintArrow at hitBounds;
                // once sizeUnit, lowered by one per onDraw in the movement loop, reaches 0, the
                // sprite is hidden, sizeUnit returns to 10 and the sprite enters state 2.
                if (GameOverAnimator.retryShown && b.isVisible) {
                    if (b.hintArrow != null && b.hitBounds != null) {
                        b.hintArrow.setBounds(b.hitBounds);
                        b.hintArrow.draw(canvas);
                    }

                    if (b.sizeUnit <= 0) {
                        b.sizeUnit = 10;
                        b.isVisible = false;
                        b.state = 2;
                    }
                }

            } else if (b.state == 2) {

                if (b.frameBitmap3 != null) {
                    b.transformMatrix = new Matrix();
                    b.transformMatrix.setTranslate(
                            b.posX - b.width / 2,
                            b.baseX - b.height / 2);
                    b.transformMatrix.postRotate(
                            b.rotationAngle,
                            b.posX,
                            b.baseX);
                    canvas.drawBitmap(
                            b.frameBitmap3,
                            b.transformMatrix,
                            b.paint);
                }

            } else {
                b.release();
            }
        }

        /* ---------- MOVEMENT ---------- */

        for (int i = 0; i < pool.length; i++) {
            FloatingSprite b = pool[i];
            if (b == null
                    || b.state == 1) {
                continue;
            }

            // A state-2 sprite is reset once lifeSpan falls below 1, and lifeSpan is decremented
            // after that check on every pass, including the pass that reset it.
            if (b.state == 2) {
                if (b.lifeSpan < 1) {
                    b.reset();
                }
                b.lifeSpan--;

            } else if (b.state == 0) {
                boolean dead;

                // velocityX moves the vertical centre and velocityY the horizontal one; movingLeft
                // picks the top edge as the limit, otherwise the bottom, and movingUp picks the
                // right edge, otherwise the left.
                if (b.movingLeft) {
                    b.baseX += b.velocityX;
                    if (b.movingUp) {
                        b.posX += b.velocityY;
                        // Limits sit one sprite size beyond the view; e.g. with height 40 the top
                        // test fires once baseX is below -40.
                        dead = b.baseX < -b.height
                                || b.posX > GameOverAnimator.dialogHeight + b.width;
                    } else {
                        b.posX += b.velocityY;
                        dead = b.baseX < -b.height
                                || b.posX < -b.width;
                    }
                } else {
                    b.baseX += b.velocityX;
                    if (b.movingUp) {
                        b.posX += b.velocityY;
                        dead = b.baseX > GameOverAnimator.retryCount + b.height
                                || b.posX > GameOverAnimator.dialogHeight + b.width;
                    } else {
                        b.posX += b.velocityY;
                        dead = b.baseX > GameOverAnimator.retryCount + b.height
                                || b.posX < -b.width;
                    }
                }

                // A sprite past its limit advances the shared collapse count and is released in
                // the same pass.
                if (dead) {
                    GameOverAnimator.tickCollapse();
                    b.release();
                }

                if (GameOverAnimator.retryShown && b.isVisible) {
                    b.sizeUnit--;
                }
            }
        }
    }

    /* ---------------- MISC ---------------- */

    public int getKills() {
        return kills;
    }

    @Override
    public final void onSizeChanged(
            int w, int h, int oldw, int oldh) {

        super.onSizeChanged(w, h, oldw, oldh);
        // Width and height go into static fields read by the movement limits, and a quarter of the
        // height becomes collapseLimit, e.g. 800 gives 200; every instance writes these same
        // fields.
        GameOverAnimator.dialogHeight = w;
        GameOverAnimator.retryCount = h;
        GameOverAnimator.collapseLimit = h / 4;
        height = h;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent evt) {
        // Returning true while locked keeps the gesture coming to this view but ignores it.
        if (inputLocked) return true;

        float x;
        float y;

        // Only the first finger down and each extra finger down are hit-tested, with
        // getActionIndex selecting the new pointer; moves and lifts are consumed without effect.
        if (evt.getAction() == MotionEvent.ACTION_DOWN) {
            x = evt.getX();
            y = evt.getY();
        } else if (evt.getActionMasked()
                == MotionEvent.ACTION_POINTER_DOWN) {
            x = evt.getX(evt.getActionIndex());
            y = evt.getY(evt.getActionIndex());
        } else {
            return true;
        }

        handleTouch(x, y);
        return true;
    }
}
