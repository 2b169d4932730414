/*
 * Animation listener for Brick_Wall_1020 whose behaviour depends on mode. In mode 0, animation
 * start spins both wheels and restarts the bulldozer sound unless the activity is paused, and
 * animation end posts a DelayedWallStart one second later. In mode 1, only the end acts, posting
 * an ActivityActionRunnable with 6 after one second. Any other mode does nothing.
 */
package com.daltelio.game_learning_kids;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.daltelio.game_learning_kids.numbers.Brick_Wall_1020;

public final class WallAnimationListener implements Animation.AnimationListener
{
	public final Brick_Wall_1020 wall;
	public final int mode;
	
	public WallAnimationListener(Brick_Wall_1020 wall, int mode)
	{
		this.mode = mode;
		this.wall = wall;
	}
	
	@Override
	public final void onAnimationStart(Animation animation) 
	{
		if (this.mode == 0)
		{
			Brick_Wall_1020 activity = this.wall;
			activity.wheel1.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.rotate));
			activity.wheel2.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.rotate));
			// stop runs even while paused, so a paused activity ends the current sound and starts
			// no new one.
			activity.soundPlayer.stop();
			if(!activity.isPause) 
			{
				activity.soundPlayer.play(R.raw.bulldozer_anim);
			}
		}
	}
	@Override
	public final void onAnimationEnd(Animation animation) 
	{
		if (this.mode == 0)
		{
			// Posted on the wall's handler, so the follow-up runs one second later on that
			// handler's thread.
			this.wall.mHandler.postDelayed(new DelayedWallStart(this, 0), 1000L);
		}
		else if (this.mode == 1)
		{
			this.wall.mHandler.postDelayed(new ActivityActionRunnable(this, 6), 1000L);
		}
	}
	
	@Override
	public final void onAnimationRepeat(Animation animation) 
	{
	}

}
