package com.daltelio.game_learning_kids;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

/**
 * A pattern fragment with a duckling whose options are dragged onto its slots
 * (GameDragListener2 mode 4): the option being dragged, the score (right drops less wrong ones)
 * and the right drops, the sound player, the handler of the delayed steps and the duckling, who
 * looks sad after a wrong drop. DuckPuzzleFragment is one.
 */
public abstract class DucklingMatchGame extends BaseFragment {
    public static final int INITIAL_STATE = 0;
    public View draggedView;
    public int score = 0;
    public int correctCount = 0;
    public SoundPlayer soundPlayer;
    public final Handler handler = new Handler();
    public ImageView duckling;
}
