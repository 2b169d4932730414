/*
 * Wraps an InputConnection so that rich content committed by an input method goes to a BufferPool
 * listener first. The call reaches the wrapped connection only when the listener returns false.
 */
package com.daltelio.game_learning_kids;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentCommitInputConnection extends InputConnectionWrapper {
    public final BufferPool listener;

    public ContentCommitInputConnection(InputConnection inputConnection, BufferPool bufferPool) {
        // false makes the wrapper immutable, so its target cannot be swapped later.
        super(inputConnection, false);
        this.listener = bufferPool;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        // InputContentInfo exists from API 25, so on older devices, or with null info, the
        // listener receives null. The 7 is passed to TaggedHolder unchanged.
        TaggedHolder contentInfo = (inputContentInfo == null || Build.VERSION.SDK_INT < 25) ? null : new TaggedHolder(new InputContentInfoAdapter(inputContentInfo), 7);
        if (this.listener.onCommitContent(contentInfo, flags, opts)) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, opts);
    }
}
