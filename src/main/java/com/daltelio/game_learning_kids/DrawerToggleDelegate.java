/*
 * Drives a DrawerArrowDrawable from drawer slide events. The constructor picks the toggle host, a
 * SwitchDelegate over the activity's delegate for DrawerToggleProvider activities or an
 * ActionListener2 otherwise, and builds the drawable from that host's themed context; onSlide
 * clamps the offset and passes it to setProgress.
 */
package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.content.Context;

import androidx.drawerlayout.widget.DrawerLayout;

public abstract class DrawerToggleDelegate implements ToggleDrawerListener {
	public final boolean animateEnabled;
	public final DrawerLayout drawerLayout;
	public final DrawerArrowDrawable drawable;
	public final boolean enabled;
	public final int openDescRes;
	public final int closeDescRes;
	public final DrawerToggleHost toggle;

	public DrawerToggleDelegate(Activity activity, DrawerLayout drawerLayout) {
		this.enabled = true;
		this.animateEnabled = true;

		if (activity instanceof DrawerToggleProvider) {
			// Assumes any DrawerToggleProvider is also a BaseActivity whose delegate is an
			// ActionBarDelegate; otherwise the casts throw ClassCastException.
			ActionBarDelegate delegate = (ActionBarDelegate) ((BaseActivity) (DrawerToggleProvider) activity).getDelegate();
			this.toggle = new SwitchDelegate(delegate, 3);
		} else {
			this.toggle = new ActionListener2(activity);
		}

		this.drawerLayout = drawerLayout;
		this.openDescRes = R.string.app_name;
		this.closeDescRes = R.string.app_name;
		Context themedContext = this.toggle.getThemedContext();
		this.drawable = new DrawerArrowDrawable(themedContext);
		this.toggle.getUpIndicator();
	}

	@Override
	public final void onSlide(float f) {
		if (this.enabled) {
			// Offsets are clamped to 0..1, so 1.4 becomes 1 and -0.2 becomes 0.
			float p = Math.max(0.0f, f);
			float p2 = Math.min(1.0f, p);
			setProgress(p2);
		} else {
			setProgress(0.0f);
		}
	}

	@Override
	public final void onIdle() {
	}

	public final void setProgress(float f) {
		DrawerArrowDrawable drawable = this.drawable;
		// The mirror flag only changes at the ends: 1 sets it, 0 clears it, and 0.5 keeps whatever
		// the last end set.
		if (f == 1.0f) {
			drawable.setVerticalMirror(true);
		} else {
			if (f == 0.0f) {
				drawable.setVerticalMirror(false);
			}
		}
		// Skips invalidation when progress is unchanged, so repeated equal offsets cause no
		// redraw.
		if (drawable.progress != f) {
			drawable.progress = f;
			drawable.invalidateSelf();
		}
	}
}
