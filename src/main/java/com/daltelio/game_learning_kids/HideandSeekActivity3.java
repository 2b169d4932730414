package com.daltelio.game_learning_kids;

import com.daltelio.game_learning_kids.games.hide_n_seek.HideandSeekActivity;

/** Phase callback of a hide-and-seek scene; see HideandSeekActivity2. */
public final class HideandSeekActivity3 extends HideandSeekActivity2 {
    public HideandSeekActivity3(HideandSeekActivity activity, BaseFragment scene, int step) {
        super(activity, scene, step);
    }
}
