/*
 * Drives the game-over sequence one frame per tickCollapse call. Each pending activity's red
 * overlay shrinks from bannerHeight to zero over 75 frames. On the last frame the overlay is
 * hidden, particle sprites are recycled, the game canvas is stopped, a sound plays and a retry
 * dialog shows the bug count. A single static collapseFrame counter is shared by every entry in
 * pendingCollapses, so all of them move in step, and the caller must call tickCollapse once per
 * frame.
 */
package com.daltelio.game_learning_kids;

import android.app.Dialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.games.ant_smasher.AntSmasherSingleActivity;

import java.util.ArrayList;
import java.util.Iterator;

public class GameOverAnimator {

  public static boolean enabled = true;

  public static boolean retryShown = false;
  public static int dialogHeight = 0;
  public static int retryCount = 0;
  public static int collapseFrame = 0;
  public static int collapseLimit = 0;

  public static final ArrayList pendingCollapses = new ArrayList();

  /**
   * The counter goes up before use, so the first call draws frame 1 and not frame 0.
   */
  public static void tickCollapse() {
    collapseFrame++;
    // The frame is captured once, so each entry in this pass sees the same value even after
    // collapseFrame is reset below.
    final int frame = collapseFrame;
    if (pendingCollapses != null) {
      if (pendingCollapses.size() > 0) {
        Iterator iter = pendingCollapses.iterator();
        while (iter.hasNext()) {
          // --- Red overlay collapse ---
          AntSmasherSingleRef ref = (AntSmasherSingleRef) iter.next();
          AntSmasherSingleActivity act = ref.activity;
          ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) act.redOverlay.getLayoutParams();
          int tick = frame;
          int totalFrames = 75;
          // The height drops in a straight line. At frame 15 the ratio is (75−15)/75 = 0.8, so a
          // 200 px banner gives a 160 px overlay, and at frame 75 it is 0.
          float ratio = (totalFrames - tick) / (float) totalFrames;
          int targetHeight = (int) (ratio * act.bannerHeight);
          lp.height = targetHeight;
          act.redOverlay.setLayoutParams(lp);
          if (tick >= totalFrames) {
            // --- Transition to retry dialog ---
            act.redOverlay.setVisibility(View.GONE);
            // Setting collapseFrame back to zero lets a later collapse start again from full
            // height.
            collapseFrame = 0;
            // Errors during particle cleanup are swallowed, so a failure there still lets the
            // retry dialog appear.
            try {
              if (act.gameCanvas != null) {
                Explosion gl = act.gameCanvas.spriteSet;
                if (gl != null) {
                  AntBugSprite[] particles = gl.particles;
                  // --- Recycle particle sprites ---
                  int pIdx = particles.length;
                  // The array is walked from the end, skipping null slots. state goes back
                  // to 1 afterwards.
                  for (pIdx -= 1; pIdx >= 0; pIdx--) {
                    AntBugSprite p = particles[pIdx];
                    if (p != null) {
                      p.recycleBitmaps();
                    }
                  }
                  gl.state = 1;
                }
                act.gameCanvas.stopAnimation();
              }
            } catch (Exception e) {
            }
            // The score is read here because bugCounter is set back to zero once the dialog is set
            // up.
            int score = act.bugCounter;
            act.soundPlayer.playSound(R.raw.tryagain);
            int screenHeight = ScreenUtils.getScreenHeight(act);
            int screenWidth = ScreenUtils.getScreenWidth(act);
            // The dialog keeps a seventh of the height and a fifth of the width as margin. A
            // 1400×700 screen gives 1200×560, with text sizes of 1200/18 = 66 px and 1200/12 = 100
            // px.
            int margin = screenHeight / 7;
            int contentHeight = screenHeight - margin;
            int margin2 = screenWidth / 5;
            int contentWidth = screenWidth - margin2;
            int matchParent = FrameLayout.LayoutParams.MATCH_PARENT;
            FrameLayout.LayoutParams layoutParams =
              new FrameLayout.LayoutParams(matchParent, matchParent);
            layoutParams.height = contentHeight;
            layoutParams.width = contentWidth;
            layoutParams.gravity = Gravity.CENTER;
            try {
              act.dialog = new Dialog(act, R.style.AlertDialogCustom);
              Dialog dialog = act.dialog;
              // The window is made non-focusable before show(), so it does not take focus as it
              // appears. The flag is cleared straight after show().
              int flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
              dialog.getWindow().setFlags(flags, flags);
              act.dialog.setContentView(R.layout.retry_dialog);
              AppInitializer.applyStyle(act.dialog);
              FrameLayout bgDialog =
                  act.dialog.findViewById(R.id.bg_dialog);
              final ImageView tryButton =
                  act.dialog.findViewById(R.id.try_button);
              TextView bugsText = act.dialog.findViewById(R.id.total_bugs);
              TextView retryText = act.dialog.findViewById(R.id.try_again_text);
              TextView amazingText = act.dialog.findViewById(R.id.uramazing);
              int textSize = contentHeight / 18;
              amazingText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
              int textSize2 = contentHeight / 18;
              retryText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize2);
              int textSize3 = contentHeight / 12;
              bugsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize3);
              // Arabic label followed by the captured score.
              bugsText.setText("عدد الحشرات: " + score);
              bgDialog.setLayoutParams(layoutParams);
              act.dialog
                .findViewById(R.id.close)
                .setOnClickListener(new AntSmasherSingleClickListener(act, tryButton, 0));
              tryButton.setOnClickListener(new AntSmasherSingleClickListener(act, tryButton, 1));
              act.dialog.show();
              act.dialog.getWindow().clearFlags(flags);
              act.dialog.setOnCancelListener(new DialogCancelListener(act, 2));
            } catch (Exception ex) {
              ex.printStackTrace();
            }
            act.bugCounter = 0;
          }
        }
      }
    }
  }
}
