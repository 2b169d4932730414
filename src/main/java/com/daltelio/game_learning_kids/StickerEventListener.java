package com.daltelio.game_learning_kids;

/**
 * What a sticker on the scene reports to its screen: a drag began or ended, it was dropped onto
 * the scene (to be painted there), or it was taken away. index is the sticker view's position
 * among its parent's children. An implementation handles the removal either as a cancelled drop
 * or as the removal of the view; it implements one of the two, and the other forwards to it.
 */
public interface StickerEventListener {

    void onDrop(int index);

    /** Optional: a screen with nothing to show while a sticker moves ignores it. */
    default void onDragStarted() {
    }

    /** Optional, as onDragStarted. */
    default void onDragEnded() {
    }

    default void onDropCancelled(int index) {
        onRemoveView(index);
    }

    default void onRemoveView(int index) {
        onDropCancelled(index);
    }

    /** The sticker's delete button, or the sticker released when another one is picked up. */
    default void onRemove(int index) {
        onDropCancelled(index);
    }
}
