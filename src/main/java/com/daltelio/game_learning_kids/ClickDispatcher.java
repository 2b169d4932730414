package com.daltelio.game_learning_kids;

import android.app.Dialog;
import android.database.Cursor;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Click handler whose fields are read by kind. Kinds 0-3: target is a MainActivity, secondary a
 * Dialog, tertiary a Cursor, argument the profile active when the dialog opened. Any other kind:
 * ToysAdapter, StateTriple, ItemHolder, with argument passed as the click position.
 */
public final class ClickDispatcher implements View.OnClickListener{
    public final int kind;
    public final Object target;
    public final int argument;
    public final Object secondary;
    public final Object tertiary;

    public ClickDispatcher(Object target, int argument, Object secondary, Object tertiary, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final void onClick(View viewClicked) {
        // Kinds 0-3 pick profile 1-4 in the profile dialog; any other kind handles a grid item click.
        switch (this.kind) {
            case 0:
                job(viewClicked, 1);
                return;
            case 1:
                job(viewClicked, 2);
                return;
            case 2:
                job(viewClicked, 3);
                return;
            case 3:
                job(viewClicked, 4);
                return;
            default:
                {
                    ToysAdapter adapter = (ToysAdapter) this.target;
                    StateTriple item = (StateTriple) this.secondary;
                    ItemHolder holder = (ItemHolder) this.tertiary;
                    int itemId = item.first;
                    // The listener is notified before the bounce starts.
                    adapter.clickHandler.onClick(this.argument, itemId);
                    View itemView = holder.itemView;
                    Animation animation = AnimationUtils.loadAnimation(adapter.context, R.anim.bounce_low);
                    // This 100 ms duration replaces the one set in the animation resource.
                    animation.setDuration(100L);
                    itemView.startAnimation(animation);
                    return;
                }
        }
    }

    public void job(View viewClicked, int number){
        MainActivity mainActivity = (MainActivity) this.target;
        Dialog dialog = (Dialog) this.secondary;
        Cursor cursor = (Cursor) this.tertiary;
        int i = MainActivity.pixelGridSize;

        mainActivity.animateClick(viewClicked);
        // Any sound still playing is stopped so clicks don't overlap.
        mainActivity.soundPlayer.stop();
        mainActivity.soundPlayer.play(R.raw.click);

        // Compared against the opening profile before it is overwritten. Choosing the same profile
        // again skips the page refresh.
        boolean shouldRefresh = this.argument != number;
        SettingsStore2.setProfile(mainActivity, number);

        // The dialog is dismissed and its cursor closed before pages are rebuilt.
        dialog.dismiss();
        cursor.close();
        if (shouldRefresh) {
            mainActivity.refreshPages();
        }
    }
}
