/*
 * One click handler class serves many buttons of the odd-one-out game, and the index given at
 * construction picks the action. Four indices animate the tap and go back, one opens the
 * subscription screen, and two delegate to the menu and next-level handlers. The rest replay the
 * selected level after a time-out or a wrong answer. The replay paths read and write static state
 * shared through GameConfig2.selectedLevel and OddOneOutGameActivity.currentLevel, and dismiss the
 * activity's static dialogs.
 */
package com.daltelio.game_learning_kids;

import android.content.Intent;
import android.view.View;

import com.daltelio.game_learning_kids.InAppBilling.SubscriptionActivity;
import com.daltelio.game_learning_kids.games.OddOneOut.OddOneOutGameActivity;

public final class OddOneOutClickListener implements View.OnClickListener {
    /**
     * Set by whoever creates the listener; 0 to 8 pick specific actions, and any other value
     * behaves like 7.
     */
    public final int index;
    public final OddOneOutGameActivity activity;

    public OddOneOutClickListener(OddOneOutGameActivity oddOneOutGameActivity, int i) {
        this.index = i;
        activity = oddOneOutGameActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OddOneOutGameActivity oddOneOutGameActivity = this.activity;
        switch (index) {
            case 0:
                oddOneOutGameActivity.getClass();
                oddOneOutGameActivity.animateClick(view);
                oddOneOutGameActivity.onBackPressed();
                return;
            case 1:
                oddOneOutGameActivity.animateClick(view);
                oddOneOutGameActivity.soundManager.playSound(R.raw.click);
                Intent intent = new Intent(oddOneOutGameActivity, SubscriptionActivity.class);
                intent.putExtra("Game_Name", "Games_OddOnOut");
                oddOneOutGameActivity.startActivity(intent);
                // The subscription screen zooms in, while 0 gives this screen no exit animation.
                oddOneOutGameActivity.overridePendingTransition(R.anim.zoom_in, 0);
                return;
            case 2:
                oddOneOutGameActivity.onMenuButtonClick(view);
                return;
            case 3:
                oddOneOutGameActivity.getClass();
                oddOneOutGameActivity.animateClick(view);
                oddOneOutGameActivity.onBackPressed();
                return;
            case 4: {
                oddOneOutGameActivity.getClass();
                oddOneOutGameActivity.soundManager.playSound(R.raw.click);
                oddOneOutGameActivity.animateClick(view);
                // Replays the level already selected rather than advancing, syncing currentLevel
                // to it first.
                int level = GameConfig2.selectedLevel;
                OddOneOutGameActivity.currentLevel = level;
                // Levels above 200 skip the reload; with selectedLevel 201, for example, the grid
                // is left as is but the dialog is still dismissed and music resumes below.
                if (level <= 200) {
                    GameConfig2.selectedLevel = level;
                    // Old grid items are dropped before the level is loaded again.
                    oddOneOutGameActivity.gridItems.clear();
                    oddOneOutGameActivity.loadLevel(OddOneOutGameActivity.currentLevel);
                    oddOneOutGameActivity.playMusic();
                }
                // This runs after either branch of the level check, so the time-out dialog closes
                // in both cases.
                OddOneOutGameActivity.timesUpDialog.dismiss();
                oddOneOutGameActivity.playMusic();
                return;
            }
            case 5:
                oddOneOutGameActivity.getClass();
                oddOneOutGameActivity.animateClick(view);
                oddOneOutGameActivity.onBackPressed();
                return;
            case 6:
                oddOneOutGameActivity.onNextLevelClick(view);
                return;
            case 7: {
                oddOneOutGameActivity.getClass();
                oddOneOutGameActivity.soundManager.playSound(R.raw.click);
                oddOneOutGameActivity.animateClick(view);
                int level = GameConfig2.selectedLevel;
                OddOneOutGameActivity.currentLevel = level;
                // Unlike the time-out path, a level above 200 returns without dismissing the
                // wrong-answer dialog or restarting music.
                if (level <= 200) {
                    GameConfig2.selectedLevel = level;
                    oddOneOutGameActivity.gridItems.clear();
                    oddOneOutGameActivity.loadLevel(OddOneOutGameActivity.currentLevel);
                    OddOneOutGameActivity.wrongDialog.dismiss();
                    oddOneOutGameActivity.playMusic();
                    return;
                }
                return;
            }
            case 8:
                oddOneOutGameActivity.getClass();
                oddOneOutGameActivity.animateClick(view);
                oddOneOutGameActivity.onBackPressed();
                return;
            // Any index not listed, including 9 and negatives, repeats the wrong-answer replay of
            // index 7.
            default: {
                oddOneOutGameActivity.getClass();
                oddOneOutGameActivity.soundManager.playSound(R.raw.click);
                oddOneOutGameActivity.animateClick(view);
                int level = GameConfig2.selectedLevel;
                OddOneOutGameActivity.currentLevel = level;
                if (level <= 200) {
                    GameConfig2.selectedLevel = level;
                    oddOneOutGameActivity.gridItems.clear();
                    oddOneOutGameActivity.loadLevel(OddOneOutGameActivity.currentLevel);
                    OddOneOutGameActivity.wrongDialog.dismiss();
                    oddOneOutGameActivity.playMusic();
                    return;
                }
                return;
            }
        }
    }
}
