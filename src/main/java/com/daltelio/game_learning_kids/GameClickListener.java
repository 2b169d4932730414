/*
 * Handles taps for two games and picks the branch by the integer kind given at construction. Kind
 * 0 resets an egg-crack game: it clears its views and counters, starts a new round, dismisses a
 * dialog and schedules a delayed action one second later. Any other kind handles a tap on an
 * odd-one-out option. A matching tap marks the option and counts down a static target counter, and
 * when that counter reaches zero the level-end dialog is shown. Any other tap removes a life, and
 * when the lives run out the times-up dialog is shown. The three Object fields are cast according
 * to kind, so each constructor call must pass the types that its kind expects. Both odd-one-out
 * paths read and write static state on OddOneOutGameActivity, including its counters and its two
 * shared dialogs.
 */
package com.daltelio.game_learning_kids;

import android.app.Dialog;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.daltelio.game_learning_kids.environment.EggCrackGame;
import com.daltelio.game_learning_kids.games.OddOneOut.OddOneOutGameActivity;

public final class GameClickListener implements View.OnClickListener {
    /**
     * Kind 0 expects a Dialog, which is dismissed. Other kinds expect an ItemInfo, whose message
     * picks the branch.
     */
    public final Object data;
    /**
     * Kind 0 expects an ImageView, which is made unclickable. Other kinds expect the OptionHolder
     * of the tapped option.
     */
    public final Object holder;
    /**
     * Kind 0 expects the EggCrackGame. Other kinds expect an OddOneOutListAdapter whose host must
     * be an OddOneOutGameActivity.
     */
    public final Object target;
    /**
     * 0 selects the egg-crack reset, and any other value selects odd-one-out tap handling.
     */
    public final int kind;

    public GameClickListener(Object target, Object data, Object holder, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object holder = this.holder;
        Object data = this.data;
        Object target = this.target;
        switch (kind) {
            case 0:
                EggCrackGame eggCrackGame = (EggCrackGame) target;
                // The click sound plays only while the game is not paused, but the reset below
                // runs either way.
                if (!eggCrackGame.isPaused) {
                    eggCrackGame.soundPlayer.play(R.raw.button_click);
                }
                // Running animations are cleared before the views are blanked and hidden, so no
                // animation keeps acting on the old round's views.
                eggCrackGame.objectView.clearAnimation();
                eggCrackGame.objectView.setImageResource(0);
                eggCrackGame.eggLayout.clearAnimation();
                eggCrackGame.eggLayout.setVisibility(View.INVISIBLE);
                // Both counters return to zero before setupRound runs, so the new round starts
                // from a clean count.
                eggCrackGame.crackCount = 0;
                eggCrackGame.roundCount = 0;
                // Resource id 0 empties an ImageView, so all ten slots start blank.
                eggCrackGame.image1.setImageResource(0);
                eggCrackGame.image2.setImageResource(0);
                eggCrackGame.image3.setImageResource(0);
                eggCrackGame.image4.setImageResource(0);
                eggCrackGame.image5.setImageResource(0);
                eggCrackGame.image6.setImageResource(0);
                eggCrackGame.image7.setImageResource(0);
                eggCrackGame.image8.setImageResource(0);
                eggCrackGame.image9.setImageResource(0);
                eggCrackGame.image10.setImageResource(0);
                // setupRound must run after the counters and slots above have been reset.
                eggCrackGame.setupRound();
                ((Dialog) data).dismiss();
                ((ImageView) holder).setClickable(false);
                // The holder image has just been made unclickable. The DelayedAction of kind 5 is
                // posted on the game's handler and runs 1000 ms later.
                eggCrackGame.handler.postDelayed(new DelayedAction(this, 5), 1000L);
                return;
            default:
                ItemInfo itemInfo = (ItemInfo) data;
                // "wrong" as a regex has no special characters, so only the exact string matches.
                // Messages such as "Wrong" or "wrong " take the other branch.
                if (itemInfo.message.matches("wrong")) {
                    OptionHolder optionHolder = (OptionHolder) holder;
                    optionHolder.imageView.setImageResource(OddOneOutGameActivity.correctImageId);
                    // The option is made unclickable so it cannot be counted a second time.
                    optionHolder.imageView.setClickable(false);
                    OddOneOutListAdapter adapter = (OddOneOutListAdapter) target;
                    ((OddOneOutGameActivity) adapter.host).getClass();
                    ((OddOneOutGameActivity) adapter.host).soundManager.play(R.raw.drag_right);
                    // The count is decremented before it is tested. For example, 2 becomes 1 and
                    // nothing else happens, while 1 becomes 0 and opens the result dialog.
                    int remaining = OddOneOutGameActivity.minCount - 1;
                    OddOneOutGameActivity.minCount = remaining;
                    if (remaining == 0) {
                        int level = OddOneOutGameActivity.currentLevel;
                        OddOneOutGameActivity activity = (OddOneOutGameActivity) adapter.host;
                        activity.getClass();
                        // Level 100 uses a layout with only the level-list and same-level buttons.
                        // Every other level also gets a next-level button.
                        if (level == 100) {
                            // Last level: the result dialog has no next-level button.
                            OddOneOutGameActivity.wrongDialog.setContentView(R.layout.last_level_end_lay);
                            OddOneOutGameActivity.wrongDialog.getWindow().setBackgroundDrawableResource(R.color.transparent2);
                            OddOneOutGameActivity.wrongDialog.setCancelable(false);
                            AppInitializer.initialize(OddOneOutGameActivity.wrongDialog);
                            // Exceptions thrown while preparing or showing the dialog are
                            // swallowed. The isShowing check afterwards decides whether its
                            // buttons get wired.
                            try {
                                AppInitializer.initialize(OddOneOutGameActivity.wrongDialog);
                                // The dialog is shown only if neither shared dialog is already up,
                                // so only one result dialog can appear. Music pauses only when the
                                // dialog is actually shown.
                                if (!OddOneOutGameActivity.wrongDialog.isShowing() && !OddOneOutGameActivity.timesUpDialog.isShowing()) {
                                    OddOneOutGameActivity.wrongDialog.show();
                                    activity.pauseMusic();
                                }
                            } catch (Exception ignored) {
                            }
                            // Buttons are found and wired only when the dialog ended up visible,
                            // because its views exist only after setContentView.
                            if (OddOneOutGameActivity.wrongDialog.isShowing()) {
                                activity.unlockNextLevel(OddOneOutGameActivity.currentLevel, Boolean.TRUE);
                                ImageView levelListButton = OddOneOutGameActivity.wrongDialog.findViewById(R.id.iv_lvlist);
                                ImageView sameLevelButton = OddOneOutGameActivity.wrongDialog.findViewById(R.id.iv_same_lvl);
                                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.bounce);
                                animation.setInterpolator(new DampedCosineInterpolator(0.2d, 20.0d));
                                // The buttons start unclickable while the bounce animation plays.
                                // The listener set below receives both buttons.
                                levelListButton.setClickable(false);
                                sameLevelButton.setClickable(false);
                                ((LinearLayout) OddOneOutGameActivity.wrongDialog.findViewById(R.id.result_layout)).startAnimation(animation);
                                animation.setAnimationListener(new AnimationEndListener(levelListButton, sameLevelButton, 1));
                                // The last-level dialog uses click kinds 8 and 9, while the normal
                                // dialog uses kinds 5, 6 and 7.
                                levelListButton.setOnClickListener(new OddOneOutClickListener(activity, 8));
                                sameLevelButton.setOnClickListener(new OddOneOutClickListener(activity, 9));
                            }
                        } else {
                            // This is the same sequence as the last-level branch, but it inflates
                            // the layout that has a next-level button.
                            OddOneOutGameActivity.wrongDialog.setContentView(R.layout.gamefinish_dialog_lay);
                            OddOneOutGameActivity.wrongDialog.getWindow().setBackgroundDrawableResource(R.color.transparent2);
                            OddOneOutGameActivity.wrongDialog.setCancelable(false);
                            AppInitializer.initialize(OddOneOutGameActivity.wrongDialog);
                            try {
                                AppInitializer.initialize(OddOneOutGameActivity.wrongDialog);
                                if (!OddOneOutGameActivity.wrongDialog.isShowing() && !OddOneOutGameActivity.timesUpDialog.isShowing()) {
                                    OddOneOutGameActivity.wrongDialog.show();
                                    activity.pauseMusic();
                                }
                            } catch (Exception ignored) {
                            }
                            if (OddOneOutGameActivity.wrongDialog.isShowing()) {
                                activity.unlockNextLevel(OddOneOutGameActivity.currentLevel, Boolean.TRUE);
                                ImageView levelListButton = OddOneOutGameActivity.wrongDialog.findViewById(R.id.iv_lvlist);
                                ImageView nextLevelButton = OddOneOutGameActivity.wrongDialog.findViewById(R.id.iv_next_lvl);
                                ImageView sameLevelButton = OddOneOutGameActivity.wrongDialog.findViewById(R.id.iv_same_lvl);
                                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.bounce);
                                animation.setInterpolator(new DampedCosineInterpolator(0.2d, 20.0d));
                                // All three buttons are disabled, and all three are handed to the
                                // animation listener together with the activity.
                                levelListButton.setClickable(false);
                                nextLevelButton.setClickable(false);
                                sameLevelButton.setClickable(false);
                                ((LinearLayout) OddOneOutGameActivity.wrongDialog.findViewById(R.id.result_layout)).startAnimation(animation);
                                animation.setAnimationListener(new ViewAnimationListener(activity, levelListButton, nextLevelButton, sameLevelButton, 2));
                                levelListButton.setOnClickListener(new OddOneOutClickListener(activity, 5));
                                nextLevelButton.setOnClickListener(new OddOneOutClickListener(activity, 6));
                                sameLevelButton.setOnClickListener(new OddOneOutClickListener(activity, 7));
                                // Pre-increment means the logged values include this completion,
                                // so counts of 0 and 0 are logged as 1 and 1. Only this non-final
                                // branch logs a result.
                                int pending = ++activity.pendingIndex;
                                int retries = ++activity.retryCount;
                                activity.sessionTracker.logResult(retries, pending, activity.getString(R.string.odd_on_out), true);
                            }
                        }
                    }
                } else {
                    OddOneOutListAdapter adapter = (OddOneOutListAdapter) target;
                    ((OddOneOutGameActivity) adapter.host).getClass();
                    ((OddOneOutGameActivity) adapter.host).soundManager.play(R.raw.drag_wrong);
                    // lifeCount is also the index of the heart to blank. With 2 lives, child 2 is
                    // blanked and the count becomes 1. With 0 lives, child 0 is blanked and the
                    // count becomes -1, which opens the times-up dialog.
                    int lives = OddOneOutGameActivity.lifeCount;
                    // A negative count means no lives are left, so the tap only plays the wrong
                    // sound.
                    if (lives >= 0) {
                        ((ImageView) ((OddOneOutGameActivity) adapter.host).lifeLayout.getChildAt(lives))
                                .setImageResource(R.drawable.heart_blank);
                        OddOneOutGameActivity.lifeCount--;
                        if (OddOneOutGameActivity.lifeCount < 0) {
                            OddOneOutGameActivity activity = (OddOneOutGameActivity) adapter.host;
                            activity.getClass();
                            try {
                                AppInitializer.initialize(OddOneOutGameActivity.timesUpDialog);
                                // This mirrors the result dialog's check: the times-up dialog is
                                // shown only if neither shared dialog is already showing.
                                if (!OddOneOutGameActivity.timesUpDialog.isShowing() && !OddOneOutGameActivity.wrongDialog.isShowing()) {
                                    OddOneOutGameActivity.timesUpDialog.show();
                                    activity.pauseMusic();
                                }
                            } catch (Exception ignored) {
                            }
                            if (OddOneOutGameActivity.timesUpDialog.isShowing()) {
                                ImageView closeButton = OddOneOutGameActivity.timesUpDialog.findViewById(R.id.iv_cross);
                                ImageView addTimeButton = OddOneOutGameActivity.timesUpDialog.findViewById(R.id.iv_addtime);
                                activity.prefsManager.getClass();
                                activity.getSharedPreferences("odd_level", 0).getInt("key_odd_level", 1);
                                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.bounce);
                                animation.setInterpolator(new DampedCosineInterpolator(0.2d, 20.0d));
                                // The same disable-then-animate pattern is used here. The close
                                // and add-time buttons get click kinds 3 and 4.
                                closeButton.setClickable(false);
                                addTimeButton.setClickable(false);
                                ((RelativeLayout) OddOneOutGameActivity.timesUpDialog.findViewById(R.id.time_add_layout)).startAnimation(animation);
                                animation.setAnimationListener(new AnimationEndListener(closeButton, addTimeButton, 0));
                                closeButton.setOnClickListener(new OddOneOutClickListener(activity, 3));
                                addTimeButton.setOnClickListener(new OddOneOutClickListener(activity, 4));
                            }
                        }
                    }
                }
                return;
        }
    }
}
