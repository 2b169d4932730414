/*
 * Full-screen view that runs one round of a tap game. start(level) resets state and requests a
 * redraw, and the next onDraw builds an ExplosionEmitter2 round from the view size and level,
 * starts a repeating animator and plays the start sound. Later onDraw passes draw and move the
 * round's FloatingItems, counting finished ones in the shared static AdsInitializer.finishedCount.
 * onTouchEvent marks a tapped item finished and spawns an effect emitter at the touch point. When
 * every item is finished the animator stops, and once any running effect ends the view hides
 * itself and calls listener.onFinished().
 */
package com.daltelio.game_learning_kids;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import java.util.Random;

public final class TimerController extends View {
    public final Context context;
    public Random random;
    /**
     * True while a round's items are drawn and moved; set by onDraw after a start and cleared when
     * the round ends.
     */
    public boolean running = false;
    /**
     * A value of -1 means no touch has been recorded since the last start().
     */
    public float touchX = -1, touchY = -1;
    /**
     * Set by start() and consumed by the next onDraw, so the round is built on a draw pass using
     * the size recorded by onSizeChanged.
     */
    public boolean startPending = false;
    /**
     * True once the round has ended while an effect frame may still be playing; the final
     * onFinished call waits on it.
     */
    public boolean finishing = false;
    public int level = 1, viewHeight, viewWidth;
    public ExplosionEmitter2 currentFrame, effectFrame;
    public CelebrationSoundPlayer soundPlayer;
    public ValueAnimator animator;
    public ActivityEventListener listener;
    public static final int DEFAULT_STATE = 0;

    public TimerController(Context context) {
        super(context);
        this.context = context;
        random = new Random();
        boolean dimensionsValid = false;
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        // The width is also stored statically because onDraw uses AdsInitializer.screenWidth for
        // its horizontal off-screen test.
        int screenWidth = AdsInitializer.screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        // Only both sizes being zero counts as undetected; then no sound player or animator is
        // made, so later code checks them for null.
        if (screenWidth == 0 && screenHeight == 0) {
            Toast.makeText(context, "Height and width is not detected!!", Toast.LENGTH_SHORT).show();
        } else {
            dimensionsValid = true;
            // For example a 1920 pixel height gives units 53, 32, 48 and 160 by integer division.
            AdsInitializer.heightUnit36 = screenHeight / 36;
            AdsInitializer.heightUnit60 = screenHeight / 60;
            AdsInitializer.heightUnit40 = screenHeight / 40;
            AdsInitializer.heightUnit12 = screenHeight / 12;
            Drawable drawable = ResourceCompatUtils.getDrawableCompat(context, CelebrationDrawables.ids[0]);
            AdsInitializer.itemWidth = drawable.getIntrinsicWidth();
            int intrinsicHeight = drawable.getIntrinsicHeight();
            AdsInitializer.itemHeight = intrinsicHeight;
            int intrinsicWidth = AdsInitializer.itemWidth;
            // Scale the item so that its larger side is a third of the screen height
            if (intrinsicHeight <= intrinsicWidth) {
                // A 200 wide, 100 high drawable on a 1920 high screen gives itemWidth 640 and
                // itemHeight 640 * 0.5 = 320.
                AdsInitializer.itemHeight = (int) ((AdsInitializer.itemWidth = screenHeight / 3) * ((float) intrinsicHeight / intrinsicWidth));
            } else {
                AdsInitializer.itemWidth = (int) ((AdsInitializer.itemHeight = screenHeight / 3) * ((float) intrinsicWidth / intrinsicHeight));
            }

        }
        if (dimensionsValid) {
            soundPlayer = new CelebrationSoundPlayer(context, 1);
            currentFrame = null;
            effectFrame = null;

            // Repeats ten-second cycles until onDraw cancels it at the end of a round; its update
            // listener is bound to this view.
            animator = ValueAnimator.ofInt(0, 10);
            animator.addUpdateListener(new InvalidateOnUpdateListener(this, 2));
            animator.setDuration(10000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            // The view stays hidden until start() makes it visible.
            setVisibility(View.GONE);
        }
    }

    public final boolean isFrameFinished() {
        // True when no round exists or the current round's state is 1, the finished value used
        // throughout this class.
        return currentFrame == null || currentFrame.state == 1;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Both branches discard any old frame and build a fresh one sized from the last
        // onSizeChanged values.
        if (startPending) {
            if (currentFrame != null && currentFrame.state != 1) {
                currentFrame = null;
                currentFrame = new ExplosionEmitter2(context, viewHeight, viewWidth, level);
            } else
                currentFrame = new ExplosionEmitter2(context, viewHeight, viewWidth, level);
            running = true;
            startPending = false;
            if (animator != null)
                animator.start();
            // The sound player is created here when the constructor skipped it for lack of a
            // screen size.
            if (soundPlayer == null) {
                if (context != null) {
                    soundPlayer = new CelebrationSoundPlayer(context, 1);
                    soundPlayer.playStartSound();
                }
            } else
                soundPlayer.playStartSound();
        }

        if (running) {
            // A round whose state became 1 on an earlier pass is shut down here; with no effect
            // frame the view hides and notifies at once, otherwise finishing stays true and the
            // effect code below completes the shutdown.
            if (currentFrame != null && currentFrame.state == 1 && animator != null) {
                finishing = true;
                running = startPending = false;
                animator.cancel();
                animator.removeAllListeners();
                if (effectFrame == null && listener != null) {
                    finishing = false;
                    setVisibility(View.GONE);
                    listener.onFinished();
                }
            }
            if (currentFrame != null && currentFrame.isRunning()) {
                FloatingItem[] items = (FloatingItem[]) currentFrame.items;
                for (FloatingItem item : items) {
                    if (item != null && item.state == 0) {
                        // An item is drawn while still partly on screen; once it leaves, it is
                        // counted as finished exactly once.
                        if (item.y > -item.size && item.x > -item.width && item.x < AdsInitializer.screenWidth) {
                            Bitmap bitmap = item.bitmap;
                            if (bitmap != null)
                                canvas.drawBitmap(bitmap, item.x, (int) item.y, item.paint);
                        } else if (item.state != 1) {
                            AdsInitializer.finishedCount++;
                            item.state = 1;
                        }
                    }
                }
                // The frame ends once every item is gone; otherwise move the remaining items
                if (AdsInitializer.finishedCount == items.length) {
                    currentFrame.state = 1;
                    AdsInitializer.finishedCount = 0;
                } else {
                    for (FloatingItem item : items) {
                        if (item != null && item.state == 0) {
                            // Items drift by dx and rise by dy each frame; an item also finishes
                            // when its tick reaches duration + size, so duration 100 and size 50
                            // end it on the 150th move.
                            item.x = (float) (item.x + item.dx);
                            item.y -= item.dy;
                            if (++item.tick >= item.duration + item.size && item.state != 1) {
                                AdsInitializer.finishedCount++;
                                item.state = 1;
                            }
                        }
                    }
                }
            }
        }
        // While a tap is building a new effect, effectReady is false and this pass skips both
        // effect drawing and the end-of-round handling.
        if (!AdsInitializer.effectReady)
            return;

        // The animator is already cancelled here, so invalidate() alone keeps frames coming until
        // the effect ends.
        if (finishing && effectFrame != null && effectFrame.isRunning()) {
            effectFrame.draw(canvas);
            invalidate();
        } else if (finishing) {
            finishing = false;
            setVisibility(View.GONE);
            if (listener != null)
                listener.onFinished();
        } else if (effectFrame != null && effectFrame.isRunning())
            effectFrame.draw(canvas);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Only the press is handled; returning true for every event keeps the gesture's later
        // events coming to this view.
        if (action == MotionEvent.ACTION_DOWN) {
            touchX = event.getX();
            touchY = event.getY();
            if (running && currentFrame != null && currentFrame.isRunning()) {
                boolean hit = false;
                FloatingItem[] items = (FloatingItem[]) currentFrame.items;
                // Check the topmost item first
                for (int i = items.length - 1; i >= 0; i--) {
                    FloatingItem item = items[i];
                    // The hit box is a size-by-size square starting at the item's x and y.
                    if (item != null && item.state == 0
                            && touchX > item.x && touchX < item.x + item.size
                            && touchY > item.y && touchY < item.y + item.size) {
                        if (item.state != 1) {
                            AdsInitializer.finishedCount++;
                            item.state = 1;
                        }
                        // Cleared first so onDraw skips effect handling until the new emitter and
                        // variant are set below.
                        AdsInitializer.effectReady = false;
                        hit = true;
                        break;
                    }
                }
                if (hit) {
                    effectFrame = null;
                    effectFrame = new ExplosionEmitter2(context, (int) touchX, (int) touchY);
                    if (soundPlayer == null) {
                        if (context != null) {
                            soundPlayer = new CelebrationSoundPlayer(context, 1);
                            soundPlayer.playHitSound();
                        }
                    } else
                        soundPlayer.playHitSound();
                    if (random == null)
                        random = new Random();
                    // Picks a variant from 0 to 7 and stores it in the shared state.
                    AdsInitializer.effectVariant = random.nextInt(8);
                    AdsInitializer.effectReady = true;
                }
            }
        }
        return true;
    }

    public final void start(int level) {
        // Only flags the start; the round is built in onDraw, so the invalidate() at the end is
        // what triggers it.
        startPending = true;
        finishing = false;
        setVisibility(VISIBLE);
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        currentFrame = null;
        effectFrame = null;
        // finishedCount is static and shared, so it must be zeroed before a new round counts its
        // items.
        AdsInitializer.finishedCount = 0;
        running = false;
        touchX = touchY = -1;
        this.level = level;
        // Levels are capped at 12, so start(15) runs level 12; lower values are kept as given.
        if (level > 12)
            this.level = 12;
        invalidate();
    }

    @Override
    public final void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // These sizes feed the next ExplosionEmitter2 built in onDraw.
        viewHeight = h;
        viewWidth = w;
    }


}
