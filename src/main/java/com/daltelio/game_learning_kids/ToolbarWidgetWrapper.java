/*
 * Keeps a Toolbar in step with a displayOptions bit mask and with action-bar style attributes. The
 * constructor snapshots the toolbar's title, subtitle and navigation icon, then fills in text,
 * logo, icon, custom view, height, insets and text appearances from the styled attributes before
 * handing the mask to setDisplayOptions. setDisplayOptions compares the old and new masks and
 * updates only the toolbar parts whose bits flipped, calling updateLogo for the logo bits.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarWidgetWrapper implements ActionListener {
    public final Toolbar toolbar;
    /**
     * Bits used: 1 and 2 logo or icon, 4 navigation icon and description, 8 title and subtitle, 16
     * custom view; starts at 0.
     */
    public int displayOptions;
    public Window.Callback windowCallback;
    public CharSequence title;
    public CharSequence subtitle;
    public boolean titleSet;
    public CharSequence navigationContentDescription;
    public Drawable logo;
    public Drawable icon;
    public Drawable navigationIcon;
    public Drawable defaultNavigationIcon;
    public View customView;
    public int navigationDescriptionRes = 0;
    public boolean menuPrepared;
    public ActionMenuPresenter menuPresenter;

    public ToolbarWidgetWrapper(Toolbar toolbar) {
        this.toolbar = toolbar;
        this.title = toolbar.getTitle();
        this.subtitle = toolbar.getSubtitle();
        this.titleSet = this.title != null;
        this.navigationIcon = toolbar.getNavigationIcon();
        ValueCallback tintTypedArray = ValueCallback.obtainStyledAttributes(toolbar.getContext(), null, StyleableIds2.ATTRS_GROUP_01, R.attr.actionBarStyle);
        this.defaultNavigationIcon = tintTypedArray.getDrawable(15);
        CharSequence text = tintTypedArray.getText(27);
        if (!TextUtils.isEmpty(text)) {
            this.titleSet = true;
            this.title = text;
            // displayOptions is still 0 here, so the text is only stored; the later
            // setDisplayOptions call pushes it to the toolbar if bit 8 is set.
            if ((this.displayOptions & 8) != 0) {
                toolbar.setTitle(text);
            }
        }
        CharSequence text2 = tintTypedArray.getText(25);
        if (!TextUtils.isEmpty(text2)) {
            this.subtitle = text2;
            if ((this.displayOptions & 8) != 0) {
                toolbar.setSubtitle(text2);
            }
        }
        Drawable drawable = tintTypedArray.getDrawable(20);
        if (drawable != null) {
            this.logo = drawable;
            updateLogo();
        }
        Drawable drawable2 = tintTypedArray.getDrawable(17);
        if (drawable2 != null) {
            this.icon = drawable2;
            updateLogo();
        }
        // The style's default navigation icon is used only when the toolbar had none; with the
        // mask still 0 the toolbar gets null until bit 4 is turned on.
        if (this.navigationIcon == null && (drawable = this.defaultNavigationIcon) != null) {
            this.navigationIcon = drawable;
            toolbar.setNavigationIcon((this.displayOptions & 4) != 0 ? drawable : null);
        }
        // Because the mask starts at 0, every set bit counts as changed, so this one call applies
        // all stored state. Example: 12 (4 and 8) sets the navigation icon and description plus
        // title and subtitle, but skips the logo since 12 & 3 is 0.
        setDisplayOptions(tintTypedArray.getInt(10, 0));
        int resourceId = tintTypedArray.getResourceId(9, 0);
        if (resourceId != 0) {
            View inflate = LayoutInflater.from(toolbar.getContext()).inflate(resourceId, (ViewGroup) toolbar, false);
            View view = this.customView;
            // Only a view that is currently attached, meaning bit 16 is on, is removed before the
            // replacement.
            if (!(view == null || (this.displayOptions & 16) == 0)) {
                toolbar.removeView(view);
            }
            this.customView = inflate;
            if (!(inflate == null || (this.displayOptions & 16) == 0)) {
                toolbar.addView(inflate);
            }
            // Forcing bit 16 makes setDisplayOptions add the inflated view if it was not added
            // above; if bit 16 was already on, nothing changes and the view is not added twice.
            setDisplayOptions(this.displayOptions | 16);
        }
        int layoutDimension = ((TypedArray) tintTypedArray.wrapped).getLayoutDimension(13, 0);
        // Only a positive height overrides the layout params; the default 0 and the negative match
        // or wrap constants are ignored.
        if (layoutDimension > 0) {
            ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
            layoutParams.height = layoutDimension;
            toolbar.setLayoutParams(layoutParams);
        }
        int dimensionPixelOffset = tintTypedArray.getDimensionPixelOffset(7, -1);
        int dimensionPixelOffset2 = tintTypedArray.getDimensionPixelOffset(3, -1);
        // -1 marks an unset inset; if only one is set the other becomes 0, so start 16 with end
        // unset gives insets of 16 and 0.
        if (dimensionPixelOffset >= 0 || dimensionPixelOffset2 >= 0) {
            int max = Math.max(dimensionPixelOffset, 0);
            int max2 = Math.max(dimensionPixelOffset2, 0);
            toolbar.setContentInsetsRelative(max, max2);
        }
        int resourceId2 = tintTypedArray.getResourceId(28, 0);
        if (resourceId2 != 0) {
            toolbar.setTitleTextAppearance(toolbar.getContext(), resourceId2);
        }
        int resourceId3 = tintTypedArray.getResourceId(26, 0);
        if (resourceId3 != 0) {
            toolbar.setSubtitleTextAppearance(toolbar.getContext(), resourceId3);
        }
        int resourceId4 = tintTypedArray.getResourceId(22, 0);
        if (resourceId4 != 0) {
            toolbar.setPopupTheme(resourceId4);
        }
        // Every attribute must be read before this recycle call.
        tintTypedArray.recycle();
        // navigationDescriptionRes starts at 0, so this block always runs once; the string goes to
        // the toolbar only if it has no description yet and bit 4 is set.
        if (R.string.abc_action_bar_up_description != this.navigationDescriptionRes) {
            this.navigationDescriptionRes = R.string.abc_action_bar_up_description;
            if (TextUtils.isEmpty(toolbar.getNavigationContentDescription())) {
                int i = this.navigationDescriptionRes;
                this.navigationContentDescription = i != 0 ? toolbar.getContext().getString(i) : null;
                if ((this.displayOptions & 4) != 0) {
                    if (TextUtils.isEmpty(this.navigationContentDescription)) {
                        toolbar.setNavigationContentDescription(this.navigationDescriptionRes);
                    } else {
                        toolbar.setNavigationContentDescription(this.navigationContentDescription);
                    }
                }
            }
        }
        // The cached description is re-read from the toolbar so it matches what the toolbar ended
        // up with.
        this.navigationContentDescription = toolbar.getNavigationContentDescription();
        toolbar.setNavigationOnClickListener(new SwitchClickListener(this));
    }

    /**
     * Applies a new mask but touches only the toolbar parts whose bits differ from the old one.
     * Example: going from 12 to 8 gives changed 4, so only the navigation icon is cleared, and the
     * title is left as it is.
     */
    public final void setDisplayOptions(int newOpts) {
        int changed = this.displayOptions ^ newOpts;
        // The field is stored before any toolbar update because the navigation-icon choice and
        // updateLogo read this.displayOptions.
        this.displayOptions = newOpts;
        if (changed != 0) {
            CharSequence charSequence = null;
            Toolbar toolbar = this.toolbar;
            if ((changed & 4) != 0) {
                if ((newOpts & 4) != 0 && (newOpts & 4) != 0) {
                    if (TextUtils.isEmpty(this.navigationContentDescription)) {
                        toolbar.setNavigationContentDescription(this.navigationDescriptionRes);
                    } else {
                        toolbar.setNavigationContentDescription(this.navigationContentDescription);
                    }
                }
                // While bit 4 is on, the stored icon is shown, falling back to the default icon
                // when it is null.
                toolbar.setNavigationIcon((this.displayOptions & 4) != 0 ? this.navigationIcon != null ? this.navigationIcon : this.defaultNavigationIcon : null);
            }
            if ((changed & 3) != 0) {
                updateLogo();
            }
            if ((changed & 8) != 0) {
                if ((newOpts & 8) != 0) {
                    toolbar.setTitle(this.title);
                    charSequence = this.subtitle;
                } else {
                    toolbar.setTitle(null);
                }
                // The subtitle follows the title bit: it is the stored subtitle when bit 8 is on
                // and null otherwise.
                toolbar.setSubtitle(charSequence);
            }
            if ((changed & 16) != 0 && this.customView != null) {
                if ((newOpts & 16) != 0) {
                    toolbar.addView(this.customView);
                } else {
                    toolbar.removeView(this.customView);
                }
            }
        }
    }

    /**
     * A drawable is shown only when bit 2 is set; bit 1 then prefers the logo, falling back to the
     * icon when the logo is null. Example: options 3 with a null logo shows the icon, while
     * options 1 shows nothing.
     */
    public final void updateLogo() {
        Drawable drawable;
        int options = this.displayOptions;
        if ((options & 2) != 0) {
            drawable = (options & 1) != 0 ? this.logo != null ? this.logo : this.icon : this.icon;
        } else {
            drawable = null;
        }
        this.toolbar.setLogo(drawable);
    }
}
