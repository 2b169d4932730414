/*
 * Handles sticker drag events and an exit callback for the scene designer screen. Drag start, drop
 * and cancelled drop each play a different sound, but only while the activity's active flag is
 * set. On drop it copies the overlay sticker's angle, drawable, size, points and flip state into
 * the scene canvas, then removes the overlay view and clears the activity's overlay reference.
 * Callers pass the overlay view's child index in sceneLayout.
 */
package com.daltelio.game_learning_kids;

import android.util.Log;

import com.daltelio.game_learning_kids.scene_design.SceneDesignerActivity;

public final class SceneDropListener implements StickerEventListener,ExitListener {
    public final SceneDesignerActivity activity;

    public SceneDropListener(SceneDesignerActivity sceneDesignerActivity) {
        this.activity = sceneDesignerActivity;
    }

    @Override
    public final void onDragStarted() {
        SceneDesignerActivity sceneDesignerActivity = this.activity;
        if (sceneDesignerActivity.active) {
            sceneDesignerActivity.soundPlayer.playSound(R.raw.colortouch8);
        }
    }

    // Commits the dragged sticker to the scene and removes the drag overlay.
    @Override
    public final void onDrop(int i) {
        SceneDesignerActivity sceneDesignerActivity = this.activity;
        // Only the sound depends on active; the sticker is committed and the view removed either
        // way.
        if (sceneDesignerActivity.active) {
            sceneDesignerActivity.soundPlayer.playSound(R.raw.colortouch6);
        }
        StickerCanvasView stickerCanvasView = sceneDesignerActivity.sceneView;
        int drawableId = sceneDesignerActivity.overlay.getDrawableId();
        StickerView overlay = sceneDesignerActivity.overlay;
        // All overlay state is read here, before overlay is set to null below, so overlay must be
        // non-null when onDrop runs.
        stickerCanvasView.addDrawable(overlay.getCurrentAngle(), drawableId, overlay.getSize(), sceneDesignerActivity.overlay.getPoints(), sceneDesignerActivity.overlay.flipped);
        sceneDesignerActivity.sceneLayout.performClick();
        // i must be the overlay's index in sceneLayout, or a different child is removed.
        sceneDesignerActivity.sceneLayout.removeViewAt(i);
        sceneDesignerActivity.overlay = null;
        Log.d("dsds", "onDrop1 called");
    }

    /** After the opening interstitial the scene is ready: it greets with the pick-up sound. */
    @Override
    public final void onExit() {
        onDragStarted();
    }

    @Override
    public final void onDragEnded() {
        
    }

    @Override
    public final void onDropCancelled(int i) {
        SceneDesignerActivity sceneDesignerActivity = this.activity;
        if (sceneDesignerActivity.active) {
            sceneDesignerActivity.soundPlayer.playSound(R.raw.colortouch3);
        }
        // Unlike onDrop, nothing is added to the scene and the activity's overlay field is left
        // unchanged.
        sceneDesignerActivity.sceneLayout.removeViewAt(i);
    }
}
