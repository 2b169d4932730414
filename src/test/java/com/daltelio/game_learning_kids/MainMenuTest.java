/*
 * Checks the main menu's controls, each test starting a fresh menu with AppRun.startToMenu and
 * then tapping as a user would. It covers page switching, cards opening their activities with the
 * right extras, the sound toggle, the quit dialog, the pixel grid size, the parent lock in front
 * of the subscription screen, and rating and sharing. Results are read from MainActivity's fields,
 * from static flags in GameConfig2, MainActivity and SettingsStore2, from AppRun's list of started
 * intents, and from the dialog in front.
 */
package com.daltelio.game_learning_kids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.daltelio.game_learning_kids.InAppBilling.SubscriptionActivity;
import com.daltelio.game_learning_kids.pixelart.PixelDarwingActivity;
import com.daltelio.game_learning_kids.scene_design.SceneDesignerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** The main menu's jobs, each used from the program's start as a user uses it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppRun.SCREEN)
public class MainMenuTest {

    @Test
    public void eachMenuEntryShowsItsPage() {
        MainActivity menu = AppRun.startToMenu();
        // The menu has 17 pages, numbered 0 to 16.
        assertEquals(17, menu.pageList.size());
        for (int page = 0; page < menu.pageList.size(); page++) {
            AppRun.showPage(menu, page);
            assertEquals(page, menu.currentPageIndex);
            // Showing a page puts that page's own adapter into the one shared recycler view, and
            // at least one card must be laid out.
            assertSame(menu.pageList.get(page).adapter, menu.mainRecyclerView.getAdapter());
            assertTrue("page " + page + " shows no cards", menu.mainRecyclerView.getChildCount() > 0);
        }
    }

    @Test
    public void cardOpensItsGame() {
        MainActivity menu = AppRun.startToMenu();
        // A card keeps the Intent it starts in data, and the activity that opens must be that
        // intent's target.
        Intent game = ((GameCardItem) menu.pageList.get(0).items.get(0)).data;
        assertEquals(game.getComponent().getClassName(), AppRun.openGame(menu, 0, 0).getClass().getName());
    }

    @Test
    public void pixelPictureOpensTheDrawingScreen() {
        Activity drawing = AppRun.openGame(AppRun.startToMenu(), 5, 3);
        assertTrue(drawing instanceof PixelDarwingActivity);
        // Card 3 of page 5 passes its position as the grid_picture extra; -1 would mean the extra
        // is missing.
        assertEquals(3, drawing.getIntent().getIntExtra("grid_picture", -1));
    }

    @Test
    public void sceneOpensTheSceneDesigner() {
        Activity designer = AppRun.openGame(AppRun.startToMenu(), 12, 0);
        assertTrue(designer instanceof SceneDesignerActivity);
    }

    @Test
    public void soundButtonTurnsMusicOffAndOn() {
        MainActivity menu = AppRun.startToMenu();
        AppRun.tap(menu.soundButton);
        // The setting lives in static GameConfig2.soundEnabled, and both the icon and the music
        // player follow it; the second tap restores sound, so the test ends with music on.
        assertFalse(GameConfig2.soundEnabled);
        assertEquals(R.drawable.but_10_off, shadowOf(menu.soundButton.getDrawable()).getCreatedFromResId());
        assertFalse(menu.musicPlayer.mediaPlayer.isPlaying());
        AppRun.tap(menu.soundButton);
        assertTrue(GameConfig2.soundEnabled);
        assertEquals(R.drawable.but_10, shadowOf(menu.soundButton.getDrawable()).getCreatedFromResId());
        assertTrue(menu.musicPlayer.mediaPlayer.isPlaying());
    }

    @Test
    public void backAndExitButtonAskBeforeLeaving() {
        MainActivity menu = AppRun.startToMenu();
        // System Back and the exit button must both raise the quit dialog; No closes it, and the
        // menu stays in front without finishing.
        for (Runnable ask : new Runnable[] {AppRun::back, () -> AppRun.tap(menu.exitButton)}) {
            ask.run();
            Dialog quit = AppRun.dialog();
            assertNotNull(quit.findViewById(R.id.yes));
            AppRun.tap(quit.findViewById(R.id.no));
            assertFalse(quit.isShowing());
            assertSame(menu, AppRun.top());
            assertFalse(menu.isFinishing());
        }
    }

    @Test
    public void easyAndHardSwitchThePixelGrid() {
        MainActivity menu = AppRun.startToMenu();
        AppRun.showPage(menu, 5);
        // Hard sets the static grid size to 15 and swaps pageAdapter into the recycler view; easy
        // sets it to 10 and puts page 5's own adapter back.
        AppRun.tap(menu.hardButton);
        assertEquals(15, MainActivity.pixelGridSize);
        assertSame(menu.pageAdapter, menu.mainRecyclerView.getAdapter());
        AppRun.tap(menu.easyButton);
        assertEquals(10, MainActivity.pixelGridSize);
        assertSame(menu.pageList.get(5).adapter, menu.mainRecyclerView.getAdapter());
    }

    @Test
    public void adsButtonStaysBehindTheParentLockAndUnpaid() {
        MainActivity menu = AppRun.startToMenu();
        AppRun.tap(menu.adsButton);
        Dialog lock = AppRun.dialog();
        assertNotNull(lock.findViewById(R.id.btn0));
        // the digits are spelled as words a parent reads
        List<String> words = Arrays.asList("zero", "one", "two", "three", "four", "five", "six", "seven", "eight", "nine");
        for (int shown : new int[] {R.id.txt_num1, R.id.txt_num2, R.id.txt_num3}) {
            assertTrue(words.contains(((TextView) lock.findViewById(shown)).getText().toString()));
        }
        // a child's guess: a wrong first digit keeps the lock shut
        boolean zeroFirst = menu.getString(R.string.Nzero).contentEquals(((TextView) lock.findViewById(R.id.txt_num1)).getText());
        // Chooses a digit that is sure to be wrong: button 1 when the first asked digit is zero,
        // else button 0.
        View wrong = lock.findViewById(zeroFirst ? R.id.btn1 : R.id.btn0);
        AppRun.tap(wrong);
        AppRun.tap(wrong);
        AppRun.tap(wrong);
        // After three wrong digits and 1200 ms, the lock is still showing and the menu is still in
        // front.
        AppRun.pass(1200);
        assertTrue(lock.isShowing());
        assertSame(menu, AppRun.top());
        // answerParentLock returns the activity reached through the lock, here the subscription
        // screen; nothing is bought, so the subscribed and premium flags stay false.
        assertTrue(AppRun.answerParentLock(lock) instanceof SubscriptionActivity);
        assertFalse(SettingsStore2.isSubscribed(menu));
        assertFalse(MainActivity.isPremium);
    }

    @Test
    public void rateShowsItsDialogAndShareSendsTheStoreLink() {
        MainActivity menu = AppRun.startToMenu();
        AppRun.tap(menu.findViewById(R.id.rate_share_id));
        // The rate/share button shows the layout that holds the Rate and Share buttons.
        assertEquals(View.VISIBLE, menu.findViewById(R.id.rateShareLayoutId).getVisibility());
        AppRun.tap(menu.rateButton);
        Dialog rate = AppRun.dialog();
        assertNotNull(rate.findViewById(R.id.okToRateId));
        // Not now closes the rate dialog without leaving the menu.
        AppRun.tap(rate.findViewById(R.id.notNowId));
        assertFalse(rate.isShowing());
        AppRun.tap(menu.findViewById(R.id.rate_share_id));
        AppRun.tap(menu.shareButton);
        // AppRun.started keeps the intents started, in order, so the last one is the share intent.
        Intent share = AppRun.started.get(AppRun.started.size() - 1);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text ends with "id=" plus the app's package name, which is the form of the
        // store link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + menu.getPackageName()));
        assertSame(menu, AppRun.top());
    }
}
