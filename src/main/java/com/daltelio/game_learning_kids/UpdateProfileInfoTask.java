package com.daltelio.game_learning_kids;

import android.os.AsyncTask;

/**
 * Stores off the UI thread whether a game is shown in the given player's menu (the info dialog's
 * show/hide checkbox); AppUtils.isGameShown reads it back.
 */
public final class UpdateProfileInfoTask extends AsyncTask<Integer, Void, Integer> {
    public final String game;
    public final int profile;
    public final boolean shown;

    public UpdateProfileInfoTask(String game, int profile, boolean shown) {
        this.game = game;
        this.profile = profile;
        this.shown = shown;
    }

    @Override
    protected final Integer doInBackground(Integer... params) {
        ScreenHelper.instance.setGameShown(this.game, this.profile, this.shown);
        return 0;
    }
}
