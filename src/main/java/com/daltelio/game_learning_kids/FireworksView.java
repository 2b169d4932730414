/*
 * Runs a tap-to-launch fireworks game on a canvas. Two FlyingSpriteField bursts of sprites are
 * drawn and replaced in turn, and tapping a sprite starts an ExplosionEmitter whose particles
 * drift and fade. start only arms the view by setting startRequested; the next onDraw builds the
 * first burst, sets active and starts an infinitely repeating ValueAnimator whose update listener
 * is a ViewInvalidator for this view. stop cancels that animator and resets the state.
 * onTouchEvent records the touch point and calls triggerRockets, which hit-tests the sprites. The
 * constructor derives sprite sizes from the screen and stores them in static Analytics fields.
 */
package com.daltelio.game_learning_kids;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.daltelio.game_learning_kids.games.duel_fireworks.FireWorksDualActivity;

import java.util.Random;

public final class FireworksView extends View {
    /**
     * One of the two alternating sprite fields; null after start or stop until onDraw builds it.
     */
    public FlyingSpriteField primaryBurst;
    /**
     * Ten explosion slots, each of which onDraw checks, while triggerRockets only ever fills index
     * 0.
     */
    public ExplosionEmitter[] rockets;
    public int width;
    /**
     * Set by start and consumed by the next onDraw.
     */
    public boolean startRequested = false;
    public final Context context;
    public Random random;
    public ValueAnimator animator;
    /**
     * Together with touchX, -1 means no touch since the last start or stop.
     */
    public float touchY = -1;
    /**
     * Sprite count for each new FlyingSpriteField: 1 from the constructor, raised to 12 by start.
     */
    public int burstCount;
    public SoundPlayer soundPool;
    public FireworksListener listener;
    public FlyingSpriteField secondaryBurst;
    /**
     * Gates both drawing and triggerRockets; set only by onDraw once a start request is handled.
     */
    public boolean active = false;
    public int height;
    public float touchX = -1;
    /**
     * Frames between attempts to replace a finished burst, counted by frameCounter.
     */
    public final int burstInterval = 140;
    public int frameCounter;

    public FireworksView(FireWorksDualActivity activity) {
        super(activity);
        this.burstCount = 1;
        this.frameCounter = 0;
        this.context = activity;
        this.random = new Random();
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        int heightPixels = metrics.heightPixels;
        // Half the screen width, kept locally and in Analytics.pendingCount; a 1080-pixel width
        // gives 540.
        int halfWidth = Analytics.pendingCount = metrics.widthPixels / 2;
        boolean detected = true;
        // The size setup is skipped only when both the height and the half width are zero.
        if(heightPixels != 0 || halfWidth != 0) {
            // For a 1920-pixel-high screen these come to 32, 48 and 160.
            Analytics.configLevel = heightPixels / 60;
            Analytics.maxRetries = heightPixels / 40;
            Analytics.configMode = heightPixels / 12;
            Drawable rocketDrawable = PermissionCompat.getDrawableCompat(activity, EffectResources.rocketFrames[0]);
            Analytics.lastCode = rocketDrawable.getIntrinsicWidth();
            int intrinsicHeight = rocketDrawable.getIntrinsicHeight();
            Analytics.retryCount = intrinsicHeight;
            int intrinsicWidth = Analytics.lastCode;
            // Scale the rocket to the screen while keeping its aspect ratio.
            if(intrinsicHeight <= intrinsicWidth) {
                Analytics.sessionIndex = heightPixels / 36;
                Analytics.lastCode = heightPixels / 5;
                Analytics.retryCount = (int) (((float) Analytics.lastCode) * (((float) intrinsicHeight) / intrinsicWidth));
            }
            else {
                Analytics.sessionIndex = Analytics.pendingCount / 36;
                Analytics.retryCount = Analytics.pendingCount / 4;
                Analytics.lastCode = (int) (((float) Analytics.retryCount) * (((float) intrinsicWidth) / intrinsicHeight));
            }
        }
        else {
            Toast.makeText(activity, "Height and width is not detected!!", Toast.LENGTH_SHORT).show();
            detected = false;
        }

        // Without a detected size these objects stay null; start will then build its own animator,
        // and playLaunchSound its own sound player.
        if(detected) {
            this.soundPool = new SoundPlayer(activity);
            this.primaryBurst = null;
            this.secondaryBurst = null;
            this.rockets = new ExplosionEmitter[10];

            int i;
            for(i = 0; i < this.rockets.length; ++i) {
                this.rockets[i] = null;
            }

            this.animator = ValueAnimator.ofInt(new int[]{0, 10});
            this.animator.addUpdateListener(new ViewInvalidator(this,0));
            this.animator.setDuration(10000);
            this.animator.setRepeatCount(ValueAnimator.INFINITE);
            // Hidden until start makes it visible.
            this.setVisibility(View.GONE);
        }
    }
    /**
     * Does nothing unless an animator exists. Dropping the animator makes the next start build a
     * new one. The bursts and touch point are cleared but the rocket slots are left as they are,
     * the view ends up visible, and the listener is told.
     */
    public final void stop() {
        if(this.animator != null) {
            this.setVisibility(View.GONE);
            this.animator.removeAllListeners();
            this.animator.cancel();
            this.animator = null;
            this.startRequested = false;
            this.setVisibility(View.VISIBLE);
            this.primaryBurst = null;
            this.secondaryBurst = null;
            this.active = false;
            this.touchX = -1;
            this.touchY = -1;
            if(this.listener != null) {
                this.listener.onStopped();
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // First frame after start: both branches discard any earlier primary burst and build a
        // fresh one.
        if(this.startRequested) {
            if(this.primaryBurst == null || this.primaryBurst.completedCycles == 1) {
                this.primaryBurst = new FlyingSpriteField(this.context, this.height, this.width, this.burstCount);
            }
            else {
                this.primaryBurst = null;
                this.primaryBurst = new FlyingSpriteField(this.context, this.height, this.width, this.burstCount);
            }

            this.active = true;
            this.startRequested = false;
            this.animator.start();
        }

        if(this.active) {
            FlyingSpriteField burst = this.primaryBurst;
            if(burst != null && burst.completedCycles == 0) {
                burst.drawSprites(canvas);
            }

            burst = this.secondaryBurst;
            if(burst != null && burst.completedCycles == 0) {
                burst.drawSprites(canvas);
            }

            // Every 140 frames a new secondary burst is built if none exists or the current one
            // has completed a cycle or is ready. Failing that, the primary is rebuilt if it is
            // done or ready. If neither is free, frameCounter keeps growing and the check repeats
            // on every frame.
            ++this.frameCounter;

            if(this.frameCounter >= this.burstInterval) {
                FlyingSpriteField pending = this.secondaryBurst;
                if(pending == null) {
                    this.frameCounter=0;
                    this.secondaryBurst = null;
                    this.secondaryBurst = new FlyingSpriteField(this.context, this.height, this. width, this
                            .burstCount);
                }
                else {
                    if(pending.completedCycles != 1 && !pending.ready) {
                        pending = this.primaryBurst;
                        if(pending != null && (pending.completedCycles == 1 || pending
                                .ready)) {
                            this.frameCounter=0;
                            this.primaryBurst = null;
                            this.primaryBurst = new FlyingSpriteField(this.context, this.height, this.width,
                                    this.burstCount);
                        }
                    }
                    else {
                        this.frameCounter=0;
                        this.secondaryBurst = null;
                        this.secondaryBurst = new FlyingSpriteField(this.context, this.height, this.width,
                                this.burstCount);
                    }
                }
            }

            for(int i = 0; i < this.rockets.length; ++i) {
                ExplosionEmitter rocket = this.rockets[i];

                if(rocket == null) {
                    continue;
                }

                // cursor 0 means the explosion is running; 1 means it has ended and triggerRockets
                // may replace it.
                if(rocket.cursor == 0) {
                    // The listener hears onBurstStarted once per emitter, on its first drawn
                    // frame, because finished is set right after.
                    if(!rocket.finished && this.listener != null) {
                        this.listener.onBurstStarted();
                    }

                    rocket = this.rockets[i];
                    rocket.finished = true;
                    Bubble[] particles = rocket.particles;

                    for(int j = 0; j < particles.length; ++j) {
                        Bubble particle = particles[j];
                        if(particle != null) {
                            int x = (int) particle.originX;
                            int y = (int) particle.originY;
                            int size = particle.radius;
                            Drawable drawable = particle.drawable;
                            // Each particle is drawn as a square whose side is its radius,
                            // anchored at its origin.
                            drawable.setBounds(x, y, x + size, size + y);
                            drawable.draw(canvas);
                        }
                    }

                    // particleIndex counts ended particles. When it reaches the array length the
                    // emitter moves to cursor 1 and resets the count, so it is no longer drawn.
                    if(rocket.particleIndex == particles.length) {
                        rocket.cursor = 1;
                        rocket.particleIndex = 0;
                    }
                    else {
                        for(int j = 0; j < particles.length; ++j) {
                            Bubble particle = particles[j];
                            if(particle != null && particle.hits != 1) {
                                particle.originX = (float) ((double) particle.originX + (double) particle.velocityX);
                                particle.originY = (float) ((double) particle.originY + (double) particle.velocityY);
                                int color = particle.color;
                                // Fade the particle out a little on every frame.
                                int alpha = (color >>> 24) - 2;
                                // Alpha drops by 2 each frame: 255 reaches 1 after 127 frames and
                                // the next frame ends the particle. Setting hits to 1 marks it
                                // ended, so its emitter's count is bumped only once.
                                if(alpha <= 0) {
                                    if(particle.hits != 1) {
                                        MultiTargetHandler springAnimator = particle.animator;
                                        if(springAnimator != null) {
                                            ((ExplosionEmitter) springAnimator.target).particleIndex++;
                                        }

                                        particle.hits = 1;
                                    }
                                }
                                else {
                                    // Keeps the RGB bits, writes the reduced alpha into the top
                                    // byte and applies it to the drawable.
                                    particle.color = (color & 0xffffff) + (alpha << 24);
                                    particle.drawable.setAlpha(alpha);
                                    particle.frame++;
                                }

                                // A particle also ends when its frame count reaches baseSize; the
                                // hits check avoids counting it twice if alpha ended it on the
                                // same frame.
                                if(particle.frame >= particle.baseSize && particle.hits != 1) {
                                    MultiTargetHandler springAnimator = particle.animator;
                                    if(springAnimator != null) {
                                        ((ExplosionEmitter) springAnimator.target).particleIndex++;
                                    }

                                    particle.hits = 1;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing until onDraw has set active. In each burst that has not completed a cycle,
     * every state-0 sprite the touch hits launches an explosion at the touch point in slot 0, with
     * the launch sound. This happens only if the slot is empty or its explosion has ended; while
     * one is still running, the hit is skipped.
     */
    public final void triggerRockets() {
        if(this.active) {
            FlyingSpriteField burst = this.primaryBurst;
            Context ctx = this.context;
            ExplosionEmitter[] emitters = this.rockets;
            if(burst != null && burst.completedCycles == 0) {
                for(FlyingObject sprite : burst.sprites) {
                    if(sprite.state == 0 && sprite.onTouch(this.touchX, this.touchY)) {
                        Log.d("dsds", "rocektone called");
                        LogHelper.appendAndLog(new StringBuilder(" currentX: ").append((int) this.touchX).append(" currentY: "),
                                (int) this.touchY, "dsds");

                        if(emitters.length > 0) {
                            ExplosionEmitter first = emitters[0];
                            if(first != null) {
                                if(first.cursor != 1) {
                                    continue;
                                }

                                emitters[0] = null;
                                emitters[0] = new ExplosionEmitter(ctx, ((int) this.touchX), ((int) this.touchY));
                            }
                            else {
                                emitters[0] = new ExplosionEmitter(ctx, ((int) this.touchX), ((int) this.touchY));
                            }

                            this.playLaunchSound();
                        }
                    }
                }
            }

            burst = this.secondaryBurst;
            if(burst != null && burst.completedCycles == 0) {
                for(FlyingObject sprite : burst.sprites) {
                    if(sprite.state == 0 && sprite.onTouch(this.touchX, this.touchY)) {
                        Log.d("dsds", " currentX: " + ((int) this.touchX) + " currentY: " + ((int) this.touchY));
                        Log.d("dsds", "rocekttwo called");
                        if(emitters.length > 0) {
                            ExplosionEmitter first = emitters[0];
                            if(first != null) {
                                if(first.cursor != 1) {
                                    continue;
                                }

                                emitters[0] = null;
                                emitters[0] = new ExplosionEmitter(ctx, ((int) this.touchX), ((int) this.touchY));
                            }
                            else {
                                emitters[0] = new ExplosionEmitter(ctx, ((int) this.touchX), ((int) this.touchY));
                            }
                            this.playLaunchSound();
                        }
                    }
                }
            }
        }
    }
    /**
     * These sizes feed every new FlyingSpriteField and are 0 until the first layout.
     */
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.height = h;
        this.width = w;
    }
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN and ACTION_POINTER_DOWN fire. The latter uses the new pointer's
        // position. Returning true keeps the rest of the gesture coming.
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            this.touchX = event.getX();
            this.touchY = event.getY();
        }else{
            if (event.getActionMasked() != MotionEvent.ACTION_POINTER_DOWN) {
                return true;
            }

            this.touchX = event.getX(event.getActionIndex());
            this.touchY = event.getY(event.getActionIndex());
        }
        this.triggerRockets();
        return true;
    }

    /**
     * May be called while already running: an existing animator is cancelled and kept for reuse,
     * and a missing one is rebuilt. Bursts and touch point are reset, and invalidate ensures the
     * next onDraw sees startRequested.
     */
    public final void start() {
        this.startRequested = true;
        this.setVisibility(View.VISIBLE);
        if(this.animator != null) {
            this.animator.removeAllListeners();
            this.animator.cancel();
        }else {
            this.animator = ValueAnimator.ofInt(new int[]{0, 10});
            this.animator.addUpdateListener(new ViewInvalidator(this,1));
            this.animator.setDuration(10000);
            this.animator.setRepeatCount(ValueAnimator.INFINITE);
        }

        this.primaryBurst = null;
        this.secondaryBurst = null;
        this.active = false;
        this.touchX = -1;
        this.touchY = -1;
        this.burstCount = 12;
        this.setVisibility(View.VISIBLE);
        this.invalidate();
    }


    /**
     * Creates the sound player or random generator if missing, plays firework_1, and stores a
     * random value from 0 to 7 in Analytics.launchCount.
     */
    public final void playLaunchSound() {
        if(this.soundPool != null) {
            this.soundPool.play("firework_1");
        }else {
            if(this.context != null) {
                this.soundPool = new SoundPlayer(this.context);
                this.soundPool.play("firework_1");
            }
        }

        if(this.random == null) {
            this.random = new Random();
        }

        Analytics.launchCount = this.random.nextInt(8);
    }
}
