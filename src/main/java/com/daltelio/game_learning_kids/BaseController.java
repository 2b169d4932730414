package com.daltelio.game_learning_kids;

public class BaseController {
	public final WindowInsetsCompat model;

	public BaseController() {
		this(new WindowInsetsCompat());
	}

	public BaseController(WindowInsetsCompat model) {
		this.model = model;
	}

	public WindowInsetsCompat getModel() {
		// onInit is final and empty, so this only returns the model.
		onInit();
		return model;
	}

	public final void onInit() {
	}

	public void onEventStarted(Event2 event) {
	}

	public void onEventStopped(Event2 event) {
	}

	public Event2 stableInsets;
	public Event2 systemWindowInsets;

	/** Builders without a platform builder keep the values for getModel. */
	public void setStableInsets(Event2 stableInsets) {
		this.stableInsets = stableInsets;
	}

	public void setSystemWindowInsets(Event2 systemWindowInsets) {
		this.systemWindowInsets = systemWindowInsets;
	}
}
