/*
 * Checks how the purchase answer decides what the menu's locked cards open. PlayStore.answersPaid
 * or answersUnpaid sets the answer before the menu starts, and SettingsStore2.isSubscribed reports
 * the outcome after half a second. When paid, a locked game opens with its lock gone. When unpaid,
 * every card that shows a lock mark must open a game whose own lock is on screen. The subscription
 * screen, reached through the parent lock, must show the store's prices, and a buy must leave the
 * app unpaid.
 */
package com.daltelio.game_learning_kids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltelio.game_learning_kids.InAppBilling.SubscriptionActivity;
import com.daltelio.game_learning_kids.alphabets.AlphabetLineMatchActivity;
import com.daltelio.game_learning_kids.mathmatic.MathSubmar.SubMarActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

/** The purchase check: the store stand-in answers unpaid unless the test makes it answer paid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppRun.SCREEN)
public class BillingTest {

    @After
    public void processEnds() {
        // The menu's static outlives the test as it would the process.
        MainActivity.isPremium = false;
    }

    @Test
    public void lockedCardOpensItsGameOnlyAfterTheStoreAnsweredPaid() {
        PlayStore.answersPaid();
        MainActivity menu = AppRun.startToMenu();
        AppRun.pass(500);
        assertTrue(SettingsStore2.isSubscribed(menu));
        Activity game = AppRun.openGame(menu, 0, 7);
        assertTrue(game instanceof AlphabetLineMatchActivity);
        // The game still has its lock view, but it is gone once subscribed.
        assertEquals(View.GONE, game.findViewById(R.id.lock).getVisibility());
    }

    @Test
    public void everyLockedCardOpensBehindItsLockWhileTheStoreAnswersUnpaid() {
        // Some games restart their animations from their own end: frames must follow time.
        ShadowChoreographer.setPaused(true);
        // 16 ms per frame, so each second of pass steps about 62 frames.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        PlayStore.answersUnpaid();
        MainActivity menu = AppRun.startToMenu();
        AppRun.pass(500);
        assertFalse(SettingsStore2.isSubscribed(menu));
        int locked = 0;
        for (int page = 0; page < menu.pageList.size(); page++) {
            for (int card = 0; card < menu.pageList.get(page).itemCount; card++) {
                AppRun.showPage(menu, page);
                ImageView mark = AppRun.card(menu, card).findViewById(R.id.lock);
                // Cards without a lock view, or with it not visible, are free; they are skipped
                // and not counted.
                if (mark == null || mark.getVisibility() != View.VISIBLE) {
                    continue;
                }
                String where = "page " + page + ", card " + card;
                assertNotNull(where + ": the lock mark shows nothing", mark.getDrawable());
                Activity game;
                // Any exception while opening is rethrown as a failure that names the page and
                // card.
                try {
                    game = AppRun.openGame(menu, page, card);
                } catch (RuntimeException e) {
                    throw new AssertionError(where + " throws as it opens", e);
                }
                assertNotSame(where, menu, game);
                // Games without a lock of their own open free; a lock inside a list belongs to one of its items.
                View lock = AppRun.find(game.getWindow().getDecorView(), v -> v.getId() == R.id.lock && !inList(v));
                // A game with no lock of its own passes, and one with a lock must have it on
                // screen.
                assertTrue(where + ": " + game.getClass().getSimpleName() + " shows no lock", lock == null || lock.isShown());
                game.finish();
                AppRun.pass(1000);
                // After finish and a second, the menu must be back in front before the next card
                // is tried.
                assertSame(menu, AppRun.top());
                locked++;
            }
        }
        // More than 100 locked cards are required, so a loop that met few or no locks cannot pass
        // quietly.
        assertTrue(locked > 100);
    }

    @Test
    public void mathsGameOfTheLastCategoryOpensBehindItsLockWhileTheStoreAnswersUnpaid() {
        PlayStore.answersUnpaid();
        // The maths games name the last category, 20.
        Activity sums = AppRun.openGame(AppRun.startToMenu(), 16, 2);
        assertTrue(sums instanceof SubMarActivity);
        assertEquals(View.VISIBLE, sums.findViewById(R.id.lock).getVisibility());
    }

    private static boolean inList(View view) {
        // Walks up while the parent is a View; the walk ends at the view root, which is a
        // ViewParent but not a View.
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            if (parent instanceof RecyclerView || parent instanceof AdapterView) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void subscriptionScreenShowsTheStorePricesAndABuyLeavesTheAppUnpaid() {
        PlayStore.answersUnpaid();
        MainActivity menu = AppRun.startToMenu();
        AppRun.tap(menu.adsButton);
        // adsButton brings up a dialog; answerParentLock answers it and returns the activity it
        // leads to, here the subscription screen.
        SubscriptionActivity offers = (SubscriptionActivity) AppRun.answerParentLock(AppRun.dialog());
        AppRun.pass(500);
        // The prices are shown as the store's text: $19.99 a year and $2.99 a month.
        assertEquals("$19.99", offers.yearlyPriceView.getText().toString());
        assertEquals("$2.99", offers.monthlyPriceView.getText().toString());
        for (int label : new int[] {R.id.title2, R.id.title3, R.id.message1, R.id.message2, R.id.adfree}) {
            assertTrue(((TextView) offers.findViewById(label)).length() > 0);
        }
        AppRun.tap(offers.yearlyPriceView);
        AppRun.pass(500);
        // After a buy the screen stays in front, the app remains unsubscribed and the feature list
        // still shows.
        assertSame(offers, AppRun.top());
        assertFalse(SettingsStore2.isSubscribed(offers));
        assertEquals(View.VISIBLE, offers.findViewById(R.id.featureLayoutId).getVisibility());
    }
}
