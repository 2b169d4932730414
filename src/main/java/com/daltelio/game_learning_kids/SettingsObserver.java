/*
 * ContentObserver without a handler whose reaction to a change depends on the constructor used.
 * The no-argument constructor sets mode 1, so each change increments ActiveThreadCounter.count.
 * The int constructor sets mode 0, so a change sets GservicesSettings.initialized to true.
 */
package com.daltelio.game_learning_kids;

import android.database.ContentObserver;
import android.os.Handler;

public final class SettingsObserver extends ContentObserver {
    public final int mode;

    public SettingsObserver() {
        super((Handler) null);
        mode = 1;
    }

    /**
     * The argument is ignored; only the choice of this constructor selects mode 0.
     */
    public SettingsObserver(int i) {
        super((Handler) null);
        this.mode = 0;
    }

    @Override
    public final void onChange(boolean z) {
        switch (mode) {
            case 0:
                GservicesSettings.initialized.set(true);
                return;
            default:
                ActiveThreadCounter.count.incrementAndGet();
                return;
        }
    }
}
