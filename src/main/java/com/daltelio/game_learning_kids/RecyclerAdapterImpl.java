/*
 * Passes its ViewHolderSource straight to CompletionNotifier and adds nothing of its own.
 */
package com.daltelio.game_learning_kids;

public final class RecyclerAdapterImpl extends CompletionNotifier {
    public RecyclerAdapterImpl(ViewHolderSource viewHolderSource) {
        super(viewHolderSource);
    }
}
