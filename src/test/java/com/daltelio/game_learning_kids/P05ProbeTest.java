package com.daltelio.game_learning_kids;

import static org.junit.Assert.assertEquals;
import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppRun.SCREEN)
public class P05ProbeTest {
    private void probe(int page, int card, String name) {
        Activity a = AppRun.openGame(AppRun.startToMenu(), page, card);
        assertEquals(name, a.getClass().getSimpleName());
        for (int i = 0; i < 20; i++) { a = AppRun.pass(1000); }
        assertEquals(name, a.getClass().getSimpleName());
    }
    @Test public void g2_0_ColLearn() { probe(2, 0, "ColLearnActivity"); }
    @Test public void g2_1_ColFlashCards() { probe(2, 1, "ColFlashCardsActivity"); }
    @Test public void g2_2_ColorFrog() { probe(2, 2, "ColorFrogActivity"); }
    @Test public void g2_3_ColQuiz() { probe(2, 3, "ColQuizActivity"); }
    @Test public void g2_4_SeaAnimalColor() { probe(2, 4, "SeaAnimalColorActivity"); }
    @Test public void g2_5_ColPractice() { probe(2, 5, "ColPracticeActivity"); }
    @Test public void g2_6_ColorTreat() { probe(2, 6, "ColorTreatActivity"); }
    @Test public void g2_7_ObjectColorMatching() { probe(2, 7, "ObjectColorMatchingActivity"); }
    @Test public void g2_8_CupCakeGame() { probe(2, 8, "CupCakeGameActivity"); }
    @Test public void g4_0_ShapeLearn() { probe(4, 0, "ShapeLearnActivity"); }
    @Test public void g4_1_ShapePractice() { probe(4, 1, "ShapePracticeActivity"); }
    @Test public void g4_2_ShapeWords() { probe(4, 2, "ShapeWordsActivity"); }
    @Test public void g4_3_ShapeQuiz() { probe(4, 3, "ShapeQuizActivity"); }
    @Test public void g4_4_DuckGo() { probe(4, 4, "DuckGoActivity"); }
    @Test public void g4_5_ShapeRocket() { probe(4, 5, "ShapeRocketActivity"); }
    @Test public void g4_6_ShapeChicken() { probe(4, 6, "ShapeChickenActivity"); }
    @Test public void g4_7_ShapeCrocodile() { probe(4, 7, "ShapeCrocodileActivity"); }
    @Test public void g4_8_ShapeFish() { probe(4, 8, "ShapeFishActivity"); }
    @Test public void g4_9_ShapeCar() { probe(4, 9, "ShapeCarActivity"); }
    @Test public void g4_10_ShapeRobot() { probe(4, 10, "ShapeRobotActivity"); }
    @Test public void g4_11_ShipBuilding() { probe(4, 11, "ShipBuildingActivity"); }
}
