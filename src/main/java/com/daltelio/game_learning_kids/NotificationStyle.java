package com.daltelio.game_learning_kids;

import android.os.Bundle;

public abstract class NotificationStyle {
    public NotificationCompatBuilder builder;

    public void addCompatTemplate(Bundle bundle) {
        String template = this.getTemplate();
        // A null template leaves the bundle untouched; no key is written.
        if (template != null) {
            bundle.putString("androidx.core.app.extra.COMPAT_TEMPLATE", template);
        }

    }

    public abstract void apply(NotificationBuilderAccessor accessor);

    /**
     * Lets the style add its parts to the platform builder the notification is built with.
     */
    public final void setBuilder(NotificationBuilderAccessor accessor) {
        apply(accessor);
    }

    public abstract String getTemplate();
}
