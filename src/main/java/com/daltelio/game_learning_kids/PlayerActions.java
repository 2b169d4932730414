/*
 * Builds a SyncPayload message of playback commands, starting from its default instance. Each
 * method calls copyOnWrite before passing this.instance to a static SyncPayload method, so that
 * call must stay first.
 */
package com.daltelio.game_learning_kids;

public final class PlayerActions extends GeneratedBuilder {
    public PlayerActions() {
        super(SyncPayload.getDefaultInstance());
    }

    public final void next() {
        copyOnWrite();
        SyncPayload.playNext((SyncPayload) this.instance);
    }

    public final void previous() {
        copyOnWrite();
        SyncPayload.playPrevious((SyncPayload) this.instance);
    }

    public final void play() {
        copyOnWrite();
        SyncPayload.play((SyncPayload) this.instance);
    }

    public final void stop() {
        copyOnWrite();
        SyncPayload.stop((SyncPayload) this.instance);
    }

    public final void seekTo(int i) {
        copyOnWrite();
        // The position is passed on unchecked; any range rule belongs to SyncPayload.seekTo.
        SyncPayload.seekTo((SyncPayload) this.instance, i);
    }

    public final void setVolume(int i) {
        copyOnWrite();
        SyncPayload.setVolume((SyncPayload) this.instance, i);
    }
}
