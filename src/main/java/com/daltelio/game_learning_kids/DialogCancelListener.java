/*
 * Handles the cancel event of several dialogs with one class, where kind picks the type that
 * target is cast to and what runs on cancel. Kind 0 forwards to TransportStatus.handleCancel. The
 * game and puzzle activities respond by calling their own onBackPressed, just as if the back key
 * had been pressed.
 */
package com.daltelio.game_learning_kids;

import android.content.DialogInterface;

import com.daltelio.game_learning_kids.animals.FishTrashGameActivity;
import com.daltelio.game_learning_kids.games.ant_smasher.AntSmasherSingleActivity;
import com.daltelio.game_learning_kids.games.duck_shoot_single_dual.SingleDuckActivity;
import com.daltelio.game_learning_kids.games.wackamole.WakaMoleSingleActivity;
import com.daltelio.game_learning_kids.puzzles.MemoryMatchActivity;
import com.daltelio.game_learning_kids.puzzles.MySantaActivity;
import com.daltelio.game_learning_kids.puzzles.RatvsRatActivity;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
   public final int kind;
   public final Object target;

   @Override
   public final void onCancel(DialogInterface dialog) {
      // Kinds 1 to 6 map to one activity each; any other value, including negatives, falls to
      // RatvsRatActivity. A target of the wrong type for its kind throws ClassCastException here.
      switch (this.kind) {
         case 0:
            TransportStatus status = (TransportStatus)this.target;
            status.handleCancel();
            break;
         case 1:
            FishTrashGameActivity fishTrash = (FishTrashGameActivity)this.target;
            fishTrash.onBackPressed();
            break;
         case 2:
            AntSmasherSingleActivity antSmasher = (AntSmasherSingleActivity)this.target;
            antSmasher.onBackPressed();
            break;
         case 3:
            SingleDuckActivity singleDuck = (SingleDuckActivity)this.target;
            singleDuck.onBackPressed();
            break;
         case 4:
            WakaMoleSingleActivity wakaMole = (WakaMoleSingleActivity)this.target;
            wakaMole.onBackPressed();
            break;
         case 5:
            MemoryMatchActivity memoryMatch = (MemoryMatchActivity)this.target;
            memoryMatch.onBackPressed();
            break;
         case 6:
            MySantaActivity mySanta = (MySantaActivity)this.target;
            mySanta.onBackPressed();
            break;
         default:
            RatvsRatActivity ratVsRat = (RatvsRatActivity)this.target;
            ratVsRat.onBackPressed();
      }

   }

   /**
    * Target comes first and kind second, the reverse of the field order.
    */
   public DialogCancelListener(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }
}
