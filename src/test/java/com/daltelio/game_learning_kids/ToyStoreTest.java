/*
 * Earns diamonds on the reward screen, returns to the menu and opens the store, then checks that a
 * dearer toy is refused, a cheaper one is bought, and the collection lists it.
 */
package com.daltelio.game_learning_kids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.daltelio.game_learning_kids.ToyStore.StoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Diamonds won on the reward screen, spent in the toy store the menu opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppRun.SCREEN)
public class ToyStoreTest {

    @Test
    public void rewardBoxGivesDiamondsThatBuyAToyButNotADearerOne() {
        MainActivity menu = AppRun.startToMenu();
        DiamonRewardActivity reward = (DiamonRewardActivity) AppRun.open(".DiamonRewardActivity");
        AppRun.tap(reward.emptyBoxImage);
        assertEquals(View.VISIBLE, reward.collectButton.getVisibility());
        AppRun.tap(reward.collectButton);
        // Starting from 5, a total of 8 means the box gave 3 diamonds.
        assertEquals("8", reward.totalDiamondText.getText().toString()); // a new player starts with 5
        AppRun.back();
        // The cast holds only if tapping quesId opens the store activity that tap returns.
        StoreActivity store = (StoreActivity) AppRun.tap(menu.findViewById(R.id.quesId));
        assertEquals("8", store.diamondCountView.getText().toString());
        pickToy(store, 16); // 15 diamonds: too dear
        assertFalse(store.canSell);
        pickToy(store, 0); // 3 diamonds
        assertTrue(store.canSell);
        assertEquals(View.VISIBLE, store.deskToyImage.getVisibility());
        // Paying for the 3-diamond toy takes the count from 8 to 5.
        AppRun.tap(store.cashRegisterImage);
        assertEquals("5", store.diamondCountView.getText().toString());
        AppRun.tap(store.collectionButton);
        assertEquals(View.VISIBLE, store.collectionLayout.getVisibility());
        assertEquals(1, store.collectedToysView.getAdapter().getItemCount());
    }

    /**
     * Scrolls first because findViewHolderForAdapterPosition gives null for a row that is not laid
     * out; the pass lets the scroll settle before the tap.
     */
    private static void pickToy(StoreActivity store, int toy) {
        store.toysView.scrollToPosition(toy);
        AppRun.pass(100);
        AppRun.tap(((ItemHolder) store.toysView.findViewHolderForAdapterPosition(toy)).image);
    }
}
