/*
 * Holds one of several payloads chosen by kind: a Context used to find which Google Play services
 * IID mechanism exists (kind 1), particle arrays for explosion effects, a 40-particle
 * DrawableParticle burst (kind 6), rotating bitmap particles plus floating items (kind 7), or
 * plain number and string records. Each constructor sets kind and fills particles, count and
 * state, and the later methods cast particles by kind, so the constructor decides which calls
 * work. For particle kinds, draw paints every particle and then calls update. DrawableParticle
 * completion is tallied in the static DisplayConfig.finishedParticles, so bursts drawn at the same
 * time add to one counter.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.util.List;
import java.util.Random;

public final class ExplosionEmitter2 {

    /**
     * Decides how particles is cast: draw and update treat kinds 2 and 5 as Particle[] and every
     * other kind as DrawableParticle[].
     */
    public final int kind;
    /**
     * Payload whose type follows kind: a Context, an ExplosionEmitter2[256], a String, a
     * Particle[], a DrawableParticle[], a RotatingBitmapParticle[] or any object a caller passes.
     */
    public final Object particles;
    /**
     * Number of particles built by the particle constructors; other constructors store the int
     * they are given.
     */
    public int count;
    /**
     * 0 means not finished; kind 1 caches the resolved mechanism here (1 or 2), and draw sets a
     * kind 6 burst to 1 once all its particles are done.
     */
    public int state;
    /**
     * The floating items of TimerController's round (FloatingItem[]), built by the
     * (Context, int, int, int) constructor.
     */
    public Object items;

    // Finds which Google Play services IID mechanism is available; the result is cached in state
    public synchronized int resolveIidImplementation() {
        PackageManager pm;
        // A nonzero cached result returns at once, and the method is synchronized, so only one
        // caller resolves at a time and later calls skip the package queries.
        int state = this.state;
        if (state != 0) {
            return state;
        }
        // particles is a Context only when the (Context) constructor built this object; any other
        // kind fails this cast.
        pm = ((Context) particles).getPackageManager();
        ContextHolder contextHolder = ContextHolder.of((Context) particles);


        // A denied SEND permission for the Play services package returns 0 without caching it, so
        // the next call checks again.
        if (contextHolder.context.getPackageManager().checkPermission("com.google.android.c2dm.permission.SEND", "com.google.android.gms") == PackageManager.PERMISSION_DENIED) {
            Log.e("Metadata", "Google Play services missing or without correct permission.");
            return 0;

        }


        // When Preconditions.isAtLeastO() is false, a service answering the REGISTER action is tried
        // first and gives 1.
        if (!Preconditions.isAtLeastO()) {

            Intent intent = new Intent("com.google.android.c2dm.intent.REGISTER");
            intent.setPackage("com.google.android.gms");
            List<ResolveInfo> services = pm.queryIntentServices(intent, 0);
            if (services != null && services.size() > 0) {
                this.state = 1;
                return 1;
            }
        }


        // A broadcast receiver for TOKEN_REQUEST in the Play services package gives 2, cached in
        // state.
        Intent intent = new Intent("com.google.iid.TOKEN_REQUEST");
        intent.setPackage("com.google.android.gms");
        List<ResolveInfo> receivers = pm.queryBroadcastReceivers(intent, 0);
        if (receivers != null && receivers.size() > 0) {
            this.state = 2;
            return 2;
        }

        Log.w("Metadata", "Failed to resolve IID implementation package, falling back");
        // If neither lookup matches, the result is 2 when isAtLeastO() is true and 1 otherwise, and
        // it is cached like the others.
        if (Preconditions.isAtLeastO()) {

            this.state = 2;
            return 2;
        }


        this.state = 1;
        return 1;
    }

    /**
     * Kind 1 keeps the Context for resolveIidImplementation, with state 0 meaning nothing is
     * cached yet.
     */
    public ExplosionEmitter2(Context context) {
        kind = 1;
        state = 0;
        particles = context;
    }



    /**
     * Kind 8 with an empty 256-slot array of emitters and count 0.
     */
    public ExplosionEmitter2()
    {
        kind = 8;
        particles = new ExplosionEmitter2[256];
        count = 0;
        state = 0;

    }



    /**
     * Kind 3 record of a state, a string and a count.
     */
    public ExplosionEmitter2(int state,String particles,int count)
    {
        kind = 3;
        this.state = state;
        this.particles = particles;
        this.count = count;
    }

    /**
     * Builds any kind straight from its parts; nothing checks that particles has the type that
     * kind implies.
     */
    public ExplosionEmitter2(int count, int state, int type, Object particles) {
        kind = type;
        this.particles = particles;
        this.count = count;
        this.state = state;
    }

    /**
     * Kind 8 with no payload: count takes the first argument and state the second, masked, e.g.
     * state 13 gives 5 and state 16 gives 8.
     */
    public  ExplosionEmitter2(int type, int state)
    {
        kind = 8;
        particles = null;
        count = type;
        // Only the low three bits are used; zero falls back to 8
        int masked = state & 7;
        if (masked != 0) {
            this.state = masked;
        }
        else
        {
            this.state = 8;
        }
    }



    /**
     * kind becomes type; type 5 builds each Particle at (x, y) with third argument 1, any other
     * type with 0, and count records how many were made.
     */
    public ExplosionEmitter2(int particleCount, int x, int y, int type) {
        kind = type;
        if (type != 5) {
            state = 0;
            Log.d("dsds", "Explosion created at " + x + "," + y);
            particles = new Particle[particleCount];
            for(int i=0; i<((Particle[]) particles).length; i++) {
                ((Particle[]) particles)[i] = new Particle(x, y,0);
            }
            count = particleCount;
            return;
        }
        state = 0;
        Log.d("dsds", "Explosion created at " + x + "," + y);
        particles = new Particle[particleCount];
        for(int i=0; i<((Particle[]) particles).length; i++) {
            ((Particle[]) particles)[i] = new Particle(x, y,1);
        }
        count = particleCount;

    }

    /**
     * Kind 6 burst of 40 DrawableParticle objects starting at (x, y), the layout the default
     * branches of draw and update expect.
     */
    public ExplosionEmitter2(Context context, float x, float y) {
        kind = 6;





        state = 0;
        // A burst replaced before its last check leaves its count in the shared counter, so each
        // new burst starts it again from 0.
        DisplayConfig.finishedParticles = 0;
        Log.d("dsds", "Explosion created at " + x + "," + y);
        particles = new DrawableParticle[40];
        for (int i = 0; i < ((DrawableParticle[]) particles).length; i++) {
            ((DrawableParticle[]) particles)[i] = new DrawableParticle(context, x, y);
        }
        count = 40;
    }




    /**
     * Kind 7: ten rotating bitmap particles, each given drawableId, half of count and
     * particleCount, plus ten FloatingItem objects showing a random id from
     * CelebrationDrawables.ids.
     */
    public ExplosionEmitter2(Context context, int drawableId, int count, int particleCount) {

        kind = 7;
        state = 0;
        particles = new RotatingBitmapParticle[10];
        for (int i = 0; i < ((RotatingBitmapParticle[]) particles).length; i++) {
            ((RotatingBitmapParticle[]) particles)[i] = new RotatingBitmapParticle(context,drawableId, count/2,particleCount);
        }
        // this.count records the ten particles; the count argument itself is not stored.
        this.count = 10;
        // TimerController's round: called with (view height, view width, level).
        Random random = new Random();
        items = new FloatingItem[10];
        for (int i = 0; i < ((FloatingItem[]) items).length; i++) {
            ((FloatingItem[]) items)[i] = new FloatingItem(context, CelebrationDrawables.ids[random.nextInt(CelebrationDrawables.ids.length)], count, drawableId, particleCount, random);
        }
    }








    /**
     * Every kind returns true exactly when state is 0, so the switch does not change the answer; a
     * finished kind 6 burst (state 1) gives false.
     */
    public boolean isIdle() {
        switch (kind) {
            case 5:
                if(state == 0) {
                    return true;
                } break;
            case 6:
                if(state == 0) {
                    return true;
                } break;

            case 2:
                if(state == 0) {
                    return true;
                } break;

            default:
                if(state == 0) {
                    return true;
                } break;
        }
        return false;
    }

    /**
     * True while the emitter has not finished (state 0), as isIdle.
     */
    public boolean isRunning() {
        return isIdle();
    }

    /**
     * Paints every non-null particle and then advances them, so each frame shows the positions
     * from the previous step.
     */
    public void draw(Canvas canvas) {

        switch (kind) {
            case 5:
                for (int i = 0; i < ((Particle[]) particles).length; i++) {
                    if(((Particle[]) particles)[i] != null) {
                        ((Particle[]) particles)[i].draw(canvas);
                    }
                }
                update();
                break;

            default:
                for (int i = 0; i < ((DrawableParticle[]) particles).length; i++) {
                    if(((DrawableParticle[]) particles)[i] != null) {
                        // A DrawableParticle is drawn as a square of side size whose top-left
                        // corner is its position truncated to int.
                        int particleX = (int) ((DrawableParticle[]) particles)[i].posX;
                        int particleY = (int) ((DrawableParticle[]) particles)[i].posY;
                        int particleOffset = ((DrawableParticle[]) particles)[i].size;
                        Drawable drawable = ((DrawableParticle[]) particles)[i].drawable;
                        drawable.setBounds(particleX, particleY, particleX + particleOffset, particleY + particleOffset);
                        drawable.draw(canvas);
                    }
                }
                // When the shared counter reaches the array length (40 for kind 6) the burst is
                // marked done and the counter reset to 0 for the next burst; otherwise the
                // particles advance.
                if(DisplayConfig.finishedParticles == ((DrawableParticle[]) particles).length) {
                    state = 1;
                    DisplayConfig.finishedParticles = 0;
                } else {
                    update();
                }
                break;

            case 2:
                for (int i = 0; i < ((Particle[]) particles).length; i++) {
                    if(((Particle[]) particles)[i] != null) {
                        ((Particle[]) particles)[i].draw(canvas);
                    }
                }
                update();
                break;
        }

    }

    /**
     * Kinds 5 and 2 hand each step to Particle.update; other kinds move DrawableParticle fields
     * here directly.
     */
    public void update() {
        switch (kind) {
            case 5:

                for (int i = 0; i < ((Particle[]) particles).length; i++) {
                    if(((Particle[]) particles)[i] != null) {
                        ((Particle[]) particles)[i].update();
                    }
                }
                break;
            default:
                // Move each particle and fade it out; it is finished once invisible or past its lifetime
                for (int i = 0; i < ((DrawableParticle[]) particles).length; i++) {
                    if(((DrawableParticle[]) particles)[i] != null) {
                        if(((DrawableParticle[]) particles)[i].finished != 1) {
                            ((DrawableParticle[]) particles)[i].posX += ((DrawableParticle[]) particles)[i].velocityX;
                            ((DrawableParticle[]) particles)[i].posY += ((DrawableParticle[]) particles)[i].velocityY;
                            // Alpha is the top byte of color and drops by 2 each step, e.g.
                            // starting at 255 it is 1 after 127 steps and the particle finishes on
                            // the 128th unless its lifetime runs out first; age only grows while
                            // alpha stays positive.
                            int alpha = (((DrawableParticle[]) particles)[i].color >>> 24) - 2;
                            if(alpha <= 0) {
                                if(((DrawableParticle[]) particles)[i].finished != 1) {
                                    DisplayConfig.finishedParticles++;
                                    ((DrawableParticle[]) particles)[i].finished = 1;
                                }
                            } else {
                                ((DrawableParticle[]) particles)[i].color = (((DrawableParticle[]) particles)[i].color & 16777215) + (alpha << 24);
                                ((DrawableParticle[]) particles)[i].drawable.setAlpha(alpha);
                                ((DrawableParticle[]) particles)[i].age++;
                            }
                            // Only unfinished particles are counted, so one that ran out of alpha
                            // in this same step is not counted twice.
                            if( ((DrawableParticle[]) particles)[i].age >=  ((DrawableParticle[]) particles)[i].lifetime) {
                                if(((DrawableParticle[]) particles)[i].finished != 1) {
                                    DisplayConfig.finishedParticles++;
                                    ((DrawableParticle[]) particles)[i].finished = 1;
                                }
                            }
                        }
                    }
                }
                break;
            case 2:
                for (int i = 0; i < ((Particle[]) particles).length; i++) {
                    if(((Particle[]) particles)[i] != null) {
                        ((Particle[]) particles)[i].update();
                    }
                }
                break;
        }
    }
}
