/*
 * Handles touches on the sorting puzzle's views in one of two modes. In mode 0, tapping a ball
 * frame whose balloon (child 2) is visible hides the balloon, shows child 0, plays the blast sound
 * and notifies the puzzle. A touch that arrives when the balloons of the first, second and third
 * frames are all hidden instead clears the hint, starts the sorting stage and gives each container
 * a mode-1 listener. In mode 1, a touch down starts a drag that carries the view's tag as plain
 * text. Lifting the finger sets touchReleased and shows the view again.
 */
package com.daltelio.game_learning_kids;

import android.content.ClipData;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.puzzles.SortingGamePuzzle;

import java.util.ArrayList;

public final class PuzzleTouchListener implements View.OnTouchListener {
   // 0 pops balloons, any other value starts dragging the touched view
   public int mode;
   public final SortingGamePuzzle puzzle;

   /**
    * mode is read on every touch, so changing the public field switches behaviour without a new
    * listener.
    */
   public PuzzleTouchListener(SortingGamePuzzle puzzle, int mode) {
      this.mode = mode;
      this.puzzle = puzzle;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      int currentMode = this.mode;
      SortingGamePuzzle puzzle = this.puzzle;
      switch (currentMode) {
         case 0: {
            Log.i("tag", "setting on touch listner in baloonpoplistner");
            int visibility = puzzle.firstBallFrame.getChildAt(2).getVisibility();
            // ballFrames must hold at least three ConstraintLayout entries. The stage switch reads
            // indices 0, 1 and 2 and casts each one, and a shorter list throws
            // IndexOutOfBoundsException.
            ArrayList containers = puzzle.ballFrames;
            // The stage switch happens only on a touch that arrives after all three balloons are
            // already hidden, not on the pop that hides the last one.
            if (visibility == View.INVISIBLE && puzzle.secondBallFrame.getChildAt(2).getVisibility() == View.INVISIBLE
                    && puzzle.thirdBallFrame.getChildAt(2).getVisibility() == View.INVISIBLE) {
               puzzle.hintImage.clearAnimation();
               puzzle.hintImage.setVisibility(View.INVISIBLE);
               puzzle.firstBallFrame.getChildAt(2).setVisibility(View.INVISIBLE);
               puzzle.secondBallFrame.getChildAt(2).setVisibility(View.INVISIBLE);
               puzzle.thirdBallFrame.getChildAt(2).setVisibility(View.INVISIBLE);
               ((ConstraintLayout) containers.get(0)).getChildAt(0).setVisibility(View.INVISIBLE);
               ((ConstraintLayout) containers.get(1)).getChildAt(0).setVisibility(View.INVISIBLE);
               ((ConstraintLayout) containers.get(2)).getChildAt(0).setVisibility(View.INVISIBLE);
               SortingGamePuzzle.startSortingStage(puzzle);
               ((ConstraintLayout) containers.get(0)).setOnTouchListener(new PuzzleTouchListener(puzzle, 1, 0));
               ((ConstraintLayout) containers.get(1)).setOnTouchListener(new PuzzleTouchListener(puzzle, 1, 0));
               ((ConstraintLayout) containers.get(2)).setOnTouchListener(new PuzzleTouchListener(puzzle, 1, 0));
            } else {
               puzzle.hintImage.clearAnimation();
               puzzle.hintImage.setVisibility(View.INVISIBLE);
               // The touch counts only if the touched frame's balloon is still showing, so
               // repeated taps on a popped frame don't advance currentIndex.
               if (((ConstraintLayout) view).getChildAt(2).getVisibility() != View.INVISIBLE) {
                  puzzle.currentIndex = puzzle.currentIndex + 1;
               }
               // After three pops with canTap set, the hint runs once. The flag and counter
               // reset, and a 350-pixel diagonal move that repeats forever (count -1) is posted
               // after 600 ms.
               if (puzzle.currentIndex == 3 && puzzle.canTap) {
                  puzzle.onBalloonPopped();
                  puzzle.canTap = Boolean.FALSE;
                  puzzle.currentIndex = 0;
                  Animation animation = new TranslateAnimation(0.0F, 350.0F, 0.0F, 350.0F);
                  animation.setDuration(800L);
                  animation.setRepeatCount(-1);
                  new Handler().postDelayed(new SwitchRunnable(24, this, animation), 600L);
                  animation.setAnimationListener(new CaseAnimationListener(this, 9));
               }
               // Finds the touched container by identity. counter keeps its index so the reveal
               // below acts on that same frame.
               for (int index = 0; index < containers.size(); index++) {
                  if (view == containers.get(index)) {
                     puzzle.counter = index;
                     // Only a visible balloon pops, so a second tap on the same frame skips this
                     // block.
                     if (((ConstraintLayout) containers.get(index)).getChildAt(2).getVisibility() == View.VISIBLE) {
                        ((ConstraintLayout) containers.get(index)).getChildAt(2).setVisibility(View.INVISIBLE);
                        puzzle.soundPlayer.playSound(R.raw.baloon_blast);
                        ((ConstraintLayout) containers.get(puzzle.counter)).getChildAt(0).setVisibility(View.VISIBLE);
                        puzzle.onBalloonPopped();
                        // The follow-up is posted 80 ms later through the puzzle's own handler.
                        puzzle.handler.postDelayed(new ActionRunnable(this, 16), 80L);
                     }
                  }
               }
            }
            // Every touch is consumed in this mode.
            return true;
         }
         default: {
            int action = event.getAction();
            // The view's tag must be non-null here, or toString throws NullPointerException before
            // the drag starts.
            if (action == MotionEvent.ACTION_DOWN) {
               System.out.println("ACTION_DOWN");
               Log.i("tag", "checking view" + view);
               String[] mimeTypes = {"text/plain"};
               ClipData data = new ClipData(view.getTag().toString(), mimeTypes,
                       new ClipData.Item(view.getTag().toString()));
               View.DragShadowBuilder builder = new View.DragShadowBuilder(view);
               // API 24 and later go through the compat helper. Older versions use startDrag with
               // flags 0. In both cases the view itself is passed as local state, so a drop
               // handler can tell which view was dragged.
               if (Build.VERSION.SDK_INT >= 24) {
                  ViewCompatHelper.startDragAndDrop(view, data, builder, view);
               } else {
                  view.startDrag(data, builder, view, 0);
               }
            } else if (action == MotionEvent.ACTION_UP) {
               // touchReleased is set to TRUE on each ACTION_UP, and nothing in this class sets it
               // back.
               puzzle.touchReleased = Boolean.TRUE;
               Log.i("tag", "Up is called");
               view.setVisibility(View.VISIBLE);
               view.clearAnimation();
            } else if (action == MotionEvent.ACTION_CANCEL) {
               Log.i("tag", "Cancel is called");
            }
            // Returning true on ACTION_DOWN keeps the rest of the gesture, including ACTION_UP,
            // coming to this listener.
            return true;
         }
      }
   }

   // The last argument is not used; any mode other than 1 falls back to 0.
   public PuzzleTouchListener(SortingGamePuzzle puzzle, int mode, int unused) {
      this(puzzle, mode == 1 ? 1 : 0);
   }
}
