/*
 * Runs one of three background jobs selected by kind. Kind 0 reads the stored installation entry
 * under a shared lock, then registers or refreshes it, saves the result and reports either the
 * entry or an error. Kind 1 hands registration to the manager along with the flag. Any other kind
 * replays the first card's sound in the find-me game and may re-enable its three characters. The
 * boolean flag forces a refresh in kind 0, is passed through in kind 1, and decides the
 * re-enabling in the default case.
 */
package com.daltelio.game_learning_kids;

import com.daltelio.game_learning_kids.environment.FindmeActivity;

import java.io.IOException;

public final class BackgroundTask implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public BackgroundTask(Object object, boolean flag, int i) {
        this.kind = i;
        this.target = object;
        this.flag = flag;
    }

    @Override
    public final void run() {
        int i = this.kind;
        boolean z = this.flag;
        switch (i) {
            case 0:
                InstallationManager manager = (InstallationManager) this.target;
                manager.getClass();
                InstallationEntry entry;
                // Read the stored entry while holding the shared lock
                synchronized (InstallationManager.LOCK) {
                    FirebaseApp firebaseApp = manager.app;
                    firebaseApp.checkNotDeleted();
                    // Release only runs when acquire returned a lock, and the finally block
                    // releases it even if readEntry throws.
                    BitmapFormatter lock = BitmapFormatter.acquire(firebaseApp.context);
                    try {
                        entry = manager.store.readEntry();
                    } finally {
                        if (lock != null) {
                            lock.release();
                        }
                    }
                }
                InstallationEntry updated;
                Exception error;
                RegistrationStatus registrationStatus = RegistrationStatus.REGISTER_ERROR;
                try {
                    RegistrationStatus registrationStatus2 = entry.status;
                    // Entries that failed registration or were never registered are registered
                    // again. Any other entry is refreshed only when the flag forces it or the
                    // validator reports it needs a refresh; otherwise the task returns without
                    // saving or notifying.
                    if (registrationStatus2 == registrationStatus || registrationStatus2 == RegistrationStatus.UNREGISTERED) {
                        updated = manager.registerEntry(entry);
                    } else {
                        if (!z && !manager.validator.needsRefresh(entry)) {
                            return;
                        }
                        updated = manager.refreshEntry(entry);
                    }
                } catch (GameException e) {
                    manager.notifyError(e);
                    return;
                }
                // The new entry is saved before listeners are told of the change, and only a
                // REGISTERED result updates the stored id.
                manager.saveEntry(updated);
                manager.onEntryChanged(entry, updated);
                if (updated.status == RegistrationStatus.REGISTERED) {
                    manager.updateId(updated.installationId);
                }
                RegistrationStatus registrationStatus3 = updated.status;
                // A REGISTER_ERROR result becomes a GameException, and NOT_GENERATED or
                // ATTEMPT_MIGRATION becomes an IOException; both go to notifyError. Any other
                // status is delivered to notifyEntry.
                if (registrationStatus3 == registrationStatus) {
                    error = new GameException();
                } else if (registrationStatus3 == RegistrationStatus.NOT_GENERATED || registrationStatus3 == RegistrationStatus.ATTEMPT_MIGRATION) {
                    error = new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request.");
                } else {
                    manager.notifyEntry(updated);
                    return;
                }
                manager.notifyError(error);
                return;
            case 1:
                ((InstallationManager) this.target).doRegistration(z);
                return;
            default:
                FindmeActivity findmeActivity = (FindmeActivity) this.target;
                // Plays the sound of the first card item, and get(0) throws if cardItems is empty.
                // The characters are re-enabled only when the flag is true.
                findmeActivity.soundManager.playSound(((FieldInfo) findmeActivity.cardItems.get(0)).wireType);
                if (z) {
                    findmeActivity.character1.setEnabled(true);
                    findmeActivity.character2.setEnabled(true);
                    findmeActivity.character3.setEnabled(true);
                    return;
                }
                return;
        }
    }
}
