package com.daltelio.game_learning_kids;

import android.os.Handler;
import android.view.View;
import android.widget.Button;

/**
 * A dialog's button bar and content scroll indicators: the three buttons, the handler their clicks
 * go to (message 1 with messagePayload, the dialog), and the indicators shown while the content
 * can scroll further up (stickyView) or down (contentView's indicator).
 */
public final class ScrollSyncUtil {
    public Button firstButton;
    public Button secondButton;
    public Button thirdButton;
    public Handler handler;
    public Object messagePayload;

    /** Shows the top indicator while the content can scroll up and the bottom one while it can scroll down. */
    public static void updateScrollIndicators(View content, View topIndicator, View bottomIndicator) {
        if (topIndicator != null) {
            topIndicator.setVisibility(content.canScrollVertically(-1) ? View.VISIBLE : View.INVISIBLE);
        }
        if (bottomIndicator != null) {
            bottomIndicator.setVisibility(content.canScrollVertically(1) ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
