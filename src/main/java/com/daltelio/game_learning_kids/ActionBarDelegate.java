package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

/**
 * Runs a screen's window decor for the app's own action bar: the sub-decor (anchorView), the
 * action bar, the panels of the options menu and the action mode bar.
 */
public class ActionBarDelegate extends AppDelegateRegistry {
    public final Context context;
    public final Window window;
    public View anchorView;
    public boolean subDecorInstalled;
    public ActionBarHolder actionBarHolder;
    public ItemViewState[] panels;
    public boolean menuPrepared;
    public boolean menuClosing;
    public ActionModeBase actionMode;
    public View actionModeBar;
    public PopupWindow actionModeView;
    public Runnable hideRunnable;
    public ViewAnimatorWrapper currentAnimator;
    public StateCallback stateCallback;
    public CharSequence title;
    public boolean started;
    public int localNightMode = -100;

    public ActionBarDelegate(Context context, Window window) {
        this.context = context;
        this.window = window;
        this.hideRunnable = new Runnable() {
            @Override
            public void run() {
                if (actionModeView != null && actionModeView.isShowing()) {
                    actionModeView.dismiss();
                }
            }
        };
    }

    /** Installs the sub-decor once: the window's content parent. */
    public void ensureDecor() {
        if (!subDecorInstalled) {
            anchorView = window.getDecorView().findViewById(android.R.id.content);
            if (anchorView == null) {
                anchorView = window.getDecorView();
            }
            subDecorInstalled = true;
        }
    }

    /** The context for action bar content, themed like the bar. */
    public Context getActionBarContext() {
        return context;
    }

    public Window.Callback getWindowCallback() {
        return window.getCallback();
    }

    /** Closes a panel; with doCallback the window callback hears that its menu closed. */
    public void closeItem(ItemViewState panel, boolean doCallback) {
        if (doCallback && panel.itemType == 0 && panel.listener instanceof MenuBuilder) {
            dispatchCloseMenu((MenuBuilder) panel.listener);
        } else if (doCallback && panel.attached) {
            updateItemMenu(panel.itemType, panel, (MenuBuilder) panel.listener);
        }
        panel.attached = false;
        panel.visible = false;
        panel.selected = false;
        panel.itemView = null;
    }

    /** Reports the closing of the options menu to the window callback, once at a time. */
    public void dispatchCloseMenu(MenuBuilder menu) {
        if (menuClosing) {
            return;
        }
        menuClosing = true;
        Window.Callback callback = getWindowCallback();
        if (callback != null) {
            callback.onPanelClosed(108, menu);
        }
        menuClosing = false;
    }

    /** Tells the window callback that a panel's menu closed. */
    public void updateItemMenu(int featureId, ItemViewState panel, MenuBuilder menu) {
        if (menu == null && panel != null && panel.listener instanceof MenuBuilder) {
            menu = (MenuBuilder) panel.listener;
        }
        if (panel != null && !panel.attached) {
            return;
        }
        Window.Callback callback = getWindowCallback();
        if (callback != null && menu != null) {
            callback.onPanelClosed(featureId, menu);
        }
    }

    /**
     * The top inset that the content keeps: while an action mode bar shows at the top, the bar
     * takes the system inset as its own top margin and the content keeps none of it.
     */
    public int computeInsetTop(WindowInsetsCompat insets, Rect rect) {
        int top = insets != null ? insets.getSystemWindowInsetTop() : rect != null ? rect.top : 0;
        if (actionModeBar != null && actionModeBar.isShown()
                && actionModeBar.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) actionModeBar.getLayoutParams();
            if (params.topMargin != top) {
                params.topMargin = top;
                actionModeBar.setLayoutParams(params);
            }
            return 0;
        }
        return top;
    }

    /** The screen's title: shown by the window (and so by its action bar). */
    @Override
    public void setTitle(CharSequence charSequence) {
        title = charSequence;
        window.setTitle(charSequence);
    }

    /** The options menu is prepared again before it next shows. */
    @Override
    public void invalidate() {
        menuPrepared = false;
        if (context instanceof Activity) {
            ((Activity) context).invalidateOptionsMenu();
        }
    }

    @Override
    public void onStart() {
        started = true;
    }

    /** A stopped screen shows no action mode popup. */
    @Override
    public void onStop() {
        started = false;
        if (actionModeView != null && actionModeView.isShowing()) {
            window.getDecorView().removeCallbacks(hideRunnable);
            actionModeView.dismiss();
        }
    }

    /** Window features can be asked for only before the sub-decor is installed. */
    @Override
    public boolean requestFeature(int i) {
        if (subDecorInstalled) {
            return false;
        }
        return window.requestFeature(i);
    }

    /** Keeps the screen's own night mode (-100: follow the app's). */
    @Override
    public void setLocalNightMode(int i) {
        localNightMode = i;
    }
}
