package com.daltelio.game_learning_kids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.daltelio.game_learning_kids.InAppBilling.SubscriptionActivity;
import com.daltelio.game_learning_kids.alphabets.AlphabetLineMatchActivity;
import com.daltelio.game_learning_kids.mathmatic.MathSubmar.SubMarActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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
        assertEquals(View.GONE, game.findViewById(R.id.lock).getVisibility());
    }

    @Test
    public void lockedCardShowsTheLockPanelWhileTheStoreAnswersUnpaid() {
        PlayStore.answersUnpaid();
        MainActivity menu = AppRun.startToMenu();
        AppRun.pass(500);
        assertFalse(SettingsStore2.isSubscribed(menu));
        Activity game = AppRun.openGame(menu, 0, 7);
        assertTrue(game instanceof AlphabetLineMatchActivity);
        assertEquals(View.VISIBLE, game.findViewById(R.id.lock).getVisibility());
        // The maths games name the last category, 20.
        AnimalGamesTest.backToMenu();
        Activity sums = AppRun.openGame((MainActivity) AppRun.top(), 16, 2);
        assertTrue(sums instanceof SubMarActivity);
        assertEquals(View.VISIBLE, sums.findViewById(R.id.lock).getVisibility());
    }

    @Test
    public void subscriptionScreenShowsTheStorePricesAndABuyLeavesTheAppUnpaid() {
        PlayStore.answersUnpaid();
        MainActivity menu = AppRun.startToMenu();
        AppRun.tap(menu.adsButton);
        SubscriptionActivity offers = (SubscriptionActivity) AppRun.answerParentLock(AppRun.dialog());
        AppRun.pass(500);
        assertEquals("$19.99", offers.yearlyPriceView.getText().toString());
        assertEquals("$2.99", offers.monthlyPriceView.getText().toString());
        for (int label : new int[] {R.id.title2, R.id.title3, R.id.message1, R.id.message2, R.id.adfree}) {
            assertTrue(((TextView) offers.findViewById(label)).length() > 0);
        }
        AppRun.tap(offers.yearlyPriceView);
        AppRun.pass(500);
        assertSame(offers, AppRun.top());
        assertFalse(SettingsStore2.isSubscribed(offers));
        assertEquals(View.VISIBLE, offers.findViewById(R.id.featureLayoutId).getVisibility());
    }
}
