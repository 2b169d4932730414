/*
 * Dialog button listener that opens the system chooser titled "Share via" with a plain-text SEND
 * intent carrying the stored text. The intent is launched from the host's context through
 * ServiceLocator's launcher.
 */
package com.daltelio.game_learning_kids;

import android.content.DialogInterface;
import android.content.Intent;

public final class ShareClickListener implements DialogInterface.OnClickListener {
    public final RequestInfo host;
    public final String shareText;

    public ShareClickListener(RequestInfo host, String str) {
        this.host = host;
        this.shareText = str;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        RequestInfo host = this.host;
        // Calling getClass on the host throws NullPointerException right away if host is null.
        host.getClass();
        ActivityLauncher activityLauncher = ServiceLocator.INSTANCE.cacheStore;
        String str = this.shareText;
        // The button index is ignored, so any button on the dialog triggers the share.
        Intent intent = Intent.createChooser(new Intent("android.intent.action.SEND").setType("text/plain").putExtra("android.intent.extra.TEXT", str), "Share via");
        activityLauncher.launch(host.context, intent);
    }
}
