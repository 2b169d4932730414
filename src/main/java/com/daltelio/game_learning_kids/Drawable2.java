/*
 * Draws and plays a composition, keeping calls that need it until it exists. Marker calls check
 * session and value callbacks check layer; while either is missing, the call is saved in
 * pendingTasks. setComposition later runs those saved calls in order. Markers map a name to a
 * frame range, and playback ranges go to target, which the constructor points at its own animator.
 * draw only paints once both layer and composition are set, and every invalidation or scheduling
 * request from a child layer is passed to the host as coming from this drawable.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Draws a composition (an animation of layers) and plays it. Calls that need the composition
 * before it is set are queued in pendingTasks and run once it arrives.
 */
public class Drawable2 extends Drawable implements Drawable.Callback, Animatable {
    public GameSession composition;
    public GameSession session;
    public ProgressLayer layer;
    public ProgressAnimator animator;
    public ProgressAnimator target;
    public ImageAssetManager imageAssetManager;
    public String imagesFolder;
    public final ArrayList pendingTasks = new ArrayList();
    /** Named frame ranges of the composition: name to {start frame, duration in frames}. */
    public final HashMap markers = new HashMap();
    public final Matrix matrix = new Matrix();
    public int alpha = 255;
    public boolean running;

    public Drawable2() {
        this.animator = new ProgressAnimator();
        this.target = this.animator;
    }

    /** Sets the composition and runs the calls queued while there was none. */
    public boolean setComposition(GameSession composition) {
        // Setting the same composition again returns false without running any saved calls or
        // redrawing.
        if (this.composition == composition) {
            return false;
        }
        this.composition = composition;
        this.session = composition;
        // The loop runs over a copy, and the list is cleared first, so a task that adds to
        // pendingTasks while it runs cannot change the loop.
        ArrayList tasks = new ArrayList(pendingTasks);
        pendingTasks.clear();
        for (int i = 0; i < tasks.size(); i++) {
            Object task = tasks.get(i);
            // Every entry that is not a VoidAction is cast to Runnable.
            if (task instanceof VoidAction) {
                ((VoidAction) task).run();
            } else {
                ((Runnable) task).run();
            }
        }
        invalidateSelf();
        return true;
    }

    public final void show() {
        // Visibility comes first so the drawable is visible when playback starts; hide does the
        // same steps in reverse order.
        setVisible(true, false);
        start();
    }

    public final void hide() {
        stop();
        setVisible(false, false);
    }

    public final void setImagesFolder(String imagesFolder) {
        this.imagesFolder = imagesFolder;
    }

    private float[] findMarker(String name) {
        float[] marker = (float[]) markers.get(name);
        // A name with no marker throws. A call saved before the composition arrived with an
        // unknown name throws from inside setComposition.
        if (marker == null) {
            throw new IllegalArgumentException("Cannot find marker with name " + name + ".");
        }
        return marker;
    }

    /** Starts playback at the named marker. */
    public final void processToken(String name) {
        if (session == null) {
            pendingTasks.add(new StringDispatchRunnable(this, name, 0));
            return;
        }
        float[] marker = findMarker(name);
        // Playback goes from the marker's start frame to the current end frame. For a marker {30,
        // 20} it starts at 30.
        target.placeAt((int) marker[0], target.maxFrame);
    }

    /** Ends playback at the end of the named marker. */
    public final void applyToken(String name) {
        if (session == null) {
            pendingTasks.add(new StringDispatchRunnable(this, name, 1));
            return;
        }
        float[] marker = findMarker(name);
        // The end is start plus duration. For a marker {30, 20} playback keeps its start frame and
        // ends at 50.
        target.placeAt((int) target.minFrame, marker[0] + marker[1]);
    }

    /** Plays exactly the named marker's range. */
    public final void handleToken(String name) {
        if (session == null) {
            pendingTasks.add(new StringDispatchRunnable(this, name, 2));
            return;
        }
        float[] marker = findMarker(name);
        int start = (int) marker[0];
        // For a marker {30, 20} the range placed is 30 to 50. Both frames are truncated to int.
        new DeferredPlacementTask(this, start, start + (int) marker[1]).run();
    }

    /** Hands a value callback to every content that keyPath reaches, or queues it until they exist. */
    public final void apply(KeyPath keyPath, Object property, ValueCallback callback) {
        if (layer == null) {
            pendingTasks.add(new DeferredRunnable(this, keyPath, property, callback));
            return;
        }
        // A key path with no resolved element gets no callback, but the drawable is still redrawn.
        KeyPathElement element = keyPath.resolvedElement;
        if (element != null) {
            element.onValueChanged(callback, property);
        }
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (layer == null || composition == null) {
            return;
        }
        // The matrix is reset on every draw, so the layer always starts from the identity
        // transform.
        matrix.reset();
        layer.draw(canvas, matrix, alpha);
    }

    @Override
    public void invalidateSelf() {
        Callback callback = getCallback();
        if (callback != null) {
            callback.invalidateDrawable(this);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // The filter passed in is ignored; only a warning is logged.
        LottieLog.warnOnce("Use addColorFilter instead.");
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        // start only sets the flag and asks for a redraw. stop clears the flag and does not
        // redraw.
        running = true;
        invalidateSelf();
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        Callback callback = getCallback();
        if (callback != null) {
            callback.invalidateDrawable(this);
        }
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        Callback callback = getCallback();
        if (callback != null) {
            callback.scheduleDrawable(this, what, when);
        }
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        Callback callback = getCallback();
        if (callback != null) {
            callback.unscheduleDrawable(this, what);
        }
    }

    /**
     * This returns the live list, not a copy.
     */
    public final List getPendingTasks() {
        return pendingTasks;
    }
}
