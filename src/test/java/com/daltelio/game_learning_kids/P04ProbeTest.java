package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppRun.SCREEN)
public class P04ProbeTest {
    private void probe(int page, int card) {
        try {
            MainActivity menu = AppRun.startToMenu();
            Activity a = AppRun.openGame(menu, page, card);
            System.out.println("PROBE " + page + "/" + card + " -> " + a + " dialog=" + AppRun.dialog());
            AppRun.pass(3000);
            System.out.println("PROBE " + page + "/" + card + " after 3s -> " + AppRun.top());
        } catch (Throwable t) {
            System.out.println("PROBE " + page + "/" + card + " FAILED");
            t.printStackTrace(System.out);
        }
    }

    @Test public void p3() { for (int c = 0; c < 10; c++) probe(3, c); }
    @Test public void p7() { for (int c = 0; c < 8; c++) probe(7, c); }
}
