/*
 * Counts how many times an ad dialog has been shown. When the dialog appears, it reads a per-ad
 * counter from the "FirebaseConfigData" preferences, adds one and writes the result back. The mode
 * fixed at construction only picks the listener type that supplies the ad key.
 */
package com.daltelio.game_learning_kids;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final int mode;
    public final Dialog dialog;
    public final Context context;

    public DialogShowListener(Dialog dialog, Context context, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int mode = this.mode;
        Context context = this.context;
        Dialog dialog = this.dialog;
        // Mode 0 takes the key from an AdItem listener and any other mode from a PromoMessage one; a
        // listener of the other type makes the cast throw.
        switch (mode) {
            case 0:
                AdDialog adDialog = (AdDialog) dialog;
                // The result is unused; the call throws if the dialog is null, which the cast
                // alone would not.
                adDialog.getClass();
                SharedPreferences sharedPreferences = context.getSharedPreferences("FirebaseConfigData", 0);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                String adKey = ((AdItem) adDialog.listener).adKey;
                // A missing entry reads as 0, so the first show stores 1; key "x" already at 2 is
                // stored as "xad_dialog_shown" = 3.
                int shownCount = sharedPreferences.getInt(adKey + "ad_dialog_shown", 0);
                editor.putInt(adKey + "ad_dialog_shown", shownCount + 1);
                // commit writes synchronously, so the new count is saved before onShow returns.
                editor.commit();
                return;
            default:
                AdDialog adDialog2 = (AdDialog) dialog;
                adDialog2.getClass();
                SharedPreferences sharedPreferences2 = context.getSharedPreferences("FirebaseConfigData", 0);
                SharedPreferences.Editor editor2 = sharedPreferences2.edit();
                // Reads the key from an AdRecord listener cast to String, under the same key
                // pattern, so equal keys in both modes share one counter.
                String promoKey = (String) ((AdRecord) adDialog2.listener).adKey;
                int promoShownCount = sharedPreferences2.getInt(promoKey + "ad_dialog_shown", 0);
                editor2.putInt(promoKey + "ad_dialog_shown", promoShownCount + 1);
                editor2.commit();
                return;
        }
    }
}
