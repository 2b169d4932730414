package com.daltelio.game_learning_kids;

import com.daltelio.game_learning_kids.games.hide_n_seek.HideandSeekActivity;

/** Phase callback of a hide-and-seek scene; see HideAndSeekSceneCallback. */
public final class HideAndSeekSceneCallback4 extends HideAndSeekSceneCallback {
    public HideAndSeekSceneCallback4(HideandSeekActivity activity, BaseFragment scene, int step) {
        super(activity, scene, step);
    }
}
