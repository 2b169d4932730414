/*
 * Click handler for the scene designer screen, with the mode fixed per instance. Mode 0 bounces
 * the button and saves a snapshot of the scene view with a camera sound; any other mode bounces it
 * and goes back. Both use the bounce_low animation cut to 100 ms.
 */
package com.daltelio.game_learning_kids;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.daltelio.game_learning_kids.scene_design.SceneDesignerActivity;

public final class SceneClickListener implements View.OnClickListener {
    public final SceneDesignerActivity activity;
    public final int mode;

    public SceneClickListener(SceneDesignerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SceneDesignerActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                Animation anim = AnimationUtils.loadAnimation(activity, R.anim.bounce_low);
                anim.setDuration(100L);
                view.startAnimation(anim);
                // The drawing cache must be on before getDrawingCache below, which otherwise gives
                // no rendered bitmap to save.
                activity.sceneView.setDrawingCacheEnabled(true);
                try {
                    activity.cameraFrame.setVisibility(View.VISIBLE);
                    // The camera frame is shown now, and a follow-up action is posted for 400 ms
                    // later.
                    activity.handler.postDelayed(new ActionRunnable(activity, 24), 400L);
                    activity.getContentResolver();
                    SceneDesignerActivity.saveBitmap(activity, activity.sceneView.getDrawingCache());
                    // The camera sound plays only after saving returns without an exception.
                    activity.soundPlayer.play(R.raw.camera_click);
                } catch (Exception e) {
                    Log.e("SceneClickListener", "Saving the scene snapshot failed", e);
                    Toast.makeText(activity, "Could not save the picture", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                Animation anim2 = AnimationUtils.loadAnimation(activity, R.anim.bounce_low);
                anim2.setDuration(100L);
                view.startAnimation(anim2);
                activity.onBackPressed();
                break;
        }
    }
}
