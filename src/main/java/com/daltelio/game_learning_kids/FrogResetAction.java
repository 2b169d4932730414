package com.daltelio.game_learning_kids;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.numbers.NumBingoActivity;

/**
 * Delayed frog steps of the bingo screen, by index. 9 to 13 put frogs 1 to 5 on their pads at the
 * start of a board. When a colour group is full its frog drops into the water: the odd indices 1,
 * 3, 5 and 7 (green, blue, yellow, red; pink uses the bingo step) call "bingo", and 0, 2, 4, 6 and
 * 8 (pink to red) show the splash and raise that group's flag once the frog is gone.
 */
public final class FrogResetAction implements Runnable {
    public final NumBingoActivity activity;
    public final int index;

    public FrogResetAction(NumBingoActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void run() {
        NumBingoActivity activity = this.activity;
        FrameLayout[] frames = {activity.frame1, activity.frame2, activity.frame3, activity.frame4, activity.frame5};
        ImageView[] pads = {activity.frog1Water11, activity.frog1Water21, activity.frog1Water31, activity.frog1Water41, activity.frog1Water51};
        ImageView[] splashes = {activity.frog1Water12, activity.frog1Water22, activity.frog1Water32, activity.frog1Water42, activity.frog1Water52};
        ImageView[] flags = {activity.flag1, activity.flag2, activity.flag3, activity.flag4, activity.flag5};
        if (this.index >= 9) {
            int frog = this.index - 9;
            frames[frog].setVisibility(View.VISIBLE);
            pads[frog].setVisibility(View.VISIBLE);
            splashes[frog].setVisibility(View.INVISIBLE);
            // The zero-distance move replaces the drop's fill-after, so the frog sits on its pad.
            activity.settleFrogLayout(frames[frog]);
            activity.soundPlayer.play(R.raw.frog_anim);
        } else if (this.index % 2 == 1) {
            activity.soundPlayer.play(R.raw.bingo);
        } else {
            int frog = this.index / 2;
            splashes[frog].setVisibility(View.VISIBLE);
            flags[frog].setVisibility(View.VISIBLE);
        }
    }
}
