/*
 * Runnable for a RocketLaunchingActivity. Action 0 shows the normal kid image; any other action
 * consumes fuel and then chains a further step.
 */
package com.daltelio.game_learning_kids;

import com.daltelio.game_learning_kids.numbers.rocket_launch.RocketLaunchingActivity;

public final class RocketLaunchTask implements Runnable
{
	private final RocketLaunchingActivity rocketActivity;
	private final int action;

	public RocketLaunchTask(RocketLaunchingActivity activity, int action) {
		this.action = action;
		this.rocketActivity = activity;
	}

	@Override
	public void run() {
		switch (action) {
			case 0:
				rocketActivity.kidView.setImageResource(R.drawable.boy_normal);
				break;
			default:
				int state = RocketLaunchingActivity.INITIAL_STATE;
				rocketActivity.consumeFuel();
				// The DelayedRunnable with code 3 runs on the activity's handler one second later.
				rocketActivity.handler.postDelayed(new DelayedRunnable(rocketActivity, 0x03), 1000L);
				break;
		}
	}
}
