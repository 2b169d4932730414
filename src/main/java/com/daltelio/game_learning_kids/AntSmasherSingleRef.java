/*
 * Holds one reference to an AntSmasherSingleActivity, fixed at construction because the field is
 * final.
 */
package com.daltelio.game_learning_kids;

import com.daltelio.game_learning_kids.games.ant_smasher.AntSmasherSingleActivity;

public final class AntSmasherSingleRef
{
    public final AntSmasherSingleActivity activity;

    public AntSmasherSingleRef(AntSmasherSingleActivity activity) {
        this.activity = activity;
    }
}
