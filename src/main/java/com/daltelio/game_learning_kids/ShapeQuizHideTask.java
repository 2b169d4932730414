/*
 * Runnable that ends one turn of the shape quiz. It hides the three answer images and the shape
 * text, counts the turn, and then either finishes the game or sets up the next question through
 * newGame. Every index value takes exactly these same steps in the same order, so the index passed
 * to the constructor does not change what a run does. The turn count lives on the activity, so it
 * accumulates across all tasks posted for it.
 */
package com.daltelio.game_learning_kids;

import android.view.View;

import com.daltelio.game_learning_kids.shapes.ShapeQuizActivity;

public final class ShapeQuizHideTask implements Runnable {
    public final int index;
    public final ShapeQuizActivity activity;

    public ShapeQuizHideTask(ShapeQuizActivity shapeQuizActivity, int i) {
        this.index = i;
        this.activity = shapeQuizActivity;
    }

    @Override
    public void run() {
        switch (this.index) {
            case 0: {
                this.activity.imageView1.setVisibility(View.INVISIBLE);
                this.activity.imageView2.setVisibility(View.INVISIBLE);
                this.activity.imageView3.setVisibility(View.INVISIBLE);
                this.activity.shapeText.setVisibility(View.INVISIBLE);
                ShapeQuizActivity shapeQuizActivity = this.activity;
                shapeQuizActivity.turn++;
                // Every fifth turn ends the game. Turn 4 becomes 5, and 5 % 5 == 0 calls
                // finishGame; 5 becoming 6 calls newGame. The count is not reset here, so the next
                // end comes at turn 10.
                if (this.activity.turn % 5 == 0) {
                    ShapeQuizActivity.finishGame(this.activity);
                    return;
                } else {
                    this.activity.newGame();
                    return;
                }
            }
            case 1: {
                this.activity.imageView1.setVisibility(View.INVISIBLE);
                this.activity.imageView2.setVisibility(View.INVISIBLE);
                this.activity.imageView3.setVisibility(View.INVISIBLE);
                this.activity.shapeText.setVisibility(View.INVISIBLE);
                ShapeQuizActivity shapeQuizActivity = this.activity;
                shapeQuizActivity.turn++;
                if (this.activity.turn % 5 == 0) {
                    ShapeQuizActivity.finishGame(this.activity);
                    return;
                } else {
                    this.activity.newGame();
                    return;
                }
            }
            default: {
                this.activity.imageView1.setVisibility(View.INVISIBLE);
                this.activity.imageView2.setVisibility(View.INVISIBLE);
                this.activity.imageView3.setVisibility(View.INVISIBLE);
                this.activity.shapeText.setVisibility(View.INVISIBLE);
                ShapeQuizActivity shapeQuizActivity = this.activity;
                shapeQuizActivity.turn++;
                if (this.activity.turn % 5 == 0) {
                    ShapeQuizActivity.finishGame(this.activity);
                    return;
                } else {
                    this.activity.newGame();
                    return;
                }
            }
        }
    }
}
