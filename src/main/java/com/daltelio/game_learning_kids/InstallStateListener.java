package com.daltelio.game_learning_kids;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public final class InstallStateListener implements Marker, InstallStateUpdatedListener {
    public final MainActivity activity;

    public InstallStateListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Code 11 asks the update manager to finish the pending update, and code 4 unregisters the
     * activity's settingsHelper listener. Any other code is ignored, as is a null manager.
     */
    public final void onInstallStateUpdate(InstallState state) {
        MainActivity mainActivity = this.activity;
        mainActivity.getClass();
        if (state.installStatus() == 11) {
            com.google.android.play.core.appupdate.AppUpdateManager appUpdateCompleter = mainActivity.appUpdateInfo;
            if (appUpdateCompleter != null) {
                appUpdateCompleter.completeUpdate();
            }
        } else if (state.installStatus() == 4) {
            com.google.android.play.core.appupdate.AppUpdateManager appUpdateCompleter2 = mainActivity.appUpdateInfo;
            if (appUpdateCompleter2 != null) {
                InstallStateListener installStateListener = mainActivity.settingsHelper;
                // Removal runs under the manager's monitor, so it cannot interleave with other
                // code synchronized on it.
                synchronized (appUpdateCompleter2) {
                    appUpdateCompleter2.unregisterListener(installStateListener);
                }
            }
        }
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        onInstallStateUpdate(state);
    }
}
