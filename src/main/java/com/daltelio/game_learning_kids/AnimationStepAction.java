/*
 * Runs one of three end-of-step actions, chosen by kind, when a visitor finishes. Every path then
 * detaches this action from that visitor, so it fires at most once for each time it is registered.
 */
package com.daltelio.game_learning_kids;

import android.view.View;

import androidx.collection.ArrayMap;

import java.util.ArrayList;

public final class AnimationStepAction extends Visitable {
    public final int kind;
    public final Object payload;
    public final Object target;

    @Override
    public final void onEnd(Visitor visitor) {
        // Kind 0 restores the target view to full opacity. Kind 1 removes the visitor from the
        // list stored in the target map under the payload's key. Any other kind starts the target
        // visitor.
        switch (this.kind) {
            case 0:
                ViewHelperImpl helper = ViewHelper.impl;
                helper.setAlpha((View) this.target, 1.0f);
                helper.getClass();
                visitor.removeListener(this);
                return;
            case 1:
                ((ArrayList) ((ArrayMap) this.target).getOrDefault(((ViewTransitionListener) this.payload).key, null)).remove(visitor);
                visitor.removeListener(this);
                return;
            default:
                ((Visitor) this.target).start();
                visitor.removeListener(this);
                return;
        }
    }

    public AnimationStepAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.payload = obj;
        this.target = obj2;
    }
}
