package com.daltelio.game_learning_kids;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

/**
 * Kind 3: the drawer toggle's host for a screen whose window decor is an ActionBarDelegate: the
 * arrow is themed like the action bar, the up indicator is that theme's homeAsUpIndicator, and
 * the description goes to the bar's container.
 */
public final class SwitchDelegate implements DrawerToggleHost {
    public static final int[] HOME_AS_UP_ATTRS = {android.R.attr.homeAsUpIndicator};
    public final ActionBarDelegate delegate;
    public final int kind;

    public SwitchDelegate(ActionBarDelegate delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public final Context getThemedContext() {
        return delegate.getActionBarContext();
    }

    @Override
    public final Drawable getUpIndicator() {
        TypedArray a = getThemedContext().obtainStyledAttributes(null, HOME_AS_UP_ATTRS, android.R.attr.actionBarStyle, 0);
        Drawable indicator = a.getDrawable(0);
        a.recycle();
        return indicator;
    }

    @Override
    public final void setActionBarDescription(int contentDescRes) {
        ActionBarHolder holder = delegate.actionBarHolder;
        if (holder != null && holder.containerView != null) {
            holder.containerView.setContentDescription(contentDescRes != 0 ? delegate.context.getString(contentDescRes) : null);
        }
    }
}
