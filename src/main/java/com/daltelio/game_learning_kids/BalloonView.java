/*
 * A full-screen view that runs one round of sprites, each a ConfettiPiece held in a ParticlePool.
 * The view does this while an endlessly repeating ValueAnimator is running. begin, and its aliases
 * show, showBalloons and start, reset all state and set pendingStart. The next onDraw then builds
 * a pool sized from viewWidth and viewHeight and starts the animator and the sound player. Each
 * frame, onDraw wobbles, moves and draws every piece. Once the pool reports isReady, onDraw hides
 * the view, cancels the animator and invokes listener. Tapping a piece calls hide() on it, plays
 * one of two sounds and creates a burst at the touch point. Screen and sprite sizes live in shared
 * TempData statics.
 */
package com.daltelio.game_learning_kids;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import java.util.Random;

public final class BalloonView extends View {

    public final Context context;
    /**
     * Set true only when a pending start finds no unfinished earlier pool, and reset by begin; it
     * gates per-frame drawing and touch handling, and while true balloonGroup holds the pool built
     * with it.
     */
    public boolean running = false;
    public ValueAnimator animator;
    /**
     * Set by begin and consumed by the next onDraw, which builds the pool, starts the animator and
     * sound, then clears it.
     */
    public boolean pendingStart;
    public ParticlePool balloonGroup;
    /**
     * begin keeps any type up to 2 as given and replaces larger values with 1; each new
     * ParticlePool receives it.
     */
    public int animationType;
    public int viewHeight;
    public int viewWidth;
    public final Random random = new Random();
    /**
     * Invoked from onDraw once the pool is ready, after the view is hidden and the animator
     * cancelled; a null listener is skipped.
     */
    public Action2 listener;

    public final CelebrationSoundPlayer soundPlayer;
    public ExplosionEmitter2 burst;
    /**
     * -1 means no touch since the last begin.
     */
    public float touchX = -1F;
    public float touchY = -1F;

    public BalloonView(Context context) {
        super(context);
        this.pendingStart = false;
        this.animationType = 1;
        this.context = context;

        // 定义显示尺寸设置
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The full display height and width go into TempData, and onDraw later compares piece
        // positions against TempData.screenWidth.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = windowManager.getDefaultDisplay();
        defaultDisplay.getMetrics(displayMetrics);
        int displayHeight = displayMetrics.heightPixels;
        int displayWidth = displayMetrics.widthPixels;
        TempData.screenHeight = displayHeight;
        TempData.screenWidth = displayWidth;

        // 获取可绘制对象原始宽度和高度比例
        Drawable instance = PermissionCompat.getDrawableCompat(context, BalloonDrawables.drawableIds[0]);
        TempData.balloonWidth = instance.getIntrinsicWidth();
        TempData.balloonHeight = instance.getIntrinsicHeight();

        // 动态调整封装的宽高尺寸
        if (TempData.balloonHeight <= TempData.balloonWidth) {
            // The longer side becomes two thirds of the screen height and the other side keeps the
            // ratio; e.g. height 1200 and a 200x300 drawable take the else branch: height 1200 -
            // 400 = 800, width 800 * 200/300 = 533. Integer division truncates the third, so a
            // height of 1000 gives 667.
            TempData.balloonWidth = displayHeight - (displayHeight / 3);
            TempData.balloonHeight = (int) ((float) TempData.balloonWidth * ((float) instance.getIntrinsicHeight() / (float) instance.getIntrinsicWidth()));
        } else {
            TempData.balloonHeight = displayHeight - (displayHeight / 3);
            TempData.balloonWidth = (int) ((float) TempData.balloonHeight * ((float) instance.getIntrinsicWidth() / (float) instance.getIntrinsicHeight()));
        }
        soundPlayer = new CelebrationSoundPlayer(context, 0);
        balloonGroup = null;
        burst = null;
        // The value 0..10 is not read in this class; the animator repeats forever in 10-second
        // cycles until onDraw or begin cancels it.
        animator = ValueAnimator.ofInt(0, 10);
        animator.addUpdateListener(new InvalidateOnUpdateListener(this, 1));
        animator.setDuration(10000L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addListener(new CaseAnimatorListener(this, 1));
        // Hidden until begin makes it visible.
        setVisibility(View.GONE);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // We should start confetti view
        if (pendingStart) {
            // An existing pool that is not yet ready is replaced, but running keeps its current
            // value; begin nulls the pool, so after begin the else branch is taken.
            if (balloonGroup != null && !balloonGroup.isReady()) {
                // this is not filled completely, do make it null.
                balloonGroup = null;
                balloonGroup = new ParticlePool(context, viewWidth, viewHeight, animationType);
            } else {
                balloonGroup = new ParticlePool(context, viewWidth, viewHeight, animationType);
                running = true;
            }
            pendingStart = false;
            // The animator and sound start here, on the first frame after begin, not in begin
            // itself.
            animator.start();
            soundPlayer.start();
        }

        // Starting confetti because its running now
        if (running) {

            // 气球绑定全部完成，这时候停止动画的启动
            if (balloonGroup.isReady()) {
                // Listeners are removed before cancel so the lifecycle listener is not told about
                // this cancel; pieces are still drawn below for this frame.
                if (animator != null) {
                    this.setVisibility(GONE);
                    animator.removeAllListeners();
                    animator.cancel();

                    Action2 currentListener = this.listener;
                    if (currentListener != null) {
                        currentListener.invoke();
                    }
                }

                TempData.burstActive = false;
            }

            ParticlePool tempParticles = this.balloonGroup;
            // Pieces are drawn only once the pool reports isDone.
            if (tempParticles != null && tempParticles.isDone()) {
                ParticlePool particles = this.balloonGroup;
                int drawIndex = 0;
                while (true) {
                    ConfettiPiece[] pieces = (ConfettiPiece[]) particles.pool;
                    if (drawIndex >= pieces.length) {
                        // Every piece was drawn: finish the round or move the pieces for the next frame
                        if (TempData.pendingCount == pieces.length) {
                            // When the shared TempData.pendingCount equals the number of slots,
                            // the round moves to phase 1 and the counter resets, skipping this
                            // frame's move step.
                            particles.phase = 1;
                            TempData.pendingCount = 0;
                            break;
                        }
                        // Move step, run after every slot is drawn: each piece with state 0 shifts
                        // its x (the width field) by minX and its targetY by -maxX, and counts
                        // frames in angle. For example, width 100 and minX 2.5 give 102.5, and
                        // targetY 500 with maxX 4 gives 496, so the piece rises 4 px a frame. The
                        // piece is hidden once angle reaches maxWidth.
                        for (int index = 0; index < pieces.length; ++index) {
                            ConfettiPiece piece = pieces[index];
                            int state;
                            if (piece != null) {
                                if (piece.state == 0) {
                                    state = 1;
                                } else {
                                    state = 0;
                                }

                                if (state != 0) {
                                    if (piece.state == 1) {
                                        piece.bounds.set(0, 0, 0, 0);
                                        piece.drawable.setBounds(piece.bounds);
                                    } else {
                                        piece.width = (float) ((double) piece.width + piece.minX);
                                        piece.targetY -= piece.maxX;
                                        ++piece.angle;
                                        if (piece.angle >= piece.maxWidth) {
                                            piece.hide();
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    }

                    // 应用纵向摆动调整矩形边界。
                    ConfettiPiece piece = pieces[drawIndex];
                    // Only pieces with state 0 are wobbled, placed and drawn; null slots are
                    // skipped.
                    int state;
                    int state2;
                    if (piece != null) {
                        if (piece.state == 0) {
                            state = 1;
                        } else {
                            state = 0;
                        }

                        if (state != 0) {
                            // Perform integer calculations directly on frame
                            if (piece.visible) {
                                // frame swings between 0 and speed. While visible it grows by
                                // wobbleStep until it passes speed; then it shrinks until it is
                                // exactly 0.
                                if (piece.frame > piece.speed) {
                                    piece.visible = false;
                                } else {
                                    piece.frame += piece.wobbleStep;
                                }
                            } else if (piece.frame == 0) {
                                // A fresh speed in 1..startY is picked, so startY must be positive
                                // or nextInt throws. For example, speed 30 gives wobbleStep 30/20
                                // + 1 = 2.
                                int speed = piece.random.nextInt(piece.startY) + 1;
                                piece.speed = speed;
                                int wobbleStep = speed / 20;
                                piece.wobbleStep = wobbleStep + 1;
                                piece.visible = true;
                            } else {
                                piece.frame -= piece.wobbleStep;
                            }

                            // Check bounds and update bounds directly based on frame offset
                            if (piece.targetY > -piece.screenHeight && piece.width > -piece.screenWidth && piece.width < (float) TempData.screenWidth) {
                                int left = (int) piece.width;
                                int top = (int) piece.targetY + piece.frame;
                                int right = left + piece.screenWidth;
                                int bottom = (int) piece.targetY + piece.screenHeight - piece.frame;
                                piece.bounds.left = left;
                                piece.bounds.top = top;
                                piece.bounds.right = right;
                                piece.bounds.bottom = bottom;
                                piece.drawable.setBounds(piece.bounds);
                            } else {
                                piece.hide();
                            }

                            // A piece whose state became 1 during this pass is logged instead of
                            // drawn.
                            state2 = piece.state;
                            if (state2 != 1) {
                                piece.drawable.draw(canvas);
                            } else {
                                Log.d("dsds", piece.resourceName + " closed");
                            }
                        }
                    }
                    drawIndex++;
                }
            }
        }

        // Draw the burst
        if (TempData.burstActive && burst != null && burst.isIdle()) {
            // The burst draws only while burstActive is set, an emitter exists and it reports
            // isIdle.
            burst.draw(canvas);
        }
        Log.d("balloon", "balloon animator is running...");
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        //Touch Action
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Each ACTION_DOWN is recorded even when no round is running.
            touchX = event.getX();
            touchY = event.getY();

            if (running && balloonGroup != null && balloonGroup.isDone()) {
                ParticlePool particlePool = balloonGroup;
                float touchXPosition = (float) touchX;
                float touchYPosition = (float) touchY;

                boolean withinBounds = false;
                ConfettiPiece[] pieces = (ConfettiPiece[]) particlePool.pool;

                // Higher indices are drawn later and so sit on top; scanning from the end and
                // breaking at the first hit pops only the topmost piece under the finger.
                for (int i = pieces.length - 1; i >= 0; i--) {

                    ConfettiPiece piece = pieces[i];
                    if (piece != null) {
                        boolean fallStateCheck;

                        if (piece.state == 0) {
                            fallStateCheck = true;
                        } else {
                            fallStateCheck = false;
                        }

                        if (fallStateCheck) {
                            Drawable pieceDrawable = piece.drawable;

                            float spriteWidth = (float) pieceDrawable.getIntrinsicWidth();
                            // The hit box uses the drawable's intrinsic size, not its squashed
                            // bounds, and only the top 60% of its height. For example, a piece at
                            // (100, 200) sized 150x250 is hit for x strictly between 100 and 250
                            // and y strictly between 200 and 350.
                            float spriteHeight = (float) pieceDrawable.getIntrinsicHeight() * 0.6F;

                            double spriteY = (double) piece.targetY;
                            float spriteX = piece.width;

                            if (touchXPosition > spriteX && touchXPosition < spriteX + spriteWidth && (double) touchYPosition > spriteY) {

                                if ((double) touchYPosition < spriteY + (double) spriteHeight) {
                                    piece.hide();
                                    TempData.burstActive = false;
                                    withinBounds = true;

                                }
                            }

                            if (withinBounds) {
                                break;
                            }

                        }

                    }

                }

                if (withinBounds) {
                    burst = null;
                    // Each hit replaces any previous burst with a new one centred on the touch
                    // point.
                    burst = new ExplosionEmitter2(20, (int) this.touchX, (int) this.touchY, 2);

                    if (random != null) {
                        // nextInt(2) returns 0 or 1, so the two sounds are chosen about equally
                        // often.
                        if (random.nextInt(2) == 1) {
                            soundPlayer.playSound(R.raw.balloon_pop);
                        } else {
                            soundPlayer.playSound(R.raw.fireworks_13);
                        }

                    }
                    TempData.burstActive = true;
                }

            }
        }
        // Every event is consumed, so the later events of each gesture keep arriving at this view.
        return true;
    }

    /**
     * No pool counts as finished, so the result is true before any run and between begin and the
     * next onDraw.
     */
    public final boolean isFinished() {
        ParticlePool group = this.balloonGroup;
        return group != null ? group.isReady() : true;
    }

    public final void begin(int type) {
        this.pendingStart = true;
        this.setVisibility(View.VISIBLE);

        // An existing animator is stopped, with its lifecycle listeners removed first so the
        // cancel reports nothing; onDraw starts it again.
        if (animator != null) {
            // cancel previous one
            animator.removeAllListeners();
            animator.cancel();
        } else {
            // animator null
            animator = ValueAnimator.ofInt(0, 10);
            animator.addUpdateListener(new InvalidateOnUpdateListener(this, 0));
            animator.setDuration(10000L);
            animator.setRepeatCount(-1);
        }

        running = false;
        pendingStart = true;

        touchX = -1F;
        touchY = -1F;

        balloonGroup = null;

        burst = null;

        // The shared counter is cleared here, before the new pool exists, so it cannot end the new
        // round at once.
        TempData.pendingCount = 0;

        if (type > 2) {
            // Types above 2 fall back to 1.
            this.animationType = 1;
        } else {
            this.animationType = type;
        }

        // The actual start happens in the onDraw this invalidate leads to.
        this.invalidate();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = h;
        this.viewHeight = w;
    }

    /** Whether the last run has finished, so a new one can start. */
    public final boolean isReady() {
        return isFinished();
    }

    /**
     * Gives the same result as isFinished and isReady.
     */
    public final boolean isLoaded() {
        return isFinished();
    }

    /** Starts a run of balloons of the given type. */
    public final void show(int type) {
        begin(type);
    }

    /**
     * Same as show; every start alias goes through begin.
     */
    public final void showBalloons(int type) {
        begin(type);
    }

    public final void start(int type) {
        begin(type);
    }
}
