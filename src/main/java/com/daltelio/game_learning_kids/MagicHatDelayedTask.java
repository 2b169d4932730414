package com.daltelio.game_learning_kids;

import com.daltelio.game_learning_kids.animals.MagicHatActivity;

/**
 * The magic-hat game's won step under the name the pair check posts it with; it is MagicHatTask
 * (kind 0 for six pairs, 1 for four), so it runs MagicHatTask's step.
 */
public final class MagicHatDelayedTask implements Runnable {
    public final MagicHatActivity activity;
    public final int kind;

    public MagicHatDelayedTask(MagicHatActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        new MagicHatTask(activity, kind).run();
    }
}
