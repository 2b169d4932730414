package com.daltelio.game_learning_kids;

import com.daltelio.game_learning_kids.scene_design.SceneDesignerActivity;

/**
 * The scene designer's host for its parts: a tapped sticker of the bottom list becomes a movable
 * sticker on the scene (the one being placed is removed first, so one moves at a time), the
 * scene view hands picked-up pieces to activity, and after the closing interstitial the screen is
 * left.
 */
public final class SceneChangeListener implements ItemClickListener, ExitListener {
    public final SceneDesignerActivity activity;

    public SceneChangeListener(SceneDesignerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int position) {
        SceneDesignerActivity activity = this.activity;
        if (activity.sceneIds == null || position < 0 || position >= activity.sceneIds.length) {
            return;
        }
        if (activity.active) {
            activity.soundPlayer.play(R.raw.colortouch5);
        }
        StickerView previous = activity.overlay;
        if (previous != null) {
            previous.detach();
            activity.overlay = null;
        }
        StickerView sticker = new StickerView(activity, GameConfig2.cellSize, activity.sceneIds[position]);
        sticker.removeListener = new SceneDropListener(activity);
        activity.overlay = sticker;
        activity.sceneLayout.addView(sticker);
    }

    @Override
    public final void onExit() {
        activity.finish();
        activity.overridePendingTransition(0, R.anim.slide_out_left);
    }
}
