/*
 * Adapts one ActionBarDelegate to four callback roles: menu open and close events, window insets,
 * navigation content description and up indicator lookup. The kind value set at construction picks
 * the menu behavior. Kind 4 hands close events straight to the delegate and reports any opened
 * menu. Other kinds look up the open panel for the menu and report opening only for a prepared,
 * not closing root menu. Every method reads or changes delegate state such as panels,
 * menuPrepared, menuClosing and actionBarHolder, and none keeps state of its own beyond kind and
 * the delegate.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public final class DelegateCallbacks implements MenuCallback, InsetsListener, PanelCallback, ActionMenuCallback {

    /**
     * Only 4 is tested; every other value takes the panel-based branches of setItemSelected and
     * isItemSelected, and the remaining methods ignore kind.
     */
    public final int kind;

    public final ActionBarDelegate delegate;

    public DelegateCallbacks(ActionBarDelegate actionBarDelegate, int kind) {
        this.kind = kind;
        this.delegate = actionBarDelegate;
    }

    @Override
    public final Drawable getThemeUpIndicator() {
        Context context = getContext();
        // Resolves homeAsUpIndicator against the action bar context's theme with no attribute set
        // passed in, so only theme values apply.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(null, new int[]{R.attr.homeAsUpIndicator});
        int resourceId;
        Drawable drawable;
        // A resource id is preferred and loaded through DrawableLoader; only when the attribute is
        // missing or holds id 0 does it fall back to getDrawable, which may give null.
        if (obtainStyledAttributes.hasValue(0) && (resourceId = obtainStyledAttributes.getResourceId(0, 0)) != 0) {
            drawable = DrawableLoader.loadDrawable(context, resourceId);
        } else {
            drawable = obtainStyledAttributes.getDrawable(0);
        }
        // recycle comes after the read and before returning, because the TypedArray must not be
        // used once recycled.
        obtainStyledAttributes.recycle();
        return drawable;
    }

    @Override
    public final void setItemSelected(MenuBuilder menuBuilder, boolean allMenusAreClosing) {
        ItemViewState itemViewState;
        switch (this.kind) {
            case 4:
                this.delegate.dispatchCloseMenu(menuBuilder);
                return;
            default:
                boolean isSubMenu = false;
                // A submenu is resolved to its root because panels are matched against the root
                // menu; for a root menu getRootMenu returns the same object, so isSubMenu stays
                // false.
                MenuBuilder rootMenu = menuBuilder.getRootMenu();
                if (menuBuilder != rootMenu) {
                    isSubMenu = true;
                }
                if (isSubMenu) {
                    menuBuilder = rootMenu;
                }
                ItemViewState[] itemViewStateArr = this.delegate.panels;
                int length;
                // A null panels array counts as empty, so the search finds nothing and the method
                // returns without closing anything.
                if (itemViewStateArr != null) {
                    length = itemViewStateArr.length;
                } else {
                    length = 0;
                }
                int i = 0;
                while (true) {
                    if (i < length) {
                        itemViewState = itemViewStateArr[i];
                        // Linear scan for the first panel whose listener is this same menu object,
                        // compared by reference; null slots are skipped.
                        if (itemViewState != null && itemViewState.listener == menuBuilder) {
                            break;
                        }
                        i++;
                    } else {
                        itemViewState = null;
                        break;
                    }
                }
                if (itemViewState != null) {
                    // A submenu refreshes the panel with the root menu and always closes it with
                    // true. A root menu passes allMenusAreClosing through.
                    if (isSubMenu) {
                        this.delegate.updateItemMenu(itemViewState.itemType, itemViewState, rootMenu);
                        this.delegate.closeItem(itemViewState, true);
                        return;
                    }
                    this.delegate.closeItem(itemViewState, allMenusAreClosing);
                    return;
                }
                return;
        }
    }

    @Override
    public final boolean isItemSelected(MenuBuilder menuBuilder) {
        Window.Callback callback;
        switch (this.kind) {
            case 4:
                // Kind 4 reports feature 108 for any menu, root or not, whenever a window callback
                // exists; the result is always true.
                Window.Callback windowCallback = this.delegate.getWindowCallback();
                if (windowCallback != null) {
                    windowCallback.onMenuOpened(108, menuBuilder);
                }
                return true;
            default:
                // The report needs all four conditions: a root menu, menuPrepared set, a non-null
                // window callback and menuClosing clear; otherwise nothing is sent, yet true is
                // still returned.
                if (menuBuilder == menuBuilder.getRootMenu() && this.delegate.menuPrepared && (callback = this.delegate.getWindowCallback()) != null && !this.delegate.menuClosing) {
                    callback.onMenuOpened(108, menuBuilder);
                }
                return true;
        }
    }

    @Override
    public final void setNavigationContentDescriptionRes(int i) {
        String str;
        // ensureDecor runs before actionBarHolder is read; if the holder is still null afterwards,
        // the call does nothing.
        this.delegate.ensureDecor();
        ActionBarHolder actionBarHolder = this.delegate.actionBarHolder;
        if (actionBarHolder != null) {
            // The cast assumes the holder's wrapper is a ToolbarWidgetWrapper; any other type
            // throws ClassCastException.
            ToolbarWidgetWrapper toolbarWidgetWrapper = (ToolbarWidgetWrapper) actionBarHolder.toolbarWrapper;
            Toolbar toolbar = toolbarWidgetWrapper.toolbar;
            // Id 0 clears the stored description instead of looking up a string.
            if (i == 0) {
                str = null;
            } else {
                str = toolbar.getContext().getString(i);
            }
            toolbarWidgetWrapper.navigationContentDescription = str;
            // The toolbar is only updated when bit 4 of displayOptions is set; otherwise just the
            // stored field changes. An empty or null text falls back to navigationDescriptionRes.
            if ((toolbarWidgetWrapper.displayOptions & 4) != 0) {
                if (TextUtils.isEmpty(str)) {
                    toolbar.setNavigationContentDescription(toolbarWidgetWrapper.navigationDescriptionRes);
                } else {
                    toolbar.setNavigationContentDescription(toolbarWidgetWrapper.navigationContentDescription);
                }
            }
        }
    }

    @Override
    public final Context getContext() {
        return this.delegate.getActionBarContext();
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        int systemWindowInsetTop = windowInsetsCompat.getSystemWindowInsetTop();
        // computeInsetTop gets a null second argument; when its result differs from the system
        // top, the insets are rebuilt with that top and the other three sides kept, so left 0, top
        // 63, right 0, bottom 126 with a computed top of 0 becomes 0, 0, 0, 126.
        int computeInsetTop = this.delegate.computeInsetTop(windowInsetsCompat, null);
        if (systemWindowInsetTop != computeInsetTop) {
            windowInsetsCompat = windowInsetsCompat.replaceSystemWindowInsets(windowInsetsCompat.getSystemWindowInsetLeft(), computeInsetTop, windowInsetsCompat.getSystemWindowInsetRight(), windowInsetsCompat.getSystemWindowInsetBottom());
        }
        // The possibly replaced insets go through the view's normal inset dispatch, and its result
        // is returned.
        return ViewCompat.dispatchApplyWindowInsets(view, windowInsetsCompat);
    }
}
