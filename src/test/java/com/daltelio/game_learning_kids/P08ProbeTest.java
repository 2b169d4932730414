package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.view.View;

import com.android.billingclient.api.Purchase;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppRun.SCREEN)
public class P08ProbeTest {
    static void subscribe(MainActivity menu) throws Exception {
        new BillingUpdateListener(new BillingManager(false, menu)).onQueryPurchasesResponse(BillingResult.of(0, ""),
                Collections.singletonList(new Purchase("{\"productId\":\"sub_monthly_no_discount1\",\"purchaseState\":1}", "")));
    }

    void probe(int page, int card) throws Exception {
        MainActivity menu = AppRun.startToMenu();
        subscribe(menu);
        Activity game = AppRun.openGame(menu, page, card);
        System.out.println("PROBE " + page + "/" + card + " opened " + game);
        for (int i = 0; i < 10; i++) {
            Activity a = AppRun.pass(1000);
            System.out.println("PROBE t=" + i + " top " + a);
        }
        View lock = game.findViewById(R.id.lock);
        System.out.println("PROBE lock " + (lock == null ? "none" : lock.getVisibility()));
    }

    @Test public void a0() throws Exception { probe(15, 0); }
    @Test public void a1() throws Exception { probe(15, 1); }
    @Test public void a5() throws Exception { probe(15, 5); }
    @Test public void a6() throws Exception { probe(15, 6); }
    @Test public void a9() throws Exception { probe(15, 9); }
    @Test public void a10() throws Exception { probe(15, 10); }
    @Test public void a11() throws Exception { probe(15, 11); }
    @Test public void a14() throws Exception { probe(15, 14); }
    @Test public void a15() throws Exception { probe(15, 15); }
    @Test public void r5() throws Exception { probe(14, 5); }
}
