/*
 * Holds one PanCakeActivity and gives it two callbacks. onExit plays a click, finishes the
 * activity and applies a slide-out animation. invoke clears the star progress and starts a new
 * round. Both methods act on the activity's own fields, so the activity's views and sound manager
 * must already exist when either is called.
 */
package com.daltelio.game_learning_kids;

import com.daltelio.game_learning_kids.foods.PanCakeActivity;

public final class PanCakeActivityListener implements GameExitListener, Action2 {
    public final PanCakeActivity activity;

    public PanCakeActivityListener(PanCakeActivity panCakeActivity) {
        this.activity = panCakeActivity;
    }

    @Override // com.daltelio.game_learning_kids.GameExitListener
    public final void onExit() {
        int i = PanCakeActivity.columns;
        PanCakeActivity panCakeActivity = this.activity;
        // The exit transition is set before finish and again after it, with no enter animation and
        // a left slide-out for the closing screen.
        panCakeActivity.overridePendingTransition(0, R.anim.slide_out_left);
        panCakeActivity.soundManager.playSound(R.raw.click);
        panCakeActivity.finish();
        panCakeActivity.overridePendingTransition(0, R.anim.slide_out_left);
    }

    @Override // com.daltelio.game_learning_kids.Action2
    public final void invoke() {
        PanCakeActivity panCakeActivity = this.activity;
        // Both counters go back to zero before the star images are blanked and updateStars runs.
        // That way the display matches a fresh round before startGame begins it.
        panCakeActivity.starCount = 0;
        panCakeActivity.completedStars = 0;
        panCakeActivity.star1.setImageResource(R.drawable.star_blank);
        panCakeActivity.star2.setImageResource(R.drawable.star_blank);
        panCakeActivity.star3.setImageResource(R.drawable.star_blank);
        panCakeActivity.updateStars();
        panCakeActivity.startGame();
    }
}
