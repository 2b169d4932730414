/*
 * Fills in the cupcake game's answer options and runs its timed screen steps, with caseIndex
 * picking one of five branches when the task runs. Branches 0 and 3 animate views: a coin drops,
 * or a hint hand bounces while the four options and the hint button are enabled. Branches 1, 2 and
 * the default shuffle a card list, set the option images and store a value in each option layout's
 * tag. Branch 1 also tags the whole plate; branch 2 tags the plate and the plate layout and shows
 * a number. All state lives on the activity, so any list read here must already hold at least four
 * entries or get(3) throws.
 */
package com.daltelio.game_learning_kids;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.colors.CupCakeGameActivity;

import java.util.ArrayList;
import java.util.Collections;

public final class CupCakeGameStep implements Runnable {

    /**
     * Picks the branch in run: 0 to 3 each have their own case, and every other value goes to the
     * default case.
     */
    public final int caseIndex;
    public final CupCakeGameActivity activity;

    public CupCakeGameStep(CupCakeGameActivity activity, int i) {
        this.caseIndex = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0: {
                activity.coinImage.setVisibility(View.VISIBLE);
                ImageView iv = activity.coinImage;
                DisplayMetrics dm = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
                // The coin moves straight down by half the screen height in pixels. On a
                // 1920-pixel-tall display that is 960 pixels.
                Animation translate = new TranslateAnimation(0.0f, 0.0f, 0.0f, dm.heightPixels / 2.0f);
                translate.setDuration(800L);
                // Fill-after keeps the coin at its end position once the 800 ms run finishes,
                // instead of snapping back.
                translate.setFillAfter(true);
                iv.startAnimation(translate);
                // View animations start on the next drawn frame, so adding the listener right
                // after startAnimation on the same thread still gets its callbacks.
                translate.setAnimationListener(new CupCakeAnimationListener(activity, iv, 3));
                break;
            }
            case 1:
                activity.delayMs = 0;
                activity.scheduleOptionReveals();
                activity.plateWhole.setOnDragListener(new MathMoleClickListener(activity, 9));
                // The plate's tag is the text of the first plateOptions entry, so a drop can be
                // compared with the option layout tags set below.
                activity.plateWhole.setTag(((LabelBounds) activity.plateOptions.get(0)).text);
                // The third and second image rows are cleared so that this round shows only the
                // first-row images taken from plateChoices.
                activity.option13Image.setImageResource(0);
                activity.option23Image.setImageResource(0);
                activity.option33Image.setImageResource(0);
                activity.option43Image.setImageResource(0);
                activity.option12Image.setImageResource(0);
                activity.option22Image.setImageResource(0);
                activity.option32Image.setImageResource(0);
                activity.option42Image.setImageResource(0);
                // Shuffling before reading entries 0 to 3 puts the four options in a random order
                // on each call.
                Collections.shuffle(activity.plateChoices);
                activity.option11Image.setImageResource(((LabelBounds) activity.plateChoices.get(0)).top);
                activity.option21Image.setImageResource(((LabelBounds) activity.plateChoices.get(1)).top);
                activity.option31Image.setImageResource(((LabelBounds) activity.plateChoices.get(2)).top);
                activity.option41Image.setImageResource(((LabelBounds) activity.plateChoices.get(3)).top);
                activity.option1Layout.setTag(((LabelBounds) activity.plateChoices.get(0)).text);
                activity.option2Layout.setTag(((LabelBounds) activity.plateChoices.get(1)).text);
                activity.option3Layout.setTag(((LabelBounds) activity.plateChoices.get(2)).text);
                activity.option4Layout.setTag(((LabelBounds) activity.plateChoices.get(3)).text);
                break;
            // Builds a number round: nine cards for 1 to 9 are shuffled, and the first card
            // becomes the number to match.
            case 2:
                activity.extraList = new ArrayList<>();
                activity.extraList.clear();
                activity.extraList.add(new CupcakeCard(R.drawable.cupcake_1, 1, R.raw.n_1));
                activity.extraList.add(new CupcakeCard(R.drawable.cupcake_2, 2, R.raw.n_2));
                activity.extraList.add(new CupcakeCard(R.drawable.cupcake_3, 3, R.raw.n_3));
                activity.extraList.add(new CupcakeCard(R.drawable.cupcake_4, 4, R.raw.n_4));
                activity.extraList.add(new CupcakeCard(R.drawable.cupcake_5, 5, R.raw.n_5));
                activity.extraList.add(new CupcakeCard(R.drawable.cupcake_6, 6, R.raw.n_6));
                activity.extraList.add(new CupcakeCard(R.drawable.cupcake_7, 7, R.raw.n_7));
                activity.extraList.add(new CupcakeCard(R.drawable.cupcake_8, 8, R.raw.n_8));
                activity.extraList.add(new CupcakeCard(R.drawable.cupcake_9, 9, R.raw.n_9));
                Collections.shuffle(activity.extraList);
                activity.numberText.setText(" ");
                activity.whiteOverlay.setVisibility(View.VISIBLE);
                activity.numberText.setVisibility(View.VISIBLE);
                // Card 0 holds the target. Its number is shown as text and stored as the tag of
                // both the plate layout and the whole plate, so a correct drop can be matched by
                // tag.
                activity.numberText.setText(String.valueOf(activity.extraList.get(0).second));
                activity.plateModLayout.setTag(activity.extraList.get(0).second);
                activity.plateWhole.setTag(activity.extraList.get(0).second);
                activity.option13Image.setImageResource(0);
                activity.option23Image.setImageResource(0);
                activity.option33Image.setImageResource(0);
                activity.option43Image.setImageResource(0);
                activity.option12Image.setImageResource(0);
                activity.option22Image.setImageResource(0);
                activity.option32Image.setImageResource(0);
                activity.option42Image.setImageResource(0);
                activity.spareList = new ArrayList<>();
                activity.spareList.clear();
                // Only the first four shuffled cards become options, so the target (card 0) is
                // always among them. For example, if the shuffle gives 7, 2, 9, 4, then 7 is the
                // target and the options are 7, 2, 9 and 4.
                activity.spareList.add(activity.extraList.get(0));
                activity.spareList.add(activity.extraList.get(1));
                activity.spareList.add(activity.extraList.get(2));
                activity.spareList.add(activity.extraList.get(3));
                // A second shuffle moves the target away from the first slot. Without it, option 1
                // would always be the right answer.
                Collections.shuffle(activity.spareList);
                // Each option shows a plain cupcake in its first row and the card's own image in
                // its second row. Its layout tag holds the card's number.
                activity.option11Image.setImageResource(R.drawable.cupcake);
                activity.option12Image.setImageResource(activity.spareList.get(0).first);
                activity.option21Image.setImageResource(R.drawable.cupcake);
                activity.option22Image.setImageResource(activity.spareList.get(1).first);
                activity.option31Image.setImageResource(R.drawable.cupcake);
                activity.option32Image.setImageResource(activity.spareList.get(2).first);
                activity.option41Image.setImageResource(R.drawable.cupcake);
                activity.option42Image.setImageResource(activity.spareList.get(3).first);
                activity.option1Layout.setTag(activity.spareList.get(0).second);
                activity.option2Layout.setTag(activity.spareList.get(1).second);
                activity.option3Layout.setTag(activity.spareList.get(2).second);
                activity.option4Layout.setTag(activity.spareList.get(3).second);
                activity.delayMs = 0;
                // answered is set before the reveals are scheduled, so it is already true by the
                // time scheduleOptionReveals runs.
                activity.answered = true;
                activity.scheduleOptionReveals();
                break;
            case 3:
                // The hand hint and the touch sound only play while clickCount is 0. When it is 1,
                // only the choose prompt plays. Any other count plays no sound, but the options
                // are still enabled below.
                if (activity.clickCount == 0) {
                    activity.hintHand.setVisibility(View.VISIBLE);
                    DisplayMetrics dm = new DisplayMetrics();
                    activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
                    TranslateAnimation ta = new TranslateAnimation(0.0f, 0.0f, 0.0f, (float) (dm.heightPixels / 2.0f));
                    DebugLog.configureAnimation(ta, 1500L, -1, -1);
                    activity.hintHand.startAnimation(ta);
                    // A repeat count of -1 is Animation.INFINITE, so the hand keeps moving until
                    // something stops or clears its animation.
                    ta.setRepeatCount(-1);
                    ta.setAnimationListener(new StickerBookAnimationListener(activity, 0));
                    // Sounds are skipped while the activity is paused, but the hint and the
                    // delayed task are still set up.
                    if (!activity.paused) {
                        activity.soundManager.playSound(R.raw.touch);
                    }
                    // Posts CupCakeDelayedTask with index 25 to run one second later on the UI
                    // handler.
                    activity.uiHandler.postDelayed(new CupCakeDelayedTask(activity, 25), 1000L);
                } else if (activity.clickCount == 1 && !activity.paused) {
                    activity.soundManager.playSound(R.raw.chose_the_right_color);
                }
                // The options and the hint button are enabled only at this point, so taps before
                // this step have no effect.
                activity.option1Layout.setEnabled(true);
                activity.option2Layout.setEnabled(true);
                activity.option3Layout.setEnabled(true);
                activity.option4Layout.setEnabled(true);
                activity.hintButton.setEnabled(true);
                break;
            default:
                // Same shuffle as branch 1, but each option shows two images, the entry's right
                // and bottom resources, across its first two rows.
                Collections.shuffle(activity.plateChoices);
                activity.option11Image.setImageResource(((LabelBounds) activity.plateChoices.get(0)).right);
                activity.option12Image.setImageResource(((LabelBounds) activity.plateChoices.get(0)).bottom);
                activity.option21Image.setImageResource(((LabelBounds) activity.plateChoices.get(1)).right);
                activity.option22Image.setImageResource(((LabelBounds) activity.plateChoices.get(1)).bottom);
                activity.option31Image.setImageResource(((LabelBounds) activity.plateChoices.get(2)).right);
                activity.option32Image.setImageResource(((LabelBounds) activity.plateChoices.get(2)).bottom);
                activity.option41Image.setImageResource(((LabelBounds) activity.plateChoices.get(3)).right);
                activity.option42Image.setImageResource(((LabelBounds) activity.plateChoices.get(3)).bottom);
                activity.option1Layout.setTag(((LabelBounds) activity.plateChoices.get(0)).text);
                activity.option2Layout.setTag(((LabelBounds) activity.plateChoices.get(1)).text);
                activity.option3Layout.setTag(((LabelBounds) activity.plateChoices.get(2)).text);
                activity.option4Layout.setTag(((LabelBounds) activity.plateChoices.get(3)).text);
                activity.delayMs = 0;
                activity.scheduleOptionReveals();
                break;
        }
    }
}
