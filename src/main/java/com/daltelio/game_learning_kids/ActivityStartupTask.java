package com.daltelio.game_learning_kids;

/**
 * The menu's delayed start-up steps, by kind:
 * <ul>
 * <li>0: asks the store for a review flow; MainActivityCallback kind 7 gets the answer.</li>
 * <li>1: on the menu's worker thread, counts the profiles; with more than one, the menu asks who
 * plays (kind 3 on the main thread).</li>
 * <li>2: hides the system bars again once the quit dialog is up.</li>
 * <li>3: shows the profile chooser if it is still pending and the menu is in front.</li>
 * </ul>
 */
public final class ActivityStartupTask implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public ActivityStartupTask(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        switch (kind) {
            case 0:
                if (activity.analyticsHelper == null) {
                    activity.analyticsHelper = new ReviewManagerImpl(activity);
                }
                activity.analyticsHelper.requestReviewFlow().addOnCompleteListener(new MainActivityCallback(activity, 7));
                return;
            case 1:
                activity.tempCursor = activity.databaseHelper.getProfiles();
                if (activity.tempCursor.getCount() > 1) {
                    GameConfig2.profileChooserPending = true;
                    activity.runOnUiThread(new ActivityStartupTask(activity, 3));
                }
                return;
            case 2:
                ImmersiveModeHelper.hideSystemUi(activity);
                return;
            default:
                if (activity.isResumed && GameConfig2.profileChooserPending && !activity.isFinishing()) {
                    GameConfig2.profileChooserPending = false;
                    activity.showProfileChooser();
                }
                return;
        }
    }
}
