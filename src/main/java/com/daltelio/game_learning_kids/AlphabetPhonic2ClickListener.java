/*
 * Handles clicks on the second phonics screen: one listener class serves two buttons, told apart
 * by actionId.
 */
package com.daltelio.game_learning_kids;

import android.content.Intent;
import android.view.View;

import com.daltelio.game_learning_kids.alphabets.AlphabetGridPuzzle;
import com.daltelio.game_learning_kids.alphabets.phonic2.AlphabetPhonic2Activity;

public final class AlphabetPhonic2ClickListener implements View.OnClickListener {
    public final int actionId;
    public final AlphabetPhonic2Activity activity;

    public AlphabetPhonic2ClickListener(AlphabetPhonic2Activity alphabetPhonic2Activity, int i) {
        this.actionId = i;
        this.activity = alphabetPhonic2Activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionId;
        AlphabetPhonic2Activity alphabetPhonic2Activity = this.activity;
        // Action 0 goes back and then plays a click; every other action plays a button sound,
        // closes this screen and opens the alphabet grid puzzle.
        switch (i) {
            case 0:
                alphabetPhonic2Activity.onBackPressed();
                alphabetPhonic2Activity.soundPlayer.playSound(R.raw.click);
                return;
            default:
                alphabetPhonic2Activity.soundPlayer.playSound(R.raw.button_click);
                // finish is called before startActivity, so this screen is not left on the back
                // stack once the puzzle opens.
                alphabetPhonic2Activity.finish();
                alphabetPhonic2Activity.startActivity(new Intent(alphabetPhonic2Activity, (Class<?>) AlphabetGridPuzzle.class));
                return;
        }
    }
}
