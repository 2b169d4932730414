package com.daltelio.game_learning_kids;

import android.view.View;

import com.daltelio.game_learning_kids.alphabets.AlphabetEggGameActivity;
import com.daltelio.game_learning_kids.jigsaw_puzzle.JigsawPuzzleActivity;
import com.daltelio.game_learning_kids.numbers.CannonBall_10s;
import com.daltelio.game_learning_kids.numbers.NumQuizActivity;

// Runs one of several delayed activity actions; "type" selects which one.
public final class ActivityRunnable implements Runnable {
    public final int type;
    public final BaseActivity target;

    public final int index;

    @Override
    public final void run() {
        int type=this.type;
        int index=this.index;
        final BaseActivity target=this.target;
        // Types 0 to 2 cast target to a specific activity; any other value falls to default and is
        // cast to NumQuizActivity, so a mismatched target throws ClassCastException.
        switch (type) {
            case 0:
                final AlphabetEggGameActivity act_1=(AlphabetEggGameActivity)target;act_1.slideInSlot(act_1.optionLayouts[index]);
                return;
            case 1:
                JigsawPuzzleActivity.show_game_step((JigsawPuzzleActivity)target,index);
                return;
            case 2:
                final CannonBall_10s self_2=(CannonBall_10s)target;
                // Earlier sounds are stopped first so only this number is heard; while paused the
                // sound is skipped but the hamster and label still appear.
                self_2.soundManager.stopAll();
                if(!self_2.isPaused)
                    self_2.soundManager.play(self_2.numberSoundIds[index]);
                self_2.hamsterLayouts[index].setVisibility(View.VISIBLE);
                self_2.numberLabels[index].setVisibility(View.VISIBLE);
                return;
            default:
                final NumQuizActivity act_0=(NumQuizActivity)target;
                // An index of 0 means no sound; any other index goes to play unchanged.
                if(index!=0)
                    act_0.soundPlayer.play(index);
                return;
        }
    }

    public ActivityRunnable(BaseActivity target,int index,int type) {
        this.target=target;
        this.index=index;
        this.type = type;
    }
}
