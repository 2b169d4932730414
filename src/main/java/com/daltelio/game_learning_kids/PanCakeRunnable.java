/*
 * Runs one of two delayed actions for the pancake screen, chosen by mode. Mode 0 re-enables the
 * easy and hard buttons. Any other mode records a result, then, by a random pick from 0 to 2,
 * either moves to the sticker book, moves to the diamond reward or stays to show the balloon
 * celebration. Before moving away, it stores a new pancake-screen intent in the shared
 * GameConfig2.nextIntent.
 */
package com.daltelio.game_learning_kids;

public final class PanCakeRunnable implements java.lang.Runnable {
    public final int mode;

    public final com.daltelio.game_learning_kids.foods.PanCakeActivity activity;

    @Override
    public final void run() {
        int which = this.mode;
        com.daltelio.game_learning_kids.foods.PanCakeActivity host = this.activity;
        switch (which) {
            case 0:
                host.easyButton.setEnabled(true);
                host.hardButton.setEnabled(true);
                return;
            default:
                host.analytics.recordResult(1, 1, host.getString(R.string.f_pancake), false);
                // Randomly go to a reward screen or celebrate on this screen.
                java.util.Random random = new java.util.Random();
                // nextInt(3) gives 0, 1 or 2 equally often, so each reward screen is picked a
                // third of the time and the celebration the remaining third.
                int i = random.nextInt(3);
                android.content.Intent intent = null;
                if (i == 1) {
                    intent = new android.content.Intent(host.getApplicationContext(), com.daltelio.game_learning_kids.foods.PanCakeActivity.class);
                    GameConfig2.nextIntent = intent;
                    // finish is called before startActivity; the next screen still opens, because
                    // finish only schedules the close.
                    host.finish();
                    host.startActivity(new android.content.Intent(host, com.daltelio.game_learning_kids.stickerbook.StickerBookActivity.class));
                } else if (i == 2) {
                    intent = new android.content.Intent(host.getApplicationContext(), com.daltelio.game_learning_kids.foods.PanCakeActivity.class);
                    GameConfig2.nextIntent = intent;
                    host.finish();
                    host.startActivity(new android.content.Intent(host, DiamonRewardActivity.class));
                } else {
                    // starCount is reset only on the branch that stays on this screen.
                    host.starCount = 0;
                    // Balloons start only if the balloon view exists and has finished its last
                    // run, so a celebration in progress is not restarted.
                    if (host.balloonView != null && host.balloonView.isFinished()) {
                        LogUtil.logAppended(new StringBuilder("TempData.BALLOON_WIDTH: "), TempData.BALLOON_WIDTH, "dsds");
                        host.balloonContainer.setVisibility(android.view.View.VISIBLE);
                        host.balloonView.begin(10);
                        host.soundManager.play(R.raw.clap);
                        host.soundManager.play(R.raw.awesome_you_did_it);
                    }
                }
                return;
        }
    }

    public PanCakeRunnable(com.daltelio.game_learning_kids.foods.PanCakeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
