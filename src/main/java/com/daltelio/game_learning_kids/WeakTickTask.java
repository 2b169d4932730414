/*
 * Timer task whose behaviour is chosen by its constructor. Kind 0 holds a ParticleEmitter weakly,
 * and each run emits at its startTime and then advances that time by 50. Kind 1 sends empty
 * message 0 to a PanCakeActivity's delay handler while holding that class's static lock.
 */
package com.daltelio.game_learning_kids;

import android.util.Log;

import com.daltelio.game_learning_kids.foods.PanCakeActivity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.TimerTask;

/**
 * TimerTask that either ticks a weakly referenced {@link ParticleEmitter} or posts
 * a message to the {@link PanCakeActivity} delay handler.
 */
public final class WeakTickTask
        extends TimerTask {

    public final Object target;
    public final int kind;

    public WeakTickTask(ParticleEmitter emitter) {
        this.kind = 0;
        this.target = new WeakReference(emitter);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                try {
                    synchronized (PanCakeActivity.syncLock) {
                        ((PanCakeActivity) ((ClickRouter2) this.target).target)
                                .delayHandler
                                .sendEmptyMessage(0);
                    }
                } catch (Exception e) {
                    // Any failure, such as the target not being a PanCakeActivity, is logged and
                    // that tick is dropped.
                    Log.e("E1", e.getMessage());
                }
                break;
            default:
                Reference weakRef = (WeakReference) this.target;
                // Once the emitter has been collected, runs do nothing, so the timer does not keep
                // it alive.
                if (weakRef.get() != null) {
                    ParticleEmitter emitter = (ParticleEmitter) weakRef.get();
                    ParticleEmitter.emitAt(emitter, emitter.startTime);
                    emitter.startTime += 50L;
                }
                break;
        }
    }

    public WeakTickTask(ClickRouter2 router) {
        this.kind = 1;
        this.target = router;
    }
}
