package com.daltelio.game_learning_kids;

import com.daltelio.game_learning_kids.alphabets.AlphabetsPracticeActivity;

/**
 * Serves both as the replay action (invoke_v) and as the exit handler for one practice screen.
 */
public final class PracticeActivityController implements ExitListener, Action2 {
    public final AlphabetsPracticeActivity activity;

    // Clears all eggs and their labels, then starts the pattern again.
    @Override
    public final void invoke_v() {
        AlphabetsPracticeActivity activity = this.activity;
        // currentIndex is reset before nextPattern runs, so the new pattern never sees the old
        // position.
        activity.currentIndex = 0;
        // 8 is View.GONE, which also frees the layout space.
        activity.resultLayout.setVisibility(8);
        // All 26 eggs are reset one by one; adding or removing an egg field needs a matching line
        // here and below.
        activity.egg1.setImageResource(R.drawable.egg_white);
        activity.egg2.setImageResource(R.drawable.egg_white);
        activity.egg3.setImageResource(R.drawable.egg_white);
        activity.egg4.setImageResource(R.drawable.egg_white);
        activity.egg5.setImageResource(R.drawable.egg_white);
        activity.egg6.setImageResource(R.drawable.egg_white);
        activity.egg7.setImageResource(R.drawable.egg_white);
        activity.egg8.setImageResource(R.drawable.egg_white);
        activity.egg9.setImageResource(R.drawable.egg_white);
        activity.egg10.setImageResource(R.drawable.egg_white);
        activity.egg11.setImageResource(R.drawable.egg_white);
        activity.egg12.setImageResource(R.drawable.egg_white);
        activity.egg13.setImageResource(R.drawable.egg_white);
        activity.egg14.setImageResource(R.drawable.egg_white);
        activity.egg15.setImageResource(R.drawable.egg_white);
        activity.egg16.setImageResource(R.drawable.egg_white);
        activity.egg17.setImageResource(R.drawable.egg_white);
        activity.egg18.setImageResource(R.drawable.egg_white);
        activity.egg19.setImageResource(R.drawable.egg_white);
        activity.egg20.setImageResource(R.drawable.egg_white);
        activity.egg21.setImageResource(R.drawable.egg_white);
        activity.egg22.setImageResource(R.drawable.egg_white);
        activity.egg23.setImageResource(R.drawable.egg_white);
        activity.egg24.setImageResource(R.drawable.egg_white);
        activity.egg25.setImageResource(R.drawable.egg_white);
        activity.egg26.setImageResource(R.drawable.egg_white);
        // Labels are cleared to empty text so no letter from the last round stays visible.
        activity.eggText1.setText("");
        activity.eggText2.setText("");
        activity.eggText3.setText("");
        activity.eggText4.setText("");
        activity.eggText5.setText("");
        activity.eggText6.setText("");
        activity.eggText7.setText("");
        activity.eggText8.setText("");
        activity.eggText9.setText("");
        activity.eggText10.setText("");
        activity.eggText11.setText("");
        activity.eggText12.setText("");
        activity.eggText13.setText("");
        activity.eggText14.setText("");
        activity.eggText15.setText("");
        activity.eggText16.setText("");
        activity.eggText17.setText("");
        activity.eggText18.setText("");
        activity.eggText19.setText("");
        activity.eggText20.setText("");
        activity.eggText21.setText("");
        activity.eggText22.setText("");
        activity.eggText23.setText("");
        activity.eggText24.setText("");
        activity.eggText25.setText("");
        activity.eggText26.setText("");
        // Called only after every egg and label is reset, then the instruction is spoken.
        activity.nextPattern();
        activity.playInstruction("complete_the_pattern");
    }

    @Override
    public final void exitActivity() {
        AlphabetsPracticeActivity activity = this.activity;
        // After finish, 0 gives the revealed screen no enter animation, and this screen slides out
        // to the left.
        activity.finish();
        activity.overridePendingTransition(0, R.anim.slide_out_left);
    }

    public PracticeActivityController(
            AlphabetsPracticeActivity activity) {
        this.activity = activity;
    }
}
