package com.daltelio.game_learning_kids;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppRun.SCREEN)
@org.junit.FixMethodOrder(org.junit.runners.MethodSorters.NAME_ASCENDING)
public class P0809ProbeTest {
    static void out(String s) {
        try (java.io.FileWriter w = new java.io.FileWriter("/tmp/p0809-live.txt", true)) { w.write(s + "\n"); } catch (Exception e) { }
    }
    void probe(int page, int card) {
        try {
            Store.answersPaid();
            MainActivity menu = AppRun.startToMenu();
            Activity game = AppRun.openGame(menu, page, card);
            out("PROBE " + page + "/" + card + " opened " + game);
            for (int i = 0; i < 6; i++) {
                Activity a = AppRun.pass(1000);
                out("PROBE " + page + "/" + card + " t=" + i + " top " + a + " dialog " + AppRun.dialog());
            }
        } catch (Throwable t) {
            out("PROBE " + page + "/" + card + " FAIL " + t);
            StackTraceElement[] st = t.getStackTrace();
            for (int i = 0; i < Math.min(12, st.length); i++) out("PROBE    at " + st[i]);
            Throwable c = t.getCause();
            if (c != null) { out("PROBE  cause " + c); for (int i = 0; i < Math.min(12, c.getStackTrace().length); i++) out("PROBE    at " + c.getStackTrace()[i]); }
        }
    }

    void duck(int card) {
        Store.answersPaid();
        MainActivity menu = AppRun.startToMenu();
        out("DUCK " + card + " menu up");
        Activity game = AppRun.openGame(menu, 15, card);
        out("DUCK opened " + game);
        android.view.ViewGroup d1 = game.findViewById(R.id.layout_duck1), d2 = game.findViewById(R.id.layout_duck2);
        for (int i = 0; i < 80; i++) { AppRun.pass(50); out("DUCK " + card + " step " + i + " ducks " + d1.getChildCount() + "/" + d2.getChildCount()); }
    }
    @Test public void z_duck14() { duck(14); }
    @Test public void z_duck15() { duck(15); }
    @Test public void g15_5() { probe(15, 5); }
    @Test public void g15_6() { probe(15, 6); }
    @Test public void g15_9() { probe(15, 9); }
    @Test public void g16_0() { probe(16, 0); }
    @Test public void g16_1() { probe(16, 1); }
    @Test public void g16_2() { probe(16, 2); }
    @Test public void g16_3() { probe(16, 3); }
    @Test public void g16_4() { probe(16, 4); }
    @Test public void g16_5() { probe(16, 5); }
    @Test public void g16_6() { probe(16, 6); }
    @Test public void g16_7() { probe(16, 7); }
    @Test public void g16_8() { probe(16, 8); }
    @Test public void g16_9() { probe(16, 9); }
    @Test public void g16_10() { probe(16, 10); }
    @Test public void g16_11() { probe(16, 11); }
}
