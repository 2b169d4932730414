package com.daltelio.game_learning_kids;

import android.app.Dialog;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.alphabets.AlphabetLineMatchActivity;

import java.util.ArrayList;
import java.util.Random;

/**
 * Posted step for the line-match screen. Action 0 builds the six match lines and their view. Any
 * other action starts the next round, or shows the finish dialog after the last round.
 */
public final class AlphabetLineMatchStep implements Runnable {
    public final int actionId;
    public final AlphabetLineMatchActivity activity;

    public AlphabetLineMatchStep(AlphabetLineMatchActivity alphabetLineMatchActivity, int i) {
        this.actionId = i;
        this.activity = alphabetLineMatchActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.actionId;
        AlphabetLineMatchActivity alphabetLineMatchActivity = this.activity;
        switch (i) {
            case 0:
                alphabetLineMatchActivity.getClass();
                // Even items 0, 2 and 4 take left slots 1 to 3, and odd items 1, 3 and 5 take
                // right slots. lineItems must therefore hold at least six entries.
                for (int i3 = 0; i3 < 6; i3++) {
                    int nextInt = 1;
                    if (i3 == 0 || i3 == 2 || i3 == 4) {
                        ArrayList arrayList = alphabetLineMatchActivity.pendingMatches;
                        Random random = new Random();
                        // Pick a slot 1..3 that is not taken yet
                        do {
                            // pendingMatches must hold fewer than three of the values 1 to 3 here,
                            // or this retry loop never ends.
                            nextInt = random.nextInt(3) + 1;
                        } while (arrayList.contains(Integer.valueOf(nextInt)));
                        ArrayList arrayList2 = alphabetLineMatchActivity.selectedItems;
                        AlphabetLineMatchActivity alphabetLineMatchActivity2 = alphabetLineMatchActivity;
                        arrayList2.add(new Insets2(alphabetLineMatchActivity2.computeLeftSlotPosition(nextInt)[0], alphabetLineMatchActivity2.computeLeftSlotPosition(nextInt)[1], ((Margins) alphabetLineMatchActivity2.lineItems.get(i3)).left, ((Margins) alphabetLineMatchActivity2.lineItems.get(i3)).right));
                        alphabetLineMatchActivity2.pendingMatches.add(Integer.valueOf(nextInt));
                        Log.d("AlphabetLineMatch", "Excludes " + nextInt);
                    } else {
                        int i4 = i3;
                        ArrayList arrayList3 = alphabetLineMatchActivity.answeredItems;
                        Random random2 = new Random();
                        // Pick a slot 1..3 that is not taken yet
                        do {
                            // The same rule applies to answeredItems: it must still be missing one
                            // of the values 1 to 3.
                            nextInt = random2.nextInt(3) + 1;
                        } while (arrayList3.contains(Integer.valueOf(nextInt)));
                        i3 = i4;
                        // Right slots are numbered 4 to 6, so a drawn value of 2 asks for right
                        // position 5.
                        int i5 = nextInt + 3;
                        ArrayList arrayList4 = alphabetLineMatchActivity.selectedItems;
                        AlphabetLineMatchActivity alphabetLineMatchActivity3 = alphabetLineMatchActivity;
                        arrayList4.add(new Insets2(alphabetLineMatchActivity3.computeRightSlotPosition(i5)[0], alphabetLineMatchActivity3.computeRightSlotPosition(i5)[1], ((Margins) alphabetLineMatchActivity3.lineItems.get(i4)).left, ((Margins) alphabetLineMatchActivity3.lineItems.get(i4)).right));
                        alphabetLineMatchActivity3.answeredItems.add(Integer.valueOf(nextInt));
                        Log.d("AlphabetLineMatch", "Excludes2 " + nextInt);
                    }
                }
                // The view is created only after all six lines are in selectedItems.
                LineMatchView lineMatchView = new LineMatchView(alphabetLineMatchActivity, alphabetLineMatchActivity.selectedItems);
                alphabetLineMatchActivity.pieceLayout.addView(lineMatchView);
                lineMatchView.setOnMatchList(new LineMatchCallback(alphabetLineMatchActivity));
                return;
            default:
                // A new round starts while currentIndex is below the last index. For example, with
                // 5 images, indexes 0 to 3 start a round and index 4 shows the dialog.
                if (alphabetLineMatchActivity.currentIndex < alphabetLineMatchActivity.bigImageResIds.length - 1) {
                    alphabetLineMatchActivity.startNewRound();
                    return;
                }
                alphabetLineMatchActivity.soundPlayer.playSound(R.raw.awesome_did_it);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                ((WindowManager) alphabetLineMatchActivity.getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics);
                int i6 = displayMetrics.heightPixels;
                int i7 = displayMetrics.widthPixels;
                // The panel takes 6/7 of the height and 4/5 of the width, using integer division.
                // For example, 1080 by 1920 gives 926 by 1536.
                int i8 = i6 - (i6 / 7);
                int i9 = i7 - (i7 / 5);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
                layoutParams.height = i8;
                layoutParams.width = i9;
                // Gravity value 17 centers the panel.
                layoutParams.gravity = 17;
                try {
                    Dialog dialog = new Dialog(alphabetLineMatchActivity, R.style.AlertDialogCustom);
                    // Flag 8 is FLAG_NOT_FOCUSABLE. It is set before show so the dialog does not
                    // take focus and drop the immersive flags in 5894 (hide navigation,
                    // fullscreen, sticky immersive).
                    dialog.getWindow().setFlags(8, 8);
                    dialog.getWindow().getDecorView().setSystemUiVisibility(5894);
                    dialog.setContentView(R.layout.dialog_diff_game_over);
                    FrameLayout frameLayout = dialog.findViewById(R.id.bg_dialog);
                    ImageView imageView = dialog.findViewById(R.id.replay);
                    imageView.setImageResource(R.drawable.amazing);
                    frameLayout.setLayoutParams(layoutParams);
                    dialog.findViewById(R.id.close).setOnClickListener(new ClickActionListener(4, alphabetLineMatchActivity, dialog));
                    imageView.setOnClickListener(new ClickRouter(alphabetLineMatchActivity, 3));
                    dialog.show();
                    // The flag is cleared after show so the dialog can receive touches again.
                    dialog.getWindow().clearFlags(8);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
