/*
 * Respawns one mole slot in the two-player whack-a-mole activity, choosing the slot by an action
 * code fixed at construction.
 */
package com.daltelio.game_learning_kids;

import com.daltelio.game_learning_kids.games.wackamole.WakaMoleMultiActivity;

public final class WakaMoleActionRunnable implements Runnable {
  public final int action;
  public final WakaMoleMultiActivity activity;

  public WakaMoleActionRunnable(WakaMoleMultiActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void run() {
    // action picks the slot to respawn; 0-5 also clear that slot's hit flag first
    switch (action) {
      case 0:
        activity.player1Hit0Done = false;
        activity.spawnPlayer1SlotA();
        break;
      case 1:
        activity.player1Hit1Done = false;
        activity.spawnPlayer1SlotB();
        break;
      case 2:
        activity.player1Hit2Done = false;
        activity.spawnPlayer1SlotC();
        break;
      case 3:
        // Codes 3 and 4 map to player two's slots B and A, the reverse of the A then B order
        // player one uses for codes 0 and 1.
        activity.player2Hit0Done = false;
        activity.spawnPlayer2SlotB();
        break;
      case 4:
        activity.player2Hit1Done = false;
        activity.spawnPlayer2SlotA();
        break;
      case 5:
        activity.player2Hit2Done = false;
        activity.spawnPlayer2SlotC();
        break;
      // Codes 6 to 10 respawn a slot without resetting any hit flag.
      case 6:
        activity.spawnPlayer2SlotA();
        break;
      case 7:
        activity.spawnPlayer2SlotB();
        break;
      case 8:
        activity.spawnPlayer1SlotA();
        break;
      case 9:
        activity.spawnPlayer2SlotC();
        break;
      case 10:
        activity.spawnPlayer1SlotC();
        break;
      // Any other code, including negatives, falls back to player one's slot B, the same slot code
      // 1 uses but without clearing player1Hit1Done.
      default:
        activity.spawnPlayer1SlotB();
        break;
    }
  }
}
