/*
 * Builds the saved-state bundle for a host activity. It calls markStopped on the host's fragment
 * manager until that returns false, then sends ON_STOP to the lifecycle registry. After that it
 * saves all fragment state and stores it under the support fragments key only when the snapshot is
 * not null.
 */
package com.daltelio.game_learning_kids;

import android.os.Bundle;

public final class FragmentSavedStateProvider implements BundleProvider {
    public final HostActivity host;

    public FragmentSavedStateProvider(BaseActivity baseActivity) {
        this.host = baseActivity;
    }

    @Override // com.daltelio.game_learning_kids.BundleProvider
    public final Bundle toBundle() {
        HostActivity hostActivity;
        Bundle bundle = new Bundle();
        do {
            hostActivity = this.host;
        } while (HostActivity.markStopped(hostActivity.getHostFragmentManager()));
        hostActivity.lifecycleRegistry.handleEvent(LifecycleEvent.ON_STOP);
        FragmentsSnapshot snapshot = ((HostCallbacksImpl) hostActivity.fragmentController.host).fragmentManager.saveAllState();
        if (snapshot != null) {
            bundle.putParcelable("android:support:fragments", snapshot);
        }
        return bundle;
    }
}
