/*
 * Handles taps on two buttons of the subtraction lab screen, picked by actionType: 0 goes back and
 * plays a click sound, and any other value opens the subscription screen. Both first run the
 * activity's click animation on the tapped view.
 */
package com.daltelio.game_learning_kids;

import android.content.Intent;
import android.view.View;

import com.daltelio.game_learning_kids.InAppBilling.SubscriptionActivity;
import com.daltelio.game_learning_kids.mathmatic.MathLab.LabSubTraActivity;

public final class NavigationClickListener implements View.OnClickListener {
    public final LabSubTraActivity activity;
    public final int actionType;

    public NavigationClickListener(LabSubTraActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LabSubTraActivity labSubTraActivity = this.activity;
        switch (actionType) {
            case 0: {
                labSubTraActivity.animateClick(view);
                labSubTraActivity.onBackPressed();
                SoundPlayer soundPlayer = labSubTraActivity.soundPlayer;
                soundPlayer.play(R.raw.click);
                return;
            }
            default: {
                labSubTraActivity.animateClick(view);
                Intent intent = new Intent(labSubTraActivity, SubscriptionActivity.class);
                // Names this game under the "Game_Name" key for the started screen.
                intent.putExtra("Game_Name", "Math_lab_sub");
                labSubTraActivity.startActivity(intent);
                // Zooms the new screen in, while 0 gives this screen no exit animation.
                labSubTraActivity.overridePendingTransition(R.anim.zoom_in, 0);
                return;
            }
        }
    }
}
