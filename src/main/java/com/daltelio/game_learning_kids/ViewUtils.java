/*
 * Static view helpers. The class initializer chooses the transition implementations:
 * TransitionImplApi21 on API 21 and above, else null. A reflectively built SupportTransitionImpl
 * is kept, or null if construction fails. The methods check one of two fragments for null, set the
 * visibility of a list of views, and tint images.
 */
package com.daltelio.game_learning_kids;

import android.content.res.ColorStateList;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

public abstract class ViewUtils {
	public static final TransitionImplApi21 transitionImpl;
	public static final TransitionImpl transitionImplReflective;

	static {
		int sdkVersion = Build.VERSION.SDK_INT;
		TransitionImpl supportImpl = null;
		transitionImpl = sdkVersion >= 21 ? new TransitionImplApi21() : null;

		// Any exception from the reflective construction is dropped, which leaves the field null.
		try {
			supportImpl = (TransitionImpl) SupportTransitionImpl.class.getDeclaredConstructor().newInstance();
		} catch (Exception e) {
		}

		transitionImplReflective = supportImpl;
	}

	public static void requireBoth(BaseFragment fragment1, BaseFragment fragment2, boolean isNested) {
		// isNested chooses which fragment is dereferenced; getClass throws NullPointerException
		// when that fragment is null.
		if (isNested) {
			fragment2.getClass();
		}else {
			fragment1.getClass();
		}
	}

	public static void setVisibilityAll(ArrayList views, int i) {
		// A null list is ignored; its elements must be Views, and they are visited from last to
		// first.
		if (views == null) {
			return;
		}

		final int j = views.size() - 1;
		for (int k = j; k >= 0; k--) {
			View view = (View) views.get(k);
			view.setVisibility(i);
		}
	}

	// Tints the image with the given colours; null takes the tint off.
	public static void setImageTint(ImageView imageView, ColorStateList tint) {
		imageView.setImageTintList(tint);
	}
}
