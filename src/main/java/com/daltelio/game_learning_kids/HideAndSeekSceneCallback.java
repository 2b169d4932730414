package com.daltelio.game_learning_kids;

import android.os.Handler;

import com.daltelio.game_learning_kids.games.hide_n_seek.HideandSeekActivity;

/**
 * Phase callback of one hide-and-seek scene: the start runs the countdown, and the stop posts the
 * DelayedTask2 step that shows the found animal and closes the scene 1500 ms later. step is that
 * DelayedTask2 type; it must be one that casts its target to this holder's class (10, 14 or 17
 * here, 11 and 15 for HideAndSeekSceneCallback2, 12 and 16 for HideAndSeekSceneCallback3, 13 for
 * HideAndSeekSceneCallback4).
 */
public class HideAndSeekSceneCallback implements PhaseCallback {
    public final HideandSeekActivity activity;
    public final BaseFragment scene;
    public final int step;

    public HideAndSeekSceneCallback(HideandSeekActivity activity, BaseFragment scene, int step) {
        this.activity = activity;
        this.scene = scene;
        this.step = step;
    }

    @Override
    public final void onStart() {
        HideandSeekActivity.startCountdown(activity);
    }

    @Override
    public final void onStop() {
        new Handler().postDelayed(new DelayedTask2(this, step), 1500);
    }
}
