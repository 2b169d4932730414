/*
 * Wraps a platform WindowInsets.Builder so stable and system-window insets can be set on it and
 * then turned into a WindowInsetsCompat. The builder starts either empty or seeded from an
 * existing compat's platform insets. Each setter converts the InsetValues and delegates to
 * CompatBuilders.
 */
package com.daltelio.game_learning_kids;

import android.view.WindowInsets;

public class BuilderImpl29 extends BaseController {

	public final WindowInsets.Builder builder;

	public BuilderImpl29() {
		builder = new WindowInsets.Builder();
	}

	@Override
	public WindowInsetsCompat getModel() {
		// The base class's onInit hook runs before the builder is read.
		onInit();
		WindowInsetsCompat model = WindowInsetsCompat.create(null, builder.build());
		// The built model starts with no root window insets.
		model.impl.setRootWindowInsets(null);
		return model;
	}

	public BuilderImpl29(WindowInsetsCompat compat) {
		super(compat);
		WindowInsets platformInsets = compat.getWindowInsets();
		// A compat without platform insets falls back to an empty builder instead of copying.
		if (platformInsets != null) {
			builder = new WindowInsets.Builder(platformInsets);
		} else {
			builder = new WindowInsets.Builder();
		}
	}

	@Override
	public void setStableInsets(InsetValues stableInsets) {
		CompatBuilders.setStableInsets(builder, stableInsets.getInsets());
	}

	@Override
	public void setSystemWindowInsets(InsetValues systemWindowInsets) {
		CompatBuilders.setSystemWindowInsets(builder, systemWindowInsets.getInsets());
	}
}
