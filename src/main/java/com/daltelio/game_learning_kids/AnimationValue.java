package com.daltelio.game_learning_kids;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every keyframe animation: it holds the keyframes and the current progress, finds the
 * keyframe under that progress and tells its listeners when the progress moves. K is the keyframe
 * type and A the type of the value it yields.
 */
public abstract class AnimationValue<K, A> implements AnimatableValue {
    public final List keyframes;
    public final ArrayList listeners = new ArrayList();
    public float fraction = 0.0f;
    /** The progress as last set; the same as fraction. */
    public float value = 0.0f;
    public ValueCallback valueCallback;
    public Keyframe cachedKeyframe;
    public Keyframe cachedGetValueKeyframe;
    public float cachedGetValueProgress = -1.0f;
    public Object cachedGetValue;

    public AnimationValue(List keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public void addListener(CompletionListener listener) {
        listeners.add(listener);
    }

    public void notifyListeners() {
        for (int i = 0; i < listeners.size(); i++) {
            ((CompletionListener) listeners.get(i)).onComplete();
        }
    }

    public void setFraction(float fraction) {
        if (keyframes.isEmpty()) {
            return;
        }
        float start = ((Keyframe) keyframes.get(0)).getStartProgress();
        float end = ((Keyframe) keyframes.get(keyframes.size() - 1)).getEndProgress();
        if (fraction < start) {
            fraction = start;
        } else if (fraction > end) {
            fraction = end;
        }
        if (fraction == this.fraction) {
            return;
        }
        this.fraction = fraction;
        this.value = fraction;
        notifyListeners();
    }

    public void setProgress(float progress) {
        setFraction(progress);
    }

    public float getProgress() {
        return fraction;
    }

    public Keyframe getCurrentKeyframe() {
        Keyframe keyframe = this.cachedKeyframe;
        if (keyframe != null && keyframe.containsProgress(fraction)) {
            return keyframe;
        }
        keyframe = (Keyframe) keyframes.get(keyframes.size() - 1);
        if (fraction < keyframe.getStartProgress()) {
            for (int i = keyframes.size() - 1; i >= 0; i--) {
                keyframe = (Keyframe) keyframes.get(i);
                if (keyframe.containsProgress(fraction)) {
                    break;
                }
            }
        }
        this.cachedKeyframe = keyframe;
        return keyframe;
    }

    public Keyframe getStartKeyframe() {
        return getCurrentKeyframe();
    }

    /** Progress within the current keyframe, 0 at its start and 1 at its end. */
    public float getLinearCurrentKeyframeProgress() {
        Keyframe keyframe = getCurrentKeyframe();
        if (keyframe.isStatic()) {
            return 0.0f;
        }
        float span = keyframe.getEndProgress() - keyframe.getStartProgress();
        return span == 0.0f ? 0.0f : (fraction - keyframe.getStartProgress()) / span;
    }

    public float getCurrentProgress() {
        return getLinearCurrentKeyframeProgress();
    }

    /** The linear progress passed through the keyframe's interpolator. */
    public float getInterpolatedCurrentKeyframeProgress() {
        Keyframe keyframe = getCurrentKeyframe();
        if (keyframe.isStatic()) {
            return 0.0f;
        }
        return keyframe.interpolator.getInterpolation(getLinearCurrentKeyframeProgress());
    }

    public float getInterpolatedProgress() {
        return getInterpolatedCurrentKeyframeProgress();
    }

    /** Share of the whole progress that the keyframes cover. */
    public float getWeight() {
        if (keyframes.isEmpty()) {
            return 1.0f;
        }
        return ((Keyframe) keyframes.get(keyframes.size() - 1)).getEndProgress() - ((Keyframe) keyframes.get(0)).getStartProgress();
    }

    public void cancel() {
        this.cachedKeyframe = null;
        this.cachedGetValueKeyframe = null;
        this.cachedGetValue = null;
        this.valueCallback = null;
    }

    @Override
    public void setValueCallback(ValueCallback valueCallback) {
        this.valueCallback = valueCallback;
    }

    /** The value at the current progress; repeated calls at the same progress reuse the result. */
    public Object load() {
        Keyframe keyframe = getCurrentKeyframe();
        float progress = getInterpolatedCurrentKeyframeProgress();
        if (valueCallback == null && keyframe == cachedGetValueKeyframe && cachedGetValueProgress == progress) {
            return cachedGetValue;
        }
        cachedGetValueKeyframe = keyframe;
        cachedGetValueProgress = progress;
        Object value = loadScaled(keyframe, progress);
        cachedGetValue = value;
        return value;
    }

    public Object loadScaled(Keyframe keyframe, float progress) {
        return getValueAt(keyframe, progress);
    }

    public Object getValueAt(Keyframe keyframe, float progress) {
        return getValue(keyframe, progress);
    }

    /** The value between the keyframe's ends; a keyframe with no interpolation holds its start. */
    public Object getValue(Keyframe keyframe, float progress) {
        return progress < 1.0f || keyframe.endValue == null ? keyframe.startValue : keyframe.endValue;
    }

    @Override
    public A getValue() {
        return (A) load();
    }

    public int evaluateKeyframe(Keyframe keyframe, float progress) {
        return ((Number) getValue(keyframe, progress)).intValue();
    }
}
