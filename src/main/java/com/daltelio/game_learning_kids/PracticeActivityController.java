/*
 * Wires one alphabet practice screen's replay and exit to the activity it holds. invoke turns
 * every letter slot from A to Z back into a blank white egg with empty text, hides the balloon
 * container, reshuffles the choice labels and plays the pattern prompt. onExit closes the screen
 * with a slide-out. Both methods act only on the activity passed to the constructor.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import com.daltelio.game_learning_kids.alphabets.AlphabetsPracticeActivity;

/**
 * Serves both as the replay action (invoke) and as the exit handler for one practice screen.
 */
public final class PracticeActivityController implements ExitListener, Action2 {
    /**
     * Shared by both callbacks; every reset and the exit work directly on this activity's fields
     * and methods, so the controller keeps no state of its own.
     */
    public final AlphabetsPracticeActivity activity;

    // Clears all eggs and their labels, then starts the pattern again.
    @Override
    public final void invoke() {
        AlphabetsPracticeActivity activity = this.activity;
        // The round is reset to A (1) before the choices are rebuilt, so the new pass never sees
        // the old position.
        activity.currentRound = 1;
        // GONE also frees the layout space.
        activity.balloonContainer.setVisibility(View.GONE);
        // All twenty-six egg images get the same white drawable, so no letter from the last pass
        // still shows as placed.
        activity.letterAImage.setImageResource(R.drawable.egg_white);
        activity.letterBImage.setImageResource(R.drawable.egg_white);
        activity.letterCImage.setImageResource(R.drawable.egg_white);
        activity.letterDImage.setImageResource(R.drawable.egg_white);
        activity.letterEImage.setImageResource(R.drawable.egg_white);
        activity.letterFImage.setImageResource(R.drawable.egg_white);
        activity.letterGImage.setImageResource(R.drawable.egg_white);
        activity.letterHImage.setImageResource(R.drawable.egg_white);
        activity.letterIImage.setImageResource(R.drawable.egg_white);
        activity.letterJImage.setImageResource(R.drawable.egg_white);
        activity.letterKImage.setImageResource(R.drawable.egg_white);
        activity.letterLImage.setImageResource(R.drawable.egg_white);
        activity.letterMImage.setImageResource(R.drawable.egg_white);
        activity.letterNImage.setImageResource(R.drawable.egg_white);
        activity.letterOImage.setImageResource(R.drawable.egg_white);
        activity.letterPImage.setImageResource(R.drawable.egg_white);
        activity.letterQImage.setImageResource(R.drawable.egg_white);
        activity.letterRImage.setImageResource(R.drawable.egg_white);
        activity.letterSImage.setImageResource(R.drawable.egg_white);
        activity.letterTImage.setImageResource(R.drawable.egg_white);
        activity.letterUImage.setImageResource(R.drawable.egg_white);
        activity.letterVImage.setImageResource(R.drawable.egg_white);
        activity.letterWImage.setImageResource(R.drawable.egg_white);
        activity.letterXImage.setImageResource(R.drawable.egg_white);
        activity.letterYImage.setImageResource(R.drawable.egg_white);
        activity.letterZImage.setImageResource(R.drawable.egg_white);
        // Labels are emptied rather than hidden, so each slot keeps its view but shows nothing
        // until it is filled again.
        activity.letterAText.setText("");
        activity.letterBText.setText("");
        activity.letterCText.setText("");
        activity.letterDText.setText("");
        activity.letterEText.setText("");
        activity.letterFText.setText("");
        activity.letterGText.setText("");
        activity.letterHText.setText("");
        activity.letterIText.setText("");
        activity.letterJText.setText("");
        activity.letterKText.setText("");
        activity.letterLText.setText("");
        activity.letterMText.setText("");
        activity.letterNText.setText("");
        activity.letterOText.setText("");
        activity.letterPText.setText("");
        activity.letterQText.setText("");
        activity.letterRText.setText("");
        activity.letterSText.setText("");
        activity.letterTText.setText("");
        activity.letterUText.setText("");
        activity.letterVText.setText("");
        activity.letterWText.setText("");
        activity.letterXText.setText("");
        activity.letterYText.setText("");
        activity.letterZText.setText("");
        // Choices are reshuffled only after every slot is blank, and the prompt sound comes last
        // so it plays over a fully reset board.
        activity.shuffleChoiceLabels();
        activity.playLetterSound("complete_the_pattern");
    }

    /**
     * Ends the screen and replaces the default close transition with no entering animation and a
     * left slide-out for the leaving screen.
     */
    @Override
    public final void onExit() {
        AlphabetsPracticeActivity activity = this.activity;
        activity.finish();
        // Called right after finish so the transition applies to this closing; the 0 means the
        // screen underneath appears without animating.
        activity.overridePendingTransition(0, R.anim.slide_out_left);
    }

    /**
     * No null check is made, so the activity must be real before invoke or onExit runs.
     */
    public PracticeActivityController(
            AlphabetsPracticeActivity activity) {
        this.activity = activity;
    }
}
