/*
 * Runs one step of the arrange-the-calculator screen's intro, picked by the step number given at
 * construction, directly on the host activity's public views, players and flags. Steps 0, 1 and 2
 * each reveal one target with its background and hide the matching number button, playing a boing
 * unless the host is paused. Step 3 hides those targets, disables the tiles, loads the ten traced
 * tiles from host.choices with new touch and drag listeners, voices the instruction, swaps the
 * buttons for the tiles and posts the next step after 4500 ms. Any other step value starts the
 * looping hint hand and enables the tiles. Each instance does one step, so a sequence is built by
 * posting several instances on the host's handler.
 */
package com.daltelio.game_learning_kids;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds a host and a step, both final, so an instance replays the same step every time it runs.
 */
public final class CalculatorAnimRunnable implements java.lang.Runnable {
    /**
     * Picks the branch: 0, 1, 2 and 3 have their own cases, and every other value, 4 and negatives
     * included, takes the default branch.
     */
    public final int step;
    /**
     * Every step changes this activity's views, so run has to execute on the thread that owns
     * those views.
     */
    public final com.daltelio.game_learning_kids.numbers.ArrangeCalculatorActivity activity;

    @Override
    public final void run() {
        int i = this.step;
        com.daltelio.game_learning_kids.numbers.ArrangeCalculatorActivity host = this.activity;
        // The host is read once into a local, and every branch returns at its end, so no case
        // falls through into the next.
        switch (i) {
            case 0:
                // Step 0: target1 and its background appear while the 1 button is hidden.
                host.target1.setVisibility(android.view.View.VISIBLE);
                host.num1Bg.setVisibility(android.view.View.VISIBLE);
                host.num1Button.setVisibility(android.view.View.INVISIBLE);
                // The sound is skipped while the host is paused; the visibility changes above
                // happen either way.
                if (!host.paused) {
                    host.soundPlayer.play(R.raw.random_anim_boing);
                    return;
                }
                return;
            case 1:
                // Step 1: the same reveal for 6, with its target, background and button.
                host.target6.setVisibility(android.view.View.VISIBLE);
                host.num6Bg.setVisibility(android.view.View.VISIBLE);
                host.num6Button.setVisibility(android.view.View.INVISIBLE);
                if (!host.paused) {
                    host.soundPlayer.play(R.raw.random_anim_boing);
                    return;
                }
                return;
            case 2:
                // Step 2: the same reveal for 8.
                host.target8.setVisibility(android.view.View.VISIBLE);
                host.num8Bg.setVisibility(android.view.View.VISIBLE);
                host.num8Button.setVisibility(android.view.View.INVISIBLE);
                if (!host.paused) {
                    host.soundPlayer.play(R.raw.random_anim_boing);
                    return;
                }
                return;
            case 3:
                // Step 3 starts by hiding the three targets that steps 0 to 2 showed.
                host.target1.setVisibility(android.view.View.INVISIBLE);
                host.target6.setVisibility(android.view.View.INVISIBLE);
                host.target8.setVisibility(android.view.View.INVISIBLE);
                // The tiles stay disabled until the default branch, posted below with a 4500 ms
                // delay, turns them back on.
                host.setTilesEnabled(false);
                // Tile n takes the image resource (type) and tag (label) of choices entry n minus
                // 1, so choices needs at least ten SizedResource entries at indexes 0 to 9; for
                // example, tracedNum1 reads entry 0 and tracedNum10 reads entry 9.
                host.tracedNum1.setImageResource(((com.daltelio.game_learning_kids.SizedResource) host.choices.get(0)).type);
                host.tracedNum1.setTag(((com.daltelio.game_learning_kids.SizedResource) host.choices.get(0)).label);
                // Each tile gets a new DragTouchListener3 bound to the host, which replaces any
                // listener that an earlier run of this step left on it.
                host.tracedNum1.setOnTouchListener(null);
                host.tracedNum1.setOnTouchListener(new com.daltelio.game_learning_kids.DragTouchListener3(host));
                host.tracedNum2.setImageResource(((com.daltelio.game_learning_kids.SizedResource) host.choices.get(1)).type);
                host.tracedNum2.setTag(((com.daltelio.game_learning_kids.SizedResource) host.choices.get(1)).label);
                host.tracedNum2.setOnTouchListener(null);
                host.tracedNum2.setOnTouchListener(new com.daltelio.game_learning_kids.DragTouchListener3(host));
                host.tracedNum3.setImageResource(((com.daltelio.game_learning_kids.SizedResource) host.choices.get(2)).type);
                host.tracedNum3.setTag(((com.daltelio.game_learning_kids.SizedResource) host.choices.get(2)).label);
                host.tracedNum3.setOnTouchListener(null);
                host.tracedNum3.setOnTouchListener(new com.daltelio.game_learning_kids.DragTouchListener3(host));
                host.tracedNum4.setImageResource(((com.daltelio.game_learning_kids.SizedResource) host.choices.get(3)).type);
                host.tracedNum4.setTag(((com.daltelio.game_learning_kids.SizedResource) host.choices.get(3)).label);
                host.tracedNum4.setOnTouchListener(null);
                host.tracedNum4.setOnTouchListener(new com.daltelio.game_learning_kids.DragTouchListener3(host));
                host.tracedNum5.setImageResource(((com.daltelio.game_learning_kids.SizedResource) host.choices.get(4)).type);
                host.tracedNum5.setTag(((com.daltelio.game_learning_kids.SizedResource) host.choices.get(4)).label);
                host.tracedNum5.setOnTouchListener(null);
                host.tracedNum5.setOnTouchListener(new com.daltelio.game_learning_kids.DragTouchListener3(host));
                host.tracedNum6.setImageResource(((com.daltelio.game_learning_kids.SizedResource) host.choices.get(5)).type);
                host.tracedNum6.setTag(((com.daltelio.game_learning_kids.SizedResource) host.choices.get(5)).label);
                host.tracedNum6.setOnTouchListener(null);
                host.tracedNum6.setOnTouchListener(new com.daltelio.game_learning_kids.DragTouchListener3(host));
                host.tracedNum7.setImageResource(((com.daltelio.game_learning_kids.SizedResource) host.choices.get(6)).type);
                host.tracedNum7.setTag(((com.daltelio.game_learning_kids.SizedResource) host.choices.get(6)).label);
                host.tracedNum7.setOnTouchListener(null);
                host.tracedNum7.setOnTouchListener(new com.daltelio.game_learning_kids.DragTouchListener3(host));
                host.tracedNum8.setImageResource(((com.daltelio.game_learning_kids.SizedResource) host.choices.get(7)).type);
                host.tracedNum8.setTag(((com.daltelio.game_learning_kids.SizedResource) host.choices.get(7)).label);
                host.tracedNum8.setOnTouchListener(null);
                host.tracedNum8.setOnTouchListener(new com.daltelio.game_learning_kids.DragTouchListener3(host));
                host.tracedNum9.setImageResource(((com.daltelio.game_learning_kids.SizedResource) host.choices.get(8)).type);
                host.tracedNum9.setTag(((com.daltelio.game_learning_kids.SizedResource) host.choices.get(8)).label);
                host.tracedNum9.setOnTouchListener(null);
                host.tracedNum9.setOnTouchListener(new com.daltelio.game_learning_kids.DragTouchListener3(host));
                host.tracedNum10.setImageResource(((com.daltelio.game_learning_kids.SizedResource) host.choices.get(9)).type);
                host.tracedNum10.setTag(((com.daltelio.game_learning_kids.SizedResource) host.choices.get(9)).label);
                host.tracedNum10.setOnTouchListener(null);
                host.tracedNum10.setOnTouchListener(new com.daltelio.game_learning_kids.DragTouchListener3(host));
                ((ConstraintLayout) host.num1Button.getParent()).setOnDragListener(null);
                ((ConstraintLayout) host.num1Button.getParent()).setOnDragListener(new com.daltelio.game_learning_kids.GameDragListener(host, 19));
                ((ConstraintLayout) host.num2Button.getParent()).setOnDragListener(null);
                ((ConstraintLayout) host.num2Button.getParent()).setOnDragListener(new com.daltelio.game_learning_kids.GameDragListener(host, 19));
                ((ConstraintLayout) host.num3Button.getParent()).setOnDragListener(null);
                ((ConstraintLayout) host.num3Button.getParent()).setOnDragListener(new com.daltelio.game_learning_kids.GameDragListener(host, 19));
                ((ConstraintLayout) host.num4Button.getParent()).setOnDragListener(null);
                ((ConstraintLayout) host.num4Button.getParent()).setOnDragListener(new com.daltelio.game_learning_kids.GameDragListener(host, 19));
                ((ConstraintLayout) host.num5Button.getParent()).setOnDragListener(null);
                ((ConstraintLayout) host.num5Button.getParent()).setOnDragListener(new com.daltelio.game_learning_kids.GameDragListener(host, 19));
                ((ConstraintLayout) host.num6Button.getParent()).setOnDragListener(null);
                ((ConstraintLayout) host.num6Button.getParent()).setOnDragListener(new com.daltelio.game_learning_kids.GameDragListener(host, 19));
                ((ConstraintLayout) host.num7Button.getParent()).setOnDragListener(null);
                ((ConstraintLayout) host.num7Button.getParent()).setOnDragListener(new com.daltelio.game_learning_kids.GameDragListener(host, 19));
                ((ConstraintLayout) host.num8Button.getParent()).setOnDragListener(null);
                ((ConstraintLayout) host.num8Button.getParent()).setOnDragListener(new com.daltelio.game_learning_kids.GameDragListener(host, 19));
                ((ConstraintLayout) host.num9Button.getParent()).setOnDragListener(null);
                ((ConstraintLayout) host.num9Button.getParent()).setOnDragListener(new com.daltelio.game_learning_kids.GameDragListener(host, 19));
                ((ConstraintLayout) host.num10Button.getParent()).setOnDragListener(null);
                ((ConstraintLayout) host.num10Button.getParent()).setOnDragListener(new com.daltelio.game_learning_kids.GameDragListener(host, 19));
                // Just above, the parents of all ten number buttons each got a new
                // GameDragListener with code 19; the instruction clip plays only when the host is
                // not paused.
                if (!host.paused) {
                    host.audioHelper.play(R.raw.ahhohhh_can_you_place_the_numbers_insequence_to_fix_this_calculator);
                }
                // Step 4 is posted whether or not the host is paused, so the hint hand still
                // appears 4500 ms later; the visibility swap below completes within this same
                // call, long before then.
                host.handler.postDelayed(new com.daltelio.game_learning_kids.CalculatorAnimRunnable(host, 4), 4500);
                // All ten number buttons are hidden, and the ten traced tiles and their ten
                // backgrounds are shown in their place.
                host.num1Button.setVisibility(android.view.View.INVISIBLE);
                host.num2Button.setVisibility(android.view.View.INVISIBLE);
                host.num3Button.setVisibility(android.view.View.INVISIBLE);
                host.num4Button.setVisibility(android.view.View.INVISIBLE);
                host.num5Button.setVisibility(android.view.View.INVISIBLE);
                host.num6Button.setVisibility(android.view.View.INVISIBLE);
                host.num7Button.setVisibility(android.view.View.INVISIBLE);
                host.num8Button.setVisibility(android.view.View.INVISIBLE);
                host.num9Button.setVisibility(android.view.View.INVISIBLE);
                host.num10Button.setVisibility(android.view.View.INVISIBLE);
                host.tracedNum1.setVisibility(android.view.View.VISIBLE);
                host.tracedNum2.setVisibility(android.view.View.VISIBLE);
                host.tracedNum3.setVisibility(android.view.View.VISIBLE);
                host.tracedNum4.setVisibility(android.view.View.VISIBLE);
                host.tracedNum5.setVisibility(android.view.View.VISIBLE);
                host.tracedNum6.setVisibility(android.view.View.VISIBLE);
                host.tracedNum7.setVisibility(android.view.View.VISIBLE);
                host.tracedNum8.setVisibility(android.view.View.VISIBLE);
                host.tracedNum9.setVisibility(android.view.View.VISIBLE);
                host.tracedNum10.setVisibility(android.view.View.VISIBLE);
                host.num1Bg.setVisibility(android.view.View.VISIBLE);
                host.num2Bg.setVisibility(android.view.View.VISIBLE);
                host.num3Bg.setVisibility(android.view.View.VISIBLE);
                host.num4Bg.setVisibility(android.view.View.VISIBLE);
                host.num5Bg.setVisibility(android.view.View.VISIBLE);
                host.num6Bg.setVisibility(android.view.View.VISIBLE);
                host.num7Bg.setVisibility(android.view.View.VISIBLE);
                host.num8Bg.setVisibility(android.view.View.VISIBLE);
                host.num9Bg.setVisibility(android.view.View.VISIBLE);
                host.num10Bg.setVisibility(android.view.View.VISIBLE);
                // Like the other sounds, xylo2 is skipped when the host is paused.
                if (!host.paused) {
                    host.soundPlayer.play(R.raw.xylo2);
                    return;
                }
                return;
            default:
                // Loop the hint hand animation and let the tiles be dragged.
                android.view.animation.Animation animation = new android.view.animation.TranslateAnimation(0.0f, -450.0f, 0.0f, -200.0f);
                animation.setDuration(800);
                // -1 equals Animation.INFINITE, so the hand keeps looping until the animation is
                // cleared or replaced.
                animation.setRepeatCount(-1);
                host.dragHand.setVisibility(android.view.View.VISIBLE);
                host.dragHand.startAnimation(animation);
                animation.setAnimationListener(new com.daltelio.game_learning_kids.ListenerAdapter(host, 28));
                // This re-enables the tiles that step 3 disabled.
                host.setTilesEnabled(true);
                return;
        }
    }

    /**
     * The host comes first and the step second; the step is not checked, so any int is accepted.
     */
    public CalculatorAnimRunnable(com.daltelio.game_learning_kids.numbers.ArrangeCalculatorActivity activity, int step) {
        this.step = step;
        this.activity = activity;
    }
}
