/*
 * Deferred settings-screen action chosen by mode. Mode 0 shows the close text and opens the user
 * profile dialog with 0. Mode 1 rebuilds promo items from the promoData JSON saved in preferences
 * and hands them to an AdImagePreloader with an ActivityCallback using code 4. Any other mode
 * refreshes the players.
 */
package com.daltelio.game_learning_kids;

import android.content.SharedPreferences;
import android.view.View;

import com.daltelio.game_learning_kids.settings.SettingsActivity;

import java.util.ArrayList;

import org.json.JSONArray;

public final class SettingsPromoRunnable implements Runnable {
    public final SettingsActivity activity;
    public final int mode;

    public SettingsPromoRunnable(SettingsActivity settingsActivity, int mode) {
        this.mode = mode;
        this.activity = settingsActivity;
    }

    @Override
    public final void run() {
        int i = 0;
        int mode = this.mode;
        SettingsActivity settingsActivity = this.activity;
        switch (mode) {
            case 0:
                settingsActivity.closeText.setVisibility(View.VISIBLE);
                settingsActivity.showUserProfileDialog(0);
                break;
            case 1:
                settingsActivity.getClass();
                ArrayList arrayList = new ArrayList();

                // A missing key yields "", which ends the run with nothing loaded.
                String string = ((SharedPreferences) settingsActivity.activityHelper.preferences).getString("promoData", "");
                if (!string.isEmpty()) {
                    try {
                        JSONArray jSONArray = new JSONArray(string);
                        // Each array element becomes an AdItem, and its IdYARA string is
                        // registered with the helper, in array order.
                        while (i < jSONArray.length()) {
                            arrayList.add(new AdItem(jSONArray.getJSONObject(i)));
                            settingsActivity.activityHelper.registerPromoId(jSONArray.getJSONObject(i).getString("IdYARA"));
                            i++;
                        }
                        // An empty array returns without creating a preloader.
                        if (arrayList.size() <= 0) {
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                    new AdImagePreloader(settingsActivity, arrayList, new ActivityCallback(settingsActivity, 4));
                    break;
                } else {
                    return;
                }
            default:
                settingsActivity.refreshPlayers();
                break;
        }
    }
}
