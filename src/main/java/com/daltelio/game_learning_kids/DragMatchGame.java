package com.daltelio.game_learning_kids;

import android.os.Handler;
import android.view.View;

/**
 * A pattern fragment whose options are dragged onto its slots (GameDragListener2 mode 3): the
 * option being dragged, the score (right drops less wrong ones) and the right drops, the sound
 * player and the handler of the delayed steps. CardRevealController is one.
 */
public abstract class DragMatchGame extends BaseFragment {
    public View draggedView;
    public int score = 0;
    public int correctCount = 0;
    public SoundPlayer soundPlayer;
    public final Handler handler = new Handler();
}
