/*
 * Carries out one step of the opposite-match game on its activity, with the step chosen by the
 * mode given at construction. Mode 0 loads the next cards while at least three remain in the pool.
 * Otherwise it ends the game: it adds the round counter to each stored entry for the current
 * profile, resets the counter and shows the game-over dialog. Any other mode builds six tiles from
 * the current round's margins and passes them to a new MatchView, whose match callback is
 * MatchListCallback mode 3.
 */
package com.daltelio.game_learning_kids;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.puzzles.opositematch.AntoMatchActivity;

import java.util.ArrayList;
import java.util.Random;

public final class AntoMatchRunnable
implements Runnable {
    public final AntoMatchActivity activity;
    /**
     * Selects the branch in run: 0 checks for the end of the game, and any other value lays out a
     * new board.
     */
    public final int mode;

    public AntoMatchRunnable(AntoMatchActivity antoMatchActivity, int n) {
        this.mode = n;
        this.activity = antoMatchActivity;
    }

    @Override
    public final void run() {
        switch (this.mode){
            default: {
                // Even slots get an item, odd slots an opposite; random indices never repeat within a column.
                for (int i = 0; i < 6; ++i) {
                    int n;
                    StringBuilder stringBuilder;
                    if (i != 0 && i != 2 && i != 4) {
                        ArrayList excluded = this.activity.resultCards;
                        Random random = new Random();
                        do {
                            n = random.nextInt(3) + 1;
                        } while (excluded.contains(n));
                        // Second-row positions are numbered 4 to 6, so a draw of 2 asks
                        // getSecondRowCoords for position 5.
                        int n2 = n + 3;
                        // Second-row tiles take their margins from left and bottom, while
                        // first-row tiles take them from left and right.
                        this.activity.tiles.add(new MatchItem(this.activity.getSecondRowCoords(n2)[0], this.activity.getSecondRowCoords(n2)[1],
                                ((Margins)this.activity.currentRound.get(i)).left,
                                ((Margins)this.activity.currentRound.get(i)).bottom));
                        this.activity.resultCards.add(Integer.valueOf(n));
                        stringBuilder = new StringBuilder("Excludes2 ");
                    } else {
                        ArrayList excluded = this.activity.pendingCards;
                        Random random = new Random();
                        do {
                            n = random.nextInt(3) + 1;
                        } while (excluded.contains(n));
                        this.activity.tiles.add(new MatchItem(this.activity.getFirstRowCoords(n)[0], this.activity.getFirstRowCoords(n)[1],
                                ((Margins)this.activity.currentRound.get(i)).left,
                                ((Margins)this.activity.currentRound.get(i)).right));
                        this.activity.pendingCards.add(Integer.valueOf(n));
                        stringBuilder = new StringBuilder("Excludes ");
                    }
                    Log.d("AntoMatchActivity", stringBuilder.append(n).toString());
                }
                MatchView matchView = new MatchView(this.activity, this.activity.tiles);
                this.activity.pairsContainer.addView(matchView);
                matchView.setOnMatchList(new MatchListCallback(this.activity, 3));
                return;
            }
            case 0:
        }
        // The game ends once the pool has no full round of three cards left: with 17 cards, after
        // the fifth round.
        if (this.activity.cardPool.size() - this.activity.nextCardIndex < 3) {
            this.activity.soundManager.play(R.raw.awesome_did_it);
            int n = this.activity.counter;
            // The list of entries for this game is built once from the shared payload and kept in
            // as1, and later game overs reuse it.
            if (this.activity.as1 == null || this.activity.as1.isEmpty()) {
                String string = this.activity.getString(R.string.pu_opposite);
                ArrayList arrayList = new ArrayList();
                ArrayList arrayList2 = (ArrayList)NotificationHelper.getInstance().payload;
                for (int i = 0; i < arrayList2.size(); ++i) {
                    // Only payload entries whose left string resource reads the same as the
                    // pu_opposite text are kept.
                    if (!this.activity.getString(((RectBounds)arrayList2.get(i)).left).equals(string)) continue;
                    arrayList.add(arrayList2.get(i));
                }
                this.activity.as1 = arrayList;
            }
            this.activity.prefsStore.getClass();
            int n2 = ItemMapper.getProfile(this.activity);
            for (int i = 0; i < this.activity.as1.size(); ++i) {
                String string = this.activity.getString(((RectBounds)this.activity.as1.get(i)).right);
                ReportItem reportItem = null;
                ScreenHelper screenHelper = this.activity.appPrefs;
                this.activity.prefsStore.getClass();
                // Each entry runs its own query over the profile's rows and stops at the first row
                // whose column 1 equals the entry's text. The cursor is closed after the search.
                Cursor cursor = screenHelper.queryRows(ItemMapper.getProfile(this.activity));
                while (cursor.moveToNext()) {
                    if (!cursor.getString(1).equals(string)) continue;
                    reportItem = new ReportItem(cursor.getInt(2), cursor.getInt(3));
                    break;
                }
                cursor.close();
                if (reportItem == null) {
                    // When no row exists yet, a new one is inserted with the round counter as its
                    // value.
                    this.activity.appPrefs.insertRow(string, 1, n, n2, false);
                    continue;
                }
                // Each update writes counter plus the amount read for this entry. A negative sum
                // is stored as 0.
                int total = n + reportItem.amount;
                if (total < 0) {
                    total = 0;
                }
                ScreenHelper updateHelper = this.activity.appPrefs;
                int n3 = reportItem.id + 1;
                updateHelper.getClass();
                ScreenHelper.updateRow(n3, total, string, n2);
            }
            // The counter is reset only after every entry has been written, so each entry receives
            // the same value.
            this.activity.counter = 0;
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((WindowManager)this.activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
            n = displayMetrics.heightPixels;
            n2 = displayMetrics.widthPixels;
            // The dialog frame keeps six sevenths of the height and four fifths of the width. On a
            // screen 1400 px high and 2000 px wide, the height is 1400 - 200 = 1200 and the width
            // is 2000 - 400 = 1600.
            n = n - n / 7;
            n2 = n2 - n2 / 5;
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            layoutParams.height = n;
            layoutParams.width = n2;
            layoutParams.gravity = Gravity.CENTER;
            try {
                Dialog dialog = new Dialog(this.activity, R.style.AlertDialogCustom);
                // FLAG_NOT_FOCUSABLE is set while the immersive flags (5894) are applied and
                // the dialog is shown. It is cleared afterwards so the dialog still takes input.
                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                dialog.getWindow().getDecorView().setSystemUiVisibility(5894);
                dialog.setContentView(R.layout.dialog_diff_game_over);
                FrameLayout frameLayout = dialog.findViewById(R.id.bg_dialog);
                ImageView imageView = dialog.findViewById(R.id.replay);
                imageView.setImageResource(R.drawable.amazing);
                frameLayout.setLayoutParams(layoutParams);
                // The close button uses SwitchClickListener mode 6 with the dialog, and the replay
                // image uses ClickHandler2 mode 7.
                dialog.findViewById(R.id.close).setOnClickListener(new SwitchClickListener(6, this.activity, dialog));
                imageView.setOnClickListener(new ClickHandler2(this.activity, 7));
                dialog.show();
                dialog.getWindow().clearFlags(8);
                return;
            }
            catch (Exception exception) {
                exception.printStackTrace();
                return;
            }
        }
        // At least three cards remain, so the next round is loaded.
        this.activity.loadNextCards();
    }
}
