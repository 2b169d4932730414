/*
 * Reacts to a drawer opening or closing by moving the inherited toggle progress to its end value,
 * updating the action bar description when the inherited flag allows, playing a sound through the
 * screen's sound effects, and showing or hiding a panel. The open and close paths mirror each
 * other: opening uses the close description and makes the panel visible, focusable, clickable and
 * enabled, while closing uses the open description and reverses all four. Modes 0 and 1 pass these
 * values to ViewStateUtils.setState, and the default branch sets them on the view directly. The
 * activity must be of the type its mode expects, or the cast fails with ClassCastException.
 */
package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.daltelio.game_learning_kids.tracing.TracingDraw2Activity;
import com.daltelio.game_learning_kids.tracing.TracingDrawActivity;

/**
 * Drawer toggle that plays the drawer sound on open/close and shows or hides
 * the matching drawer content of the hosting tracing screen.
 * Modes 0 and 1 drive the two drawer contents of {@link TracingDrawActivity};
 * any other mode drives the drawer content of {@link TracingDraw2Activity}.
 */
public final class DrawerSoundListener extends DrawerToggleDelegate {
    /**
     * Chooses which panel and which activity type both callbacks use; it is fixed at construction.
     */
    public final int mode;
    /**
     * Screen whose sound effects and panels are driven; it may be a different object from the host
     * passed to the superclass.
     */
    public final Activity activity;

    @Override
    public final void onDrawerOpened(View view) {
        // While the drawer is open, the description offers the close action, hence closeDescRes
        // here and openDescRes in onDrawerClosed.
        int descRes = this.closeDescRes;
        ToggleActivityDelegate delegate = this.toggle;
        boolean indicatorEnabled = this.animateEnabled;
        switch (this.mode) {
            case 0: {
                // 1.0 is the opposite end from the 0.0 set when the drawer closes.
                setProgress(1.0F);
                if (indicatorEnabled) {
                    delegate.setActionBarDescription(descRes);
                }
                // Unchecked cast: mode 0 only works when the activity is a TracingDrawActivity,
                // and the same holds for mode 1.
                TracingDrawActivity drawActivity = (TracingDrawActivity) this.activity;
                drawActivity.soundEffects.playSound(R.raw.drawer);
                ViewStateUtils.setState(drawActivity.brushDrawerLayout, View.VISIBLE, true, true, true);
                return;
            }
            case 1: {
                setProgress(1.0F);
                if (indicatorEnabled) {
                    delegate.setActionBarDescription(descRes);
                }
                TracingDrawActivity drawActivity = (TracingDrawActivity) this.activity;
                drawActivity.soundEffects.playSound(R.raw.drawer);
                ViewStateUtils.setState(drawActivity.colorDrawerLayout, View.VISIBLE, true, true, true);
                return;
            }
            default: {
                setProgress(1.0F);
                if (indicatorEnabled) {
                    delegate.setActionBarDescription(descRes);
                }
                TracingDraw2Activity drawActivity = (TracingDraw2Activity) this.activity;
                drawActivity.soundEffects.playSound(R.raw.drawer);
                // These are the same four values the other branches pass to
                // ViewStateUtils.setState, applied here to this screen's single drawer layout.
                drawActivity.drawerLayout.setVisibility(View.VISIBLE);
                drawActivity.drawerLayout.setFocusable(true);
                drawActivity.drawerLayout.setClickable(true);
                drawActivity.drawerLayout.setEnabled(true);
                return;
            }
        }
    }

    @Override
    public final void onDrawerClosed(View view) {
        int descRes = this.openDescRes;
        ToggleActivityDelegate delegate = this.toggle;
        boolean indicatorEnabled = this.animateEnabled;
        switch (this.mode) {
            case 0: {
                setProgress(0.0F);
                if (indicatorEnabled) {
                    delegate.setActionBarDescription(descRes);
                }
                TracingDrawActivity drawActivity = (TracingDrawActivity) this.activity;
                drawActivity.soundEffects.playSound(R.raw.drawer_close);
                ViewStateUtils.setState(drawActivity.brushDrawerLayout, View.GONE, false, false, false);
                return;
            }
            case 1: {
                setProgress(0.0F);
                if (indicatorEnabled) {
                    delegate.setActionBarDescription(descRes);
                }
                TracingDrawActivity drawActivity = (TracingDrawActivity) this.activity;
                drawActivity.soundEffects.playSound(R.raw.drawer_close);
                ViewStateUtils.setState(drawActivity.colorDrawerLayout, View.GONE, false, false, false);
                return;
            }
            default: {
                setProgress(0.0F);
                if (indicatorEnabled) {
                    delegate.setActionBarDescription(descRes);
                }
                TracingDraw2Activity drawActivity = (TracingDraw2Activity) this.activity;
                drawActivity.soundEffects.playSound(R.raw.drawer_close);
                // Reverses onDrawerOpened, so while the drawer is closed the panel is hidden and
                // is no longer focusable, clickable or enabled.
                drawActivity.drawerLayout.setVisibility(View.GONE);
                drawActivity.drawerLayout.setFocusable(false);
                drawActivity.drawerLayout.setClickable(false);
                drawActivity.drawerLayout.setEnabled(false);
                return;
            }
        }
    }

    /**
     * Only activity is used by the callbacks; hostActivity and drawerLayout go to the superclass.
     * Example: new DrawerSoundListener(screen, screen, layout, 1) toggles the colour panel of a
     * TracingDrawActivity.
     */
    public DrawerSoundListener(Activity activity, Activity hostActivity, DrawerLayout drawerLayout, int mode) {
        super(hostActivity, drawerLayout);
        this.mode = mode;
        this.activity = activity;
    }
}
