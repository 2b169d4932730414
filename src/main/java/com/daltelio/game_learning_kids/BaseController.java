/*
 * Holds a WindowInsetsCompat model together with stable and system-window inset values. getModel
 * runs onInit, which does nothing here, and then returns the model it was built with. The event
 * hooks and setters can be overridden.
 */
package com.daltelio.game_learning_kids;

public class BaseController {
	public final WindowInsetsCompat model;

	/**
	 * The no-argument form starts from a new, empty WindowInsetsCompat.
	 */
	public BaseController() {
		this(new WindowInsetsCompat());
	}

	public BaseController(WindowInsetsCompat model) {
		this.model = model;
	}

	/**
	 * Returns the same instance on every call; the inset fields stored by the setters are not
	 * applied to it here.
	 */
	public WindowInsetsCompat getModel() {
		onInit();
		return model;
	}

	public final void onInit() {
	}

	public void onEventStarted(InsetValues event) {
	}

	public void onEventStopped(InsetValues event) {
	}

	public InsetValues stableInsets;
	public InsetValues systemWindowInsets;

	/** Builders without a platform builder keep the values for getModel. */
	public void setStableInsets(InsetValues stableInsets) {
		this.stableInsets = stableInsets;
	}

	public void setSystemWindowInsets(InsetValues systemWindowInsets) {
		this.systemWindowInsets = systemWindowInsets;
	}
}
