package com.daltelio.game_learning_kids;

import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * The special effects (animations, transitions) pending on one fragment container; one controller
 * per container.
 */
public final class EffectsController {
    /** Weak, as the controllers map's values must not keep their own keys alive. */
    public final WeakReference<ViewGroup> container;
    public final Object factory;
    public final ArrayList pendingEffects = new ArrayList();
    public static final WeakHashMap<ViewGroup, EffectsController> controllers = new WeakHashMap<ViewGroup, EffectsController>();

    public EffectsController(ViewGroup container, Object factory) {
        this.container = new WeakReference<ViewGroup>(container);
        this.factory = factory;
    }

    public static EffectsController getOrCreate(ViewGroup container, Object factory) {
        EffectsController controller = controllers.get(container);
        if (controller == null) {
            controller = new EffectsController(container, factory);
            controllers.put(container, controller);
        }
        return controller;
    }

    /** Ends every pending effect now. */
    public final void forceCompleteAll() {
        ArrayList effects = new ArrayList(pendingEffects);
        pendingEffects.clear();
        for (Object effect : effects) {
            ((TransitionEffect) effect).complete();
        }
    }
}
