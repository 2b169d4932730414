package com.daltelio.game_learning_kids;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppRun.SCREEN)
public class AlphabetSmokeTest {
    @Test
    public void openEach() {
        StringBuilder out = new StringBuilder();
        for (int card = 0; card < 13; card++) {
            try {
                MainActivity menu = AppRun.startToMenu();
                Activity game = AppRun.openGame(menu, 0, card);
                AppRun.pass(3000);
                out.append(card).append(": ").append(game == null ? null : game.getClass().getSimpleName())
                        .append(" top ").append(AppRun.top().getClass().getSimpleName()).append('\n');
            } catch (Throwable t) {
                out.append(card).append(": FAIL ").append(t).append('\n');
                StackTraceElement[] st = t.getStackTrace();
                for (int i = 0; i < Math.min(8, st.length); i++) out.append("    ").append(st[i]).append('\n');
                Throwable c = t.getCause();
                if (c != null) { out.append("  cause ").append(c).append('\n');
                    for (int i = 0; i < Math.min(8, c.getStackTrace().length); i++) out.append("    ").append(c.getStackTrace()[i]).append('\n'); }
            }
        }
        System.out.println("SMOKE\n" + out);
    }
}
