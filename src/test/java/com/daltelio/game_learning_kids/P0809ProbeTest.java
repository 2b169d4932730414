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
    @Test public void z_duck15() {
        Store.answersPaid();
        AppRun.startToMenu();
        out("D scale " + android.animation.ValueAnimator.getDurationScale());
        org.robolectric.android.controller.ActivityController<com.daltelio.game_learning_kids.games.duck_shoot_single_dual.DualDuckActivity> c =
            org.robolectric.Robolectric.buildActivity(com.daltelio.game_learning_kids.games.duck_shoot_single_dual.DualDuckActivity.class);
        com.daltelio.game_learning_kids.games.duck_shoot_single_dual.DualDuckActivity g = c.get();
        c.create(); out("D created" + " ready=" + g.spareInt15 + " anim=" + (g.countAnimator == null ? "-" : g.countAnimator.isRunning() + "/" + g.countAnimator.getDuration()) + " ducks " + g.duck1Layout.getChildCount() + "/" + g.duck2Layout.getChildCount() + " t=" + android.os.SystemClock.uptimeMillis());
        c.start(); out("D started" + " ready=" + g.spareInt15 + " anim=" + (g.countAnimator == null ? "-" : g.countAnimator.isRunning() + "/" + g.countAnimator.getDuration()) + " ducks " + g.duck1Layout.getChildCount() + "/" + g.duck2Layout.getChildCount() + " t=" + android.os.SystemClock.uptimeMillis());
        c.postCreate(null); c.resume(); out("D resumed" + " ready=" + g.spareInt15 + " anim=" + (g.countAnimator == null ? "-" : g.countAnimator.isRunning() + "/" + g.countAnimator.getDuration()) + " ducks " + g.duck1Layout.getChildCount() + "/" + g.duck2Layout.getChildCount() + " t=" + android.os.SystemClock.uptimeMillis());
        out("D looper " + org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).getNextScheduledTaskTime() + " frameDelay " + org.robolectric.shadows.ShadowChoreographer.getFrameDelay());
        for (int i = 0; i < 30; i++) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).runOneTask(); out("D task " + i + " ready=" + g.spareInt15 + " anim=" + (g.countAnimator == null ? "-" : g.countAnimator.isRunning() + "/" + g.countAnimator.getDuration()) + " ducks " + g.duck1Layout.getChildCount() + "/" + g.duck2Layout.getChildCount() + " t=" + android.os.SystemClock.uptimeMillis()); }
        c.visible(); out("D visible");
        for (int i = 0; i < 400; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            out("D " + i + " t=" + android.os.SystemClock.uptimeMillis() + " ready=" + g.spareInt15 + " anim=" + (g.countAnimator == null ? "-" : g.countAnimator.isRunning() + "/" + g.countAnimator.getDuration()) + " ducks " + g.duck1Layout.getChildCount() + "/" + g.duck2Layout.getChildCount());
        }
    }
}
