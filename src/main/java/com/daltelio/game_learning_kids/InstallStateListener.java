/*
 * Reacts to install-state updates for the main activity's in-app update. Status 11 completes the
 * pending update, and status 4 unregisters the activity's listener from the update manager. Both
 * branches do nothing when the activity holds no completer.
 */
package com.daltelio.game_learning_kids;

import com.google.android.play.core.install.zza;

public final class InstallStateListener implements Marker {
    public final MainActivity activity;

    public InstallStateListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public final void onInstallStateUpdate(zza state) {
        MainActivity mainActivity = this.activity;
        mainActivity.getClass();
        if (state.OooO00o == 11) {
            InAppUpdateCompleter appUpdateCompleter = mainActivity.appUpdateInfo;
            if (appUpdateCompleter != null) {
                appUpdateCompleter.completeUpdate2();
            }
        } else if (state.OooO00o == 4) {
            InAppUpdateCompleter appUpdateCompleter2 = mainActivity.appUpdateInfo;
            if (appUpdateCompleter2 != null) {
                InstallStateListener installStateListener = mainActivity.settingsHelper;
                // Unregistering runs while synchronized on the completer, so it cannot interleave
                // with other code that locks the same object.
                synchronized (appUpdateCompleter2) {
                    appUpdateCompleter2.listener.unregisterListener(installStateListener);
                }
            }
        }
    }
}
