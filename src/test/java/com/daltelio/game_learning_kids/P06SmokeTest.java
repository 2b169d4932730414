package com.daltelio.game_learning_kids;

import android.app.Activity;
import com.daltelio.game_learning_kids.foods.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppRun.SCREEN)
public class P06SmokeTest {
    @Test public void shop() {
        MainActivity menu = AppRun.startToMenu();
        FoodsShoppingActivity s = (FoodsShoppingActivity) AppRun.openGame(menu, 9, 4);
        for (int i = 0; i < 12; i++) {
            System.out.println("SMOKE t=" + i*500 + " idx=" + s.currentImageIndex + " f1=" + s.fruit1.getVisibility() + " f3=" + s.fruit3.getVisibility() + " kid=" + ((android.view.View) s.kidImageView.getParent()).getVisibility() + " kidclick=" + s.kidImageView.isClickable() + " snd=" + s.soundManager.lastResId);
            AppRun.pass(500);
        }
    }
}
