/*
 * Click handler for a settings radio set. kind picks the branch, and each branch plays the click
 * sound, stores a count in state and checks one of the five buttons while unchecking the rest.
 * kind 0 stores 2 and checks third, kind 1 stores 3 and checks fifth, and any other kind stores 4
 * and checks fourth; first and second always end unchecked.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.daltelio.game_learning_kids.settings.SettingsActivity;

public final class RadioOptionListener implements View.OnClickListener {
    public final int kind;
    public final RadioButton second, third,fifth,fourth,first;
    public final SettingsActivity activity;
    public final ExplosionEmitter2 state;

    /**
     * Parameters arrive as first, second, third, fifth, fourth, so the last two come in the
     * opposite order to their names.
     */
    public RadioOptionListener(SettingsActivity activity, ExplosionEmitter2 state,RadioButton firstRadio, RadioButton secondRadio, RadioButton thirdRadio, RadioButton fifthRadio, RadioButton fourthRadio,int id) {
        this.kind = id;
        this.activity = activity;
        this.state = state;
        this.first = firstRadio;
        this.second= secondRadio;
        this.third = thirdRadio;
        this.fifth = fifthRadio;
        this.fourth = fourthRadio;
    }

    @Override
    public void onClick(View view) {
        CompoundButton first = this.first;
        switch(kind){
            case 0:
                activity.soundPlayer.play(R.raw.click);
                // Each branch sets all five buttons explicitly, so the earlier choice is cleared
                // whichever button it was.
                state.count=2;
                first.setChecked(false);
                second.setChecked(false);
                third.setChecked(true);
                fifth.setChecked(false);
                fourth.setChecked(false);
                break; case 1:
                activity.soundPlayer.play(R.raw.click);
                state.count=3;
                first.setChecked(false);
                second.setChecked(false);
                third.setChecked(false);
                fifth.setChecked(true);
                fourth.setChecked(false);
                break;
            default:
                activity.soundPlayer.play(R.raw.click);
                state.count=4;
                first.setChecked(false);
                second.setChecked(false);
                third.setChecked(false);
                fifth.setChecked(false);
                fourth.setChecked(true);
        }
    }
}
