package com.daltelio.game_learning_kids;

import android.view.ActionProvider;
import android.view.MenuItem;
import android.view.View;

/**
 * Pairs a platform ActionProvider with the MenuItemWrappers that owns it. Subclasses supply the
 * action view, submenu and visibility.
 */
public abstract class MenuActionProviderWrapper {
    public final ActionProvider actionProvider;
    public final MenuItemWrappers owner;

    public abstract View onCreateActionView(MenuItem menuItem);

    public abstract void prepareSubMenu(ContentInfoWrapper contentInfoWrapper);

    public MenuActionProviderWrapper(MenuItemWrappers owner, ActionProvider actionProvider) {
        this.owner = owner;
        this.actionProvider = actionProvider;
    }

    public abstract boolean overridesItemVisibility();

    public abstract boolean isVisible();
}
