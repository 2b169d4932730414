/*
 * Handles the end of an animation on the math football screen, choosing its behaviour by the type
 * number given at construction. Type 0 waits half a second and then runs a deferred task. Any
 * other type clears the finished question and counts the answer. It then fades the goal text for
 * the next question or, once the question index reaches 4, picks a random reward.
 */
package com.daltelio.game_learning_kids;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.daltelio.game_learning_kids.mathmatic.MathFootball.MathFootballActivity;
import com.daltelio.game_learning_kids.stickerbook.StickerBookActivity;

public final class MathFootballAnimationListener implements Animation.AnimationListener {
    public final int type;
    public final MathFootballActivity activity;

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }
    
    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }
    
    public MathFootballAnimationListener(MathFootballActivity mathFootballActivity, int i) {
        this.type = i;
        this.activity = mathFootballActivity;
    }	
    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
    	int type = this.type;
        MathFootballActivity activity2 = this.activity;
    	
        switch (type) {
            case 0:
                // The delayed task is posted to the current thread's looper, so this callback must
                // run on a thread that has a Looper.
                new Handler(Looper.myLooper()).postDelayed(new DelayedTask2(this, 23), 500);
                return;
            
            default:
        		activity2.equationLayout.setVisibility(View.GONE);
        		((CardView) ((TextView) activity2.operatorViews.get(0)).getParent()).setVisibility(View.GONE);
        		((CardView) ((TextView) activity2.operatorViews.get(1)).getParent()).setVisibility(View.GONE);
        		((CardView) ((TextView) activity2.operatorViews.get(2)).getParent()).setVisibility(View.GONE);
        		activity2.ballView.setVisibility(View.GONE);
        		activity2.answerCount += 1;
        		// Both counters rise by one for each finished question before the progress display
        		// is refreshed with them.
        		activity2.pendingCount += 1;
        		activity2.gameHelper.updateProgress(activity2.pendingCount, activity2.answerCount, activity2.getString(R.string.math_football), true);
        		// Indices below 4 keep the round going, and any index from 4 on ends it with a
        		// reward.
        		if (this.activity.currentIndex < 4) {
        			activity2.goalText.startAnimation(activity2.fadeOutAnimation);
                } else {
                    int randomIntValue = RandomUtil.nextInt(3);
                    if (randomIntValue == 1) {
                    	// The math football screen is stored in GameConfig2 as the next intent
                    	// before this activity finishes and the sticker book opens.
                    	GameConfig2.nextIntent = new Intent(activity2.getApplicationContext(), MathFootballActivity.class);
                        activity2.finish();
                        activity2.startActivity(new Intent(activity2, StickerBookActivity.class));
                    } else if (randomIntValue !=2) {
                    	BalloonView balloonView = activity2.balloonView;
                        if (balloonView != null && balloonView.isReady()) {
                            DebugLog.logWithValue(new StringBuilder("TempData.BALLOON_WIDTH: "), TempData.balloonWidth, "dsds");
                            activity2.balloonContainer.setVisibility(View.VISIBLE);
                            activity2.balloonView.showBalloons(20);
                        }
                    } else {
                    	GameConfig2.nextIntent = new Intent(activity2.getApplicationContext(), MathFootballActivity.class);
                        activity2.finish();
                        activity2.startActivity(new Intent(activity2, DiamonRewardActivity.class));
                    }
                }
        	
                return;
        }
    }
}
