/*
 * Handles a tap on one option of a five-button settings choice. It plays a click sound, writes the
 * chosen value into the settings object's count, and sets all five buttons so exactly one stays
 * checked. Index 0 checks the first option and stores 0. Any other index checks the second option
 * and stores 1.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.daltelio.game_learning_kids.settings.SettingsActivity;

public final class SettingsOptionClickListener implements View.OnClickListener {
    /**
     * 0 selects the first option; every other value is treated as the second.
     */
    public final int index;
    public final SettingsActivity settingsActivity;
    /**
     * Shared settings holder whose count is overwritten on each click.
     */
    public final ExplosionEmitter2 settings;
    public final RadioButton firstOption;
    public final RadioButton secondOption;
    public final RadioButton thirdOption;
    public final RadioButton fourthOption;
    public final RadioButton fifthOption;

    public SettingsOptionClickListener(SettingsActivity settingsActivity, ExplosionEmitter2 settings, RadioButton firstOption, RadioButton secondOption, RadioButton thirdOption, RadioButton fourthOption, RadioButton fifthOption, int index) {
        this.index = index;
        this.settingsActivity = settingsActivity;
        this.settings = settings;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.fourthOption = fourthOption;
        this.fifthOption = fifthOption;
    }

    @Override
    public final void onClick(View view) {
        // The listener sets each button's checked state itself on every click, which keeps exactly
        // one of the five checked.
        CompoundButton first = this.firstOption;
        CompoundButton second = this.secondOption;
        CompoundButton third = this.thirdOption;
        CompoundButton fourth = this.fourthOption;
        CompoundButton fifth = this.fifthOption;
        switch (this.index) {
            case 0:
                // In both branches the sound plays before the count and buttons change.
                this.settingsActivity.soundPlayer.play(R.raw.click);
                this.settings.count = 0;
                first.setChecked(true);
                second.setChecked(false);
                third.setChecked(false);
                fourth.setChecked(false);
                fifth.setChecked(false);
                break;
            default:
                this.settingsActivity.soundPlayer.play(R.raw.click);
                this.settings.count = 1;
                first.setChecked(false);
                second.setChecked(true);
                third.setChecked(false);
                fourth.setChecked(false);
                fifth.setChecked(false);
                break;
        }
    }
}
