/*
 * Runnable that prepares one counting round on a NumCountingActivity, choosing the round from the
 * mode given at construction. Each branch writes straight into the activity's shared fields: it
 * stores a word in wordFive, resets currentStep, sets stepCount to the item count, calls showRow
 * with that count, and rebuilds pendingList from that row's dot views. It then gives every listed
 * view the same drawable, starts zoomAnimRow1 on the first dot only, and puts a word field into
 * numberText. Modes 0 to 8 give counts 8, 5, 4, 9, 1, 7, 6, 10 and 3, and any other mode gives 2.
 * Because run touches views, it has to run on the thread that owns the activity's views.
 */
package com.daltelio.game_learning_kids;

import android.widget.ImageView;

import com.daltelio.game_learning_kids.numbers.NumCountingActivity;

import java.util.ArrayList;

public final class CountingAnimationTask implements Runnable {

	/**
	 * Chooses the round in run. Only 0 to 8 have their own branch, and every other value takes the
	 * two-item default.
	 */
	public final int mode;
	/**
	 * Target whose fields run overwrites; nothing is read back into this task.
	 */
	public final NumCountingActivity activity;

	public CountingAnimationTask(NumCountingActivity activity, int i) {
		this.mode = i;
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Copied into locals once so each branch works on the same activity and mode.
		int i = this.mode;
		NumCountingActivity numCountingActivity = this.activity;
		// In every branch, stepCount equals the number of views added to pendingList, and showRow
		// gets that same number. For example, mode 7 adds ten dot10 views, sets stepCount to 10
		// and calls showRow(10).
		switch (i) {
			case 0:
				numCountingActivity.wordFive = "ship";
				// Reset to 0 so the new round starts from its first item, whatever step the
				// previous round reached.
				numCountingActivity.currentStep = 0;
				numCountingActivity.stepCount = 8;
				numCountingActivity.showRow(8);
				// A fresh list replaces the previous round's list, so views from an earlier row
				// never remain in pendingList.
				numCountingActivity.pendingList = new ArrayList<>();
				numCountingActivity.pendingList.add(numCountingActivity.dot8One);
				numCountingActivity.pendingList.add(numCountingActivity.dot8Two);
				numCountingActivity.pendingList.add(numCountingActivity.dot8Three);
				numCountingActivity.pendingList.add(numCountingActivity.dot8Four);
				numCountingActivity.pendingList.add(numCountingActivity.dot8Five);
				numCountingActivity.pendingList.add(numCountingActivity.dot8Six);
				numCountingActivity.pendingList.add(numCountingActivity.dot8Seven);
				numCountingActivity.pendingList.add(numCountingActivity.dot8Eight);
				// Walks the just-built list and casts each entry to ImageView, so every entry must
				// be an ImageView or the cast fails at run time.
				for (int j = 0; j < numCountingActivity.pendingList.size(); j++) {
					((ImageView) numCountingActivity.pendingList.get(j)).setImageResource(R.drawable.count_eight_image);
				}
				// Only the first dot is animated here; the rest of the row just has its image set.
				numCountingActivity.dot8One.startAnimation(numCountingActivity.zoomAnimRow1);
				// The label comes from the activity's word field for this count, here wordEight
				// for eight dots.
				numCountingActivity.numberText.setText(numCountingActivity.wordEight);
				return;
			case 1:
				numCountingActivity.wordFive = "strawberry";
				numCountingActivity.currentStep = 0;
				numCountingActivity.stepCount = 5;
				numCountingActivity.showRow(5);
				numCountingActivity.pendingList = new ArrayList<>();
				numCountingActivity.pendingList.add(numCountingActivity.dot5One);
				numCountingActivity.pendingList.add(numCountingActivity.dot5Two);
				numCountingActivity.pendingList.add(numCountingActivity.dot5Three);
				numCountingActivity.pendingList.add(numCountingActivity.dot5Four);
				numCountingActivity.pendingList.add(numCountingActivity.dot5Five);
				for (int j = 0; j < numCountingActivity.pendingList.size(); j++) {
					((ImageView) numCountingActivity.pendingList.get(j)).setImageResource(R.drawable.f_strawberry);
				}
				numCountingActivity.dot5One.startAnimation(numCountingActivity.zoomAnimRow1);
				// Unlike the other branches, the label shows wordFive, which is the word this
				// branch stored two steps earlier rather than a count word field.
				numCountingActivity.numberText.setText(numCountingActivity.wordFive);
				return;
			case 2:
				numCountingActivity.wordFive = "apple";
				numCountingActivity.currentStep = 0;
				numCountingActivity.stepCount = 4;
				numCountingActivity.showRow(4);
				numCountingActivity.pendingList = new ArrayList<>();
				numCountingActivity.pendingList.add(numCountingActivity.dot4One);
				numCountingActivity.pendingList.add(numCountingActivity.dot4Two);
				numCountingActivity.pendingList.add(numCountingActivity.dot4Three);
				numCountingActivity.pendingList.add(numCountingActivity.dot4Four);
				for (int j = 0; j < numCountingActivity.pendingList.size(); j++) {
					((ImageView) numCountingActivity.pendingList.get(j)).setImageResource(R.drawable.cforcar);
				}
				numCountingActivity.dot4One.startAnimation(numCountingActivity.zoomAnimRow1);
				// The label is wordFour, matching the four dots added above, while wordFive still
				// holds the word this branch stored.
				numCountingActivity.numberText.setText(numCountingActivity.wordFour);
				return;
			case 3:
				numCountingActivity.wordFive = "hat";
				numCountingActivity.currentStep = 0;
				numCountingActivity.stepCount = 9;
				numCountingActivity.showRow(9);
				numCountingActivity.pendingList = new ArrayList<>();
				numCountingActivity.pendingList.add(numCountingActivity.dot9One);
				numCountingActivity.pendingList.add(numCountingActivity.dot9Two);
				numCountingActivity.pendingList.add(numCountingActivity.dot9Three);
				numCountingActivity.pendingList.add(numCountingActivity.dot9Four);
				numCountingActivity.pendingList.add(numCountingActivity.dot9Five);
				numCountingActivity.pendingList.add(numCountingActivity.dot9Six);
				numCountingActivity.pendingList.add(numCountingActivity.dot9Seven);
				numCountingActivity.pendingList.add(numCountingActivity.dot9Eight);
				numCountingActivity.pendingList.add(numCountingActivity.dot9Nine);
				for (int j = 0; j < numCountingActivity.pendingList.size(); j++) {
					((ImageView) numCountingActivity.pendingList.get(j)).setImageResource(R.drawable.count_nine_image);
				}
				// As in every branch, the animation starts on the row's first dot, which is also
				// index 0 of pendingList.
				numCountingActivity.dot9One.startAnimation(numCountingActivity.zoomAnimRow1);
				numCountingActivity.numberText.setText(numCountingActivity.wordNine);
				return;
			case 4:
				numCountingActivity.wordFive = "elephant";
				numCountingActivity.currentStep = 0;
				numCountingActivity.stepCount = 1;
				numCountingActivity.showRow(1);
				numCountingActivity.pendingList = new ArrayList<>();
				numCountingActivity.pendingList.add(numCountingActivity.dot1One);
				// With a single dot there is no loop: the image goes straight onto dot1One, which
				// is also the only list entry.
				numCountingActivity.dot1One.setImageResource(R.drawable.anim_elephant);
				numCountingActivity.dot1One.startAnimation(numCountingActivity.zoomAnimRow1);
				numCountingActivity.numberText.setText(numCountingActivity.wordOne);
				return;
			case 5:
				numCountingActivity.wordFive = "shadhearah";
				numCountingActivity.currentStep = 0;
				numCountingActivity.stepCount = 7;
				numCountingActivity.showRow(7);
				numCountingActivity.pendingList = new ArrayList<>();
				numCountingActivity.pendingList.add(numCountingActivity.dot7One);
				numCountingActivity.pendingList.add(numCountingActivity.dot7Two);
				numCountingActivity.pendingList.add(numCountingActivity.dot7Three);
				numCountingActivity.pendingList.add(numCountingActivity.dot7Four);
				numCountingActivity.pendingList.add(numCountingActivity.dot7Five);
				numCountingActivity.pendingList.add(numCountingActivity.dot7Six);
				numCountingActivity.pendingList.add(numCountingActivity.dot7Seven);
				for (int j = 0; j < numCountingActivity.pendingList.size(); j++) {
					((ImageView) numCountingActivity.pendingList.get(j)).setImageResource(R.drawable.count_seven_image);
				}
				numCountingActivity.dot7One.startAnimation(numCountingActivity.zoomAnimRow1);
				// The label field wordSeven matches the seven dots and the stepCount of 7 set
				// above.
				numCountingActivity.numberText.setText(numCountingActivity.wordSeven);
				return;
			case 6:
				numCountingActivity.wordFive = "orange";
				numCountingActivity.currentStep = 0;
				numCountingActivity.stepCount = 6;
				numCountingActivity.showRow(6);
				numCountingActivity.pendingList = new ArrayList<>();
				numCountingActivity.pendingList.add(numCountingActivity.dot6One);
				numCountingActivity.pendingList.add(numCountingActivity.dot6Two);
				numCountingActivity.pendingList.add(numCountingActivity.dot6Three);
				numCountingActivity.pendingList.add(numCountingActivity.dot6Four);
				numCountingActivity.pendingList.add(numCountingActivity.dot6Five);
				numCountingActivity.pendingList.add(numCountingActivity.dot6Six);
				for (int j = 0; j < numCountingActivity.pendingList.size(); j++) {
					((ImageView) numCountingActivity.pendingList.get(j)).setImageResource(R.drawable.count_six_image);
				}
				numCountingActivity.dot6One.startAnimation(numCountingActivity.zoomAnimRow1);
				numCountingActivity.numberText.setText(numCountingActivity.wordSix);
				return;
			case 7:
				numCountingActivity.wordFive = "bee";
				numCountingActivity.currentStep = 0;
				numCountingActivity.stepCount = 10;
				// Mode 7 shows the largest row, ten dots, so dot10One through dot10Ten must all
				// exist in the activity.
				numCountingActivity.showRow(10);
				numCountingActivity.pendingList = new ArrayList<>();
				numCountingActivity.pendingList.add(numCountingActivity.dot10One);
				numCountingActivity.pendingList.add(numCountingActivity.dot10Two);
				numCountingActivity.pendingList.add(numCountingActivity.dot10Three);
				numCountingActivity.pendingList.add(numCountingActivity.dot10Four);
				numCountingActivity.pendingList.add(numCountingActivity.dot10Five);
				numCountingActivity.pendingList.add(numCountingActivity.dot10Six);
				numCountingActivity.pendingList.add(numCountingActivity.dot10Seven);
				numCountingActivity.pendingList.add(numCountingActivity.dot10Eight);
				numCountingActivity.pendingList.add(numCountingActivity.dot10Nine);
				numCountingActivity.pendingList.add(numCountingActivity.dot10Ten);
				for (int j = 0; j < numCountingActivity.pendingList.size(); j++) {
					((ImageView) numCountingActivity.pendingList.get(j)).setImageResource(R.drawable.count_ten_image);
				}
				numCountingActivity.dot10One.startAnimation(numCountingActivity.zoomAnimRow1);
				numCountingActivity.numberText.setText(numCountingActivity.wordTen);
				return;
			case 8:
				numCountingActivity.wordFive = "horse";
				numCountingActivity.currentStep = 0;
				numCountingActivity.stepCount = 3;
				numCountingActivity.showRow(3);
				numCountingActivity.pendingList = new ArrayList<>();
				numCountingActivity.pendingList.add(numCountingActivity.dot3One);
				numCountingActivity.pendingList.add(numCountingActivity.dot3Two);
				numCountingActivity.pendingList.add(numCountingActivity.dot3Three);
				for (int j = 0; j < numCountingActivity.pendingList.size(); j++) {
					((ImageView) numCountingActivity.pendingList.get(j)).setImageResource(R.drawable.anim_horse);
				}
				numCountingActivity.dot3One.startAnimation(numCountingActivity.zoomAnimRow1);
				numCountingActivity.numberText.setText(numCountingActivity.wordThree);
				return;
			// Reached for any mode not handled by a case above, including negative values, and
			// sets up a two-item round.
			default:
				numCountingActivity.wordFive = "apple";
				numCountingActivity.currentStep = 0;
				numCountingActivity.stepCount = 2;
				numCountingActivity.showRow(2);
				numCountingActivity.pendingList = new ArrayList<>();
				numCountingActivity.pendingList.add(numCountingActivity.dot2One);
				numCountingActivity.pendingList.add(numCountingActivity.dot2Two);
				for (int j = 0; j < numCountingActivity.pendingList.size(); j++) {
					((ImageView) numCountingActivity.pendingList.get(j)).setImageResource(R.drawable.f_apple);
				}
				numCountingActivity.dot2One.startAnimation(numCountingActivity.zoomAnimRow1);
				// The label field wordTwo matches the two dots listed above.
				numCountingActivity.numberText.setText(numCountingActivity.wordTwo);
				return;
		}
	}
}
