/*
 * Handles long-presses for two screens, chosen by the mode given at construction. Mode 0 treats
 * the host as the coloring-book activity and the payload as a dialog: it closes the dialog, then
 * either opens the app's system settings page or requests storage write permission, depending on a
 * stored "never ask again" flag. Any other mode treats the host as the connect-dots activity and
 * the payload as preferences: it toggles a persisted hint flag and starts or stops the current
 * card's hint animation. Because of the casts, the host and payload types must match the mode.
 */
package com.daltelio.game_learning_kids;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.daltelio.game_learning_kids.coloringbook.DrawActivityColoringBook;
import com.daltelio.game_learning_kids.numbers.connectdots.ConnectDotsActivity;

public final class ActionLongClickListener implements View.OnLongClickListener {
    public final int mode;
    public final BaseActivity host;
    public final Object payload;

    @Override
    public final boolean onLongClick(View v) {
        boolean holdDots;

        switch (this.mode) {
            case 0:
                // colorMode
                DrawActivityColoringBook colorHost = (DrawActivityColoringBook) this.host;
                Dialog dialog = (Dialog) this.payload;
                colorHost.soundPlayer.play(R.raw.click);
                colorHost.animateClick(v);
                dialog.dismiss();
                // Dereferences preferenceStore only for its side effect: a null store throws
                // NullPointerException here, before the flag is read.
                colorHost.preferenceStore.getClass();
                SharedPreferences permPrefs = colorHost.getSharedPreferences("name_storage_permission_never", 0);
                // The flag defaults to false, so a missing entry leads to a normal permission
                // request.
                boolean neverAskAgain = permPrefs.getBoolean("key_storage_permission_never", false);
                if (neverAskAgain) {
                    // Already ticked "never ask again" → jump to app settings
                    Intent si = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    si.setData(Uri.fromParts("package", colorHost.getPackageName(), null));
                    // 1002 is the request code the host receives when the user comes back from the
                    // settings screen.
                    colorHost.startActivityForResult(si, 1002);
                } else {
                    // Otherwise request the permission
                    ResourceCompatUtils.requestPermissionsCompat(colorHost, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
                }
                // Returning true consumes the long-press, so the view's click handler does not
                // also fire.
                return true;

            default:
                // dotsMode (default)
                holdDots = true;
                ConnectDotsActivity dotsHost = (ConnectDotsActivity) this.host;
                SharedPreferences hintPrefs = (SharedPreferences) this.payload;
                // The toggle is ignored unless a card exists, the activity reports ready and the
                // right panel is not GONE.
                if (dotsHost.currentCard != null && dotsHost.isReady && dotsHost.rightParent.getVisibility() != View.GONE) {
                    // A missing key counts as hints on, so the first long-press turns them off.
                    if (hintPrefs != null && hintPrefs.getBoolean("dotsHintStatus", true)) {
                        dotsHost.hintButton.setImageResource(R.drawable.hint_off);
                        hintPrefs.edit().putBoolean("dotsHintStatus", false).apply();
                        dotsHost.currentCard.stopHintAnimation();
                        dotsHost.currentCard.invalidate();
                    } else {
                        dotsHost.hintButton.setImageResource(R.drawable.hint_on);
                        hintPrefs.edit().putBoolean("dotsHintStatus", true).apply();
                        DotsView cardView = dotsHost.currentCard;
                        // The hint restarts only if another dot follows the current one: with 5
                        // dots and currentDotIndex 4 nothing animates, while with index 2 the
                        // animation starts.
                        if (cardView.dots != null && cardView.dots.size() != 0 && cardView.currentDotIndex != cardView.dots.size() - 1) {
                            float hx = ((DotPoint) cardView.dots.get(cardView.currentDotIndex + 1)).x;
                            float hy = ((DotPoint) cardView.dots.get(cardView.currentDotIndex + 1)).y;
                            cardView.startHintAnimation();
                        }
                    }
                }
                return holdDots;
        }
    }

    public ActionLongClickListener(BaseActivity host, Object payload, int mode) {
        super();
        this.mode = mode;
        this.host = host;
        this.payload = payload;
    }
}
