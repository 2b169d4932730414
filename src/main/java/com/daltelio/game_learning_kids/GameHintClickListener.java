/*
 * Handles a click in ShowAndHideGame in one of two ways, chosen by the mode fixed at construction.
 * Mode 0 behaves like pressing back. Any other mode shows a notice that hiding the game is for
 * subscribers only.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Typeface;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public final class GameHintClickListener implements View.OnClickListener {

    public final int mode;
    public final ShowAndHideGame game;

    public GameHintClickListener(ShowAndHideGame game, int mode) {
        this.mode = mode;
        this.game = game;
    }

    @Override
    public final void onClick(View view) {

        int mode = this.mode;
        ShowAndHideGame game = this.game;

        switch (mode) {

            case 0:

                int initial_state = ShowAndHideGame.INITIAL_STATE;
                game.onBackPressed();
                break;

            default:

                var ex_state = ShowAndHideGame.INITIAL_STATE;
                // Below API 30 a custom toast view is built and placed at the clicked view. On API
                // 30 and above a plain text toast is used, because the platform restricts custom
                // toast views and gravity there.
                if (Build.VERSION.SDK_INT < 30) {
                    var custom_view = game.getLayoutInflater().inflate(R.layout.custom_toast, null);
                    var customToastText2 = (TextView) custom_view.findViewById(R.id.customToastText2);
                    var tf = Typeface.createFromAsset(game.getAssets(), "mothanna.ttf");
                    ((TextView) custom_view.findViewById(R.id.customToastText1)).setTypeface(tf);
                    ((TextView) custom_view.findViewById(R.id.customToastText1)).setVisibility(View.GONE);
                    customToastText2.setTypeface(Typeface.createFromAsset(game.getAssets(), "mothanna.ttf"));
                    customToastText2.setText("يمكن اخفاء هذة اللعبة للمشتركين فقط!");
                    var toast = new Toast(game);
                    toast.setView(custom_view);
                    // 0 is Toast.LENGTH_SHORT.
                    toast.setDuration(0);
                    int[] location = new int[2];
                    view.getLocationInWindow(location);
                    // Top-left gravity with the view's window coordinates as offsets pins the
                    // toast to the view. For example, a view at (120, 400) gets its toast 120 px
                    // from the left and 400 px from the top.
                    toast.setGravity(Gravity.TOP | Gravity.LEFT, location[0], location[1]);
                    toast.show();
                } else {
                    var text = "يمكن اخفاء هذة اللعبة للمشتركين فقط!";

                    // The text toast uses the long duration.
                    Toast.makeText(game, text, Toast.LENGTH_LONG).show();
                }
                break;

        }

    }

}
