/*
 * Runs one of two steps of the alphabet line-matching game for its activity, chosen by actionId.
 * Step 0 lays out a round: it gives each of six items a random unused slot, alternating left and
 * right columns. It collects the resulting pictures in the activity's selectedItems list and hands
 * that list to a new LineMatchView added to pieceLayout. Any other actionId ends a round: it
 * starts the next one while pictures remain, and otherwise plays a sound and shows a large
 * centered end dialog. The lists pendingMatches, answeredItems and selectedItems belong to the
 * activity and are only appended to here.
 */
package com.daltelio.game_learning_kids;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.alphabets.AlphabetLineMatchActivity;

import java.util.ArrayList;
import java.util.Random;

public final class AlphabetLineMatchStep implements Runnable {
    /**
     * Selects the step run() performs: 0 builds the round, and any other value finishes it.
     */
    public final int actionId;
    public final AlphabetLineMatchActivity activity;

    public AlphabetLineMatchStep(AlphabetLineMatchActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int actionId = this.actionId;
        AlphabetLineMatchActivity alphabetLineMatchActivity = this.activity;
        switch (actionId) {
            case 0:
                alphabetLineMatchActivity.getClass();
                // Even items (0, 2, 4) go to the left column and odd items (1, 3, 5) to the right,
                // so each column gets exactly three pictures.
                for (int item = 0; item < 6; item++) {
                    int slot = 1;
                    if (item == 0 || item == 2 || item == 4) {
                        ArrayList pendingMatches = alphabetLineMatchActivity.pendingMatches;
                        // Requires pendingMatches to hold fewer than all three of 1, 2 and 3;
                        // otherwise no slot is free and the loop below never ends.
                        Random random = new Random();
                        // Pick a slot 1..3 that is not taken yet
                        do {
                            slot = random.nextInt(3) + 1;
                        } while (pendingMatches.contains(Integer.valueOf(slot)));
                        ArrayList selectedItems = alphabetLineMatchActivity.selectedItems;
                        // Two calls to computeLeftSlotPosition give the x and y of the slot, and
                        // the item's Margins left and right values are stored alongside them.
                        selectedItems.add(new LineMatchPicture(alphabetLineMatchActivity.computeLeftSlotPosition(slot)[0], alphabetLineMatchActivity.computeLeftSlotPosition(slot)[1], ((Margins) alphabetLineMatchActivity.lineItems.get(item)).left, ((Margins) alphabetLineMatchActivity.lineItems.get(item)).right));
                        // Recording the slot after use is what keeps the next left item from
                        // drawing it again.
                        alphabetLineMatchActivity.pendingMatches.add(Integer.valueOf(slot));
                        Log.d("AlphabetLineMatch", "Excludes " + slot);
                    } else {
                        ArrayList answeredItems = alphabetLineMatchActivity.answeredItems;
                        Random random = new Random();
                        // Pick a slot 1..3 that is not taken yet
                        do {
                            slot = random.nextInt(3) + 1;
                        } while (answeredItems.contains(Integer.valueOf(slot)));
                        // Right-column slots are numbered 4..6, so the drawn 1..3 is shifted by
                        // three; e.g. item 1 drawing 2 asks computeRightSlotPosition for slot 5,
                        // while answeredItems records 2.
                        int rightSlot = slot + 3;
                        ArrayList selectedItems = alphabetLineMatchActivity.selectedItems;
                        selectedItems.add(new LineMatchPicture(alphabetLineMatchActivity.computeRightSlotPosition(rightSlot)[0], alphabetLineMatchActivity.computeRightSlotPosition(rightSlot)[1], ((Margins) alphabetLineMatchActivity.lineItems.get(item)).left, ((Margins) alphabetLineMatchActivity.lineItems.get(item)).right));
                        alphabetLineMatchActivity.answeredItems.add(Integer.valueOf(slot));
                        Log.d("AlphabetLineMatch", "Excludes2 " + slot);
                    }
                }
                // The view is built only after all six pictures exist, because it receives the
                // finished selectedItems list; its callback is set after it joins the layout.
                LineMatchView lineMatchView = new LineMatchView(alphabetLineMatchActivity, alphabetLineMatchActivity.selectedItems);
                alphabetLineMatchActivity.pieceLayout.addView(lineMatchView);
                lineMatchView.setOnMatchList(new LineMatchCallback(alphabetLineMatchActivity));
                return;
            default:
                // Another round starts while currentIndex is below the last index of
                // bigImageResIds; e.g. with 5 images, indices 0..3 start a new round and 4 shows
                // the end dialog.
                if (alphabetLineMatchActivity.currentIndex < alphabetLineMatchActivity.bigImageResIds.length - 1) {
                    alphabetLineMatchActivity.startNewRound();
                    return;
                }
                alphabetLineMatchActivity.soundPlayer.playSound(R.raw.awesome_did_it);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                ((WindowManager) alphabetLineMatchActivity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
                int screenHeight = displayMetrics.heightPixels;
                int screenWidth = displayMetrics.widthPixels;
                // The panel takes about 6/7 of the height and 4/5 of the width, using integer
                // division; e.g. 1080×1920 pixels gives 1080 - 154 = 926 high and 1920 - 384 =
                // 1536 wide.
                int panelHeight = screenHeight - (screenHeight / 7);
                int panelWidth = screenWidth - (screenWidth / 5);
                // MATCH_PARENT is overwritten by the pixel sizes below, and Gravity.CENTER centers
                // the panel.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                layoutParams.height = panelHeight;
                layoutParams.width = panelWidth;
                layoutParams.gravity = Gravity.CENTER;
                try {
                    Dialog dialog = new Dialog(alphabetLineMatchActivity, R.style.AlertDialogCustom);
                    // The flag is set before show so the dialog does not
                    // take focus and drop the immersive flags in 5894 (hide navigation,
                    // fullscreen, sticky immersive).
                    dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                    dialog.getWindow().getDecorView().setSystemUiVisibility(5894);
                    dialog.setContentView(R.layout.dialog_diff_game_over);
                    FrameLayout frameLayout = dialog.findViewById(R.id.bg_dialog);
                    ImageView imageView = dialog.findViewById(R.id.replay);
                    imageView.setImageResource(R.drawable.amazing);
                    frameLayout.setLayoutParams(layoutParams);
                    // The close button and the replay image each get their own listener, tagged 4
                    // and 3; the replay image shows the amazing drawable.
                    dialog.findViewById(R.id.close).setOnClickListener(new ClickActionListener(4, alphabetLineMatchActivity, dialog));
                    imageView.setOnClickListener(new ClickRouter(alphabetLineMatchActivity, 3));
                    dialog.show();
                    // 8 is the value of FLAG_NOT_FOCUSABLE, so once the window is shown with the
                    // immersive flags in place, clearing it lets the dialog take focus.
                    dialog.getWindow().clearFlags(8);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
