package com.daltelio.game_learning_kids;

import android.view.MenuInflater;
import android.view.View;

/**
 * A contextual action mode: a title, subtitle, optional custom view and a menu shown in place of
 * the action bar until finish().
 */
public abstract class ActionModeBase {
    public Object tag;
    public boolean titleOptional;

    public abstract void setTitle(CharSequence title);

    public abstract void setTitleRes(int resId);

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void setSubtitleRes(int resId);

    public abstract CharSequence getTitle();

    public abstract CharSequence getSubtitle();

    public abstract void setCustomView(View view);

    public abstract View getCustomView();

    public abstract MenuBuilder getMenu();

    public abstract MenuInflater getMenuInflater();

    public abstract void invalidate();

    public abstract void finish();

    public void setTitleOptional(boolean titleOptional) {
        this.titleOptional = titleOptional;
    }

    public boolean isTitleOptional() {
        return titleOptional;
    }
}
