/*
 * Builds the back-arrow drawable that a drawer toggle shows and moves it as the drawer slides. The
 * constructor resolves a themed context from the action bar, or the activity when there is none,
 * loads R.drawable.back into a DirectionalInsetDrawable bound to this delegate, and gives it a
 * one-third offset ratio on pre-21 targets or devices. onSlide then ratchets the drawable's scale
 * from the slide offset and redraws it.
 */
package com.daltelio.game_learning_kids;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;

public abstract class ActionBarDrawerDelegate implements ToggleDrawerListener {
    public static final int[] HOME_AS_UP_ATTRS = {android.R.attr.homeAsUpIndicator};
    public final Activity activity;
    public final DirectionalInsetDrawable arrowDrawable;
    public final int closeDescRes;
    public final boolean enabled;
    public final int openDescRes;

    public ActionBarDrawerDelegate(Activity activity) {
        Context themedContext;
        // The XOR with true negates the test, so useBackIcon is true unless both the target SDK
        // and the running device are at API 21 or above.
        boolean useBackIcon = (activity.getApplicationInfo().targetSdkVersion >= 21 && Build.VERSION.SDK_INT >= 21) ^ true;
        this.enabled = true;
        this.activity = activity;
        this.openDescRes = R.string.app_name;
        this.closeDescRes = R.string.app_name;
        int defStyleAttr = android.R.attr.actionBarStyle;

        ActionBar ab = activity.getActionBar();
        if (ab != null) {
            themedContext = ab.getThemedContext();
        } else {
            themedContext = activity;
        }

        TypedArray a = themedContext.obtainStyledAttributes(null, HOME_AS_UP_ATTRS, defStyleAttr, 0);
        a.getDrawable(0);
        a.recycle();

        Drawable baseIcon = ResourceCompatUtils.getDrawableCompat(activity, R.drawable.back);
        DirectionalInsetDrawable arrow = new DirectionalInsetDrawable(this, baseIcon);
        this.arrowDrawable = arrow;

        arrow.offsetRatio = useBackIcon ? 0.33333334f : 0.0f;
        arrow.invalidateSelf();
    }

    @Override // ToggleDrawerListener
    public final void onSlide(float slideOffset) {
        DirectionalInsetDrawable arrow = this.arrowDrawable;
        float oldStartOffset = arrow.scale;
        float newStartOffset;
        // Scale can only rise past the halfway point and only fall before it: with scale 0.2,
        // offset 0.75 gives max(0.2, 0.5) = 0.5, and a later offset 0.3 gives min(0.5, 0.6), which
        // keeps 0.5.
        if (slideOffset > 0.5f) {
            float maxVal = Math.max(0.0f, slideOffset - 0.5f) * 2.0f;
            newStartOffset = Math.max(oldStartOffset, maxVal);
        } else {
            newStartOffset = Math.min(oldStartOffset, slideOffset * 2.0f);
        }
        arrow.scale = newStartOffset;
        arrow.invalidateSelf();
    }

    @Override // ToggleDrawerListener
    public final void onIdle() {
    }
}
