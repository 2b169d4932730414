/*
 * Delayed step for a LeafFragment that hides one leaf and its text, chosen by phase: 0, 1 and 2
 * pick leaf1 to leaf3 with alpha1Text to alpha3Text, and any other value picks leaf4 with
 * alpha4Text. Each case then plays a sound, runs playSpiderHappy, counts a tap on the fragment's
 * tapCount and calls LeafFragment.shakeAndDrop.
 */
package com.daltelio.game_learning_kids;

import android.view.View;

public final class HideStepRunnable implements Runnable {
	public final int phase;
	public final LeafFragment scene;

	public HideStepRunnable(LeafFragment leafFragment, int i) {
		this.phase = i;
		this.scene = leafFragment;
	}

	@Override
	public final void run() {
		int phase = this.phase;
		LeafFragment leafFragment = this.scene;
		switch (phase) {
			case 0:
				leafFragment.leaf1.setVisibility(View.INVISIBLE);
				// items must be non-empty with a LevelProgress at index 0, or get or the cast
				// throws; that entry's score field is passed to play as the sound.
				leafFragment.soundPlayer.play(((LevelProgress) leafFragment.items.get(0)).score);
				leafFragment.alpha1Text.setVisibility(View.INVISIBLE);
				leafFragment.playSpiderHappy();
				leafFragment.tapCount++;
				LeafFragment.shakeAndDrop(leafFragment);
				return;
			case 1:
				leafFragment.leaf2.setVisibility(View.INVISIBLE);
				leafFragment.soundPlayer.play(((LevelProgress) leafFragment.items.get(0)).score);
				leafFragment.alpha2Text.setVisibility(View.INVISIBLE);
				leafFragment.playSpiderHappy();
				leafFragment.tapCount++;
				LeafFragment.shakeAndDrop(leafFragment);
				return;
			case 2:
				leafFragment.leaf3.setVisibility(View.INVISIBLE);
				leafFragment.soundPlayer.play(((LevelProgress) leafFragment.items.get(0)).score);
				leafFragment.alpha3Text.setVisibility(View.INVISIBLE);
				leafFragment.playSpiderHappy();
				leafFragment.tapCount++;
				LeafFragment.shakeAndDrop(leafFragment);
				return;
			default:
				leafFragment.leaf4.setVisibility(View.INVISIBLE);
				leafFragment.soundPlayer.play(((LevelProgress) leafFragment.items.get(0)).score);
				leafFragment.alpha4Text.setVisibility(View.INVISIBLE);
				leafFragment.playSpiderHappy();
				leafFragment.tapCount++;
				LeafFragment.shakeAndDrop(leafFragment);
				return;
		}
	}
}
