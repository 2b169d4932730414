package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;

import com.daltelio.game_learning_kids.numbers.rocket_launch.RocketLaunchingActivity;

/**
 * Click listener for the RocketLaunchingActivity that handles its click events.
 * Encapsulates different click behaviors based on the action type.
 */
public final class RocketLaunchClickListener implements View.OnClickListener {
    // The activity instance that will handle the click events
    public final RocketLaunchingActivity activity;

    public final int action; // 0 = kid view, 1 = back button, 2 = launch button, other = bounce

    /**
     * Constructor for the click listener
     * @param activity The RocketLaunchingActivity instance
     * @param action The type of click action to handle
     */
    public RocketLaunchClickListener(RocketLaunchingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * Handle click events based on the action type
     * @param v The clicked view
     */
    @Override
    public final void onClick(View v) {
        // The action is fixed at construction, so one listener always takes the same branch. Any
        // code other than 0, 1 or 2 only bounces the clicked view.
        switch (action) {
            case 0: // kid view
                // Change the kid image to excited
                activity.kidView.setImageResource(R.drawable.boy_excited);
                
                // Play a random greeting sound
                if (activity.isActive) {
                    // Either greeting is picked with equal odds. The sound is skipped while the
                    // activity is inactive, but the 500 ms follow-up task is still posted.
                    if (activity.random.nextBoolean()) {
                        activity.soundManager.playSound(R.raw.boy_hello);
                    } else {
                        activity.soundManager.playSound(R.raw.boy_hi);
                    }
                }
                
                // Run the follow-up task after a delay
                activity.handler.postDelayed(new RocketLaunchTask(activity, 0), 500);
                break;

            // The click sound is requested before onBackPressed, which may finish the activity.
            case 1: // back button
                // Play click sound
                activity.soundManager.playSound(R.raw.click);

                // Handle the back press
                activity.onBackPressed();
                break;

            // Disabling the button first means that taps during the sequence cannot start a second
            // launch.
            case 2: // launch button
                // Hide the rocket hint
                activity.hideRocketHint();

                // Disable the button during launch sequence
                activity.launchButton.setEnabled(false);

                // Scale down animation for launch button
                ScaleAnimation scaleDown = new ScaleAnimation(
                        1.0f, 0.0f,  // from X scale, to X scale
                        1.0f, 0.0f,  // from Y scale, to Y scale
                        Animation.RELATIVE_TO_SELF, 0.5f,  // pivot X point
                        Animation.RELATIVE_TO_SELF, 0.5f); // pivot Y point
                // The button shrinks to zero scale around its centre over 500 ms.
                // RocketAnimationEndListener with code 0 receives the animation's end.
                scaleDown.setDuration(500);
                scaleDown.setAnimationListener(new RocketAnimationEndListener(activity, 0));

                // Apply the animation to the launch button
                activity.launchButton.startAnimation(scaleDown);

                // Play countdown audio
                if (activity.isActive) {
                    // The countdown starts at 20, so the named sound "n_20" must match the counter
                    // text set below.
                    activity.soundManager.playNamedSound("n_20");
                }

                // Show battery counter
                activity.batteryCounterText.setVisibility(View.VISIBLE);
                activity.batteryCounterText.setText("20");

                // Animate the counter
                activity.batteryCounterText.startAnimation(activity.createCounterAnimation());

                // Continue after a delay
                activity.handler.postDelayed(new RocketLaunchTask(activity, 1), 1000);
                break;

            default:
                // Play a bounce animation on the clicked view
                Animation bounceAnim = AnimationUtils.loadAnimation(activity, R.anim.bounce_low);
                // This overrides the duration from the bounce_low resource with 100 ms.
                bounceAnim.setDuration(100);
                v.startAnimation(bounceAnim);
                break;
        }
    }
}
