package com.daltelio.game_learning_kids;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppRun.SCREEN)
public class P07SmokeTest {
    private void open(int card) {
        MainActivity menu = AppRun.startToMenu();
        Activity a = AppRun.openGame(menu, 15, card);
        System.out.println("P07SMOKE card " + card + " -> " + a);
        a = AppRun.pass(5000);
        System.out.println("P07SMOKE after 5s card " + card + " -> " + a);
    }
    @Test public void c2() { open(2); }
    @Test public void c3() { open(3); }
    @Test public void c4() { open(4); }
    @Test public void c7() { open(7); }
    @Test public void c8() { open(8); }
    @Test public void c12() { open(12); }
    @Test public void c13() { open(13); }
    @Test public void c16() { open(16); }
}
