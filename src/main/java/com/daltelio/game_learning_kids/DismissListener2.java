/*
 * Handles a dialog dismissal by kind. Kind 0 releases the owning subscription dialog's sound
 * player, and any other kind refreshes the owning game's adapter so its list redraws.
 */
package com.daltelio.game_learning_kids;

import android.content.DialogInterface;

public final class DismissListener2 implements DialogInterface.OnDismissListener {

    public final Object owner;
    public final int kind;

    public DismissListener2(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        
        switch (kind) {
            case 0: {
                SubscriptionDialog dialog = (SubscriptionDialog) owner;
                // A null player is skipped, and any exception from release is printed and
                // swallowed so that dismissal still completes.
                try {
                    SoundPlayer soundPlayer = dialog.soundPlayer;
                    if (soundPlayer != null) {
                        soundPlayer.release();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            default:
                ((ShowAndHideGame) owner).mgAdapter.notifyDataSetChanged();
                return;
        }
    }
}
