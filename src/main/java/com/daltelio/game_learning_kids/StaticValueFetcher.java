/*
 * Animation value that yields one fixed source object through its callback instead of
 * interpolating keyframes. It is built with an empty keyframe list, and its result does not depend
 * on progress.
 */
package com.daltelio.game_learning_kids;

import java.util.Collections;

public final class StaticValueFetcher extends AnimationValue {
    public final Object source;

    public StaticValueFetcher(ValueCallback valueCallback, Object source) {
        super(Collections.emptyList());
        setValueCallback(valueCallback);
        this.source = source;
    }

    @Override // com.daltelio.game_learning_kids.AnimationValue
    public final void cancel() {
        // Cancelling is forwarded to the base class only when a callback is set.
        if (this.valueCallback != null) {
            super.cancel();
        }
    }

    @Override // com.daltelio.game_learning_kids.AnimationValue
    public final Object load() {
        ValueCallback valueCallback = this.valueCallback;
        Object obj = this.source;
        // The same source object is passed as both getValue arguments.
        return valueCallback.getValue(obj, obj);
    }

    @Override // com.daltelio.game_learning_kids.AnimationValue
    public final Object loadScaled(Keyframe keyframe, float f) {
        // The keyframe and progress are ignored, so every progress value gives the same result as
        // load.
        return load();
    }

    @Override // com.daltelio.game_learning_kids.AnimationValue
    public final float getWeight() {
        return 1.0f;
    }
}
