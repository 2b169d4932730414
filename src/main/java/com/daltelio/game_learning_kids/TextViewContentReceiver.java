/*
 * Inserts clip content into a TextView's editable text. The first item that yields text replaces
 * the current selection, and each later item is appended after a newline. Payloads with source 2
 * are returned untouched. Otherwise the view must be a TextView whose text is Editable, and the
 * method returns null once all items are processed.
 */
package com.daltelio.game_learning_kids;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

public final class TextViewContentReceiver {
    /**
     * Inserts the content to the given TextView.
     */
    public static ContentPayload onReceive(View view, ContentPayload payload) {
        // Level 3 is Log.DEBUG, so the payload is logged only when debug logging is enabled for
        // this tag.
        if (Log.isLoggable("ReceiveContent", 3)) {
            Log.d("ReceiveContent", "onReceive: " + payload);
        }
        if (payload.source == 2) {
            return payload;
        }
        int flags = payload.flags;
        TextView textView = (TextView) view;
        Editable editable = (Editable) textView.getText();
        Context applicationContext = textView.getContext();

        boolean didFirst = false;
        ClipData clip = payload.clip;
        for (int i = 0; i < clip.getItemCount(); i++) {
            ClipData.Item item = clip.getItemAt(i);
            CharSequence text;
            // Flag bit 1 asks for plain text: any spans are dropped by converting to String.
            // Without it, styled text is kept.
            if ((flags & 1) != 0) {
                text = item.coerceToText(applicationContext);
                if (text instanceof Spanned) {
                    text = text.toString();
                }
            } else {
                text = item.coerceToStyledText(applicationContext);
            }
            // Items that give no text are skipped, so the selection is replaced by the first item
            // that does.
            if (text != null) {

                if (!didFirst) {
                    int selStart = Selection.getSelectionStart(editable);
                    int selEnd = Selection.getSelectionEnd(editable);
                    // The selection may be reversed or negative; ordering and clamping to 0 fixes
                    // that, so selStart 7 and selEnd 3 replace range 3–7.
                    int start = Math.max(0, Math.min(selStart, selEnd));
                    int end = Math.max(0, Math.max(selStart, selEnd));
                    // Collapsing the cursor to the end first leaves it after the inserted text
                    // once replace runs, ready for later items.
                    Selection.setSelection(editable, end);
                    editable.replace(start, end, text);
                    didFirst = true;
                } else {
                    // Each insert happens at the cursor, which moves past the inserted characters,
                    // so items appear in clip order.
                    editable.insert(Selection.getSelectionEnd(editable), "\n");
                    editable.insert(Selection.getSelectionEnd(editable), text);
                }
            }
        }
        return null;
    }
}
