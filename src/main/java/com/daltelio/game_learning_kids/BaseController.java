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
}
