/*
 * Animation listener for the pancake card game; the type given at construction picks its
 * behaviour. When a type 0 animation ends, the card shows the activity's card-back image. When a
 * type 1 animation ends, the card is hidden and a match is counted; after the last pair, a delayed
 * DispatchRunnable is scheduled instead. Any other type just hides the card. On start, types other
 * than 0 disable clicks on the card, and the default type also sets the activity's shared isActive
 * flag.
 */
package com.daltelio.game_learning_kids;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.foods.PanCakeActivity;

public final class PanCakeAnimationListener implements Animation.AnimationListener {
    /**
     * Selects the branch in both callbacks: 0, 1, or anything else.
     */
    public final int type;
    public final PanCakeActivity activity;
    public final ImageView imageView;

    public PanCakeAnimationListener(PanCakeActivity panCakeActivity, ImageView imageView, int i) {
        this.type = i;
        this.activity = panCakeActivity;
        this.imageView = imageView;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        int type = this.type;
        ImageView imageView = this.imageView;
        PanCakeActivity panCakeActivity = this.activity;
        switch (type) {
            case 0:
                imageView.setImageResource(R.color.transparent);
                imageView.setImageResource(R.color.transparent);
                // The last resource set is the one shown, so the card ends face-down on the
                // activity's card-back drawable.
                imageView.setImageResource(panCakeActivity.cardBackResId);
                return;
            case 1:
                System.err.println("chekingg ::onAnimationEnd");
                // INVISIBLE keeps the card's place in the layout.
                imageView.setVisibility(View.INVISIBLE);
                panCakeActivity.getClass();
                int count = panCakeActivity.matchCount;
                // matchCount holds the pairs cleared before this one. With totalPairs 4, counts 0
                // to 2 are incremented and isActive is cleared so play continues; count 3 means
                // this animation finished the final pair.
                if (count < panCakeActivity.totalPairs - 1) {
                    panCakeActivity.matchCount = count + 1;
                    panCakeActivity.isActive = false;
                    return;
                } else {
                    // On the final pair, matchCount and isActive are left as they are, and
                    // DispatchRunnable with code 25 is posted to this thread's Handler to run
                    // after 1000 ms.
                    new Handler().postDelayed(new DispatchRunnable(this, 25), 1000L);
                    return;
                }
            default:
                imageView.setVisibility(View.INVISIBLE);
                panCakeActivity.getClass();
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {}

    @Override
    public final void onAnimationStart(Animation animation) {
        int type = this.type;
        ImageView imageView = this.imageView;
        // Type 0 leaves the card clickable. Type 1 blocks further taps on the matched card.
        switch (type) {
            case 0:
                break;
            case 1:
                imageView.setClickable(false);
                break;
            default:
                imageView.setClickable(false);
                // The activity flag set here is shared with type 1 listeners, which clear it when
                // a non-final match ends.
                this.activity.isActive = true;
                return;
        }
    }
}
